/*
 * Holds the settings for one table cell in document output: spans, background and border colors,
 * which sides have a border, border type and width, alignment, image scale and rotation. These sit
 * on top of the text style it inherits. Each preset builder fills a fresh instance field by field,
 * then passes it to Genericas to build the RTF border group and the PDF border value, and stores
 * both results. No setter rebuilds those two values, so border changes made later do not reach
 * them. Font size, font color and font object are kept in this class's own fields through
 * overridden accessors.
 */
package mx.org.ixdelix.documentos.dto;

import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.rtf.table.RtfBorderGroup;

import java.awt.Color;

import mx.org.ixdelix.documentos.genericas.Genericas;

/**
 * Extends TextosStyleDTO so one object carries both cell and text settings. The presets set bold,
 * italic, underline, font type and alignment through inherited setters, and those values are
 * stored in the superclass.
 */
public class TableStyleDTO extends TextosStyleDTO {
   
   /**
    * Every preset sets this and rowspan to 1. The class does no range check, so 0 or negative
    * values are stored as given.
    */
   private int colspan;  //Celdas combinadas horizontalmente

   private int rowspan;  //Celdas combinadas verticalmente
   
   private Color colorFondo;
   
   /**
    * celdaImagen, celdaFechaConsolidacion, celdaFechaConsolidacionNegritas and celdaBlanco set
    * this to white, the same as their background, while keeping all four sides on.
    */
   private Color colorBorder;
   
   /**
    * No preset assigns this, so it stays null unless setFuente is called. It hides the private
    * field of the same name in TextosStyleDTO, and the overridden getFuente/setFuente below use
    * this one.
    */
   private Font fuente;
   
   /**
    * Stays 0 in celdaImagen, which sets no text settings. The other presets use 6, 8, 9 or 10.
    */
   private int tamanoFuente;
   
   /**
    * Hides the superclass field of the same name. The direct assignments and the overridden
    * setColorFuente both write this field.
    */
   private Color colorFuente;
   
   /**
    * Both alignment fields take com.lowagie Element.ALIGN_* constants in every preset.
    */
   private int  verticalAllignment;
   
   private int  horizontalAllignment;
   
   /**
    * Together with the other three side flags, this is set before the Genericas border builders
    * receive the DTO, so the builders see the final values.
    */
   private boolean bordeIzq;
   
   private boolean bordeDer;
   
   private boolean bordeSup;
   
   private boolean bordeInf; 
   
   /**
    * Every preset sets this to Genericas.BordeSencillo before the border values are built.
    */
   private int tipoBorde;
   
   /**
    * Presets with a box border use 1. The two SICCE presets use 0 and also turn every side off.
    */
   private float anchoBorde;
   
   /**
    * Built once by Genericas.creaBordeRTF from this DTO when a preset runs. Later changes to the
    * border fields do not update it.
    */
   private RtfBorderGroup bordeRTF;
   
   /**
    * Built by Genericas.creaBordePDF at the same point as bordeRTF and stored as a plain int, so
    * it is also a snapshot.
    */
   private int bordePDF;
   
   //Representación de la escala
   private int escalaPorcentaje;
   
   /**
    * Every preset sets this to 0. escalaPorcentaje is set only by celdaImagen (100), so it is 0 in
    * every other preset.
    */
   private int rotacion; 
   
   /**
    * Preset for an image cell: scale 100, no rotation, centered both ways, white border on a white
    * background. It sets no text settings, so tamanoFuente stays 0, colorFuente and fuente stay
    * null, and the inherited flags stay false. Like every preset, it ignores the object it is
    * called on and returns a new one, so any instance can be used to call it.
    */
   public TableStyleDTO celdaImagen() {
	   // A new Genericas is made on each call. It supplies the border type constant, the font type
	   // constants and the two border builders.
	   Genericas generica = new Genericas();
	   TableStyleDTO tableStyleDTO = new TableStyleDTO();
	   
	   tableStyleDTO.escalaPorcentaje = 100;
	   tableStyleDTO.rotacion = 0;
	   tableStyleDTO.verticalAllignment = Element.ALIGN_MIDDLE;
	   tableStyleDTO.horizontalAllignment = Element.ALIGN_CENTER;
	   tableStyleDTO.colspan = 1;
	   tableStyleDTO.rowspan = 1;
	   
	   tableStyleDTO.anchoBorde = 1;
	   tableStyleDTO.colorFondo = Color.WHITE;
	   tableStyleDTO.colorBorder = Color.WHITE;
	   
	   tableStyleDTO.bordeDer = true;
	   tableStyleDTO.bordeIzq = true;
	   tableStyleDTO.bordeSup = true;
	   tableStyleDTO.bordeInf = true;
	   
	   // The side flags, width, color and border type must all be set before these two calls. The
	   // builders read the DTO once and their results are stored, not recomputed.
	   tableStyleDTO.tipoBorde = generica.BordeSencillo;
	   tableStyleDTO.bordeRTF = generica.creaBordeRTF(tableStyleDTO);
	   tableStyleDTO.bordePDF = generica.creaBordePDF(tableStyleDTO);
	   
	   return tableStyleDTO;
	  
   }
   
   /**
    * Gray fill (RGB 204,204,204), black border of width 1 on all sides, size 8 bold Helvetica,
    * centered horizontally and vertically.
    */
   public TableStyleDTO celdaSubtitulo() {
	   Genericas generica = new Genericas();
	   TableStyleDTO tableStyleDTO = new TableStyleDTO();
	   
	   tableStyleDTO.colspan = 1;
	   tableStyleDTO.rowspan = 1;
	   tableStyleDTO.rotacion = 0;
	   
	   tableStyleDTO.anchoBorde = 1;
	   tableStyleDTO.colorFondo = new Color(204, 204, 204);
	   tableStyleDTO.colorBorder = Color.BLACK;
	   
	   tableStyleDTO.tamanoFuente = 8;
	   tableStyleDTO.colorFuente = Color.BLACK;
	   
	   tableStyleDTO.verticalAllignment = Element.ALIGN_MIDDLE;
	   tableStyleDTO.horizontalAllignment = Element.ALIGN_CENTER;
	   
	   tableStyleDTO.bordeDer = true;
	   tableStyleDTO.bordeIzq = true;
	   tableStyleDTO.bordeSup = true;
	   tableStyleDTO.bordeInf = true;
	   
	   tableStyleDTO.tipoBorde = generica.BordeSencillo;
	   tableStyleDTO.bordeRTF = generica.creaBordeRTF(tableStyleDTO);
	   tableStyleDTO.bordePDF = generica.creaBordePDF(tableStyleDTO);
	   
	   //Se inicializa el estilo del texto
	   tableStyleDTO.setCursiva(false);
	   tableStyleDTO.setNegritas(true);
	   tableStyleDTO.setSubrayado(false);
	   // This writes the same value as the direct assignment above. Because setColorFuente is
	   // overridden in this class, both write this class's field, not the superclass's.
	   tableStyleDTO.setColorFuente(Color.BLACK);
	   tableStyleDTO.setTipoFuente(generica.Helvetica);
	   // The number passed to setAlineacionTexto is stored apart from horizontalAllignment, and
	   // presets pair them in different ways. For example, celdaFechaConsolidacion is ALIGN_LEFT
	   // with 3, while the SICCE presets are ALIGN_LEFT with 1. A new preset should set both.
	   tableStyleDTO.setAlineacionTexto(1);
	   return tableStyleDTO;
   }
   
   /**
    * Data cell: white fill, black border, size 6, not bold, justified horizontally, with 3 as the
    * text alignment value.
    */
   public TableStyleDTO celdaDatos() {
	   Genericas generica = new Genericas();
	   TableStyleDTO tableStyleDTO = new TableStyleDTO();
	   
	   tableStyleDTO.colspan = 1;
	   tableStyleDTO.rowspan = 1;
	   tableStyleDTO.rotacion = 0;
	   
	   tableStyleDTO.anchoBorde = 1;
	   tableStyleDTO.colorFondo = Color.WHITE;
	   tableStyleDTO.colorBorder = Color.BLACK;
	   
	   tableStyleDTO.tamanoFuente = 6;
	   tableStyleDTO.colorFuente = Color.BLACK;
	   
	   tableStyleDTO.verticalAllignment = Element.ALIGN_MIDDLE;
	   tableStyleDTO.horizontalAllignment = Element.ALIGN_JUSTIFIED;
	   
	   tableStyleDTO.bordeDer = true;
	   tableStyleDTO.bordeIzq = true;
	   tableStyleDTO.bordeSup = true;
	   tableStyleDTO.bordeInf = true;
	   
	   tableStyleDTO.tipoBorde = generica.BordeSencillo;
	   tableStyleDTO.bordeRTF = generica.creaBordeRTF(tableStyleDTO);
	   tableStyleDTO.bordePDF = generica.creaBordePDF(tableStyleDTO);
	   
	   //Se inicializa el estilo del texto
	   tableStyleDTO.setCursiva(false);
	   tableStyleDTO.setNegritas(false);
	   tableStyleDTO.setSubrayado(false);
	   tableStyleDTO.setColorFuente(Color.BLACK);
	   tableStyleDTO.setTipoFuente(generica.Helvetica);
	   tableStyleDTO.setAlineacionTexto(3);
	   
	    
	   return tableStyleDTO;
   }
   
   /**
    * Same box and size as celdaDatos, but with a lighter gray fill (RGB 239,239,239), bold text,
    * centered, and 1 as the text alignment value.
    */
   public TableStyleDTO celdaCampo() {
	   Genericas generica = new Genericas();
	   TableStyleDTO tableStyleDTO = new TableStyleDTO();
	   
	   tableStyleDTO.colspan = 1;
	   tableStyleDTO.rowspan = 1;
	   tableStyleDTO.rotacion = 0;
	   
	   tableStyleDTO.anchoBorde = 1;
	   tableStyleDTO.colorFondo = new Color(239, 239, 239);
	   tableStyleDTO.colorBorder = Color.BLACK;
	   
	   tableStyleDTO.tamanoFuente = 6;
	   tableStyleDTO.colorFuente = Color.BLACK;
	   
	   tableStyleDTO.verticalAllignment = Element.ALIGN_MIDDLE;
	   tableStyleDTO.horizontalAllignment = Element.ALIGN_CENTER;
	   
	   tableStyleDTO.bordeDer = true;
	   tableStyleDTO.bordeIzq = true;
	   tableStyleDTO.bordeSup = true;
	   tableStyleDTO.bordeInf = true;
	   
	   tableStyleDTO.tipoBorde = generica.BordeSencillo;
	   tableStyleDTO.bordeRTF = generica.creaBordeRTF(tableStyleDTO);
	   tableStyleDTO.bordePDF = generica.creaBordePDF(tableStyleDTO);
	   
	   //Se inicializa el estilo del texto
	   tableStyleDTO.setCursiva(false);
	   tableStyleDTO.setNegritas(true);
	   tableStyleDTO.setSubrayado(false);
	   tableStyleDTO.setColorFuente(Color.BLACK);
	   tableStyleDTO.setTipoFuente(generica.Helvetica);
	   tableStyleDTO.setAlineacionTexto(1);
	   
	   return tableStyleDTO;
   }
   
   /**
    * Size 6, not bold, left-aligned, white border on a white fill. It differs from
    * celdaFechaConsolidacionNegritas only in the bold flag and in the text alignment value (3
    * here, 1 there).
    */
   public TableStyleDTO celdaFechaConsolidacion() {
	   Genericas generica = new Genericas();
	   TableStyleDTO tableStyleDTO = new TableStyleDTO();
	   
	   tableStyleDTO.colspan = 1;
	   tableStyleDTO.rowspan = 1;
	   tableStyleDTO.rotacion = 0;
	   
	   tableStyleDTO.anchoBorde = 1;
	   tableStyleDTO.colorFondo = Color.WHITE;
	   tableStyleDTO.colorBorder = Color.WHITE;
	   
	   tableStyleDTO.tamanoFuente = 6;
	   tableStyleDTO.colorFuente = Color.BLACK;
	   
	   tableStyleDTO.verticalAllignment = Element.ALIGN_MIDDLE;
	   tableStyleDTO.horizontalAllignment = Element.ALIGN_LEFT;
	   
	   tableStyleDTO.bordeDer = true;
	   tableStyleDTO.bordeIzq = true;
	   tableStyleDTO.bordeSup = true;
	   tableStyleDTO.bordeInf = true;
	   
	   tableStyleDTO.tipoBorde = generica.BordeSencillo;
	   tableStyleDTO.bordeRTF = generica.creaBordeRTF(tableStyleDTO);
	   tableStyleDTO.bordePDF = generica.creaBordePDF(tableStyleDTO);
	   
	   //Se inicializa el estilo del texto
	   tableStyleDTO.setCursiva(false);
	   tableStyleDTO.setNegritas(false);
	   tableStyleDTO.setSubrayado(false);
	   tableStyleDTO.setColorFuente(Color.BLACK);
	   tableStyleDTO.setTipoFuente(generica.Helvetica);
	   tableStyleDTO.setAlineacionTexto(3);
	   
	   return tableStyleDTO;
   }
   
   /**
    * celdaFechaConsolidacion with negritas set to true and text alignment value 1. Everything else
    * matches.
    */
   public TableStyleDTO celdaFechaConsolidacionNegritas() {
	   Genericas generica = new Genericas();
	   TableStyleDTO tableStyleDTO = new TableStyleDTO();
	   
	   tableStyleDTO.colspan = 1;
	   tableStyleDTO.rowspan = 1;
	   tableStyleDTO.rotacion = 0;
	   
	   tableStyleDTO.anchoBorde = 1;
	   tableStyleDTO.colorFondo = Color.WHITE;
	   tableStyleDTO.colorBorder = Color.WHITE;
	   
	   tableStyleDTO.tamanoFuente = 6;
	   tableStyleDTO.colorFuente = Color.BLACK;
	   
	   tableStyleDTO.verticalAllignment = Element.ALIGN_MIDDLE;
	   tableStyleDTO.horizontalAllignment = Element.ALIGN_LEFT;
	   
	   tableStyleDTO.bordeDer = true;
	   tableStyleDTO.bordeIzq = true;
	   tableStyleDTO.bordeSup = true;
	   tableStyleDTO.bordeInf = true;
	   
	   tableStyleDTO.tipoBorde = generica.BordeSencillo;
	   tableStyleDTO.bordeRTF = generica.creaBordeRTF(tableStyleDTO);
	   tableStyleDTO.bordePDF = generica.creaBordePDF(tableStyleDTO);
	   
	   //Se inicializa el estilo del texto
	   tableStyleDTO.setCursiva(false);
	   tableStyleDTO.setNegritas(true);
	   tableStyleDTO.setSubrayado(false);
	   tableStyleDTO.setColorFuente(Color.BLACK);
	   tableStyleDTO.setTipoFuente(generica.Helvetica);
	   tableStyleDTO.setAlineacionTexto(1);
	   
	   return tableStyleDTO;
   }
   
   /**
    * celdaDatos at font size 9 instead of 6. Fill, border, justification and text flags are the
    * same.
    */
   public TableStyleDTO celdaFirmaDatos() {
	   Genericas generica = new Genericas();
	   TableStyleDTO tableStyleDTO = new TableStyleDTO();
	   
	   tableStyleDTO.colspan = 1;
	   tableStyleDTO.rowspan = 1;
	   tableStyleDTO.rotacion = 0;
	   
	   tableStyleDTO.anchoBorde = 1;
	   tableStyleDTO.colorFondo = Color.WHITE;
	   tableStyleDTO.colorBorder = Color.BLACK;
	   
	   tableStyleDTO.tamanoFuente = 9;
	   tableStyleDTO.colorFuente = Color.BLACK;
	   
	   tableStyleDTO.verticalAllignment = Element.ALIGN_MIDDLE;
	   tableStyleDTO.horizontalAllignment = Element.ALIGN_JUSTIFIED;
	   
	   tableStyleDTO.bordeDer = true;
	   tableStyleDTO.bordeIzq = true;
	   tableStyleDTO.bordeSup = true;
	   tableStyleDTO.bordeInf = true;
	   
	   tableStyleDTO.tipoBorde = generica.BordeSencillo;
	   tableStyleDTO.bordeRTF = generica.creaBordeRTF(tableStyleDTO);
	   tableStyleDTO.bordePDF = generica.creaBordePDF(tableStyleDTO);
	   
	   //Se inicializa el estilo del texto
	   tableStyleDTO.setCursiva(false);
	   tableStyleDTO.setNegritas(false);
	   tableStyleDTO.setSubrayado(false);
	   tableStyleDTO.setColorFuente(Color.BLACK);
	   tableStyleDTO.setTipoFuente(generica.Helvetica);
	   tableStyleDTO.setAlineacionTexto(3);
	   
	   return tableStyleDTO;
   }
   
   /**
    * celdaFirmaCampo is celdaCampo at font size 9: same RGB 239,239,239 fill, bold, centered.
    */
   public TableStyleDTO celdaFirmaCampo() {
	   Genericas generica = new Genericas();
	   TableStyleDTO tableStyleDTO = new TableStyleDTO();
	   
	   tableStyleDTO.colspan = 1;
	   tableStyleDTO.rowspan = 1;
	   tableStyleDTO.rotacion = 0;
	   
	   tableStyleDTO.anchoBorde = 1;
	   tableStyleDTO.colorFondo = new Color(239, 239, 239);
	   tableStyleDTO.colorBorder = Color.BLACK;
	   
	   tableStyleDTO.tamanoFuente = 9;
	   tableStyleDTO.colorFuente = Color.BLACK;
	   
	   tableStyleDTO.verticalAllignment = Element.ALIGN_MIDDLE;
	   tableStyleDTO.horizontalAllignment = Element.ALIGN_CENTER;
	   
	   tableStyleDTO.bordeDer = true;
	   tableStyleDTO.bordeIzq = true;
	   tableStyleDTO.bordeSup = true;
	   tableStyleDTO.bordeInf = true;
	   
	   tableStyleDTO.tipoBorde = generica.BordeSencillo;
	   tableStyleDTO.bordeRTF = generica.creaBordeRTF(tableStyleDTO);
	   tableStyleDTO.bordePDF = generica.creaBordePDF(tableStyleDTO);
	   
	   //Se inicializa el estilo del texto
	   tableStyleDTO.setCursiva(false);
	   tableStyleDTO.setNegritas(true);
	   tableStyleDTO.setSubrayado(false);
	   tableStyleDTO.setColorFuente(Color.BLACK);
	   tableStyleDTO.setTipoFuente(generica.Helvetica);
	   tableStyleDTO.setAlineacionTexto(1);
	   
	   return tableStyleDTO;
   }
   
   /**
    * Every side is on, but border and fill are both white. The text is size 6, bold Helvetica,
    * centered.
    */
   public TableStyleDTO celdaBlanco(){
	   Genericas generica = new Genericas();
	   TableStyleDTO tableStyleDTO = new TableStyleDTO();
	   tableStyleDTO.colspan = 1;
	   tableStyleDTO.rowspan = 1;
	   tableStyleDTO.rotacion = 0;
	   
	   tableStyleDTO.anchoBorde = 1;
	   tableStyleDTO.colorFondo = Color.WHITE;
	   tableStyleDTO.colorBorder = Color.WHITE;
	   
	   tableStyleDTO.tamanoFuente = 6;
	   tableStyleDTO.colorFuente = Color.BLACK;;
	   
	   tableStyleDTO.verticalAllignment = Element.ALIGN_MIDDLE;
	   tableStyleDTO.horizontalAllignment = Element.ALIGN_CENTER;
	   
	   tableStyleDTO.bordeDer = true;
	   tableStyleDTO.bordeIzq = true;
	   tableStyleDTO.bordeSup = true;
	   tableStyleDTO.bordeInf = true;
	   
	   tableStyleDTO.tipoBorde = generica.BordeSencillo;
	   tableStyleDTO.bordeRTF = generica.creaBordeRTF(tableStyleDTO);
	   tableStyleDTO.bordePDF = generica.creaBordePDF(tableStyleDTO);
	   
	   //Se inicializa el estilo del texto
	   tableStyleDTO.setCursiva(false);
	   tableStyleDTO.setNegritas(true);
	   tableStyleDTO.setSubrayado(false);
	   tableStyleDTO.setColorFuente(Color.BLACK);
	   tableStyleDTO.setTipoFuente(generica.Helvetica);
	   tableStyleDTO.setAlineacionTexto(1);
	   
	   return tableStyleDTO;
	   
   }
   
   /**
    * Fill RGB 184,184,184, black border, size 9 bold, centered.
    */
   public TableStyleDTO celdaTituloModulo() {
	   Genericas generica = new Genericas();
	   TableStyleDTO tableStyleDTO = new TableStyleDTO();
	   tableStyleDTO.colspan = 1;
	   tableStyleDTO.rowspan = 1;
	   tableStyleDTO.rotacion = 0;
	   
	   tableStyleDTO.anchoBorde = 1;
	   tableStyleDTO.colorFondo = new Color(184,184,184);
	   tableStyleDTO.colorBorder = Color.BLACK;
	   
	   tableStyleDTO.tamanoFuente = 9;
	   tableStyleDTO.colorFuente = Color.BLACK;
	   
	   tableStyleDTO.verticalAllignment = Element.ALIGN_MIDDLE;
	   tableStyleDTO.horizontalAllignment = Element.ALIGN_CENTER;
	   
	   tableStyleDTO.bordeDer = true;
	   tableStyleDTO.bordeIzq = true;
	   tableStyleDTO.bordeSup = true;
	   tableStyleDTO.bordeInf = true;
	   
	   tableStyleDTO.tipoBorde = generica.BordeSencillo;
	   tableStyleDTO.bordeRTF = generica.creaBordeRTF(tableStyleDTO);
	   tableStyleDTO.bordePDF = generica.creaBordePDF(tableStyleDTO);
	   
	   //Se inicializa el estilo del texto
	   tableStyleDTO.setCursiva(false);
	   tableStyleDTO.setNegritas(true);
	   tableStyleDTO.setSubrayado(false);
	   tableStyleDTO.setColorFuente(Color.BLACK);
	   tableStyleDTO.setTipoFuente(generica.Helvetica);
	   tableStyleDTO.setAlineacionTexto(1);
	   
	   return tableStyleDTO;
	   
   }
   
   /**
    * Fill RGB 212,212,212 with size 10 bold text, the largest font among the boxed presets.
    */
   public TableStyleDTO celdaTitulo() {
	   Genericas generica = new Genericas();
	   TableStyleDTO tableStyleDTO = new TableStyleDTO();
	   tableStyleDTO.colspan = 1;
	   tableStyleDTO.rowspan = 1;
	   tableStyleDTO.rotacion = 0;
	   
	   tableStyleDTO.anchoBorde = 1;
	   tableStyleDTO.colorFondo = new Color(212,212,212);
	   tableStyleDTO.colorBorder = Color.BLACK;
	   
	   tableStyleDTO.tamanoFuente = 10;
	   tableStyleDTO.colorFuente = Color.BLACK;
	   
	   tableStyleDTO.verticalAllignment = Element.ALIGN_MIDDLE;
	   tableStyleDTO.horizontalAllignment = Element.ALIGN_CENTER;
	   
	   tableStyleDTO.bordeDer = true;
	   tableStyleDTO.bordeIzq = true;
	   tableStyleDTO.bordeSup = true;
	   tableStyleDTO.bordeInf = true;
	   
	   tableStyleDTO.tipoBorde = generica.BordeSencillo;
	   tableStyleDTO.bordeRTF = generica.creaBordeRTF(tableStyleDTO);
	   tableStyleDTO.bordePDF = generica.creaBordePDF(tableStyleDTO);
	   
	   //Se inicializa el estilo del texto
	   tableStyleDTO.setCursiva(false);
	   tableStyleDTO.setNegritas(true);
	   tableStyleDTO.setSubrayado(false);
	   tableStyleDTO.setColorFuente(Color.BLACK);
	   tableStyleDTO.setTipoFuente(generica.Helvetica);
	   tableStyleDTO.setAlineacionTexto(1);
	   
	   return tableStyleDTO;
	   
   }
   
  /**
   * Borderless preset: width 0, all four side flags false, white border color. Text is size 10,
   * bold, TimesRoman, left-aligned. The border builders still run and record this all-off state.
   */
  public TableStyleDTO celdaSICCENegrita() {
	  Genericas generica = new Genericas();
	   TableStyleDTO tableStyleDTO = new TableStyleDTO();
	   tableStyleDTO.colspan = 1;
	   tableStyleDTO.rowspan = 1;
	   tableStyleDTO.rotacion = 0;
	   
	   tableStyleDTO.anchoBorde = 0;
	   tableStyleDTO.colorFondo = Color.WHITE;
	   tableStyleDTO.colorBorder = Color.WHITE;
	   
	   tableStyleDTO.tamanoFuente = 10;
	   tableStyleDTO.colorFuente = Color.BLACK;;
	   
	   tableStyleDTO.verticalAllignment = Element.ALIGN_MIDDLE;
	   tableStyleDTO.horizontalAllignment = Element.ALIGN_LEFT;
	   
	   tableStyleDTO.bordeDer = false;
	   tableStyleDTO.bordeIzq = false;
	   tableStyleDTO.bordeSup = false;
	   tableStyleDTO.bordeInf = false;
	   
	   tableStyleDTO.tipoBorde = generica.BordeSencillo;
	   tableStyleDTO.bordeRTF = generica.creaBordeRTF(tableStyleDTO);
	   tableStyleDTO.bordePDF = generica.creaBordePDF(tableStyleDTO);
	   
	   //Se inicializa el estilo del texto
	   tableStyleDTO.setCursiva(false);
	   tableStyleDTO.setNegritas(true);
	   tableStyleDTO.setSubrayado(false);
	   tableStyleDTO.setColorFuente(Color.BLACK);
	   tableStyleDTO.setTipoFuente(generica.TimesRoman);
	   tableStyleDTO.setAlineacionTexto(1);
	   return tableStyleDTO;
  }
  
  
  /**
   * Same as celdaSICCENegrita except that negritas is false. Font, size, alignment and the
   * borderless settings match.
   */
  public TableStyleDTO celdaSICCENormal() {
	  Genericas generica = new Genericas();
	   TableStyleDTO tableStyleDTO = new TableStyleDTO();
	   tableStyleDTO.colspan = 1;
	   tableStyleDTO.rowspan = 1;
	   tableStyleDTO.rotacion = 0;
	   
	   tableStyleDTO.anchoBorde = 0;
	   tableStyleDTO.colorFondo = Color.WHITE;
	   tableStyleDTO.colorBorder = Color.WHITE;
	   
	   tableStyleDTO.tamanoFuente = 10;
	   tableStyleDTO.colorFuente = Color.BLACK;;
	   
	   tableStyleDTO.verticalAllignment = Element.ALIGN_MIDDLE;
	   tableStyleDTO.horizontalAllignment = Element.ALIGN_LEFT;
	   
	   tableStyleDTO.bordeDer = false;
	   tableStyleDTO.bordeIzq = false;
	   tableStyleDTO.bordeSup = false;
	   tableStyleDTO.bordeInf = false;
	   
	   tableStyleDTO.tipoBorde = generica.BordeSencillo;
	   tableStyleDTO.bordeRTF = generica.creaBordeRTF(tableStyleDTO);
	   tableStyleDTO.bordePDF = generica.creaBordePDF(tableStyleDTO);
	   
	   //Se inicializa el estilo del texto
	   tableStyleDTO.setCursiva(false);
	   tableStyleDTO.setNegritas(false);
	   tableStyleDTO.setSubrayado(false);
	   tableStyleDTO.setColorFuente(Color.BLACK);
	   tableStyleDTO.setTipoFuente(generica.TimesRoman);
	   tableStyleDTO.setAlineacionTexto(1);
	   return tableStyleDTO;
  }

	public float getAnchoBorde() {
		return anchoBorde;
	}
	
	/**
	 * Neither this setter nor the side-flag setters below update bordeRTF or bordePDF. After
	 * changing border fields on a preset, set those two again through setBordeRTF and setBordePDF
	 * to keep them in step.
	 */
	public void setAnchoBorde(float anchoBorde) {
		this.anchoBorde = anchoBorde;
	}
	
	public boolean isBordeDer() {
		return bordeDer;
	}
	
	public void setBordeDer(boolean bordeDer) {
		this.bordeDer = bordeDer;
	}
	
	public boolean isBordeInf() {
		return bordeInf;
	}
	
	public void setBordeInf(boolean bordeInf) {
		this.bordeInf = bordeInf;
	}
	
	public boolean isBordeIzq() {
		return bordeIzq;
	}
	
	public void setBordeIzq(boolean bordeIzq) {
		this.bordeIzq = bordeIzq;
	}
	
	public boolean isBordeSup() {
		return bordeSup;
	}
	
	public void setBordeSup(boolean bordeSup) {
		this.bordeSup = bordeSup;
	}
	
	public int getTipoBorde() {
		return tipoBorde;
	}
	
	public void setTipoBorde(int tipoBorde) {
		this.tipoBorde = tipoBorde;
	}
	

	/**
	 * Stores the group as given, with no check against the side flags, width or color in this
	 * object.
	 */
	public void setBordeRTF(RtfBorderGroup bordeRTF) {
		this.bordeRTF = bordeRTF;
	}

	public int getHorizontalAllignment() {
		return horizontalAllignment;
	}
	
	public RtfBorderGroup getBordeRTF() {
		return bordeRTF;
	}

	public void setHorizontalAllignment(int horizontalAllignment) {
		this.horizontalAllignment = horizontalAllignment;
	}

	public int getEscalaPorcentaje() {
		return escalaPorcentaje;
	}

	/**
	 * No range check. The presets use only 100 (celdaImagen) or leave the default 0.
	 */
	public void setEscalaPorcentaje(int escalaPorcentaje) {
		this.escalaPorcentaje = escalaPorcentaje;
	}

	public int getRotacion() {
		return rotacion;
	}

	/**
	 * Stored as given, with no normalizing of the angle. Every preset leaves it at 0.
	 */
	public void setRotacion(int rotacion) {
		this.rotacion = rotacion;
	}

	public int getVerticalAllignment() {
		return verticalAllignment;
	}

	public void setVerticalAllignment(int verticalAllignment) {
		this.verticalAllignment = verticalAllignment;
	}

	public Color getColorBorder() {
		return colorBorder;
	}

	public void setColorBorder(Color colorBorder) {
		this.colorBorder = colorBorder;
	}

	public Color getColorFondo() {
		return colorFondo;
	}

	public void setColorFondo(Color colorFondo) {
		this.colorFondo = colorFondo;
	}

	public int getColspan() {
		return colspan;
	}

	/**
	 * Cell span value read back by getColspan. No check is made that it is at least 1.
	 */
	public void setColspan(int colspan) {
		this.colspan = colspan;
	}

	/**
	 * Overrides the inherited accessor, so any TextosStyleDTO reference to this object reads this
	 * class's fuente. The superclass's private fuente is never reached through these accessors.
	 */
	@Override
	public Font getFuente() {
		return fuente;
	}

	@Override
	public void setFuente(Font fuente) {
		this.fuente = fuente;
	}

	public int getRowspan() {
		return rowspan;
	}

	public void setRowspan(int rowspan) {
		this.rowspan = rowspan;
	}

	public int getBordePDF() {
		return bordePDF;
	}

	public void setBordePDF(int bordePDF) {
		this.bordePDF = bordePDF;
	}

	/**
	 * Reads this class's colorFuente. For a TableStyleDTO, the inherited field keeps its default,
	 * because the overridden setter never writes it.
	 */
	@Override
	public Color getColorFuente() {
		return colorFuente;
	}

	@Override
	public void setColorFuente(Color colorFuente) {
		this.colorFuente = colorFuente;
	}

	/**
	 * Reads this class's tamanoFuente. For example, celdaDatos() yields 6 here, while the
	 * inherited field of the same object stays 0.
	 */
	@Override
	public int getTamanoFuente() {
		return tamanoFuente;
	}

	@Override
	public void setTamanoFuente(int tamanoFuente) {
		this.tamanoFuente = tamanoFuente;
	}
   
}
