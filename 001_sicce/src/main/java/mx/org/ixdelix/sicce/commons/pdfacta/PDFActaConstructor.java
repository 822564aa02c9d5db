/*
 * Writes a landscape legal-size PDF that lists electors, one ten-column table per record, with a
 * page break after every 20 records. The constructor creates the output file and registers a
 * PDFActaEvents instance as the writer's page event. generarActa opens the document, runs addLista
 * and closes the document. While listing, addLista counts, per page and overall, how many records
 * have a non-empty value in each of the five vote fields. It hands the page subtotals to the event
 * object at every 20th record and at the last one, and the totals only at the last.
 */
package mx.org.ixdelix.sicce.commons.pdfacta;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;

import mx.org.ixdelix.documentos.dto.TableStyleDTO;
import mx.org.ixdelix.documentos.modelo.Celdas;
import mx.org.ixdelix.sicce.commons.dto.DatosElectorDTO;
import mx.org.ixdelix.sicce.commons.dto.DatosInstalacionDTO;

public class PDFActaConstructor extends PdfPageEventHelper{
	private Document doc;
	private File ruta;
	private FileOutputStream fow;
	private PdfWriter writer;
	PDFActaEvents eventos;
	private List<DatosElectorDTO> listValues;
	DatosInstalacionDTO datosCasilla;
	
	/**
	 * The rotated legal page gets margins of 100 points left and right and 30 top and bottom. The
	 * event object is registered before the document is opened, so it also receives the first
	 * page's events. The record count comes from listValues.size(), so a null list fails here and
	 * surfaces as the RuntimeException below.
	 */
	public PDFActaConstructor(String nombrePDF,List<DatosElectorDTO> listValues,DatosInstalacionDTO datosCasilla,String pathEscudo)
	{
		try{
		this.datosCasilla = datosCasilla;
		this.listValues = listValues;
		doc = new Document(PageSize.LEGAL.rotate(), 100, 100, 30, 30);
		ruta = new File(nombrePDF);
		fow = new FileOutputStream(ruta);
		writer = PdfWriter.getInstance(doc, fow);
		 eventos = new PDFActaEvents(writer,doc,datosCasilla,listValues.size(),pathEscudo);
		 writer.setPageEvent(eventos);
		}catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException("no se pudo preparar el documento " + nombrePDF, e);
		}
	}
	
	/**
	 * The finally block closes the document whenever open succeeded, so the file is finished even
	 * when addLista throws. A failure while closing is only printed and does not replace the
	 * exception already being thrown.
	 */
	public void generarActa()
	{
		try{
			doc.open();
			addLista();
		}catch(Exception e){
			System.out.println("no se pudo generar el documento");
			e.printStackTrace();
			throw new RuntimeException("no se pudo generar el documento", e);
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
			int totalDiputadosRP =0;int totalDiputadosMR=0;int totalSenadoresRP=0;int totalSenadoresMR=0;int totalPresidente=0;
			int subDiputadosRP =0;int subDiputadosMR=0;int subSenadoresRP=0;int subSenadoresMR=0;int subPresidente=0;
			while(it.hasNext()){
				PdfPTable tablaListado = new PdfPTable(10);
				float[] widths = new float[] { 0.7f, 1.7f, 0.7f, 0.3f,0.3f,1.06f,0.54f,0.53f,0.535f,0.53f};
				Celdas celdas = new Celdas();
				TableStyleDTO estilo = new TableStyleDTO();
				estilo = estilo.celdaCampo();
				estilo.setColspan(1);
				estilo = estilo.celdaDatos();
				
				// Breaks the page before the 21st, 41st and later records, so each page holds 20
				// rows; the cont!=0 test keeps the first record on the opening page.
				if(cont%20==0 && cont!=0){
					doc.newPage();
				}
				elm = (DatosElectorDTO) it.next();
				estilo.setHorizontalAllignment(Element.ALIGN_CENTER);
				tablaListado.addCell(celdas.celdaPDF(elm.getConsecutivoString(), estilo));
				estilo.setHorizontalAllignment(Element.ALIGN_LEFT);
				tablaListado.addCell(celdas.celdaPDF(elm.getApellidoPaternoString()+" "+elm.getApellidoMaternoString()+" "+elm.getNombreString(), estilo));
				estilo.setHorizontalAllignment(Element.ALIGN_CENTER);
				tablaListado.addCell(celdas.celdaPDF(elm.getClaveElectorString(), estilo));
				tablaListado.addCell(celdas.celdaPDF(elm.getIdEstadoString(), estilo));
				tablaListado.addCell(celdas.celdaPDF(elm.getSeccionString(), estilo));
				tablaListado.addCell(celdas.celdaPDF(elm.getPresidenteString(), estilo));
				tablaListado.addCell(celdas.celdaPDF(elm.getSenadoresMRString(), estilo));
				tablaListado.addCell(celdas.celdaPDF(elm.getSenadoresRPString(), estilo));
				tablaListado.addCell(celdas.celdaPDF(elm.getDiputadosMRString(), estilo));
				tablaListado.addCell(celdas.celdaPDF(elm.getDiputadosRPString(), estilo));
				cont++;
				// A vote field counts when its text is not empty, and each hit adds to both the
				// page subtotal and the running total. A null text throws here and ends the
				// listing with a RuntimeException.
				if(!elm.getDiputadosMRString().equalsIgnoreCase("")){subDiputadosMR++;totalDiputadosMR++;}
				if(!elm.getDiputadosRPString().equalsIgnoreCase("")){subDiputadosRP++;totalDiputadosRP++;}
				if(!elm.getSenadoresMRString().equalsIgnoreCase("")){subSenadoresMR++;totalSenadoresMR++;}
				if(!elm.getSenadoresRPString().equalsIgnoreCase("")){subSenadoresRP++;totalSenadoresRP++;}
				if(!elm.getPresidenteString().equalsIgnoreCase("")){subPresidente++;totalPresidente++;}
				// With 45 records the subtotals are sent at cont 20, 40 and 45 and zeroed after
				// each, and the totals are sent once, at 45. These values reach the event object
				// before this record's row is added to the document. An empty list never enters
				// the loop, so nothing is sent.
				if(cont%20==0 || cont==listValues.size())
				{
					eventos.setSubDiputadosMR(subDiputadosMR);
					eventos.setSubDiputadosRP(subDiputadosRP);
					eventos.setSubSenadoresMR(subSenadoresMR);
					eventos.setSubSenadoresRP(subSenadoresRP);
					eventos.setSubPresidente(subPresidente);
					eventos.setSubPresidente(subPresidente);					
					subDiputadosMR = 0; subDiputadosRP =0; subSenadoresRP=0;subSenadoresMR=0; subPresidente=0;
					if(cont==listValues.size()){
						eventos.setTotalDiputadosMR(totalDiputadosMR);
						eventos.setTotalDiputadosRP(totalDiputadosRP);
						eventos.setTotalSenadoresMR(totalSenadoresMR);
						eventos.setTotalSenadoresRP(totalSenadoresRP);
						eventos.setTotalPresidente(totalPresidente);
						eventos.setCont(cont);
					}
				}
				tablaListado.setWidths(widths);
				tablaListado.setWidthPercentage(100);
				doc.add(tablaListado);
				
			}
		}catch(Exception e ){
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	
	
	
	
	

}
