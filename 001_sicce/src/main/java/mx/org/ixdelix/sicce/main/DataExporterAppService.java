/*
 * Command-line entry that builds a DataExporter with arguments 100 and 0, exports a log to a fixed
 * temporary file and prints any exception.
 */
package mx.org.ixdelix.sicce.main;

import java.io.File;

import mx.org.ixdelix.sicce.commons.bos.DataExporter;

public class DataExporterAppService {

	public static void main(String[] args) {
		
		
		try {
			DataExporter de = new DataExporter(100,0);
			de.exportarLog(new File("C:\\usr\\local\\TOMCAT\\conf\\Catalina\\localhost\\sicce\\informacion\\log_busquedas_tmp.txt"));
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
}
