/*
 * Contract for writers that store DTOs singly or by list, then close and expose the written data
 * for reading.
 */
package mx.org.ixdelix.core;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public interface DTOWriter<T> {
	public void add(T dto)throws IOException;
	
	public void addList(List<T> list)throws IOException;
	
	public void close()throws IOException;
	
	public InputStream getStream()throws FileNotFoundException;
}
