/*
 * Streams a file from the Hadoop file system named by the JNDI entry util/rutaHadoop to the client
 * as a download. The ruta parameter is qualified against that file system and rejected with 403
 * when it falls outside the base folder. Otherwise the file is copied byte by byte to the
 * response. Any exception becomes a 500 if nothing has been sent yet, and the finally block closes
 * the stream and the file system.
 */
package mx.org.ixdelix.components.servlet;

import java.io.IOException;
import java.nio.file.Paths;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import mx.org.ixdelix.components.util.ServiceLocator;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.IOUtils;

public class SvrFindFile extends HttpServlet {

	@Override
	public void doGet(HttpServletRequest request, HttpServletResponse response)
	throws ServletException {
		// GET requests are handled exactly as POST.
		doPost(request, response);
	}

	@Override
	public void doPost(HttpServletRequest request, HttpServletResponse response)
	throws ServletException {
		FileSystem fs = null;
		FSDataInputStream fdi = null;
		try {
			String ruta = request.getParameter("ruta");
			// Without ruta nothing is written and the response stays empty.
			if(ruta != null){
				String rutaBase = (String) ServiceLocator.lookup("java:comp/env/util/rutaHadoop");

				Configuration config = new Configuration();
				config.set("fs.default.name", rutaBase);
				fs = FileSystem.newInstance(config);
				// The path, with any ".." resolved, must stay inside the folder of rutaBase.
				Path path = fs.makeQualified(new Path(ruta));
				if (!Paths.get(path.toUri().getPath()).startsWith(Paths.get(new Path(rutaBase + "/").toUri().getPath()))) {
					response.sendError(HttpServletResponse.SC_FORBIDDEN);
					return;
				}
				response.setHeader("Cache-Control", null);  
				response.setHeader("Pragma", null);  
				response.setHeader("Expires", null);  
				response.setContentType("application/octet-stream");
				// For ruta a/b/report.csv the download name is report.csv; without a slash
				// lastIndexOf gives -1 and the whole ruta is used.
				String nombre = ruta.substring(ruta.lastIndexOf("/") + 1);
				response.setHeader("Content-Disposition", "attachment;filename=\"" + nombre + "\"");

				fdi = fs.open(path);

				int b, i=0, bufferSize = 10240;
				
				ServletOutputStream out = response.getOutputStream(); 
				
				while ((b = fdi.read()) != -1) {
					out.write(b);
					i++;
					
					// Every 10240 bytes the output is flushed and the counter restarts.
					if(i == bufferSize){
						out.flush();
						i = 0;
					}					
				}
				
				out.flush();
				out.close();
			} 

		} catch (Exception e) {
			e.printStackTrace();
			if (!response.isCommitted()) {
				try {
					response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
			}
		} finally {
			IOUtils.closeStream(fdi);
			IOUtils.closeStream(fs);
		}
	}
	
}
