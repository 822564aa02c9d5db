package mx.org.ixdelix.sicce.main;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CrearZip {
	
	public static void main(String[] args) {
		String exportPath = "C:\\usr\\local\\TOMCAT\\conf\\Catalina\\localhost\\sicce\\informacion\\";
		String[] filenames = new String[] {
				exportPath+"datos_elector.txt",
				exportPath+"hash_datos_elector.sha",
				exportPath+"datos_no_votaron.txt",
				exportPath+"hash_datos_no_votaron.sha",
				exportPath+"funcionarios_casilla.txt",
				exportPath+"hash_funcionarios_casilla.sha",
				exportPath+"representantes_partido.txt",
				exportPath+"hash_representantes_partido.sha",
				exportPath+"key.ckf"
				};
		
		// Must line up index by index with filenames: entry i in the zip gets outputfilenames[i],
		// the bare name without the export folder.
		String[] outputfilenames = new String[] {
				"datos_elector.txt",
				"hash_datos_elector.sha",
				"datos_no_votaron.txt",
				"hash_datos_no_votaron.sha",
				"funcionarios_casilla.txt",
				"hash_funcionarios_casilla.sha",
				"representantes_partido.txt",
				"hash_representantes_partido.sha",
				"key.ckf"
				};		

		// Any IOException, such as a missing input file, ends the whole run with a printed error
		// and leaves the later files out of the zip.
		try {
		    String outFilename = exportPath+"informacion.zip";
		    ZipOutputStream out = new ZipOutputStream(new FileOutputStream(outFilename));
		    out.setLevel(Deflater.DEFAULT_COMPRESSION);
		    out.setMethod(Deflater.DEFLATED);

		    for (int i=0; i<filenames.length; i++) {
		    	
		    	System.out.println(filenames[i]);
		        // The buffer is sized from available(); an empty file gives a zero-length buffer,
		        // read then returns 0 and the entry is written empty.
		        FileInputStream in = new FileInputStream(filenames[i]);
		        // Allocate a buffer for reading the entry data.
		        byte[] bufin = new byte[in.available()];
		    	
		        // Add ZIP entry to output stream.
		        out.putNextEntry(new ZipEntry(outputfilenames[i]));
		        // Transfer bytes from the file to the ZIP file
		        int len;
		        // The loop stops on 0 as well as on -1.
		        while ((len = in.read(bufin)) > 0) {
		            out.write(bufin, 0, len);
		        }
		        // Complete the entry
		        out.closeEntry();
		        in.close();
		    }

		    // Complete the ZIP file
		    out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}
}
