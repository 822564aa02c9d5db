/*
 * Writes a PDF of letters, one per Carta, to a file chosen at construction, using iText. A
 * constructor opens the output file and binds a PdfWriter to a Letter-size Document; the
 * five-argument one also registers PDFPageEvents, which puts a watermark on every page.
 * getListaCartas then opens the document, lays out each letter by calling the add methods in a
 * fixed order with blank paragraphs as spacing, and closes it. The add methods share the doc
 * field, and each catches and prints its own errors, so a failing block is left out while the rest
 * of the letter is still written.
 */
package mx.org.ixdelix.sicce.commons.pdfpasswords;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.ListIterator;

import mx.org.ixdelix.sicce.commons.util.GenericConstants;

public class PDFCartaConstructor extends PdfPageEventHelper {
	
	/**
	 * Target of every add method; it is opened and closed only in getListaCartas.
	 */
	private Document doc;
	private File ruta;
	private String rutaTrama;
	private String rutaLogoIFE;
	private FileOutputStream fow;
	private PdfWriter writer;
	private List<Carta> listaCartas;
	
	/**
	 * this build does not register the page events that show the background casilla de prueba text
	 *  
	 * @param listaCartas list of the structures to print
	 * @param nombrePDF location to spool the pdf file
	 * @param rutaTrama other image
	 * @param rutaLogoIFE image
	 */
	public PDFCartaConstructor(List<Carta> listaCartas, String nombrePDF,String rutaTrama, String rutaLogoIFE){
		try{
			// Letter page with margins, in points, of 50 left, 50 right, 10 top and 30 bottom.
			doc = new Document(PageSize.LETTER,50,50,10,30);
			this.ruta = new File(nombrePDF);
			System.out.println(ruta);
			// Creating the stream creates or truncates the file right away, so an existing file at
			// that path is overwritten even if no letter is written later.
			fow = new FileOutputStream(ruta);
			// If the file cannot be created, the exception is printed and rethrown to the caller.
			writer = PdfWriter.getInstance(doc,fow);
			this.listaCartas = listaCartas;
			this.rutaTrama = rutaTrama;
			this.rutaLogoIFE= rutaLogoIFE;
		}
		catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
	}
	
	/**
	 * this build registers the page events that show the background casilla de prueba text
	 *  
	 * @param listaCartas list of the structures to print
	 * @param nombrePDF location to spool the pdf file
	 * @param rutaTrama other image
	 * @param rutaLogoIFE image
	 * @param marcaDeAgua only selects this constructor, the one that prints the watermark
	 */
	public PDFCartaConstructor(List<Carta> listaCartas, String nombrePDF,String rutaTrama, String rutaLogoIFE,String marcaDeAgua){
		try{			
			doc = new Document(PageSize.LETTER,50,50,10,30);
			ruta = new File(nombrePDF);
			fow = new FileOutputStream(ruta);
			writer = PdfWriter.getInstance(doc,fow);
			// The watermark handler is registered before the document is opened, so its
			// onStartPage also runs for the first page and not only for pages begun by newPage.
			writer.setPageEvent(new PDFPageEvents(writer, doc));
			this.listaCartas = listaCartas;
			this.rutaTrama = rutaTrama;
			this.rutaLogoIFE= rutaLogoIFE;
			
		}		
		catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Returns nothing; it writes the whole PDF. Call it once, after a constructor, because it
	 * opens the document and the finally block always closes it, and content cannot be added after
	 * that. The add methods only take effect while the document is open.
	 */
	public void getListaCartas(){
		
		try{
			doc.open();
			Carta c = new Carta();
			// Each pass lays out one letter from top to bottom: header, recipient and location
			// block, fold line, password heading with location details, the password, the CAU
			// text, a second fold line and the trama image.
			ListIterator<Carta> iter = listaCartas.listIterator();
			while(iter.hasNext()){
				c = iter.next();
				addEncabezado();
				doc.add(new Paragraph("\n"));
				doc.add(new Paragraph("\n"));
				doc.add(new Paragraph("\n"));
				addFrontCarta(c);
				doc.add(new Paragraph("\n"));
				addLinea();
				doc.add(new Paragraph("\n"));
				doc.add(new Paragraph("\n"));
				addContentCarta(c);
				doc.add(new Paragraph("\n"));
				addPassword(c);
				addTextoCAU(c);
				doc.add(new Paragraph("\n"));
				doc.add(new Paragraph("\n"));
				addLinea();
				addTrama();				
				// A new page starts only when another letter follows, so there is no blank last
				// page, and each letter begins on a fresh page as long as the previous one fit on
				// its page.
				if(iter.hasNext()){
					doc.newPage();
				}

			}
		}
		catch(Exception e){
			// An exception that escapes the loop stops the remaining letters; the letters already
			// added are kept and written when the document is closed below.
			System.out.println("no se pudo generar el documento");
			e.printStackTrace();
		}
		
		finally{
			try {
				// The isOpen check skips close when open itself failed.
				if(doc.isOpen()){
					doc.close();
				}			
			}
			catch(Exception e) {
				System.out.println("no se pudo cerrar el documento");
				e.printStackTrace();
			}
		}		
	}
	
	
	/**
	 * Adds the centred logo from rutaLogoIFE, the bold title and then an underlined run of spaces,
	 * which prints only as a line. If the image cannot be read, the whole header is skipped and
	 * the error is printed.
	 */
	public void addEncabezado() {

		try {
			Image headerImage = Image.getInstance(rutaLogoIFE);
			headerImage.setAlignment(Image.ALIGN_CENTER);
			
			Paragraph encabezado = new Paragraph();
			Chunk newLine = new Chunk("\n");
			Chunk titulo = new Chunk("PROCESO ELECTORAL FEDERAL 2011-2012", new Font(Font.TIMES_ROMAN, 10, Font.BOLD));

			Chunk linebreak_ = new Chunk(Chunk.NEWLINE);
			
			encabezado.setAlignment(Image.ALIGN_CENTER);
			encabezado.add(headerImage);
			encabezado.add(titulo);
			encabezado.add(linebreak_);
			
			Chunk cajaBlanco = new Chunk("                                                 ");
			// Underline thickness is 0.1 times the font size and the line sits 15 points above the
			// baseline; the run of spaces sets its width, since spaces draw no glyphs.
			cajaBlanco.setUnderline(Color.BLACK, 0.0f, 0.1f, 15f, 0f,
					PdfContentByte.LINE_CAP_PROJECTING_SQUARE);
			encabezado.add(newLine);
			encabezado.add(cajaBlanco);
			
			doc.add(encabezado);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Adds a rule as wide as the run of spaces, then the small "Doblar aqui" caption in its own
	 * paragraph beneath it; getListaCartas calls this twice per letter.
	 */
	public void addLinea() {
		try {
			
			Paragraph linea = new Paragraph();
			Paragraph doblarp = new Paragraph();
			
			Chunk doblar = new Chunk("Doblar aqui",new Font(Font.TIMES_ROMAN, 6, Font.NORMAL));
			
			Chunk linea_doblar = new Chunk("                                                                                                                                  ");
			// The line is 1 point thick and sits half the font size below the baseline.
			linea_doblar.setUnderline(Color.BLACK, 1.0f, 0.0f, 0.0f, -0.5f,
					PdfContentByte.LINE_CAP_PROJECTING_SQUARE);
			
			linea.add(linea_doblar);
			doblarp.add(doblar);
						
			doc.add(linea);
			doc.add(doblarp);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Builds the top block as one paragraph of four phrases: recipient label, state and district,
	 * casilla and section, and municipality. The first three phrases end in a newline chunk, so
	 * each group prints on its own line inside the same paragraph. Needs a non-null casilla
	 * record.
	 */
	public void addFrontCarta(Carta carta) {

		try {
			Chunk newLine = new Chunk("\n");
			Chunk space = new Chunk(" ");
			Chunk tab = new Chunk("     ");
			Chunk coma = new Chunk(",");
			
			Chunk edotxt = new Chunk("Estado:",
					new Font(Font.TIMES_ROMAN, 10, Font.NORMAL));
			Chunk dtotxt = new Chunk("Distrito Electoral:",
					new Font(Font.TIMES_ROMAN, 10, Font.NORMAL));
			Chunk castxt = new Chunk("Casilla Especial:",
					new Font(Font.TIMES_ROMAN, 10, Font.NORMAL));
			Chunk secctxt = new Chunk("Sección:",
					new Font(Font.TIMES_ROMAN, 10, Font.NORMAL));
			Chunk municipiotxt = new Chunk("Municipio o Delegación:",
					new Font(Font.TIMES_ROMAN, 10, Font.NORMAL));           
			Chunk deltxt = new Chunk(carta.getDestinatario(),
					new Font(Font.TIMES_ROMAN, 10, Font.BOLD | Font.UNDERLINE));
			// Each value goes through String.valueOf, so a null object prints as the text null
			// instead of failing.
			Chunk idedo = new Chunk(String.valueOf(carta
					.getDatosCasilla().getIdEstado()), new Font(
					Font.TIMES_ROMAN, 10, Font.BOLD));
			Chunk nombreedo = new Chunk(String.valueOf(carta
					.getDatosCasilla().getNomEstado()), new Font(
					Font.TIMES_ROMAN, 10, Font.BOLD));
			Chunk iddtotxt = new Chunk(String.valueOf(carta
					.getDatosCasilla().getIdDistrito()), new Font(
					Font.TIMES_ROMAN, 10, Font.BOLD | Font.UNDERLINE));
			Chunk tipocas = new Chunk(String.valueOf(carta
					.getDatosCasilla().getIdCasilla()), new Font(
							Font.TIMES_ROMAN, 10, Font.BOLD | Font.UNDERLINE));
			Chunk numSec = new Chunk(String.valueOf(carta
					.getDatosCasilla().getSeccion()), new Font(
							Font.TIMES_ROMAN, 10, Font.BOLD | Font.UNDERLINE));
			Chunk idmuni = new Chunk(String.valueOf(carta
					.getDatosCasilla().getIdMunicipio()), new Font(
					Font.TIMES_ROMAN, 10, Font.BOLD));
			Chunk nomuni = new Chunk(String.valueOf(carta
					.getDatosCasilla().getNomMunicipio()), new Font(
					Font.TIMES_ROMAN, 10, Font.BOLD));
			// chunks para la parte de arriba del formulario

			Paragraph frontcarta = new Paragraph();
			Phrase p1 = new Phrase(deltxt);
			Phrase p2 = new Phrase();
			Phrase p3 = new Phrase();
			Phrase p4 = new Phrase();
			
			
			
			p1.add(newLine);
			
			p2.add(edotxt);
			p2.add(space);
			p2.add(idedo);
			p2.add(coma);
			p2.add(nombreedo);
			p2.add(tab);
			p2.add(dtotxt);
			p2.add(space);			
			p2.add(iddtotxt);
			p2.add(newLine);
			
			p3.add(castxt);
			p3.add(space);
			p3.add(tipocas);
			p3.add(tab);
			p3.add(secctxt);
			p3.add(space);
			p3.add(numSec);
			p3.add(newLine);
			
			p4.add(municipiotxt);
			p4.add(space);
			p4.add(idmuni);
			p4.add(coma);
			p4.add(nomuni);
			
			
			frontcarta.add(p1);
			frontcarta.add(p2);
			frontcarta.add(p3);
			frontcarta.add(p4);
			
			doc.add(frontcarta);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Adds the password heading and the casilla details. The heading is chosen by seed type in the
	 * same order as the Carta constructor; for the third type the heading chunk holds the whole
	 * text and the subject chunk is empty. The detail lines repeat state, district, section and
	 * municipality, and add address and location.
	 */
	public void addContentCarta(Carta carta) {

		try {
			Chunk newLine = new Chunk("\n");
			Chunk space = new Chunk(" ");
			Chunk tab = new Chunk("     ");			
			Chunk coma = new Chunk(",");
			
			Chunk filetxt=null;
			Chunk filesubject=null;
			
			if(carta.getPassword().getSeed().getSeedType().compareTo(GenericConstants._OPERADOR)==0){
				filetxt = new Chunk("Contraseña del SICCE para el: ",new Font(Font.TIMES_ROMAN, 10, Font.NORMAL));
				filesubject= new Chunk("OPERADOR",new Font(Font.TIMES_ROMAN,11,Font.BOLD));
			}
			else if(carta.getPassword().getSeed().getSeedType().compareTo(GenericConstants._FUNCIONARIO)==0){
				filetxt = new Chunk("Contraseña del SICCE para el: ",new Font(Font.TIMES_ROMAN, 10, Font.NORMAL));
				filesubject= new Chunk("PRESIDENTE DE CASILLA",new Font(Font.TIMES_ROMAN,11,Font.BOLD));
			}
			else if(carta.getPassword().getSeed().getSeedType().compareTo(GenericConstants._SITIO)==0){
				filetxt= new Chunk("Contraseña de SITIO para el SICCE",new Font(Font.TIMES_ROMAN, 10, Font.NORMAL));
				filesubject= new Chunk("");
			}
			
			
			Chunk dtotxt = new Chunk("Distrito Electoral:",
					new Font(Font.TIMES_ROMAN, 10, Font.NORMAL));
			Chunk castxt = new Chunk("Casilla Especial:",
					new Font(Font.TIMES_ROMAN, 10, Font.NORMAL));
			Chunk secctxt = new Chunk("Sección:",
					new Font(Font.TIMES_ROMAN, 10, Font.NORMAL));
			Chunk municipiotxt = new Chunk("Municipio o Delegación:",
					new Font(Font.TIMES_ROMAN, 10, Font.NORMAL));
			Chunk domtxt = new Chunk("Domicilio:",
					new Font(Font.TIMES_ROMAN, 10, Font.NORMAL));
			Chunk ubitxt = new Chunk("Ubicación:",
					new Font(Font.TIMES_ROMAN, 10, Font.NORMAL));
			Chunk idedo = new Chunk(String.valueOf(carta
					.getDatosCasilla().getIdEstado()), new Font(
					Font.TIMES_ROMAN, 10, Font.BOLD));
			Chunk nombreedo = new Chunk(String.valueOf(carta
					.getDatosCasilla().getNomEstado()), new Font(
					Font.TIMES_ROMAN, 10, Font.BOLD));
			Chunk iddtotxt = new Chunk(String.valueOf(carta
					.getDatosCasilla().getIdDistrito()), new Font(
					Font.TIMES_ROMAN, 10, Font.BOLD | Font.UNDERLINE));
			Chunk tipocas = new Chunk(String.valueOf(carta
					.getDatosCasilla().getIdCasilla()), new Font(
							Font.TIMES_ROMAN, 10, Font.BOLD | Font.UNDERLINE));
			Chunk numSec = new Chunk(String.valueOf(carta
					.getDatosCasilla().getSeccion()), new Font(
							Font.TIMES_ROMAN, 10, Font.BOLD | Font.UNDERLINE));
			Chunk idmuni = new Chunk(String.valueOf(carta
					.getDatosCasilla().getIdMunicipio()), new Font(
					Font.TIMES_ROMAN, 10, Font.BOLD));
			Chunk nomuni = new Chunk(String.valueOf(carta
					.getDatosCasilla().getNomMunicipio()), new Font(
					Font.TIMES_ROMAN, 10, Font.BOLD));
			Chunk domiciliotxt = new Chunk(String.valueOf(carta
					.getDatosCasilla().getDomicilio()), new Font(
							Font.TIMES_ROMAN, 10, Font.NORMAL));
			
			// Ubicacion is the one field mapped from null to an empty string, so a missing
			// location prints nothing after its label instead of the word null.
			String ubi = "";
			if(carta.getDatosCasilla().getUbicacion() == null){
				ubi = "";
			}else{
				ubi = carta.getDatosCasilla().getUbicacion();
			}
			
			Chunk ubicaciontxt = new Chunk(ubi, new Font(
							Font.TIMES_ROMAN, 10, Font.NORMAL));

			Paragraph contentcarta = new Paragraph();
			Phrase p1 = new Phrase(filetxt);
			Phrase p2 = new Phrase();
			Phrase p3 = new Phrase();
			Phrase p4 = new Phrase();
			Phrase p5 = new Phrase();
			

			p1.add(filesubject);
			p1.add(newLine);			
			
			p2.add(castxt);
			p2.add(space);
			p2.add(tipocas);
			p2.add(newLine);			
			
			
			p3.add(idedo);
			p3.add(coma);
			p3.add(nombreedo);
			p3.add(tab);
			p3.add(dtotxt);
			p3.add(space);			
			p3.add(iddtotxt);
			p3.add(tab);			
			p3.add(secctxt);
			p3.add(numSec);
			p3.add(newLine);			
			
			p4.add(domtxt);
			p4.add(space);
			p4.add(domiciliotxt);
			p4.add(newLine);
			p4.add(ubitxt);
			p4.add(space);
			p4.add(ubicaciontxt);
			p4.add(newLine);
			
			
			p5.add(municipiotxt);
			p5.add(space);
			p5.add(idmuni);
			p5.add(coma);
			p5.add(nomuni);
			
			
			
			contentcarta.add(p1);			
			contentcarta.add(p2);			
			contentcarta.add(p3);
			contentcarta.add(p4);
			contentcarta.add(p5);
			
			
			
			doc.add(contentcarta);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Prints the password string in bold in a centred paragraph of its own, between the details
	 * block and the CAU text.
	 */
	public void addPassword(Carta carta) {

		try {
			Chunk password = new Chunk(
					carta.getPassword().getStringPassword(),
					new Font(
							Font.TIMES_ROMAN, 10, Font.BOLD));
			
			Paragraph pass = new Paragraph();
			pass.setAlignment(Image.ALIGN_CENTER);
			
			Phrase p1 = new Phrase();			
			
			p1.add(password);
			pass.add(p1);
			doc.add(pass);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Builds the identifier printed for the CAU: the state id padded to two characters, followed
	 * directly by section and casilla with no separator or padding. For example, state 9, section
	 * 1234 and casilla 5 give 0912345, and state 15 with the same values gives 1512345.
	 */
	public void addTextoCAU(Carta carta) {
		
		try {
			
			StringBuffer edoBuff = new StringBuffer();
			StringBuffer identBuff = new StringBuffer();
			
			String edo = String.valueOf(carta
					.getDatosCasilla().getIdEstado());
			
			
			// el estado se rellena a dos digitos
			if(edo.length()<2){
				edoBuff.append("0").append(edo);
			}else{
				edoBuff.append(edo);
			}			
			
			identBuff.append(edoBuff)
			         .append(carta.getDatosCasilla().getSeccion())
			         .append(carta.getDatosCasilla().getIdCasilla());
			
			Chunk newLine = new Chunk("\n");
			Chunk identificador = new Chunk(
					"Si llama al Centro de Atención a Usuarios (CAU), proporcione el identificador siguiente:"+
					identBuff.toString(),
					new Font(
							Font.TIMES_ROMAN, 10, Font.NORMAL));
			Chunk datosCAU = new Chunk(
					"Tels.: 01 800 000 0000 Lada sin costo para toda la República Mexicana; 5555 0000 D. F. y Área metropolitana.",
					new Font(
							Font.TIMES_ROMAN, 10, Font.NORMAL));
			Chunk comentarios = new Chunk(
					"",
					new Font(
							Font.TIMES_ROMAN, 10, Font.NORMAL));
			
			Paragraph textocau = new Paragraph();
			// Justified alignment spreads the long identifier sentence across the width when it
			// wraps.
			textocau.setAlignment(Image.ALIGN_JUSTIFIED);
			
			
			Phrase p1 = new Phrase();
			Phrase p2 = new Phrase();
			Phrase p3 = new Phrase();
			
			p1.add(identificador);
			p1.add(newLine);
			
			p2.add(datosCAU);
			p2.add(newLine);
			
			p3.add(comentarios);
			
			textocau.add(p1);
			textocau.add(p2);
			textocau.add(p3);
			
			doc.add(textocau);
					
		} catch (Exception e) {
			e.printStackTrace();
		}

}
	
	/**
	 * Ends each letter with the image from rutaTrama, centred. The image is loaded again from its
	 * path for every letter, and an unreadable path skips only this image.
	 */
	public void addTrama() {
		
		try {
			
			Image tramaImage = Image.getInstance(rutaTrama);
			tramaImage.setAlignment(Image.ALIGN_CENTER);
			
			Paragraph trama = new Paragraph();
			trama.setAlignment(Image.ALIGN_CENTER);
			trama.add(tramaImage);
			
			doc.add(trama);
					
		} catch (Exception e) {
			e.printStackTrace();
		}

}

}
