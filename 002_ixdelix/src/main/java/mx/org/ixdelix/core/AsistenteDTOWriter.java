/*
 * Serializes AfiliadoDTO objects into one file through a single object stream opened by the
 * constructor. Callers add objects, then call close so buffered data reaches the file before
 * getStream reads it.
 */
package mx.org.ixdelix.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import mx.org.ixdelix.registropp.commons.dto.AfiliadoDTO;

public class AsistenteDTOWriter implements DTOWriter<AfiliadoDTO> {
	private ObjectOutputStream oos;
	private File file;
	
	public AsistenteDTOWriter(File file)throws IOException{
		this(file,false);
	}
	
	/**
	 * A missing file or append set to false gets a new stream with header, truncating any old
	 * content; otherwise headerless objects follow the existing ones.
	 */
	public AsistenteDTOWriter(File file, boolean append) throws IOException{
		this.file=file;
		if (!file.exists() || !append) {
			this.oos = new ObjectOutputStream (new FileOutputStream(file,append));
		} else {
			// the file already has its stream header, so the appended objects follow it without one
			this.oos = new AppendObjectOuputStream (new FileOutputStream(file,append));
		}
	}
	
	@Override
	public void add(AfiliadoDTO dto) throws IOException {
		oos.writeObject(dto);
	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.core.DTOWriter#addList(java.util.List)
	 */
	@Override
	public void addList(List<AfiliadoDTO> list) throws IOException {
		for (AfiliadoDTO dto:list) {
			oos.writeObject(dto);
		}

	}

	/**
	 * Flushes pending objects, and reset writes a reset marker and forgets which objects were
	 * already written, before closing.
	 */
	@Override
	public void close() throws IOException {
		if (oos!=null) {
			oos.flush();
			oos.reset();
			oos.close();
		}

	}

	/* (non-Javadoc)
	 * @see mx.org.ixdelix.core.DTOWriter#getStream()
	 */
	@Override
	public InputStream getStream() throws FileNotFoundException {
		// Each call opens a new stream at the start of the file, which the caller must close.
		if (file!=null) {
			return new FileInputStream(file);
		}
		throw new FileNotFoundException("Archivo no encontrado, en la ruta especifica");
	}
}
