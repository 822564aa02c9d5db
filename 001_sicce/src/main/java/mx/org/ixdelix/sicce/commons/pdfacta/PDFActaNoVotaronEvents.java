/*
 * Page-event handler that draws the heading at the start of every page of the not-voted listing.
 * It places absolute text for sheet number, section, booth type and number, state, district,
 * municipality and location. It adds a title paragraph, blank lines and the column-title table to
 * the document flow. It then draws a crossed ellipse, the institute name text and the shield
 * image. The constructor fixes the page total from the record count.
 */
package mx.org.ixdelix.sicce.commons.pdfacta;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import mx.org.ixdelix.documentos.dto.TableStyleDTO;
import mx.org.ixdelix.documentos.modelo.Celdas;
import mx.org.ixdelix.sicce.commons.dto.DatosInstalacionDTO;
import mx.org.ixdelix.sicce.commons.util.Utils;

public class PDFActaNoVotaronEvents extends PdfPageEventHelper {

	private Document doc; 
    private PdfWriter writer;
    DatosInstalacionDTO datosCasilla;
    /**
     * Page total shown after "DE". The constructor sets it and setTotalPag can replace it.
     */
    private int totalPag;
    private  String pathEscudo;
    
    /**
     * These counters are only stored and returned by the accessors below; onStartPage draws none
     * of them.
     */
    private int subMR;
    private int subRP;
    private int totalMR;
    private int totalRP;
    private int cont = 0;

    
    
    /**
     * The doc and writer fields are kept, but onStartPage works on its own parameters of the same
     * names. totalRegistros is used only to work out totalPag.
     */
    public PDFActaNoVotaronEvents(PdfWriter writer, Document doc,DatosInstalacionDTO datosCasilla,int totalRegistros,String pathEscudo){
    	this.doc = doc;
    	this.writer = writer;
    	this.datosCasilla = datosCasilla;
    	// Rounds the page count up at 20 records per page, the rows PDFActaNoVotaronConstructor puts
    	// on a page: 20 gives 1, 21 gives 2 and 0 gives 0.
    	if(totalRegistros%20==0){
    		totalPag = totalRegistros/20;
    	}else{
    		totalPag = totalRegistros/20+1;
    	}
    	this.pathEscudo = pathEscudo;
    }
    



    /**
     * Any exception inside is printed and not rethrown. A missing shield image or font therefore
     * leaves that page's heading partly drawn while the document carries on. Both fonts are
     * created again on every page.
     */
    public void onStartPage(PdfWriter writer, Document doc) {
     	try{   		
    		//datos del encabezado
     		Chunk hoja = new Chunk("HOJA "+String.valueOf(writer.getPageNumber()), new Font(Font.TIMES_ROMAN, 8f, Font.BOLD));
     		Chunk de = new Chunk(" DE "+String.valueOf(totalPag), new Font(Font.TIMES_ROMAN, 8f, Font.BOLD));
     		Chunk space = new Chunk(" ");
     		Chunk spaceTitle = new Chunk("                                                      ");
     		Chunk proceso = new Chunk("PROCESO ELECTORAL FEDERAL 2011-2012", new Font(Font.TIMES_ROMAN, 8f, Font.BOLD));
     		Chunk nl = new Chunk(Chunk.NEWLINE);
     		Chunk tituloActa = new Chunk("LISTADO DE CIUDADANOS QUE NO PUDIERON EJERCER SU VOTO", new Font(Font.TIMES_ROMAN, 16f, Font.BOLD));
            Chunk datos = new Chunk("DATOS DE LA CASILLA", new Font(Font.TIMES_ROMAN, 8f, Font.BOLD));
            Chunk entidad = new Chunk("ENTIDAD FEDERATIVA:", new Font(Font.TIMES_ROMAN, 8f, Font.BOLD));
            Chunk distrito = new Chunk("DISTRITO ELECTORAL FEDERAL:", new Font(Font.TIMES_ROMAN, 8f, Font.BOLD));
            Chunk seccion = new Chunk("SECCIÓN:", new Font(Font.TIMES_ROMAN, 8f, Font.BOLD));
            Chunk municipio = new Chunk("MUNICIPIO O DELEGACIÓN:", new Font(Font.TIMES_ROMAN, 8f, Font.NORMAL));
            Chunk tipoCasilla = new Chunk("TIPO DE CASILLA", new Font(Font.TIMES_ROMAN, 8f, Font.BOLD));
            Chunk ubicacion = new Chunk("LA CASILLA SE INSTALÓ EN:", new Font(Font.TIMES_ROMAN, 8f, Font.NORMAL));
            Chunk datosElector = new Chunk("DATOS DEL ELECTOR:", new Font(Font.TIMES_ROMAN, 8f, Font.BOLD));
           
            Chunk especial = new Chunk("ESPECIAL", new Font(Font.TIMES_ROMAN, 8f, Font.BOLD));
            Chunk txtEspecial = new Chunk("Se levanta el Acta de Electores en Tránsito con fundamento en el artículo 270,párrafo 1,inciso b),del Código Federal de Instituciones y Procedimientos Electorales.", new Font(Font.TIMES_ROMAN, 7f, Font.BOLD));
            
            
            // Direct-content text is placed in absolute page coordinates measured from the
            // document margins, outside the normal flow. Each block is wrapped in
            // saveState/restoreState so its font settings do not leak into the next block. The
            // right column steps down 25 points per line, from top-100 to top-175.
            PdfContentByte cbCabecera = writer.getDirectContent();
            BaseFont timesBold = BaseFont.createFont(BaseFont.TIMES_BOLD, BaseFont.CP1252, false);
            cbCabecera.saveState();
            cbCabecera.beginText();
            cbCabecera.setFontAndSize(timesBold, 8f);
            cbCabecera.setTextMatrix((doc.right() - 110), (doc.top() - 100));
            // Chunk.toString() gives only the chunk's text, so the Chunk fonts are not applied
            // here and the size comes from setFontAndSize. On page 2 of 3 this shows "HOJA 2 DE
            // 3".
            cbCabecera.showText(hoja.toString()+space.toString()+de.toString());
            cbCabecera.endText();
            cbCabecera.restoreState();
       
            //-----------SECCION-------------------
            cbCabecera.saveState();
            cbCabecera.beginText();
            cbCabecera.setFontAndSize(timesBold, 10f);
            cbCabecera.setTextMatrix((doc.right() - 110), (doc.top() - 125));
            cbCabecera.showText(seccion.toString()+space.toString()+datosCasilla.getSeccion());
            cbCabecera.endText();
            cbCabecera.restoreState();
            
            
            
            //---------TIPO CASILLA
            
            cbCabecera.saveState();
            cbCabecera.beginText();
            cbCabecera.setFontAndSize(timesBold, 10f);
            cbCabecera.setTextMatrix((doc.right() - 110), (doc.top() - 150));
            cbCabecera.showText(tipoCasilla.toString());
            cbCabecera.endText();
            cbCabecera.restoreState();
            
            //---#de casilla---//
            cbCabecera.saveState();
            cbCabecera.beginText();
            cbCabecera.setFontAndSize(timesBold, 10f);
            cbCabecera.setTextMatrix((doc.right() - 110), (doc.top() - 175));
            cbCabecera.showText(especial.toString());
            cbCabecera.endText();
            cbCabecera.restoreState();
            
            cbCabecera.saveState();
            cbCabecera.beginText();
            cbCabecera.setFontAndSize(timesBold, 10f);
            // The booth number sits 60 points to the right of the "ESPECIAL" label, on the same
            // baseline.
            cbCabecera.setTextMatrix((doc.right() - 50), (doc.top() - 175));
            cbCabecera.showText(String.valueOf(datosCasilla.getIdCasilla()));
            cbCabecera.endText();
            cbCabecera.restoreState();
      
            //-----------DATOS DE LA CASILLA-------//
            
            PdfContentByte cbDatos = writer.getDirectContent();
            cbDatos.saveState();
            cbDatos.beginText();
            cbDatos.setFontAndSize(timesBold, 10f);
            // The left column uses the same heights as the right one, so each label lines up with
            // its counterpart. The district is offset 300 points so it shares the state's line.
            cbDatos.setTextMatrix(doc.left(), (doc.top() - 100));
            cbDatos.showText(datos.toString());
            cbDatos.endText();
            cbDatos.restoreState();
       
            //---entidad federativa---//
            cbDatos.saveState();
            cbDatos.beginText();
            cbDatos.setFontAndSize(timesBold, 10f);
            cbDatos.setTextMatrix(doc.left(), (doc.top() - 125));
            cbDatos.showText(entidad.toString()+space.toString()+datosCasilla.getNomEstado());
            cbDatos.endText();
            cbDatos.restoreState();
  
            //------DISTRITO---//
            cbDatos.saveState();
            cbDatos.beginText();
            cbDatos.setFontAndSize(timesBold, 10f);
            cbDatos.setTextMatrix(doc.left()+300, (doc.top() - 125));
            cbDatos.showText(distrito.toString()+space.toString()+datosCasilla.getIdDistrito());
            cbDatos.endText();
            cbDatos.restoreState();
                       
            //---------MUNICIPIO O DELEGACION---//
            BaseFont timesNormal = BaseFont.createFont(BaseFont.TIMES_ROMAN, BaseFont.CP1252, false);
            cbDatos.saveState();
            cbDatos.beginText();
            cbDatos.setFontAndSize(timesNormal, 10f);
            cbDatos.setTextMatrix(doc.left(), (doc.top() - 150));
            cbDatos.showText(municipio.toString()+space.toString()+datosCasilla.getNomMunicipio());
            cbDatos.endText();
            cbDatos.restoreState();
            
        //------UBICACION---//
            int splitSize = 80;
            // Locations longer than 80 characters are split at spaces by Utils.splitLongWord and
            // drawn 10 points apart. Only the first line carries the label; later lines start with
            // spaceTitle's blanks so they are indented. A three-line location lands at top-175,
            // top-185 and top-195.
            if(datosCasilla.getUbicacion().length()>splitSize){
                int incremento = 0;
                char splitter = ' ';
            	String lineas[] = Utils.splitLongWord(splitSize, splitter, datosCasilla.getUbicacion()) ;
            	
            	String title = ubicacion.toString()+space.toString();
            	
                for(int j = 0; j<=(lineas.length-1);j++){
                    cbDatos.saveState();
                    cbDatos.beginText();
                    cbDatos.setFontAndSize(timesNormal, 10f);
                    cbDatos.setTextMatrix(doc.left(), (doc.top() - (175+incremento)));
                    cbDatos.showText(title+lineas[j]);
                    cbDatos.endText();
                    cbDatos.restoreState();
                    incremento  = incremento+10;
                	title = spaceTitle.toString();
                }
            	
            }else{
            	cbDatos.saveState();
            	cbDatos.beginText();
            	cbDatos.setFontAndSize(timesNormal, 10f);
            	cbDatos.setTextMatrix(doc.left(), (doc.top() - 175));
            	cbDatos.showText(ubicacion.toString()+space.toString()+datosCasilla.getUbicacion());
            	cbDatos.endText();	
            	cbDatos.restoreState();
            }
         
         //---DATOS DEL ELECTOR---//
            cbDatos.saveState();
            cbDatos.beginText();
            cbDatos.setFontAndSize(timesNormal, 10f);
            cbDatos.setTextMatrix(doc.left(), (doc.top() - 200));
            cbDatos.showText(datosElector.toString());
            cbDatos.endText();
          
            cbDatos.restoreState();
            
            // These elements go into the document flow rather than the direct content, so they
            // take the top of the page ahead of the 20 rows that addLista adds. The ten blank
            // lines push the column titles below the text block drawn above.
            Paragraph header = new Paragraph();
            header.setAlignment(Element.ALIGN_CENTER);
            header.add(proceso);
            header.add(nl);
            header.add(tituloActa);
            header.add(nl);
            doc.add(header);
            doc.add(nl);
            doc.add(nl);
            doc.add(nl);
            doc.add(nl);
            doc.add(nl);
            doc.add(nl);
        	doc.add(nl);
            doc.add(nl);
            doc.add(nl);
            doc.add(nl);
            // The column titles use the same six widths and 90% table width as the rows in
            // PDFActaNoVotaronConstructor, so titles and rows stay aligned.
            PdfPTable tablaListado = new PdfPTable(6);
			float[] widths = new float[] { 1f, 3f, 2f, 1f,1f,3f};
			Celdas celdas = new Celdas();
			TableStyleDTO estilo = new TableStyleDTO();
			estilo = estilo.celdaCampo();
			tablaListado.addCell(celdas.celdaPDF("NÚMERO CONSECUTIVO DE ELECTORES", estilo));
			tablaListado.addCell(celdas.celdaPDF("NOMBRE", estilo));
			tablaListado.addCell(celdas.celdaPDF("CLAVE DE ELECTOR", estilo));
			tablaListado.addCell(celdas.celdaPDF("ESTADO", estilo));
			tablaListado.addCell(celdas.celdaPDF("SECCIÓN", estilo));
			tablaListado.addCell(celdas.celdaPDF("CAUSA POR LA QUE NO VOTÓ", estilo));
			tablaListado.setWidths(widths);
			tablaListado.setWidthPercentage(90);
			doc.add(tablaListado);
		
	       
	        //---ELIPSE DE FOLIO----//
	        PdfContentByte cbElipse = writer.getDirectContent();
	        // Drawn through a Java2D Graphics2D sized to the page, with the two lines crossing
	        // over the 60 by 25 ellipse. dispose() finishes the drawing into the page content, so
	        // it follows the last draw call.
	        Graphics2D gElipse = cbElipse.createGraphicsShapes(doc.getPageSize().getWidth(),
	                                                           doc.getPageSize().getHeight());   
	        gElipse.draw(new Ellipse2D.Float(doc.right()-116, doc.bottom()+160, 60, 25));
	        gElipse.drawLine((int)doc.right() -113, (int)doc.bottom()+155, (int)doc.right()-57, (int)doc.bottom()+195);
	        gElipse.drawLine((int)doc.right() -113, (int)doc.bottom()+195, (int)doc.right()-57, (int)doc.bottom()+155);
	        gElipse.dispose();
	        
	        //----***LOGO***----//
	        PdfContentByte cbLogo = writer.getDirectContent();
	        Chunk logo = new Chunk("INSTITUTO FEDERAL ELECTORAL", new Font(Font.TIMES_ROMAN, 6f, Font.BOLD));
	        cbLogo.saveState();
	        cbLogo.beginText();
	        cbLogo.setFontAndSize(timesBold, 6f);
	        cbLogo.setTextMatrix(doc.left(), (doc.top() - 60));
	        cbLogo.showText(logo.toString());
	        cbLogo.endText();
	        Image headerImage = Image.getInstance(pathEscudo);
	        // The matrix 50,0,0,50 scales the image to 50 by 50 points. Its lower-left corner sits
	        // at left+25, top-50, above the institute name drawn at top-60.
	        cbLogo.addImage(headerImage, 50, 0, 0, 50, doc.left()+25,(doc.top() - 50));
	        cbLogo.restoreState();
 
     	}catch(Exception e){
     		e.printStackTrace();
     	}

    
    }



	public int getTotalPag() {
		return totalPag;
	}



	/**
	 * A new value changes the "DE n" only on pages started afterwards; pages already begun keep
	 * the value they drew.
	 */
	public void setTotalPag(int totalPag) {
		this.totalPag = totalPag;
	}



	public int getSubMR() {
		return subMR;
	}



	public void setSubMR(int subMR) {
		this.subMR = subMR;
	}



	public int getSubRP() {
		return subRP;
	}



	public void setSubRP(int subRP) {
		this.subRP = subRP;
	}



	public int getTotalMR() {
		return totalMR;
	}



	public void setTotalMR(int totalMR) {
		this.totalMR = totalMR;
	}



	public int getTotalRP() {
		return totalRP;
	}



	public void setTotalRP(int totalRP) {
		this.totalRP = totalRP;
	}



	public int getCont() {
		return cont;
	}



	public void setCont(int cont) {
		this.cont = cont;
	}
}
