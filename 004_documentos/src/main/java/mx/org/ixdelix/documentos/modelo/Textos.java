/*
 * Turns a string into an iText Paragraph with a single chunk in the style's font and with the
 * style's alignment.
 */
package mx.org.ixdelix.documentos.modelo;

import com.lowagie.text.Chunk;
import com.lowagie.text.Paragraph;

import mx.org.ixdelix.documentos.dto.TextosStyleDTO;
import mx.org.ixdelix.documentos.genericas.Genericas;

public class Textos {
	
	public Paragraph texto(String texto, TextosStyleDTO estilo){
		// The font built here is stored back into the DTO, so later calls with the same style
		// reuse it and ignore flag changes made after the first call.
		if(estilo.getFuente()==null){
			Genericas genericas=new Genericas();
			estilo.setFuente(genericas.obtenFuente(estilo));
			
		}
		Chunk chunk=new Chunk(texto, estilo.getFuente());
		Paragraph parrafo=new Paragraph(chunk);
		parrafo.setAlignment(estilo.getAlineacionTexto());
		return parrafo;
	}

}
