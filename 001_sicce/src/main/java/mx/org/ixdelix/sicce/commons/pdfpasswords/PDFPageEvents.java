/*
 * Draws a pink 48-point " Casilla de prueba" watermark, centred and rotated 45 degrees, behind the
 * content of each page as it starts.
 */
package mx.org.ixdelix.sicce.commons.pdfpasswords;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;

public class PDFPageEvents extends PdfPageEventHelper {

    private Document doc;
    private PdfWriter writer;
    
    public PDFPageEvents(PdfWriter writer, Document doc){
    	this.doc = doc;
        this.writer = writer;
    }

    @Override
    public void onStartPage(PdfWriter writer, Document document) {
    	
    try {
    	// Helvetica is a built-in font, so no font file is embedded; if anything here fails, the
    	// error is printed and that page has no watermark.
    	BaseFont helv = BaseFont.createFont("Helvetica", "Cp1252", false);
        // The under-content layer puts the text beneath the page content, and saveState with
        // restoreState keeps the pink fill from affecting later drawing.
        PdfContentByte cb = writer.getDirectContentUnder();
        
        cb.saveState();
        cb.setColorFill(Color.pink);

        cb.beginText();
        cb.setFontAndSize(helv, 48);
        cb.showTextAligned(Element.ALIGN_CENTER, " Casilla de prueba", document
                .getPageSize().getWidth() / 2, document.getPageSize().getHeight() / 2,
                45);
        cb.endText();
        cb.restoreState();
    }catch(Exception e){
    	e.printStackTrace();
    }

    }
}
