/*
 * Object output stream that writes no stream header, so objects appended to a file that already
 * starts with one read back as one stream.
 */
package mx.org.ixdelix.core;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class AppendObjectOuputStream extends ObjectOutputStream {

	public AppendObjectOuputStream() throws IOException, SecurityException {
		super();
	} 

	public AppendObjectOuputStream(OutputStream out) throws IOException {
		super(out);
	} 

	/* (non-Javadoc)
	 * @see java.io.ObjectOutputStream#writeStreamHeader()
	 */
	@Override
	protected void writeStreamHeader() throws IOException {
		
	}
}
