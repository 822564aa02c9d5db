/*
 * Builds a one-page affiliation sheet as an iText PDF table: the emblem and a Code 39 barcode of
 * the affiliate's key at the top, then the organization name, the affiliate's name, affiliation
 * date and address, the key spelled one character per box, and a shaded signature panel with
 * declarations. The constructor fixes the barcode key and the emblem path from the DTOs.
 * afiliacionPdf registers a second instance as the page event, then calls afiliacionPdf2 on this
 * instance, which opens, fills and closes the document. The event instance creates a font and a
 * template in onOpenDocument, places the template on each page in onEndPage and writes into it in
 * onCloseDocument. Exceptions raised while building the table are logged, not rethrown, so the
 * caller gets the document back even when the form was never added.
 */
package mx.org.ixdelix.registropp.pdf;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.Barcode39;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfGState;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.text.SimpleDateFormat;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.documentos.dto.TableStyleDTO;
import mx.org.ixdelix.documentos.genericas.Genericas;
import mx.org.ixdelix.documentos.modelo.Celdas;
import mx.org.ixdelix.registropp.commons.dto.AfiliadoDTO;
import mx.org.ixdelix.registropp.commons.util.PropertyLoader;
import mx.org.ixdelix.registropp.dao.GeograficoDAO;
import mx.org.ixdelix.registropp.dao.impl.GeograficoDAOImpl;
import mx.org.ixdelix.registropp.dto.OrganizacionDTO;
import mx.org.ixdelix.registropp.dto.UsuarioDTO;
import mx.org.ixdelix.registropp.resource.RegistroppManager;

import org.apache.log4j.Logger;

/**
 * Each instance plays one of two roles: the one whose afiliacionPdf is called holds the key, the
 * emblem path and the barcode, while the one registered with the writer holds the footer font,
 * template and content byte.
 */
public class AfiliacionPdf extends PdfPageEventHelper{
	Logger log = Logger.getLogger(AfiliacionPdf.class); 
    /**
     * Filled by the constructor: path from the application property, the two ids from the user,
     * claveAfiliado from the FUAR or the voter credential number, and logoIFE as "/" plus the
     * emblem file name, so logoIFE is not null after construction even when the emblem is null (it
     * becomes "/null").
     */
    public String idEstado, idDistrito, path, claveAfiliado, logoIFE;
    /**
     * Emblem loaded in afiliacionPdf2 from the emblems directory plus logoIFE; it stays unset when
     * loading fails.
     */
    public Image headerImage;
    public String etiquetaAfiliado;
    /**
     * Code 39 barcode of claveAfiliado, wrapped as an image so it can sit in a table cell.
     */
    public Image headerImageAfiliado;
    public PdfPTable table;
	public PdfGState gstate;
	/**
	 * tpl2 holds the drawn barcode; tpl is the footer template that onEndPage places on every page
	 * and onCloseDocument writes into after the last page.
	 */
	public PdfTemplate tpl2, temple, tpl;
	/**
	 * Set in onOpenDocument on the page-event instance, together with tpl; onEndPage and
	 * onCloseDocument read them there, so they are null on an instance that was never registered
	 * with a writer.
	 */
	public BaseFont helv;
	/**
	 * cb is assigned in onOpenDocument on the event instance and cb2 in afiliacionPdf2 on the
	 * generating instance; onEndPage declares locals with the same names and uses those instead.
	 */
	public PdfContentByte cb, cb2;

	/**
	 * Registra el evento de pagina y genera la hoja de afiliacion.
	 * @param doc
	 * @param writer
	 * @param user
	 * @param afiliadoDTO
	 * @param organizacionDTO
	 * @return
	 * @throws ApplicationException
	 */
	
	public Document afiliacionPdf(Document doc, PdfWriter writer,UsuarioDTO user
			,AfiliadoDTO afiliadoDTO, OrganizacionDTO organizacionDTO) throws ApplicationException { 
		// A fresh instance, not this one, becomes the page event, and its onOpenDocument fires
		// when afiliacionPdf2 opens the document, so registering has to come before doc.open or no
		// footer template exists. It is built outside the try, so its ApplicationException, or a
		// NullPointerException from a null tablaOrigen, reaches the caller.
		writer.setPageEvent(new AfiliacionPdf (path,user,afiliadoDTO,organizacionDTO));
		try {
			// Runs on this instance, so the barcode and emblem come from this instance's
			// constructor data while the rest of the sheet comes from the arguments; both should
			// describe the same affiliate and organization.
			doc = afiliacionPdf2(doc, writer, user, afiliadoDTO,organizacionDTO);
			doc.close();


		} catch (Exception e) {
			// Logged with its stack trace and not rethrown; the caller gets the same document
			// reference back either way.
			log.error("AfiliacionPdf: " + e.getMessage());
			e.printStackTrace();
		} 
		return doc;   
	}


	/**
	 * Captures what afiliacionPdf2 needs before the document exists: the barcode key and the
	 * emblem path. tablaOrigen must not be null, since equalsIgnoreCase is called on it.
	 */
	public AfiliacionPdf(String pathImg,UsuarioDTO user
			,AfiliadoDTO afiliadoDTO, OrganizacionDTO organizacionDTO)  throws ApplicationException {
		PropertyLoader prop = PropertyLoader.getInstance();

		path = prop.getAppProperty("registropp.contexto.path");
		idDistrito = String.valueOf(user.getIdDistrito()); 
		idEstado = String.valueOf(user.getIdEstado()); 

		// The test ignores case, so "FUAR" and "fuar" both select the FUAR as key; any other
		// origin uses the credential number. afiliacionPdf2 makes the same test when it picks
		// which key to spell out in boxes.
		if(afiliadoDTO.getTablaOrigen().equalsIgnoreCase("fuar"))
			claveAfiliado = afiliadoDTO.getFuar();
		else
			claveAfiliado = afiliadoDTO.getNumeroCredencialElector();
		// The leading slash lets this be appended straight to the emblems directory in
		// afiliacionPdf2: a directory "/d/emblemas" and emblem "logo.png" give
		// "/d/emblemas/logo.png".
		logoIFE = "/" + organizacionDTO.getEmblema();

		etiquetaAfiliado = organizacionDTO.getEmblema();


	}

	/**
	 * Opens doc, adds one outer table holding the 22-column form, and closes doc in finally. Any
	 * exception before doc.add leaves the document without the form; it is only logged. Footer
	 * drawing needs a page event registered beforehand, and claveAfiliado and logoIFE are read
	 * from this instance, not from the arguments.
	 */
	public Document afiliacionPdf2(Document doc, PdfWriter writer,UsuarioDTO user
			,AfiliadoDTO paDTO, OrganizacionDTO organizacionDTO) { 
		try {
			// The DAO turns the affiliate's ids into the state, municipality and district names
			// printed in the address row.
			GeograficoDAO geoDAO = new GeograficoDAOImpl();
			String estado = geoDAO.obtenEstado(paDTO.getIdEstado());
			
			// State id 9 prints the fixed name shown here instead of the value from the DAO.
			estado = (paDTO.getIdEstado()==9 ? "CIUDAD DE MÉXICO" : estado);
			Integer tipo = 3;
			// Built as "id-name"; toString and intValue are called on the municipality id, so a
			// null id throws here and the whole form is lost through the catch below.
			String municipio = paDTO.getIdMunicipio().toString()+"-"+geoDAO.obtenMunicipio(paDTO.getIdEstado(), paDTO.getIdMunicipio().intValue());			
			String distrito = paDTO.getIdDistrito()+"-"+geoDAO.obtenDistrito(paDTO.getIdEstado(), paDTO.getIdDistrito());
			
			// A zero id with an empty name gives exactly "0-", which is blanked so the cell shows
			// nothing instead of a bare dash; id 14 with name "X" stays "14-X".
			municipio = municipio.trim().equals("0-")?"":municipio;
			distrito = distrito.trim().equals("0-")?"":distrito;

			// Opening fires the registered event's onOpenDocument, which creates the footer font
			// and template before any page ends.
			doc.open();
			Genericas g = new Genericas();
			// One-column wrapper whose bordered default cell frames the whole form.
			PdfPTable tablaPrincipal = new PdfPTable(1);
			tablaPrincipal.setWidthPercentage(95);
			// 22 columns: two wide at each end and eighteen narrow in the middle, one per key
			// character. The rows below fill them in order, and rows whose colspans add up to 22
			// end flush with the right edge.
			PdfPTable tablaListado = new PdfPTable(22);
			tablaListado.setWidthPercentage(95);
			Celdas celdas = new Celdas();
			TableStyleDTO estilo = new TableStyleDTO(); 
			// Relative widths summing to 114: a wide column gets 15/114 of the table (about 13
			// percent) and each narrow one 3/114 (about 2.6 percent). The array must have exactly
			// 22 entries to match the column count.
			float[] widths = new float[]{15,15,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,15,15};
			RegistroppManager manager = RegistroppManager.getInstance();

			// Base directory for emblem files; logoIFE supplies the "/" and the file name.
			String url = manager.getEmblemasDir().toString();

			// 0 means no emblem path, 1 loaded, 2 loading failed; only 1 puts the image in the
			// cell.
			int existeImg = 0;

			/** ENCABEZADO */ 


			log.info("URL de imagen:"+url+logoIFE);

			if(logoIFE!= null) {
				try {
					// Any exception here, such as a missing or unreadable file, only sets
					// existeImg to 2, so a bad emblem yields a blank cell instead of aborting the
					// form.
					headerImage = Image.getInstance(url+logoIFE);
					existeImg = 1;
				} catch (Exception e) {
					existeImg = 2;
				}
			}

			// Each block starts from a fresh style from celdaImagen or celdaDatos, sets the four
			// border flags, and only then passes the style to creaBordePDF; the rest of the method
			// repeats this order.
			estilo = estilo.celdaImagen();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(8);
			estilo.setHorizontalAllignment(Element.ALIGN_CENTER);
			if(logoIFE!= null && existeImg ==1) {
				float escala = headerImage.getScaledWidth();
				float altura = headerImage.getScaledHeight();

				// Escala el emblema a una altura fija
				int porcentaje = (int)(6000/altura);
				// Integer division of 6000 by the emblem's height: a height of 120 gives 50, half
				// size, or 60 units tall; 130 gives 46 after truncation (59.8 units); a height
				// over 6000 gives 0.
				estilo.setEscalaPorcentaje(porcentaje);	
			}else {
				estilo.setEscalaPorcentaje(1);
			}
			estilo.setHorizontalAllignment(g.TextoCentrado);
			
			// Without a loaded emblem an empty-text cell takes the same 8 columns, so the header
			// row keeps its layout whether or not the image exists.
			if(logoIFE!= null && existeImg ==1) {
				tablaListado.addCell(celdas.celdaPDF(headerImage, estilo));				
			}else {
				tablaListado.addCell(celdas.celdaPDF("", estilo));
			}
			
			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(4);
			estilo.setTamanoFuente(8);
			estilo.setFuente(g.obtenFuente(estilo));
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));

			// The barcode template is created on the writer's direct content; the reference is
			// kept in this instance's cb2 field.
			cb2 = writer.getDirectContent();

			Barcode39 barcode = new Barcode39();
			// String.valueOf turns a null key into the text "null". Plain Code 39 in iText accepts
			// only uppercase letters, digits and a few symbols; any other character makes the
			// drawing below throw, which the catch logs, and no form is added.
			barcode.setCode(String.valueOf(claveAfiliado));
			Color cbla = Color.BLACK;
			// Bars and the human-readable text under them are both drawn in black.
			tpl2 = barcode.createTemplateWithBarcode(cb2, cbla,cbla);
			headerImageAfiliado = Image.getInstance(tpl2);

			estilo = estilo.celdaImagen();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			// The barcode image is drawn at 110 percent across 12 columns.
			estilo.setEscalaPorcentaje(110);
			estilo.setColspan(12);
			estilo.setHorizontalAllignment(Element.ALIGN_CENTER);
			tablaListado.addCell(celdas.celdaPDF(headerImageAfiliado, estilo));
			estilo = estilo.celdaDatos();

			/** Datos de la organizacion */
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setNegritas(true);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(22);
			estilo.setHorizontalAllignment(Element.ALIGN_CENTER);
			estilo.setTamanoFuente(11);
			tablaListado.addCell(celdas.celdaPDF(organizacionDTO.getNombreOrganizacion()+"\n", estilo));
			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(22);
			estilo.setTamanoFuente(8);
			tablaListado.addCell(celdas.celdaPDF("\n ", estilo));
			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setTamanoFuente(10);
			estilo.setNegritas(true);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(22);
			estilo.setHorizontalAllignment(Element.ALIGN_LEFT);
			estilo.setSubrayado(true);
			tablaListado.addCell(celdas.celdaPDF("DATOS DEL AFILIADO: \n ", estilo));
			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			// From here on, value rows have a bottom border and the caption rows under them have
			// none, so each value sits on an underline with its caption beneath; the two surnames
			// take 11 columns each.
			estilo.setBordeInf(true);
			estilo.setBordeDer(false);
			estilo.setTamanoFuente(8);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(11);
			estilo.setHorizontalAllignment(Element.ALIGN_CENTER);
			tablaListado.addCell(celdas.celdaPDF(paDTO.getApellidoPaterno(), estilo));
			tablaListado.addCell(celdas.celdaPDF(paDTO.getApellidoMaterno(), estilo));
			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setTamanoFuente(7);
			estilo.setNegritas(true);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(11);
			estilo.setHorizontalAllignment(Element.ALIGN_CENTER);
			estilo.setVerticalAllignment(Element.ALIGN_TOP);
			// The trailing newline and space give the caption row an extra line, which spaces it
			// from the next value row.
			tablaListado.addCell(celdas.celdaPDF("APELLIDO PATERNO", estilo));
			tablaListado.addCell(celdas.celdaPDF("APELLIDO MATERNO \n ", estilo));
			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(true);
			estilo.setBordeDer(false);
			estilo.setTamanoFuente(8);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(11);
			estilo.setHorizontalAllignment(Element.ALIGN_CENTER);
			// Given name (11 columns), a 4-column gap and the date (7) fill one 22-column row; the
			// captions below repeat the same 11/4/7 split so each caption sits under its value.
			tablaListado.addCell(celdas.celdaPDF(paDTO.getNombre(), estilo));
			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(4);
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));
			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(true);
			estilo.setBordeDer(false);
			estilo.setTamanoFuente(8);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(7);
			estilo.setHorizontalAllignment(Element.ALIGN_CENTER);
			// A new formatter on each call, so no SimpleDateFormat is shared; the output is day,
			// month and four-digit year, zero-padded and separated by slashes.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			String fecha = sdf.format(paDTO.getFechaAfiliacion());
			tablaListado.addCell(celdas.celdaPDF(fecha, estilo));
			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setTamanoFuente(7);
			estilo.setNegritas(true);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(11);
			estilo.setHorizontalAllignment(Element.ALIGN_CENTER);
			estilo.setVerticalAllignment(Element.ALIGN_TOP);
			tablaListado.addCell(celdas.celdaPDF("NOMBRE (S)", estilo));
			// The same style object is reused with only its colspan changed, so the three captions
			// share font, weight and borders.
			estilo.setColspan(4);
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));
			estilo.setColspan(7);
			tablaListado.addCell(celdas.celdaPDF("FECHA DE AFILIACIÓN", estilo));
			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setTamanoFuente(10);
			estilo.setNegritas(true);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(22);
			estilo.setHorizontalAllignment(Element.ALIGN_LEFT);
			tablaListado.addCell(celdas.celdaPDF("DOMICILIO: \n ", estilo));
			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(true);
			estilo.setBordeDer(false);
			estilo.setTamanoFuente(8);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			// Section, municipality, district and state values each take 6 columns, with captions
			// in the same 6-column split below.
			estilo.setColspan(6);
			estilo.setHorizontalAllignment(Element.ALIGN_CENTER);
			// A null section prints as empty rather than "null".
			tablaListado.addCell(celdas.celdaPDF(String.valueOf((paDTO.getSeccion()==null) ? "" : paDTO.getSeccion()), estilo));
			
			tablaListado.addCell(celdas.celdaPDF(String.valueOf(municipio), estilo));
			tablaListado.addCell(celdas.celdaPDF(String.valueOf(distrito), estilo));
			tablaListado.addCell(celdas.celdaPDF(String.valueOf(estado), estilo));
			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setTamanoFuente(7);
			estilo.setNegritas(true);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(6);
			estilo.setHorizontalAllignment(Element.ALIGN_CENTER);
			estilo.setVerticalAllignment(Element.ALIGN_TOP);
			tablaListado.addCell(celdas.celdaPDF("SECCIÓN", estilo));
			tablaListado.addCell(celdas.celdaPDF("DELEGACIÓN O MUNICIPIO", estilo));
			tablaListado.addCell(celdas.celdaPDF("DISTRITO", estilo));
			tablaListado.addCell(celdas.celdaPDF("ENTIDAD \n ", estilo));
			
			// Spells out the same key the constructor chose for the barcode; a null tablaOrigen
			// throws here and is caught below.
			if(paDTO.getTablaOrigen().equalsIgnoreCase("fuar")) {
				estilo = estilo.celdaDatos();
				estilo.setBordeSup(false);
				estilo.setBordeIzq(false);
				estilo.setBordeInf(false);
				estilo.setBordeDer(false);
				estilo.setTamanoFuente(10);
				estilo.setNegritas(true);
				estilo.setBordePDF(g.creaBordePDF(estilo));
				// The two wide left-hand columns hold the caption; the boxes start at the first
				// narrow column.
				estilo.setColspan(2); // 2
				estilo.setHorizontalAllignment(Element.ALIGN_LEFT);
				tablaListado.addCell(celdas.celdaPDF("FUAR: \n ", estilo));
				estilo = estilo.celdaDatos();
				// All four borders are on, so each character sits in its own box.
				estilo.setBordeSup(true);
				estilo.setBordeIzq(true);
				estilo.setBordeInf(true);
				estilo.setBordeDer(true);
				estilo.setTamanoFuente(8);
				estilo.setNegritas(true);
				estilo.setBordePDF(g.creaBordePDF(estilo));
				estilo.setColspan(1); // 1
				estilo.setHorizontalAllignment(Element.ALIGN_CENTER);
				// Elements 1 to 13 are drawn, one per narrow column; the leading space fills element
				// 0, as split("") did before Java 8. A FUAR shorter than 13 characters throws
				// ArrayIndexOutOfBoundsException, the catch below logs it and no table is added.
				String [] cadena = (" " + paDTO.getFuar()).split("");
				tablaListado.addCell(celdas.celdaPDF(cadena[1]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[2]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[3]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[4]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[5]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[6]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[7]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[8]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[9]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[10]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[11]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[12]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[13]+"", estilo));	

				estilo = estilo.celdaDatos();
				estilo.setBordeSup(false);
				estilo.setBordeIzq(false);
				estilo.setBordeInf(false);
				estilo.setBordeDer(false);
				estilo.setTamanoFuente(8);
				estilo.setNegritas(false);
				estilo.setBordePDF(g.creaBordePDF(estilo));
				// Five empty borderless cells fill the narrow columns left after the 13 FUAR
				// characters (13 + 5 = 18), so both branches end the key at the same column.
				estilo.setColspan(1); // 1
				estilo.setHorizontalAllignment(Element.ALIGN_CENTER);
				tablaListado.addCell(celdas.celdaPDF("", estilo));
				tablaListado.addCell(celdas.celdaPDF("", estilo));
				tablaListado.addCell(celdas.celdaPDF("", estilo));
				tablaListado.addCell(celdas.celdaPDF("", estilo));
				tablaListado.addCell(celdas.celdaPDF("", estilo));
			}else {
				estilo = estilo.celdaDatos();
				estilo.setBordeSup(false);
				estilo.setBordeIzq(false);
				estilo.setBordeInf(false);
				estilo.setBordeDer(false);
				estilo.setTamanoFuente(10);
				estilo.setNegritas(true);
				estilo.setBordePDF(g.creaBordePDF(estilo));
				estilo.setColspan(2); // 2
				estilo.setHorizontalAllignment(Element.ALIGN_LEFT);
				tablaListado.addCell(celdas.celdaPDF("CLAVE DE ELECTOR: \n ", estilo));
				estilo = estilo.celdaDatos();
				estilo.setBordeSup(true);
				estilo.setBordeIzq(true);
				estilo.setBordeInf(true);
				estilo.setBordeDer(true);
				estilo.setTamanoFuente(8);
				estilo.setNegritas(true);
				estilo.setBordePDF(g.creaBordePDF(estilo));
				estilo.setColspan(1); // 1
				estilo.setHorizontalAllignment(Element.ALIGN_CENTER);
				// Elements 1 to 18 are drawn, filling all 18 narrow columns (leading space as in the
				// FUAR branch). A key shorter than 18 characters loses the whole table, as there.
				String [] cadena = (" " + paDTO.getNumeroCredencialElector()).split("");
				tablaListado.addCell(celdas.celdaPDF(cadena[1]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[2]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[3]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[4]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[5]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[6]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[7]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[8]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[9]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[10]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[11]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[12]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[13]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[14]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[15]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[16]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[17]+"", estilo));
				tablaListado.addCell(celdas.celdaPDF(cadena[18]+"", estilo));

			}
			// Closes the key row in both branches with the two wide right-hand columns: 2 + 18 + 2
			// = 22.
			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(2); // 2
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));
			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setTamanoFuente(8);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(22);
			estilo.setHorizontalAllignment(Element.ALIGN_LEFT);
			estilo.setNegritas(true);
			// The preliminary name is concatenated, so a null prints as "null".
			tablaListado.addCell(celdas.celdaPDF("Manifiesto mi voluntad de afiliarme de manera libre, e individual a  "+organizacionDTO.getNombrePreeliminar()+".\n ", estilo));
			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(1); // 1
			// Signature panel: each row is a 1-column margin, a 20-column light-grey cell and a
			// 1-column margin, so the panel spans the 20 inner columns. The first grey row has
			// top, left and right borders and the following ones only left and right, so the rows
			// join into one box.
			tablaListado.addCell(celdas.celdaPDF(" ", estilo)); 
			
			/// Inicia Firma
			estilo = estilo.celdaDatos();
			estilo.setColorFondo(Color.LIGHT_GRAY);
			estilo.setBordeSup(true);
			estilo.setBordeIzq(true);
			estilo.setBordeInf(false);
			estilo.setBordeDer(true);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(20);
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));

			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(1);
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));

			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(1); // 1
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));

			estilo = estilo.celdaDatos();
			estilo.setColorFondo(Color.LIGHT_GRAY);
			estilo.setBordeSup(false);
			estilo.setBordeIzq(true);
			estilo.setBordeInf(false);
			estilo.setBordeDer(true);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(20);
			// Three middle rows with only side borders give the signing space its height.
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));

			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(1); // 1
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));

			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(1);
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));

			estilo = estilo.celdaDatos();
			estilo.setColorFondo(Color.LIGHT_GRAY);
			estilo.setBordeSup(false);
			estilo.setBordeIzq(true);
			estilo.setBordeInf(false);
			estilo.setBordeDer(true);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(20);
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));

			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(1); // 1
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));

			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(1); // 1
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));
			
			estilo = estilo.celdaDatos();
			estilo.setColorFondo(Color.LIGHT_GRAY);
			estilo.setBordeSup(false);
			estilo.setBordeIzq(true);
			estilo.setBordeInf(false);
			estilo.setBordeDer(true);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(20);
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));

			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(1); // 1
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));

			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(1); // 1
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));
			
			estilo = estilo.celdaDatos();
			estilo.setColorFondo(Color.LIGHT_GRAY);
			estilo.setBordeSup(false);
			estilo.setBordeIzq(true);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			// Signature-line row: 6 grey columns with the left border, 8 grey columns with only a
			// bottom border as the line to sign on, and 6 grey columns with the right border; 6 +
			// 8 + 6 = 20 keeps the panel's width.
			estilo.setColspan(6);
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));

			estilo = estilo.celdaDatos();
			estilo.setColorFondo(Color.LIGHT_GRAY);
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(true);
			estilo.setBordeDer(false);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(8); // 8
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));
			
			estilo = estilo.celdaDatos();
			estilo.setColorFondo(Color.LIGHT_GRAY);
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(true);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(6);
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));

			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(1); // 1
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));

			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(1); // 1
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));
			
			estilo = estilo.celdaDatos();
			estilo.setColorFondo(Color.LIGHT_GRAY);
			estilo.setBordeSup(false);
			estilo.setBordeIzq(true);
			estilo.setBordeInf(false);
			estilo.setBordeDer(true);
			estilo.setTamanoFuente(8);
			estilo.setNegritas(true);
			estilo.setHorizontalAllignment(Element.ALIGN_CENTER);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(20);
			// The caption row ends the panel, still without a bottom border.
			tablaListado.addCell(celdas.celdaPDF("FIRMA O HUELLA DIGITAL DEL AFILIADO", estilo));

			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(1); 
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));
			
			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(1); 
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));
			
			// A fully bordered 20-column box holds the declaration, aligned under the panel.
			estilo = estilo.celdaDatos();
			estilo.setBordeSup(true);
			estilo.setBordeIzq(true);
			estilo.setBordeInf(true);
			estilo.setBordeDer(true);
			estilo.setTamanoFuente(8);
			estilo.setNegritas(true);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(20); 
			String declaracion = "";
			String declaracion2 = "Sus datos personales están protegidos conforme a la Ley General de Protección de Datos Personales en Posesión de Sujetos Obligados, puede consultar nuestro aviso de privacidad en la siguiente dirección electrónica: https://www.ine.mx/transparencia/listado-bases-datos-personales/ ";
			if(paDTO.getIdEstado() == 3 || paDTO.getIdEstado() == 4 || paDTO.getIdEstado() == 12 || paDTO.getIdEstado() == 26 || paDTO.getIdEstado() == 19 || paDTO.getIdEstado() == 22) {
				declaracion = "Declaro bajo protesta de decir verdad que no me he afiliado a ninguna otra organización interesada en obtener el registro como partido político local, durante el proceso de registro correspondiente a los años 2019-2020.";
			}else {
				declaracion = "Declaro bajo protesta de decir verdad que no me he afiliado a ninguna otra organización interesada en obtener el registro como partido político local, durante el proceso de registro correspondiente a los años 2019-2020.";
			}
			tablaListado.addCell(celdas.celdaPDF(declaracion, estilo));
			
			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(1);
			tablaListado.addCell(celdas.celdaPDF(" ", estilo));

			estilo = estilo.celdaDatos();
			estilo.setBordeSup(false);
			estilo.setBordeIzq(false);
			estilo.setBordeInf(false);
			estilo.setBordeDer(false);
			estilo.setTamanoFuente(8);
			estilo.setBordePDF(g.creaBordePDF(estilo));
			estilo.setColspan(22);
			estilo.setHorizontalAllignment(Element.ALIGN_LEFT);
			estilo.setNegritas(true);
			// The closing notice spans all 22 columns, bold at size 8.
			tablaListado.addCell(celdas.celdaPDF( declaracion2+".\n ", estilo));
			
			// setWidths throws DocumentException unless it gets exactly one width per column, 22
			// here; it is applied before the table is nested.
			tablaListado.setWidths(widths);
			// Border width 1 on the wrapper's default cell draws the frame around the nested form.
			tablaPrincipal.getDefaultCell().setBorderWidth(1);
			tablaPrincipal.addCell(tablaListado);
			// The only call that puts content into the document; any exception above skips it.
			doc.add(tablaPrincipal);

		} catch (DocumentException e) {
			log.error("AfiliacionPdf: " + e.getMessage());
			e.printStackTrace();
		} catch (Exception e) {
			log.error("AfiliacionPdf: " + e.getMessage());
			e.printStackTrace();
		} finally {
			// Closing ends the last page, which fires the event's onEndPage, and then
			// onCloseDocument, which writes into the footer template.
			if(doc.isOpen())
				doc.close();
		}
		// The document is closed by the finally block on every path that reaches this return.
		return doc;
	}
	
	//Evento de apertura de documento
	public void onOpenDocument(PdfWriter writer, Document document) {
		// Runs once when the document opens and creates what onEndPage and onCloseDocument share:
		// the content byte, a 100 by 100 template and a non-embedded Helvetica with WinAnsi
		// encoding. A failure is wrapped in ExceptionConverter, an unchecked iText exception,
		// since this event method cannot declare checked ones.
		try
        {
            cb = writer.getDirectContent();
            // Se crea el estado grafico
            gstate = new PdfGState();
            // Se establece la opacidad
            gstate.setFillOpacity(0.3f);
            gstate.setStrokeOpacity(0.3f);
            tpl = writer.getDirectContent().createTemplate(100, 100);
            // The bounding box reaches 20 units below zero on both axes, so text that
            // onCloseDocument starts at x = -10 stays inside the template's visible area.
            tpl.setBoundingBox(new Rectangle(-20, -20, 100, 50));   
            helv = BaseFont.createFont(BaseFont.HELVETICA,BaseFont.WINANSI, false);
        } catch (Exception e)
        {
            throw new ExceptionConverter(e);
        }
	}

	//Evento de cierre de documento
	
	public void onCloseDocument(PdfWriter writer, Document document) { 
		// Writes into tpl after every page exists; because onEndPage placed this one template on
		// each page, anything shown here appears on all of them at once. It needs tpl and helv
		// from onOpenDocument on the same instance.
		tpl.beginText();
		tpl.setFontAndSize(helv, 8);
		tpl.setTextMatrix(-10, 0);
		tpl.showText("");
		tpl.endText();
	}

	
	//Evento de final de pagina
	
	@Override
	public void onEndPage(PdfWriter writer, Document document) {
		try {
			// Both locals get the writer's direct content, the layer drawn over page content; they
			// shadow the fields of the same names.
			PdfContentByte cb = writer.getDirectContent();
			PdfContentByte cb2 = writer.getDirectContent();
			cb2.saveState();
			cb.saveState();
			/*Pie de pagina*/
			
			String distritoEstado = "";
			// Width of the footer text at size 8; the empty string measures 0, so the template
			// lands at right() - 70.
			float modulo = helv.getWidthPoint(distritoEstado, 8);
			// 20 units below the bottom margin: a bottom margin at 36 puts the footer baseline at
			// 16.
			float x = document.bottom() - 20;
			cb.beginText();
			cb.setFontAndSize(helv, 8);
			// The text starts 83 units left of the right margin and the template at 70 units left
			// plus the text width, so the template always begins 13 units past the end of the
			// text.
			cb.setTextMatrix(document.right() - 83, x);
			cb.showText(distritoEstado);
			cb.endText();
			cb.addTemplate(tpl, document.right() + modulo - 70,  x);
			// iText checks that every saveState has its restoreState when the page ends
			cb.restoreState();
			// Restored after cb, so the two saves unwind in reverse order.
			cb2.restoreState();
		} catch (Exception e) {
			// helv and tpl must already be set by onOpenDocument on this instance; otherwise the
			// NullPointerException ends up wrapped here and stops page output.
			throw new ExceptionConverter(e);
		}
	}



}
