/*
 * Holds text formatting: size, color, font type, alignment, bold, italic and underline flags, plus
 * an optional Font object. It offers preset builders for titles, subtitles, body text and notes.
 * Each preset ignores the object it is called on, fills a new instance by direct field writes and
 * setters, and leaves fuente null, so callers get the style as separate values rather than a built
 * Font. TableStyleDTO extends this class and overrides the size, color and font accessors to use
 * its own fields.
 */
package mx.org.ixdelix.documentos.dto;

import com.lowagie.text.Font;

import java.awt.Color;

public class TextosStyleDTO {
     /**
      * Every preset here leaves this null, so the size, type, color and flags below carry the
      * style.
      */
     private Font fuente;
     private Color colorFuente;
     /**
      * The presets store com.lowagie Font.HELVETICA here, while TableStyleDTO's presets pass
      * Genericas constants instead.
      */
     private int tipoFuente;
     private int tamanoFuente;
     /**
      * The presets store Phrase.ALIGN_CENTER or Phrase.ALIGN_JUSTIFIED, which are the library's
      * Element alignment constants.
      */
     private int alineacionTexto;
     private boolean negritas;
     private boolean cursiva;
     private boolean subrayado;
   
   
   /**
    * Size 16, bold, centered: the largest preset here. Called on a TableStyleDTO, it still returns
    * a plain TextosStyleDTO, so no cell settings come with it.
    */
   public TextosStyleDTO titulo (){
      TextosStyleDTO atributosX = new TextosStyleDTO();
      atributosX.tamanoFuente = 16;
      atributosX.colorFuente = Color.BLACK;
      atributosX.setNegritas(true);
      atributosX.setCursiva(false);
      atributosX.setSubrayado(false);
      
      atributosX.fuente = null;
      atributosX.tipoFuente = com.lowagie.text.Font.HELVETICA;
      atributosX.alineacionTexto = com.lowagie.text.Phrase.ALIGN_CENTER;
      return atributosX;
   }
   
    /**
     * Same as titulo except for size 14.
     */
    public TextosStyleDTO subtitulo (){
      TextosStyleDTO atributosX = new TextosStyleDTO();
      atributosX.tamanoFuente = 14;
      atributosX.colorFuente = Color.BLACK;
      atributosX.setNegritas(true);
      atributosX.setCursiva(false);
      atributosX.setSubrayado(false);
      
      atributosX.fuente = null;
      atributosX.tipoFuente = com.lowagie.text.Font.HELVETICA;
      atributosX.alineacionTexto = com.lowagie.text.Phrase.ALIGN_CENTER;;
      return atributosX;
   }
    
    /**
     * Size 11, bold, justified. texto below is the same without bold.
     */
    public TextosStyleDTO textoNegritas (){
        TextosStyleDTO atributosX = new TextosStyleDTO();
        atributosX.tamanoFuente = 11;
        atributosX.colorFuente = Color.BLACK;
        atributosX.tipoFuente = com.lowagie.text.Font.HELVETICA;
        atributosX.alineacionTexto = com.lowagie.text.Phrase.ALIGN_JUSTIFIED;
        atributosX.setNegritas(true);
        atributosX.setCursiva(false);
        atributosX.setSubrayado(false);
        atributosX.fuente = null;
        return atributosX;
     }
   
    public TextosStyleDTO texto (){
        TextosStyleDTO atributosX = new TextosStyleDTO();
        atributosX.tamanoFuente = 11;
        atributosX.colorFuente = Color.BLACK;
        atributosX.tipoFuente = com.lowagie.text.Font.HELVETICA;
        atributosX.alineacionTexto = com.lowagie.text.Phrase.ALIGN_JUSTIFIED;
        atributosX.setNegritas(false);
        atributosX.setCursiva(false);
        atributosX.setSubrayado(false);
        atributosX.fuente = null;
        return atributosX;
     }
    
    /**
     * Size 8, not bold, justified. textoNotasNegritas below is the bold version.
     */
    public TextosStyleDTO textoNotas (){
        TextosStyleDTO atributosX = new TextosStyleDTO();
        atributosX.tamanoFuente = 8;
        atributosX.colorFuente = Color.BLACK;
        atributosX.tipoFuente = com.lowagie.text.Font.HELVETICA;
        atributosX.alineacionTexto = com.lowagie.text.Phrase.ALIGN_JUSTIFIED;
        atributosX.setNegritas(false);
        atributosX.setCursiva(false);
        atributosX.setSubrayado(false);
        atributosX.fuente = null;
        return atributosX;
     }
 
    public TextosStyleDTO textoNotasNegritas (){
        TextosStyleDTO atributosX = new TextosStyleDTO();
        atributosX.tamanoFuente = 8;
        atributosX.colorFuente = Color.BLACK;
        atributosX.tipoFuente = com.lowagie.text.Font.HELVETICA;
        atributosX.alineacionTexto = com.lowagie.text.Phrase.ALIGN_JUSTIFIED;
        atributosX.setNegritas(true);
        atributosX.setCursiva(false);
        atributosX.setSubrayado(false);
        atributosX.fuente = null;
        return atributosX;
     }

	public int getTamanoFuente() {
		return tamanoFuente;
	}  
		
	public void setTamanoFuente(int tamanoFuente) {
		this.tamanoFuente = tamanoFuente;
	}
	
	public Color getColorFuente() {
		return colorFuente;
	}
	
	public void setColorFuente(Color colorFuente) {
		this.colorFuente = colorFuente;
	}

	public Font getFuente() {
		return fuente;
	}

	public void setFuente(Font fuente) {
		this.fuente = fuente;
	}
	
	public int getAlineacionTexto() {
		return alineacionTexto;
	}
	
	public void setAlineacionTexto(int alineacionTexto) {
		this.alineacionTexto = alineacionTexto;
	}
	
	public boolean isCursiva() {
		return cursiva;
	}
	
	public void setCursiva(boolean cursiva) {
		this.cursiva = cursiva;
	}
	
	public boolean isNegritas() {
		return negritas;
	}
	
	public void setNegritas(boolean negritas) {
		this.negritas = negritas;
	}
	
	public boolean isSubrayado() {
		return subrayado;
	}
	
	public void setSubrayado(boolean subrayado) {
		this.subrayado = subrayado;
	}
	
	public int getTipoFuente() {
		return tipoFuente;
	}
	
	/**
	 * No check that the value is a known font type. Callers can pass Font constants or Genericas
	 * constants.
	 */
	public void setTipoFuente(int tipoFuente) {
		this.tipoFuente = tipoFuente;
	}
     
}
