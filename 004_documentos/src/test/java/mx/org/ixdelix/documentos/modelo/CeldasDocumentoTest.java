/*
 * Writes the acta cell styles into a two-column PDF table and a two-column RTF table, both in
 * memory, then reads them back: the PDF by extracting the text of page 1, the RTF as raw text. The
 * PDF also takes the consolidation date table and the textoOC block, and the same test covers the
 * null and tag-stripping cases of those helpers.
 */
package mx.org.ixdelix.documentos.modelo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.Document;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.rtf.RtfWriter2;

import java.io.ByteArrayOutputStream;

import mx.org.ixdelix.documentos.dto.TableStyleDTO;
import mx.org.ixdelix.documentos.genericas.Genericas;

import org.junit.Test;

/**
 * The acta styles in a PDF table and in an RTF table, plus the consolidation date table.
 */
public class CeldasDocumentoTest {

	@Test
	public void pdfAndRtfCells() throws Exception {
		Celdas celdas = new Celdas();
		TableStyleDTO estilo = new TableStyleDTO();
		// celdaCampo has all four borders (15), celdaSICCENormal none
		assertEquals(15, estilo.celdaCampo().getBordePDF());
		assertEquals(0, estilo.celdaSICCENormal().getBordePDF());

		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		Document doc = new Document();
		PdfWriter.getInstance(doc, pdf);
		doc.open();
		// PdfPTable takes the PDF cells, while the RTF part below uses the older Table class with
		// celdaRTF.
		PdfPTable tabla = new PdfPTable(2);
		tabla.addCell(celdas.celdaPDF("NOMBRE", estilo.celdaCampo()));
		tabla.addCell(celdas.celdaPDF("PEREZ LOPEZ JUAN", estilo.celdaDatos()));
		doc.add(tabla);
		TablaFechaConsolidacion fecha = new TablaFechaConsolidacion();
		doc.add(fecha.fechaConsolidacion("<strong>Corte:</strong> 15 de marzo de 2012"));
		doc.add(fecha.textoOC("Texto del organo central"));
		doc.close();
		String texto = new PdfTextExtractor(new PdfReader(pdf.toByteArray())).getTextFromPage(1);
		assertTrue(texto, texto.contains("PEREZ LOPEZ JUAN") && texto.contains("Corte:")
				&& texto.contains("15 de marzo de 2012") && texto.contains("Texto del organo central"));
		// without the closing tag the date cannot be split
		assertNull(fecha.fechaConsolidacion("15 de marzo"));
		// a link loses its whole tag, attributes included
		assertEquals("Ver sitio", new Genericas().limpiaHTML("Ver <a href='http://x.mx'>sitio</a>"));

		ByteArrayOutputStream rtf = new ByteArrayOutputStream();
		doc = new Document();
		RtfWriter2.getInstance(doc, rtf);
		doc.open();
		Table t = new Table(2);
		t.addCell(celdas.celdaRTF("CLAVE", estilo.celdaCampo()));
		t.addCell(celdas.celdaRTF("PRLJ800101", estilo.celdaDatos()));
		doc.add(t);
		doc.close();
		// ISO-8859-1 maps each byte to one char, so the RTF control words read back unchanged.
		String r = rtf.toString("ISO-8859-1");
		// In RTF, \clbrdrt and \clbrdrr are the top and right cell borders and \brdrs a single
		// line; the celdaCampo cell carries them.
		assertTrue(r, r.contains("PRLJ800101") && r.contains("\\clbrdrt\\brdrs") && r.contains("\\clbrdrr\\brdrs"));
	}
}
