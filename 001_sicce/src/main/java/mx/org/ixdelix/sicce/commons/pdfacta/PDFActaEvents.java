package mx.org.ixdelix.sicce.commons.pdfacta;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import mx.org.ixdelix.documentos.dto.TableStyleDTO;
import mx.org.ixdelix.documentos.modelo.Celdas;
import mx.org.ixdelix.sicce.commons.dto.DatosInstalacionDTO;
import mx.org.ixdelix.sicce.commons.util.Utils;

/**
 * Crea los eventos de pagina para el acta de electores en transito de casillas especiales
 * 
 */
public class PDFActaEvents extends PdfPageEventHelper
{
  /**
   * Atributo que mantiene la referencia al objeto Document para generar y escribir objetos PDF con renglones, celdas de tablas y características personalizadas
   */
  private Document doc;
  
  /**
   * Atributo que mantiene la referencia al objeto PDFWriter para navegar a traves del archivo, válido solo para escritura
   */
  private PdfWriter writer;
  
  /*
   * Atributo que mantiene la referencia al objeto que contiene los datos descriptivos del acta
   */
  DatosInstalacionDTO datosCasilla;
  
  /**
   * Atributo que almacena el número de páginas totales del PDF en caso de que abarque más de una 
   */
  private int totalPag;
  
  /**
   * Atributo que almacena el file-path del escudo del ife
   */
  private String pathEscudo;
  
  /**
   * Per-page subtotals for the five vote columns. They are printed at the foot of every page from
   * whatever values the setters last left.
   */
  private int subDiputadosMR;
  private int subDiputadosRP;
  private int subSenadoresMR;
  private int subSenadoresRP;
  private int subPresidente;
  
  /**
   * Totals for the same five columns, printed only when cont is nonzero.
   */
  private int totalDiputadosMR;
  private int totalDiputadosRP;
  private int totalSenadoresMR;
  private int totalSenadoresRP;
  private int totalPresidente;
  
  /**
   * Contador que, cuando es distinto de cero, hace que al final de la pagina se impriman los totales por votacion
   */
  private int cont;
  
  /**
   * Constructor que permite inicializar desde el exterior los atributos de la clase y los eventos de impresion
   * 
   * @param writer Para escribir las paginas del documento
   * @param doc El documento PDF
   * @param datosCasilla Objeto que contiene los datos de la Casilla
   * @param totalRegistros Numero de registros, se imprimen 20 por hoja
   * @param pathEscudo Ruta de la imagen del escudo
   */
  public PDFActaEvents (PdfWriter writer, Document doc, DatosInstalacionDTO datosCasilla, int totalRegistros, String pathEscudo)
  {
    // Totals stay hidden until setCont gives a nonzero value.
    this.cont=0;
    this.doc = doc;
    this.writer = writer;
    this.datosCasilla = datosCasilla;

    // Ceiling of totalRegistros / 20, since 20 records fit on a page: 45 gives 2 + 1 = 3 pages, 40
    // gives exactly 2. Zero records gives 0.
    if (totalRegistros % 20 == 0) 
    	totalPag = totalRegistros / 20;
    else 
    	totalPag = (totalRegistros / 20) + 1;
    
    this.pathEscudo = pathEscudo;
  }
  
  /**
   * Evento que se encarga de crear los eventos de impresion al iniciar cada página
   */
  public void onStartPage (PdfWriter writer, Document doc)
  {
    try
    {
    	// The page number is taken from the writer as each page starts, counting from 1 across the
    	// whole PDF.
    	Chunk hoja = new Chunk("HOJA " + writer.getPageNumber(), new Font (Font.TIMES_ROMAN, 8.0F, Font.BOLD));
	    Chunk de = new Chunk(" DE " + totalPag, new Font (Font.TIMES_ROMAN, 8.0F, Font.BOLD));
	    Chunk space = new Chunk(" ");
	    
	    Chunk spaceTitle = new Chunk("                                                      ");
	    Chunk proceso = new Chunk("PROCESO ELECTORAL FEDERAL 2011-2012", new Font (Font.TIMES_ROMAN, 8.0F, Font.BOLD));
	    Chunk nl = new Chunk(Chunk.NEWLINE);
	    Chunk tituloActa = new Chunk ("ACTA DE ELECTORES EN TRÁNSITO PARA CASILLAS ESPECIALES", new Font (Font.TIMES_ROMAN, 16.0F, Font.BOLD));
	    
	    Chunk datos = new Chunk ("DATOS DE LA CASILLA", new Font (Font.TIMES_ROMAN, 8.0F, Font.BOLD));
	    Chunk entidad = new Chunk ("ENTIDAD FEDERATIVA:", new Font (Font.TIMES_ROMAN, 8.0F, Font.BOLD));
	    Chunk distrito = new Chunk ("DISTRITO ELECTORAL FEDERAL:", new Font (Font.TIMES_ROMAN, 8.0F, Font.BOLD));
	    Chunk seccion = new Chunk ("SECCIÓN:",new Font (Font.TIMES_ROMAN, 8.0F, Font.BOLD));
	    Chunk municipio = new Chunk ("MUNICIPIO O DELEGACIÓN:", new Font (Font.TIMES_ROMAN, 8.0F, Font.NORMAL));
	    
	    Chunk tipoCasilla = new Chunk ("TIPO DE CASILLA", new Font (Font.TIMES_ROMAN, 8.0F, Font.BOLD));
	    Chunk ubicacion = new Chunk ("LA CASILLA SE INSTALÓ EN:", new Font (Font.TIMES_ROMAN, 8.0F, Font.NORMAL));
	    Chunk datosElector = new Chunk ("DATOS DEL ELECTOR:", new Font (Font.TIMES_ROMAN, 8.0F, Font.BOLD));
	    Chunk especial = new Chunk ("ESPECIAL", new Font (Font.TIMES_ROMAN, 8.0F, Font.BOLD));
	    
	    Chunk presidente = new Chunk ("NOMBRE Y FIRMA DEL PRESIDENTE", new Font (Font.TIMES_ROMAN, 7.0F, Font.BOLD));
	    Chunk secretario = new Chunk ("NOMBRE Y FIRMA DEL SECRETARIO", new Font (Font.TIMES_ROMAN, 7.0F, Font.BOLD));
	    Chunk subtotal = new Chunk ("SUBTOTAL", new Font (Font.TIMES_ROMAN, 8.0F, Font.BOLD));
	    Chunk levanta = new Chunk ("Se levantó la presente Acta de Electores en Tránsito con fundamento en el artículo 270, "
    				+ "párrafo 1, inciso b), del Código Federal de Instituciones y Procedimientos Electorales.", new Font (Font.TIMES_ROMAN, 7.0F, Font.BOLD));
	    
  	    /**
  	     * @see Se obtiene el objeto que representa el acceso directo al formato de salida del PDF adicional al texto
  	     * @see Se crea un objeto con fuente especifica para contenido adicional al texto generado con el objeto Paragraph 
  	     * @see Se inicia el bloque de texto
  	     * @see Se crea el objeto que mantiene la referencia a la fuente
  	     * @see Se crea el texto con la configuracion de la fuente y se coloca en el espacio del PDF
  	     * @see Se cierra el bloque de texto
  	     */
        PdfContentByte cb = writer.getDirectContent();
        // CP1252 covers the accented letters used in the labels, such as Ó and Á. The font is not
        // embedded (false).
        BaseFont timesBold = BaseFont.createFont(BaseFont.TIMES_BOLD, BaseFont.CP1252, false);
  	    
        // Numero de hoja
        cb.saveState();
        cb.beginText();
        cb.setFontAndSize(timesBold, 8.0F);
        // Right column: rows start at top()-100 and step 25 points down (100, 125, 150, 175), the
        // same heights as the rows of the left column, so the labels line up.
        cb.setTextMatrix(doc.right() - 110, doc.top()- 100);
        // Only the text of each Chunk is used here. Their Font objects have no effect; face and
        // size come from setFontAndSize.
        cb.showText(hoja.toString() + space.toString() + de.toString() );
        cb.endText();
        cb.restoreState();
        
        // Seccion
        cb.saveState();
        cb.beginText();
        cb.setFontAndSize(timesBold, 10.0F);
        cb.setTextMatrix(doc.right() - 110, doc.top()- 125);
        cb.showText(seccion.toString() + space.toString() + String.valueOf(datosCasilla.getSeccion()));
        cb.endText();
        cb.restoreState();
        

        // Tipo de casilla
        cb.saveState();
        cb.beginText();
        cb.setFontAndSize(timesBold, 10.0F);
        cb.setTextMatrix(doc.right() - 110, doc.top()- 150);
        cb.showText(tipoCasilla.toString());
        cb.endText();
        cb.restoreState();
        
        // Casilla especial
        cb.saveState();
        cb.beginText();
        cb.setFontAndSize(timesBold, 10.0F);
        cb.setTextMatrix(doc.right() - 110, doc.top()- 175);
        cb.showText(especial.toString());
        cb.endText();
        cb.restoreState();
        
        // Numero de casilla
        cb.saveState();
        cb.beginText();
        cb.setFontAndSize(timesBold, 10.0F);
        cb.setTextMatrix(doc.right() - 50, doc.top()- 175);
        cb.showText(String.valueOf(datosCasilla.getIdCasilla()));
        cb.endText();
        cb.restoreState();
 
        // getDirectContent gives the writer's direct-content layer. It is drawn over the flowing
        // content and does not depend on the document's cursor.
        PdfContentByte cb2 = writer.getDirectContent();
        
        // Datos de la casilla
        cb2.saveState();
        cb2.beginText();
        cb2.setFontAndSize(timesBold, 10.0F);
        cb2.setTextMatrix(doc.left(), doc.top() - 100);
        cb2.showText(datos.toString());
        cb2.endText();
        cb2.restoreState();
        
        // Entidad
        cb2.saveState();
        cb2.beginText();
        cb2.setFontAndSize(timesBold, 10.0F);
        cb2.setTextMatrix(doc.left(), doc.top()- 125);
        cb2.showText( entidad.toString() + space.toString() + datosCasilla.getNomEstado() );
        cb2.endText();
        cb2.restoreState();
        
        // Distrito
        cb2.saveState();
        cb2.beginText();
        cb2.setFontAndSize(timesBold, 10.0F);
        cb2.setTextMatrix(doc.left() + 300, doc.top()- 125);
        cb2.showText( distrito.toString() + space.toString() + datosCasilla.getIdDistrito());
        cb2.endText();
        cb2.restoreState();
        
        BaseFont timesNormal = BaseFont.createFont(BaseFont.TIMES_ROMAN, BaseFont.CP1252, false);
        
        // Municipio
        cb2.saveState();
        cb2.beginText();
        cb2.setFontAndSize(timesNormal, 10.0F);
        cb2.setTextMatrix(doc.left(), doc.top()- 150); 
        cb2.showText( municipio.toString() + space.toString() + datosCasilla.getNomMunicipio());
        cb2.endText();
        cb2.restoreState();
        
        int incremento=0;
        char splitter=' '; 
        // Locations longer than 80 characters are handed to Utils.splitLongWord with a space as
        // splitter and printed as several lines.
        int splitSize=80;
        
        // Una ubicacion larga se parte en varias lineas
        if ( datosCasilla.getUbicacion().length()>splitSize )
        {

        	String []lineas= Utils.splitLongWord(splitSize, splitter, datosCasilla.getUbicacion() );
        	String title=ubicacion.toString() + space.toString();
        	
        	for ( int j=0; j <= lineas.length-1; j++ )
        	{
        		 cb2.saveState();
        	        cb2.beginText();
        	        cb2.setFontAndSize(timesNormal, 10.0F);
        	        // Each further line drops 10 points: 175, 185 and 195 for three lines. A
        	        // fourth would reach 205, below the "DATOS DEL ELECTOR:" line at 200.
        	        cb2.setTextMatrix(doc.left(), doc.top()- (175+incremento)); 
        	        cb2.showText( title + lineas[j] );
        	        cb2.endText();
        	        cb2.restoreState();
        	        incremento+=10;
        	        // Continuation lines get a run of spaces instead of the label, which indents
        	        // them roughly under the text that follows it.
        	        title= spaceTitle.toString();
        	}     
        	
        }
        else	
        {       
	        // Ubicacion
	        cb2.saveState();
	        cb2.beginText();
	        cb2.setFontAndSize(timesNormal, 10.0F);
	        cb2.setTextMatrix(doc.left(), doc.top()- 175); 
	        cb2.showText( ubicacion.toString() + space.toString() + datosCasilla.getUbicacion());
	        cb2.endText();
	        cb2.restoreState();
        }
        
        // Datos elector
        cb2.saveState();
        cb2.beginText();
        cb2.setFontAndSize(timesNormal, 10.0F);
        cb2.setTextMatrix(doc.left(), doc.top()- 200);  
        cb2.showText( datosElector.toString());
        cb2.endText();
        
        cb2.restoreState();
        
        PdfContentByte cb3 = writer.getDirectContent();
        
        // Fundamento de acta
        cb3.saveState();
        cb3.beginText();
        cb3.setFontAndSize(timesBold, 7.0F);
        // The legal basis line is placed 30 points above the bottom margin, on every page.
        cb3.setTextMatrix(doc.left(), doc.bottom()+30); 
        cb3.showText( levanta.toString());
        cb3.endText();
        
        cb3.restoreState();

        /**
         * Encabezado del documento PDF
         */
  	    Paragraph header = new Paragraph();
  	    header.setAlignment(Element.ALIGN_CENTER);
        header.add(proceso);

        header.add(nl);
        header.add(tituloActa);
        header.add(nl);
        doc.add(header);
        
        // Text drawn through PdfContentByte does not move the document's insertion point. These
        // ten empty lines push the elector table below the header block drawn from top()-100 to
        // top()-200, which reaches lower when the location wraps.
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
        
        
        /**
    	    * La tabla que contendrá el listado de electores
    	    */
       PdfPTable tablaListado = new PdfPTable(10);
       
       // Relative widths for the 10 columns, summing to 6.9; NOMBRE gets 1.7/6.9, about a quarter
       // of the table. setWidths needs exactly as many entries as the table has columns, otherwise
       // it throws and the catch below ends this page's header.
       float []widths={0.7f, 1.7f, 0.7f, 0.3f, 0.3f, 0.4f, 0.7f, 0.7f, 0.7f, 0.7f};
       Celdas celdas = new Celdas ();
       
       TableStyleDTO estilo = new TableStyleDTO();
       estilo=estilo.celdaCampo();
       
       tablaListado.addCell(celdas.celdaPDF("NÚMERO CONSECUTIVO DE ELECTORES", estilo));
       tablaListado.addCell(celdas.celdaPDF("NOMBRE", estilo));
       tablaListado.addCell(celdas.celdaPDF("CLAVE DE ELECTOR" , estilo));
       tablaListado.addCell(celdas.celdaPDF("ESTADO", estilo));
       tablaListado.addCell(celdas.celdaPDF("SECCIÓN", estilo));
       
       PdfPTable tablaVotoPor = new PdfPTable(3);
       
       // The same style object is reused for every cell, so its colspan is set again before each
       // group of cells that needs a different span.
       estilo.setColspan(3);
       tablaVotoPor.addCell(celdas.celdaPDF("VOTÓ POR:", estilo));
       
       PdfPTable tablaPresidente = new PdfPTable(1);
       estilo.setColspan(1);
       tablaPresidente.addCell(celdas.celdaPDF("PRESIDENTE DE LOS ESTADOS UNIDOS MEXICANOS" , estilo) );
       
       PdfPTable tablaSenadores = new PdfPTable(2);
       estilo.setColspan(2);
       tablaSenadores.addCell(celdas.celdaPDF("SENADORES\n POR LOS PRINCIPIOS DE:", estilo));
       
       estilo.setColspan(1);
       tablaSenadores.addCell(celdas.celdaPDF("MAYORÍA RELATIVA", estilo));
       tablaSenadores.addCell(celdas.celdaPDF("REPRESENTACIÓN PROPORCIONAL", estilo));
       
       PdfPTable tablaDiputados = new PdfPTable(2);
       estilo.setColspan(2);
       tablaDiputados.addCell(celdas.celdaPDF("DIPUTADOS FEDERALES POR LOS PRINCIPIOS DE:", estilo));
       
       estilo.setColspan(1);
       tablaDiputados.addCell(celdas.celdaPDF("MAYORÍA RELATIVA",estilo));
       tablaDiputados.addCell(celdas.celdaPDF("REPRESENTACIÓN PROPORCIONAL",estilo));
       
       // Presidente (one column), senadores (two) and diputados (two) give five vote columns.
       // These are the same five positions whose subtotals and totals onEndPage prints.
       tablaVotoPor.addCell(new PdfPCell(tablaPresidente));
       tablaVotoPor.addCell(new PdfPCell(tablaSenadores));
       tablaVotoPor.addCell(new PdfPCell(tablaDiputados));
       
       PdfPCell celdaVotoPor = new PdfPCell(tablaVotoPor);
       celdaVotoPor.setColspan(8);
       
       tablaListado.addCell(celdaVotoPor);
       tablaListado.setWidths(widths);
       tablaListado.setWidthPercentage(100F);
       // Because this is added in onStartPage, the column header repeats at the top of every page,
       // before that page's rows.
       doc.add(tablaListado);
       
       
       PdfContentByte cb4 = writer.getDirectContent();

       // Java2D coordinates: y grows downward from the top of the page, so bottom()+160 places the
       // mark that far below the top edge, not above the bottom margin.
       Graphics2D gElipse = cb4.createGraphicsShapes(doc.getPageSize().getWidth(), doc.getPageSize().getHeight());
       
       float centroX=doc.right()-116.0f;
       float centroY=doc.bottom() + 160.0f;
       
       float margenIzqXElipse=doc.right()-113.0f;
       float margenSupYElipse=doc.bottom() + 155.0f;
       
       float radio=60.0f;
       float diametro=25.0f;
       
       // Elipse cruzada por dos lineas
       gElipse.draw(new Ellipse2D.Float(centroX, centroY, radio, diametro));
       // The two lines form an X 56 wide and 40 tall. It starts 3 points right of and 5 points
       // above the ellipse's box, so it reaches past the ellipse vertically.
       gElipse.drawLine((int) margenIzqXElipse, (int) margenSupYElipse , (int) margenIzqXElipse +56, (int) margenSupYElipse + 40);
       gElipse.drawLine((int) margenIzqXElipse, (int) margenSupYElipse + 40, (int) margenIzqXElipse + 56, (int) margenSupYElipse);
       // The shapes are written into the direct content when the Graphics2D is disposed.
       gElipse.dispose();
  	    
  	    // Logo IFE
        PdfContentByte cbLogo = writer.getDirectContent();
  	    Chunk logo = new Chunk ("INSTITUTO FEDERAL ELECTORAL", new Font (Font.TIMES_ROMAN, 6.0F, Font.BOLD));

  	    cbLogo.saveState();
        cbLogo.beginText();
        cbLogo.setFontAndSize(timesBold, 6.0F);
        cbLogo.setTextMatrix(doc.left(), doc.top()- 60);
        cbLogo.showText(logo.toString());
        cbLogo.endText();
		
		Image headerImage = Image.getInstance(pathEscudo);
		
		// The matrix draws the image 50 by 50 points with its lower-left corner at (left()+25,
		// top()-50), so it ends at the top margin. The label at top()-60 sits just under it.
		cbLogo.addImage(headerImage, 50f, 0f, 0f, 50f,doc.left() + 25f, doc.top() - 50f);
		cbLogo.restoreState();
        
    }
    catch (Exception e)
    {
      // Any exception, including a null location or an unreadable image path, stops drawing at
      // that point. It is printed, and the page goes on without the rest of the header.
      e.printStackTrace();
    }
  }
  
  /**
   * Evento que se encarga de ejecutar la impresion al final de cada pagina del PDF
   */
  public void onEndPage (PdfWriter writer,Document document)
  {
    // Subtotals are printed on every page; totals only while cont is nonzero. All values are read
    // at the moment the page ends, so the caller must set them before adding the content that
    // closes the page.
    try
    {
    	BaseFont timesBold = BaseFont.createFont(BaseFont.TIMES_BOLD, BaseFont.CP1252, false);
    
    	  Chunk subtotal = new Chunk ("SUBTOTAL", new Font (Font.TIMES_ROMAN, 8.0F, Font.BOLD));
  	    Chunk total = new Chunk ("TOTAL", new Font (Font.TIMES_ROMAN, 8.0F, Font.BOLD));
  	    
  	  	// subtotal presidente
	    PdfContentByte cbSubPresidente = writer.getDirectContent();
	    cbSubPresidente.saveState();
	    cbSubPresidente.beginText();
	    cbSubPresidente.setFontAndSize(timesBold, 10.0F);
	    cbSubPresidente.setTextMatrix(doc.right()- 310, doc.bottom() + 85);
	    cbSubPresidente.showText(String.valueOf(subPresidente));
	    cbSubPresidente.endText();
	    cbSubPresidente.restoreState();
  	    
  	    // subtotal senadores mayoria relativa
	    PdfContentByte cbSubSenadoresMR = writer.getDirectContent();
	    cbSubSenadoresMR.saveState();
	    cbSubSenadoresMR.beginText();
	    cbSubSenadoresMR.setFontAndSize(timesBold, 10.0F);
	    cbSubSenadoresMR.setTextMatrix(doc.right() - 220 , doc.bottom() + 85);
	    cbSubSenadoresMR.showText(String.valueOf(subSenadoresMR));
	    cbSubSenadoresMR.endText();
	    cbSubSenadoresMR.restoreState();
  	    
  	    // subtotal senadores representante proporcional
	    PdfContentByte cbSubSenadoresRP = writer.getDirectContent();
	    cbSubSenadoresRP.saveState();
	    cbSubSenadoresRP.beginText();
	    cbSubSenadoresRP.setFontAndSize(timesBold, 10.0F);
	    cbSubSenadoresRP.setTextMatrix(doc.right() - 155, doc.bottom() + 85);
	    cbSubSenadoresRP.showText(String.valueOf(subSenadoresRP));
	    cbSubSenadoresRP.endText();
	    cbSubSenadoresRP.restoreState();
  	    
  	    // subtotal diputados mayoria relativa
	    PdfContentByte cbSubDiputadosMR = writer.getDirectContent();
	    cbSubDiputadosMR.saveState();
	    cbSubDiputadosMR.beginText();
	    cbSubDiputadosMR.setFontAndSize(timesBold, 10.0F);
	    cbSubDiputadosMR.setTextMatrix(doc.right() - 95, doc.bottom() + 85);
	    cbSubDiputadosMR.showText(String.valueOf(subDiputadosMR));
	    cbSubDiputadosMR.endText();
	    cbSubDiputadosMR.restoreState();
  	    
  	    // subtotal diputados representante proporcional
	    PdfContentByte cbSubDiputadosRP = writer.getDirectContent();
	    cbSubDiputadosRP.saveState();
	    cbSubDiputadosRP.beginText();
	    cbSubDiputadosRP.setFontAndSize(timesBold, 10.0F);
	    cbSubDiputadosRP.setTextMatrix(doc.right() - 30, doc.bottom() + 85);
	    cbSubDiputadosRP.showText(String.valueOf(subDiputadosRP));
	    cbSubDiputadosRP.endText();
	    cbSubDiputadosRP.restoreState();
  	    
 
  	    
  	    PdfContentByte lblSubtotal = writer.getDirectContent();
	    // The SUBTOTAL label sits at bottom()+65, between the subtotal row (85) and the total row
	    // (45). TOTAL goes at bottom()+30.
	    cbSubSenadoresRP.saveState();
	    cbSubSenadoresRP.beginText();
	    cbSubSenadoresRP.setFontAndSize(timesBold, 8.0F);
	    cbSubSenadoresRP.setTextMatrix(doc.right() - 200 , doc.bottom() + 65);
	    cbSubSenadoresRP.showText(subtotal.toString());
	    cbSubSenadoresRP.endText();
	    cbSubSenadoresRP.restoreState();
  	    
  		PdfContentByte cbCuadrosSub = writer.getDirectContent();
  		Graphics2D gCuadros;
  		gCuadros = cbCuadrosSub.createGraphicsShapes(doc.getPageSize().getWidth(), doc.getPageSize().getHeight());
  		// The Graphics2D from createGraphicsShapes has its origin at the top-left of the page with
  		// y growing downward, so doc.top()-98 here is measured from the top edge. With equal top
  		// and bottom margins m, this row spans PDF heights m+78 to m+98 and so encloses the
  		// subtotal baselines drawn at bottom()+85.
  		gCuadros.draw(new Rectangle2D.Float(doc.right()- 374, doc.top()-98, 124.0f, 20.0f));
  		// The five boxes are contiguous: widths 124, 63, 63, 62 and 62 run from right()-374 to
  		// right(), 374 points in all. Each subtotal x (right()-310, -220, -155, -95, -30) falls
  		// inside its own box, so moving a box means moving its number too.
  		gCuadros.draw(new Rectangle2D.Float(doc.right()-250, doc.top()-98, 63.0f, 20.0f)); 
  		gCuadros.draw(new Rectangle2D.Float(doc.right()-187, doc.top()-98, 63.0f, 20.0f)); 
  		gCuadros.draw(new Rectangle2D.Float(doc.right()-124, doc.top()-98, 62.0f, 20.0f)); 
  		gCuadros.draw(new Rectangle2D.Float(doc.right()-62, doc.top()-98, 62.0f, 20.0f)); 

  		gCuadros.dispose();
  		
  		// Any nonzero cont turns the totals row on. The constructor starts it at 0.
  		if (cont!=0) 
  		{
  			// Second row, 38 points lower in the same y-down space. With equal margins m it spans
  			// m+40 to m+60, around the totals drawn at bottom()+45.
  			gCuadros = cbCuadrosSub.createGraphicsShapes(doc.getPageSize().getWidth(), doc.getPageSize().getHeight());
  			gCuadros.draw(new Rectangle2D.Float(doc.right()- 374, doc.top()-60, 124.0f, 20.0f));
  			gCuadros.draw(new Rectangle2D.Float(doc.right()-250, doc.top()-60, 63.0f, 20.0f)); 
  			gCuadros.draw(new Rectangle2D.Float(doc.right()-187, doc.top()-60, 63.0f, 20.0f)); 
  			gCuadros.draw(new Rectangle2D.Float(doc.right()-124, doc.top()-60, 62.0f, 20.0f)); 
  			gCuadros.draw(new Rectangle2D.Float(doc.right()-62, doc.top()-60, 62.0f, 20.0f)); 

  			gCuadros.dispose();
  		}


  		  if (cont!=0) {
  		  	
  	    // total presidente
  	    PdfContentByte cbTotalPresidente = writer.getDirectContent();
  	    cbTotalPresidente.saveState();
  	    cbTotalPresidente.beginText();
  	    cbTotalPresidente.setFontAndSize(timesBold, 10.0F);
  	    cbTotalPresidente.setTextMatrix(doc.right()- 310, doc.bottom() + 45);
  	    cbTotalPresidente.showText(String.valueOf(totalPresidente));
  	    cbTotalPresidente.endText();
  	    cbTotalPresidente.restoreState();
  	    
  	    // total senadores mayoria relativa
  	    PdfContentByte cbTotalSenadoresMR = writer.getDirectContent();
  	    cbTotalSenadoresMR.saveState();
  	    cbTotalSenadoresMR.beginText();
  	    cbTotalSenadoresMR.setFontAndSize(timesBold, 10.0F);
  	    cbTotalSenadoresMR.setTextMatrix(doc.right() - 220, doc.bottom() + 45);
  	    cbTotalSenadoresMR.showText(String.valueOf(totalSenadoresMR));
  	    cbTotalSenadoresMR.endText();
  	    cbTotalSenadoresMR.restoreState();
  	    
  	    // total senadores representante proporcional
  	    PdfContentByte cbTotalSenadoresRP = writer.getDirectContent();
  	    cbTotalSenadoresRP.saveState();
  	    cbTotalSenadoresRP.beginText();
  	    cbTotalSenadoresRP.setFontAndSize(timesBold, 10.0F);
  	    cbTotalSenadoresRP.setTextMatrix(doc.right() - 155, doc.bottom() + 45);
  	    cbTotalSenadoresRP.showText(String.valueOf(totalSenadoresRP));
  	    cbTotalSenadoresRP.endText();
  	    cbTotalSenadoresRP.restoreState();
  	    
  	    // total diputados mayoria relativa
  	    PdfContentByte cbtotalDiputadosMR = writer.getDirectContent();
  	    cbtotalDiputadosMR.saveState();
  	    cbtotalDiputadosMR.beginText();
  	    cbtotalDiputadosMR.setFontAndSize(timesBold, 10.0F);
  	    cbtotalDiputadosMR.setTextMatrix(doc.right() - 95, doc.bottom() + 45);
  	    cbtotalDiputadosMR.showText(String.valueOf(totalDiputadosMR));
  	    cbtotalDiputadosMR.endText();
  	    cbtotalDiputadosMR.restoreState();
  	    
  	    // total diputados representante proporcional
  	    PdfContentByte cbTotalDiputadosRP = writer.getDirectContent();
  	    cbTotalDiputadosRP.saveState();
  	    cbTotalDiputadosRP.beginText();
  	    cbTotalDiputadosRP.setFontAndSize(timesBold, 10.0F);
  	    cbTotalDiputadosRP.setTextMatrix(doc.right() - 30, doc.bottom() + 45);
  	    cbTotalDiputadosRP.showText(String.valueOf(totalDiputadosRP));
  	    cbTotalDiputadosRP.endText();
  	    cbTotalDiputadosRP.restoreState();
  	    
  
  	    
  	    
  	    PdfContentByte cb11 = writer.getDirectContent();
  	    cb11.saveState();
  	    cb11.beginText();
  	    cb11.setFontAndSize(timesBold, 8.0F);
  	    cb11.setTextMatrix(doc.right() - 200, doc.bottom() + 30);
  	    cb11.showText(total.toString());
  	    cb11.endText();
  	    cb11.restoreState();
  		  }
  		  
    } catch (Exception e) {e.printStackTrace();}
    
  }
  
  /**
   * Obtiene el contenido del atributo totalPag
   * @return Contenido del total de paginas del PDF
   */
  public int getTotalPag()
  {
    return totalPag;
  }

  /**
   * Actualizar el contenido del atributo totalPag
   * @param totalPag El nuevo contenido
   */
  public void setTotalPag(int totalPag) 
  { 
    // The header reads totalPag each time a page starts, so a new value only affects pages started
    // afterwards.
    this.totalPag=totalPag; 
  }

  /**
   * Obtiene el contenido del atributo cont
   * @return Contenido de cont 
   */
  public int getCont()
  {
    return cont;
  }

  /**
   * Actualizar el contenido del atributo cont
   * @param cont El nuevo contenido
   */
  public void setCont(int cont)
  {
    this.cont=cont;
  }

/**
 * @return the subDiputadosMR
 */
public int getSubDiputadosMR() {
	return subDiputadosMR;
}

/**
 * @param subDiputadosMR the subDiputadosMR to set
 */
public void setSubDiputadosMR(int subDiputadosMR) {
	this.subDiputadosMR = subDiputadosMR;
}

/**
 * @return the subDiputadosRP
 */
public int getSubDiputadosRP() {
	return subDiputadosRP;
}

/**
 * @param subDiputadosRP the subDiputadosRP to set
 */
public void setSubDiputadosRP(int subDiputadosRP) {
	this.subDiputadosRP = subDiputadosRP;
}

/**
 * @return the subSenadoresMR
 */
public int getSubSenadoresMR() {
	return subSenadoresMR;
}

/**
 * @param subSenadoresMR the subSenadoresMR to set
 */
public void setSubSenadoresMR(int subSenadoresMR) {
	this.subSenadoresMR = subSenadoresMR;
}

/**
 * @return the subSenadoresRP
 */
public int getSubSenadoresRP() {
	return subSenadoresRP;
}

/**
 * @param subSenadoresRP the subSenadoresRP to set
 */
public void setSubSenadoresRP(int subSenadoresRP) {
	this.subSenadoresRP = subSenadoresRP;
}

/**
 * @return the subPresidente
 */
public int getSubPresidente() {
	return subPresidente;
}

/**
 * @param subPresidente the subPresidente to set
 */
public void setSubPresidente(int subPresidente) {
	this.subPresidente = subPresidente;
}

/**
 * @return the totalDiputadosMR
 */
public int getTotalDiputadosMR() {
	return totalDiputadosMR;
}

/**
 * @param totalDiputadosMR the totalDiputadosMR to set
 */
public void setTotalDiputadosMR(int totalDiputadosMR) {
	this.totalDiputadosMR = totalDiputadosMR;
}

/**
 * @return the totalDiputadosRP
 */
public int getTotalDiputadosRP() {
	return totalDiputadosRP;
}

/**
 * @param totalDiputadosRP the totalDiputadosRP to set
 */
public void setTotalDiputadosRP(int totalDiputadosRP) {
	this.totalDiputadosRP = totalDiputadosRP;
}

/**
 * @return the totalSenadoresMR
 */
public int getTotalSenadoresMR() {
	return totalSenadoresMR;
}

/**
 * @param totalSenadoresMR the totalSenadoresMR to set
 */
public void setTotalSenadoresMR(int totalSenadoresMR) {
	this.totalSenadoresMR = totalSenadoresMR;
}

/**
 * @return the totalSenadoresRP
 */
public int getTotalSenadoresRP() {
	return totalSenadoresRP;
}

/**
 * @param totalSenadoresRP the totalSenadoresRP to set
 */
public void setTotalSenadoresRP(int totalSenadoresRP) {
	this.totalSenadoresRP = totalSenadoresRP;
}

/**
 * @return the totalPresidente
 */
public int getTotalPresidente() {
	return totalPresidente;
}

/**
 * @param totalPresidente the totalPresidente to set
 */
public void setTotalPresidente(int totalPresidente) {
	this.totalPresidente = totalPresidente;
}
  
}
