/*
 * Wraps text or an image in a PDF or RTF table cell, copying span, colors, borders and alignment,
 * and for images also scale and rotation, from a TableStyleDTO. Text cells are built through
 * Textos.texto, which takes the same DTO as its text style, so TableStyleDTO must be assignable to
 * TextosStyleDTO. Every method catches any exception, prints its stack trace and returns null, so
 * callers receive null instead of an error.
 */
package mx.org.ixdelix.documentos.modelo;

import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.rtf.table.RtfCell;

import mx.org.ixdelix.documentos.dto.TableStyleDTO;

public class Celdas {


	/**
	 * The cell takes the precomputed bordePDF mask, and rotation is applied to the cell itself,
	 * whereas the image version rotates the image.
	 */
	public PdfPCell celdaPDF (String texto, TableStyleDTO estilo){
		try {
			Textos textos=new Textos();
			PdfPCell celda=new PdfPCell(textos.texto(texto, estilo));
			celda.setBackgroundColor(estilo.getColorFondo());
			celda.setBorderColor(estilo.getColorBorder());
			celda.setColspan(estilo.getColspan());
			celda.setHorizontalAlignment(estilo.getHorizontalAllignment());
			celda.setVerticalAlignment(estilo.getVerticalAllignment());
			celda.setRotation(estilo.getRotacion());
			celda.setBorder(estilo.getBordePDF());
			return celda;
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		return null;
	}
	public PdfPCell celdaPDF (Image imagen, TableStyleDTO estilo){
		try {
			// scalePercent and setRotationDegrees change the passed Image itself, so reusing the
			// same Image in another cell carries over the last scale and rotation.
			imagen.scalePercent(estilo.getEscalaPorcentaje());
			imagen.setRotationDegrees(estilo.getRotacion());
			PdfPCell celda=new PdfPCell(imagen);
			celda.setColspan(estilo.getColspan());
			celda.setBackgroundColor(estilo.getColorFondo());
			celda.setBorderColor(estilo.getColorBorder());
			celda.setBorder(estilo.getBordePDF());
			celda.setHorizontalAlignment(estilo.getHorizontalAllignment());
			celda.setVerticalAlignment(estilo.getVerticalAllignment());
			return celda;
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		return null;
	}
	public RtfCell celdaRTF (String texto, TableStyleDTO estilo){
		try {
			Textos textos=new Textos();
			RtfCell celda=new RtfCell (textos.texto(texto, estilo));
			celda.setColspan(estilo.getColspan());
			// Only the RTF cells take a rowspan; the PdfPCell builders set colspan alone.
			celda.setRowspan(estilo.getRowspan());
			celda.setBackgroundColor(estilo.getColorFondo());
			celda.setBorders(estilo.getBordeRTF());
			celda.setHorizontalAlignment(estilo.getHorizontalAllignment());
			celda.setVerticalAlignment(estilo.getVerticalAllignment());
			return celda;
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		return null;
	}

	public RtfCell celdaRTF (Image imagen, TableStyleDTO estilo){
		try {
			imagen.scalePercent(estilo.getEscalaPorcentaje());
			imagen.setRotationDegrees(estilo.getRotacion());
			RtfCell celda=new RtfCell (imagen);
			celda.setColspan(estilo.getColspan());
			celda.setBorders(estilo.getBordeRTF());
			celda.setRowspan(estilo.getRowspan());
			celda.setHorizontalAlignment(estilo.getHorizontalAllignment());
			celda.setVerticalAlignment(estilo.getVerticalAllignment());
			return celda;
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		return null;
	}
	
	
}
