/*
 * Writes a landscape legal-size PDF that lists electors who could not vote, one six-column row per
 * record: number, full name, elector key, state, section and reason, with a page break after every
 * 20 records. The constructor creates the output file and registers a PDFActaNoVotaronEvents,
 * which draws the heading and column titles as each page starts. generarActa opens the document,
 * adds the rows through addLista and closes the document even when adding fails.
 */
package mx.org.ixdelix.sicce.commons.pdfacta;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;

import mx.org.ixdelix.documentos.dto.TableStyleDTO;
import mx.org.ixdelix.documentos.modelo.Celdas;
import mx.org.ixdelix.sicce.commons.dto.DatosElectorDTO;
import mx.org.ixdelix.sicce.commons.dto.DatosInstalacionDTO;

public class PDFActaNoVotaronConstructor {
	private Document doc;
	private File ruta;
	private FileOutputStream fow;
	private PdfWriter writer;
	PDFActaNoVotaronEvents eventos;
	private List<DatosElectorDTO> listValues;
	DatosInstalacionDTO datosCasilla;
	
	/**
	 * The record count is passed to the event object so it can print the page total. A null list
	 * or a path that cannot be opened makes construction fail with IllegalStateException.
	 */
	public PDFActaNoVotaronConstructor(String nombrePDF,List<DatosElectorDTO> listValues,DatosInstalacionDTO datosCasilla,String pathEscudo)
	{
		try{
		this.datosCasilla = datosCasilla;
		this.listValues = listValues;
		doc = new Document(PageSize.LEGAL.rotate(), 100, 100, 30, 30);
		ruta = new File(nombrePDF);
		fow = new FileOutputStream(ruta);
		writer = PdfWriter.getInstance(doc, fow);
		 eventos = new PDFActaNoVotaronEvents(writer,doc,datosCasilla,listValues.size(),pathEscudo);
		 writer.setPageEvent(eventos);
		}catch(Exception e){
			e.printStackTrace();
			throw new IllegalStateException("no se pudo crear el documento", e);
		}
	}
	
	public void generarActa()
	{
		try{
			doc.open();
			addLista();
		}catch(Exception e){
			System.out.println("no se pudo generar el documento");
			e.printStackTrace();
			throw new IllegalStateException("no se pudo generar el documento", e);
		}finally{
			try{
				if (doc.isOpen()) {
					doc.close();
				}
			}catch(Exception e){
				System.out.println("no se pudo cerrar el documento");
				e.printStackTrace();
			}
		}
			
	}
	

	public void addLista(){
		try{
			Iterator it = listValues.iterator();
			DatosElectorDTO elm = new DatosElectorDTO();
			int cont = 0;
			while(it.hasNext()){
				PdfPTable tablaListado = new PdfPTable(6);
				float[] widths = new float[] { 1f, 3f, 2f, 1f,1f,3f};
				Celdas celdas = new Celdas();
				TableStyleDTO estilo = new TableStyleDTO();
				estilo = estilo.celdaCampo();
				estilo.setColspan(1);
				estilo = estilo.celdaDatos();
				
				// A new page before the 21st, 41st and later records keeps 20 rows per page, which
				// matches the 20-per-page count that PDFActaNoVotaronEvents uses for its page
				// total.
				if(cont%20==0 && cont!=0){
					doc.newPage();
				}
				elm = (DatosElectorDTO) it.next();
				estilo.setHorizontalAllignment(Element.ALIGN_CENTER);
				tablaListado.addCell(celdas.celdaPDF(elm.getConsecutivoString(), estilo));
				tablaListado.addCell(celdas.celdaPDF(elm.getApellidoPaternoString()+" "+elm.getApellidoMaternoString()+" "+elm.getNombreString(), estilo));
				tablaListado.addCell(celdas.celdaPDF(elm.getClaveElectorString(), estilo));
				tablaListado.addCell(celdas.celdaPDF(elm.getIdEstadoString(), estilo));
				tablaListado.addCell(celdas.celdaPDF(elm.getSeccionString(), estilo));
				tablaListado.addCell(celdas.celdaPDF(elm.getRestriccionString(), estilo));
				cont++;
				// The six relative widths must match the six columns. Together with the 90% width
				// they equal the header table's, so each row lines up under the titles the page
				// event adds.
				tablaListado.setWidths(widths);
				tablaListado.setWidthPercentage(90);
				doc.add(tablaListado);
				
			}
		}catch(Exception e ){
			e.printStackTrace();
			throw new IllegalStateException("no se pudo agregar la lista", e);
		}
	}
}
