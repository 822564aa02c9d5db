/*
 * Builds small PDF tables for a consolidation date line and for a justified block of text.
 * fechaConsolidacion uses separaFecha to split an HTML string into its bold part and the rest,
 * then places them in two cells, bold first. textoOC puts one text in a single cell. Both catch
 * any exception, print it and return null.
 */
package mx.org.ixdelix.documentos.modelo;

import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;

import mx.org.ixdelix.documentos.dto.TableStyleDTO;
import mx.org.ixdelix.metodos.modelo.generales.Utilidades;

public class TablaFechaConsolidacion {
	
	/**
	 * Metodo que lleva a cabo la elaboracion de una tabla con la fecha de consolidación
	 */
	public PdfPTable fechaConsolidacion(String fechaConsolidacion){
		try{
		PdfPTable tablaFecha=new PdfPTable(2);
		Utilidades utilidades=new Utilidades();
		// If separaFecha returns null, reading fechaTabla[0] throws NullPointerException, which
		// the catch below turns into a null table.
		String[] fechaTabla=this.separaFecha(utilidades.validaNulos(fechaConsolidacion));
		Celdas celdas=new Celdas();
		TableStyleDTO estilo=new TableStyleDTO ();
		
		tablaFecha.addCell(celdas.celdaPDF(utilidades.validaNulos(fechaTabla[0]), estilo.celdaFechaConsolidacionNegritas()));
		tablaFecha.addCell(celdas.celdaPDF(utilidades.validaNulos(fechaTabla[1]), estilo.celdaFechaConsolidacion()));
		// Relative widths 6 and 30 give the first column 6/36, about 17 percent of a table that
		// spans 90 percent of the available width.
		float[] width={6f, 30f};
		tablaFecha.setWidths(width);
		tablaFecha.setWidthPercentage(90);
		return tablaFecha;
		}catch(Exception e){
			
			System.out.println("FechaConsolidacion.fechaConsolidacion"+e.getMessage());
			e.printStackTrace();
			return null;
		}
	}
	
	public PdfPTable textoOC(String textoOC){
		try{
		PdfPTable tablaFecha=new PdfPTable(1);
		Utilidades utilidades=new Utilidades();
		Celdas celdas=new Celdas();
		TableStyleDTO estilo=new TableStyleDTO ();
		// celdaBlanco's result replaces the new DTO, and only its horizontal alignment is then
		// overridden to justified.
		estilo=estilo.celdaBlanco();
		estilo.setHorizontalAllignment(Paragraph.ALIGN_JUSTIFIED);
		tablaFecha.addCell(celdas.celdaPDF(utilidades.validaNulos(textoOC), estilo));
		tablaFecha.setWidthPercentage(90);
		return tablaFecha;
		}catch(Exception e){
			
			System.out.println("FechaConsolidacion.fechaConsolidacion"+e.getMessage());
			e.printStackTrace();
			return null;
		}
	}
		
	
	/**
	 * Metodo que separa una cadena con etiquetas HTML en la parte en negritas y el resto del texto.
	 */
	public String [] separaFecha(String fecha){
		try{
			System.out.println("FEHCA ENTRADA "+fecha);
			// The appended space keeps index 1 present when the text ends with </strong>, because
			// split drops trailing empty strings. For example, "<strong>Fecha:</strong>" splits
			// into "<strong>Fecha:" and " ", which are trimmed to "Fecha:" and "". With no
			// </strong> the array has one element, index 1 throws, and the catch returns null, as
			// it does for a null fecha.
			String fechaConsolida[]=fecha.concat(" ").split("</strong>");
			fechaConsolida[0]=fechaConsolida[0].replaceAll("<strong>", "");
			fechaConsolida[1]=fechaConsolida[1].replaceAll("</strong>", "");
			fechaConsolida[0]=fechaConsolida[0].trim();
			fechaConsolida[1]=fechaConsolida[1].trim();
			return fechaConsolida;
			}
			catch(Exception e){
			System.out.println("FechaConsolidacion.separaFecha"+e.getMessage());	
			return null;
			}
	}

}
