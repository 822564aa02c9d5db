/*
 * Holds iText constants for cell borders, text alignment and font families as public instance
 * fields, and turns the flags of style objects into iText border and font values. creaBordePDF and
 * creaBordeRTF both read a TableStyleDTO's four side flags. The PDF method sums the side constants
 * into one border mask, and the RTF method adds one border per side using the DTO's shared type,
 * width and color. obtenFuente builds a Font from a TextosStyleDTO's family, size, color and its
 * bold, italic and underline flags; Textos calls it when a style has no font yet. The methods read
 * the instance fields, so changing a field on one instance changes what that instance produces.
 */
package mx.org.ixdelix.documentos.genericas;

import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.rtf.table.RtfBorderGroup;

import mx.org.ixdelix.documentos.dto.TableStyleDTO;
import mx.org.ixdelix.documentos.dto.TextosStyleDTO;

/**
 * Clase en la cual se encuentran todas las funcionalidades generales para la creacion de documentos
 ***/


public class Genericas {


	/**
	 * creaBordePDF combines these four side values by addition, so each must stay a distinct
	 * single bit for the sum to describe the set of enabled sides.
	 */
	public int BordeIzquierdo=Rectangle.LEFT; //4
	public int BordeDerecho=Rectangle.RIGHT;//8
	public int BordeSuperior=Rectangle.TOP;//1
	public int BordeInferior=Rectangle.BOTTOM;//2
	public int BordeSencillo=1;
	public int BordeDoble=7;
	public int BordeSombreado=3;
	public int SinBorde=Rectangle.NO_BORDER;//0
	public int BordeTriple=10;

	public int TextoIzquierda=Paragraph.ALIGN_LEFT;//0
	public int TextoDerecha=Paragraph.ALIGN_RIGHT;//2
	public int TextoArriba=Rectangle.ALIGN_TOP;//4
	public int TextoAbajo=Rectangle.ALIGN_BOTTOM;//6
	public int TextoCentrado=Rectangle.ALIGN_CENTER;//1
	public int TextoJustificado=Paragraph.ALIGN_JUSTIFIED;//3
	public int TextoMedio=Rectangle.ALIGN_MIDDLE;//5


	public int Helvetica=Font.HELVETICA;//  1
	public int Courier=Font.COURIER;//  0
	public int TimesRoman=Font.TIMES_ROMAN;// 2
	public int Bold=Font.BOLD;//  1
	/**
	 * obtenFuente starts every style sum from Normal, so changing this field on an instance shifts
	 * all eight font styles that instance builds.
	 */
	public int Normal=Font.NORMAL;//  0



	/**
	 * Metodo que limpia una cadena con etiquetas HTML para unicamente obtener un texto plano
	 */

	public String limpiaHTML(String entrada){

		// A null input is returned unchanged. Each replaceAll pattern is a regular expression, but
		// only the link opener, which takes the whole tag with its attributes, contains special
		// characters; the rest match literally and case-sensitively. That is why upper and lower
		// case accented vowels need separate lines.
		if(entrada!=null){
			// Only the exact form <br/> becomes a newline; <br> or <br /> are left in the text.
			entrada=entrada.replaceAll("<br/>", "\n");
			entrada=entrada.replaceAll("<strong>", "");
			entrada=entrada.replaceAll("</strong>", "");
			entrada=entrada.replaceAll("&nbsp;", " ");
			// The pattern only requires <a at the start, so any tag beginning with those letters,
			// such as <abbr>, is removed too; the closing </a> begins with </ and needs its own
			// line.
			entrada=entrada.replaceAll("<a[^>]*>", "");
			entrada=entrada.replaceAll("</a>", "");
			// Apostrophes are dropped outright, not turned into another character.
			entrada=entrada.replaceAll("'", "");

			entrada=entrada.replaceAll("IS NULL","");
			entrada=entrada.replaceAll("&aacute;","á");
			entrada=entrada.replaceAll("&eacute;","é");
			entrada=entrada.replaceAll("&iacute;","í");
			entrada=entrada.replaceAll("&oacute;","ó");
			entrada=entrada.replaceAll("&uacute;","ú");

			entrada=entrada.replaceAll("&Aacute;","Á");
			entrada=entrada.replaceAll("&Eacute;","É");
			entrada=entrada.replaceAll("&Iacute;","Í");
			entrada=entrada.replaceAll("&Oacute;","Ó");
			entrada=entrada.replaceAll("&Uacute;","Ú");
			
			entrada=entrada.replaceAll("IS NULL","");
			// Removes lowercase null wherever it appears, also inside longer words, so a text that
			// is just null becomes an empty string.
			entrada=entrada.replaceAll("null","");
		}
		return entrada;
	}

	/**
	 * Adds one border per enabled side, all sharing the DTO's type, width and color; with no side
	 * enabled the group stays empty. A null estilo throws NullPointerException at the first flag
	 * check.
	 */
	public RtfBorderGroup creaBordeRTF(TableStyleDTO estilo){

		RtfBorderGroup borde=new RtfBorderGroup();
		if(estilo.isBordeSup()){
			borde.addBorder(BordeSuperior, estilo.getTipoBorde(),estilo.getAnchoBorde(), estilo.getColorBorder());
		}
		if(estilo.isBordeInf()){
			borde.addBorder(BordeInferior, estilo.getTipoBorde(), estilo.getAnchoBorde(), estilo.getColorBorder());
		}
		if(estilo.isBordeIzq()){
			borde.addBorder(BordeIzquierdo, estilo.getTipoBorde(), estilo.getAnchoBorde(), estilo.getColorBorder());
		}
		if(estilo.isBordeDer()){
			borde.addBorder(BordeDerecho, estilo.getTipoBorde(), estilo.getAnchoBorde(), estilo.getColorBorder());
		}
		return borde;

	}
	/**
	 * The sixteen conditions cover every combination of the four flags and exclude each other, so
	 * exactly one assignment runs and the result is the sum of the enabled side constants.
	 * Example: top and left enabled gives BordeIzquierdo + BordeSuperior = 4 + 1 = 5; nothing
	 * enabled gives SinBorde, 0.
	 */
	public int creaBordePDF(TableStyleDTO estilo){
		int borde=0;
		if(!estilo.isBordeDer() && !estilo.isBordeInf() && !estilo.isBordeIzq() && !estilo.isBordeSup()){
			borde=SinBorde;
		}
		if(!estilo.isBordeDer() && !estilo.isBordeInf() && !estilo.isBordeIzq() && estilo.isBordeSup()){
			borde=BordeSuperior;
		}
		if(!estilo.isBordeDer() && !estilo.isBordeInf() && estilo.isBordeIzq() && !estilo.isBordeSup()){
			borde=BordeIzquierdo;
		}
		if(!estilo.isBordeDer() && !estilo.isBordeInf() && estilo.isBordeIzq() && estilo.isBordeSup()){
			borde=BordeIzquierdo + BordeSuperior;
		}
		if(!estilo.isBordeDer() && estilo.isBordeInf() && !estilo.isBordeIzq() && !estilo.isBordeSup()){
			borde=BordeInferior;
		}
		if(!estilo.isBordeDer() && estilo.isBordeInf() && !estilo.isBordeIzq() && estilo.isBordeSup()){
			borde=BordeInferior + BordeSuperior;
		}
		if(!estilo.isBordeDer() && estilo.isBordeInf() && estilo.isBordeIzq() && !estilo.isBordeSup()){
			borde=BordeInferior + BordeIzquierdo;
		}
		if(!estilo.isBordeDer() && estilo.isBordeInf() && estilo.isBordeIzq() && estilo.isBordeSup()){
			borde=BordeInferior + BordeIzquierdo + BordeSuperior;
		}
		if(estilo.isBordeDer() && !estilo.isBordeInf() && !estilo.isBordeIzq() && !estilo.isBordeSup()){
			borde=BordeDerecho;
		}
		if(estilo.isBordeDer() && !estilo.isBordeInf() && !estilo.isBordeIzq() && estilo.isBordeSup()){
			borde=BordeDerecho + BordeSuperior;
		}
		if(estilo.isBordeDer() && !estilo.isBordeInf() && estilo.isBordeIzq() && !estilo.isBordeSup()){
			borde=BordeDerecho + BordeIzquierdo;
		}
		if(estilo.isBordeDer() && !estilo.isBordeInf() && estilo.isBordeIzq() && estilo.isBordeSup()){
			borde=BordeDerecho + BordeIzquierdo + BordeSuperior;
		}
		if(estilo.isBordeDer() && estilo.isBordeInf() && !estilo.isBordeIzq() && !estilo.isBordeSup()){
			borde=BordeDerecho + BordeInferior;
		}
		if(estilo.isBordeDer() && estilo.isBordeInf() && !estilo.isBordeIzq() && estilo.isBordeSup()){
			borde=BordeDerecho + BordeInferior + BordeSuperior;
		}
		if(estilo.isBordeDer() && estilo.isBordeInf() && estilo.isBordeIzq() && !estilo.isBordeSup()){
			borde=BordeDerecho + BordeInferior + BordeIzquierdo;
		}
		if(estilo.isBordeDer() && estilo.isBordeInf() && estilo.isBordeIzq() && estilo.isBordeSup()){
			borde=BordeDerecho + BordeInferior + BordeIzquierdo + BordeSuperior;
		}
		return borde;


	}

	/**
	 * Each of the eight branches matches one combination of bold, italic and underline, so exactly
	 * one runs and fuente is not left null. The style is Normal plus Font.BOLD, Font.ITALIC and
	 * Font.UNDERLINE for each flag set; bold with underline gives Normal + Font.BOLD +
	 * Font.UNDERLINE. A new Font is created on every call.
	 */
	public Font obtenFuente(TextosStyleDTO dto){
		Font fuente = null;

		if(!dto.isNegritas() && !dto.isCursiva() && !dto.isSubrayado()){
			fuente=new Font(dto.getTipoFuente(),dto.getTamanoFuente(),Normal,dto.getColorFuente());
		} 
		if(!dto.isNegritas() && !dto.isCursiva() && dto.isSubrayado()){
			fuente=new Font(dto.getTipoFuente(),dto.getTamanoFuente(),Normal + Font.UNDERLINE,dto.getColorFuente());
		}
		if(!dto.isNegritas() && dto.isCursiva() && !dto.isSubrayado()){
			fuente=new Font(dto.getTipoFuente(),dto.getTamanoFuente(),Normal + Font.ITALIC,dto.getColorFuente());
		}
		if(!dto.isNegritas() && dto.isCursiva() && dto.isSubrayado()){
			fuente=new Font(dto.getTipoFuente(),dto.getTamanoFuente(),Normal + Font.ITALIC + Font.UNDERLINE,dto.getColorFuente());
		}


		if(dto.isNegritas() && !dto.isCursiva() && !dto.isSubrayado()){
			fuente=new Font(dto.getTipoFuente(),dto.getTamanoFuente(),Normal + Font.BOLD,dto.getColorFuente());
		} 
		if(dto.isNegritas() && !dto.isCursiva() && dto.isSubrayado()){
			fuente=new Font(dto.getTipoFuente(),dto.getTamanoFuente(),Normal + Font.BOLD + Font.UNDERLINE,dto.getColorFuente());
		}
		if(dto.isNegritas() && dto.isCursiva() && !dto.isSubrayado()){
			fuente=new Font(dto.getTipoFuente(),dto.getTamanoFuente(),Normal + Font.BOLD + Font.ITALIC,dto.getColorFuente());
		}
		if(dto.isNegritas() && dto.isCursiva() && dto.isSubrayado()){
			fuente=new Font(dto.getTipoFuente(),dto.getTamanoFuente(),Normal + Font.BOLD + Font.ITALIC + Font.UNDERLINE,dto.getColorFuente());
		}
		return fuente;

	}


}
