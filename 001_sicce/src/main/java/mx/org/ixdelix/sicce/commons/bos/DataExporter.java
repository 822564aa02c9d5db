/*
 * Exports database records to pipe-delimited text files, decrypting the encrypted fields with a
 * key loaded at the start of each call. Each public export method follows the same sequence: build
 * a DAO from the properties file under basePath, open the writer, open the connection, write a
 * header row from the DAO's column names, then write one line per DTO, and close both. The writer
 * is held in the shared field fow so that cerrar can close it and the connection when an export
 * fails. pageSize and offset are passed to every DAO query, and the method returns true only when
 * both closes finish without an exception.
 */
package mx.org.ixdelix.sicce.commons.bos;

import java.io.File;
import java.io.FileWriter;
import java.util.Iterator;
import java.util.List;

import mx.org.ixdelix.sicce.commons.database.dao.DataExporterDAOImpl;
import mx.org.ixdelix.sicce.commons.dto.DatosElectorDTO;
import mx.org.ixdelix.sicce.commons.dto.FuncionariosDTO;
import mx.org.ixdelix.sicce.commons.dto.LogDTO;
import mx.org.ixdelix.sicce.commons.dto.RepresentantesDTO;
import mx.org.ixdelix.sicce.commons.security.Cifrador;
import mx.org.ixdelix.sicce.commons.security.KeyGeneratorSICCE;

/**
 * Data export class.
 */
public class DataExporter {
	/**
	 * Passed unchanged to both the column query and the data query of every export, so the header
	 * and the rows come from the same page settings.
	 */
	private Integer pageSize = null;
	private Integer offset = null;
	/**
	 * This is kept as a field rather than a local so that cerrar can reach the writer of the
	 * export in progress after an exception.
	 */
	private FileWriter fow = null;
	private String basePath = null;

	public DataExporter(Integer pageSize, Integer offset){
		this.pageSize = pageSize;
		this.offset = offset;
		this.basePath = "C:\\usr\\";
	}

	/**
	 * Exports elector data
	 */
	public Boolean exportarDatosElector(File exportPath){
		// The DAO takes its connection settings from the properties file under basePath.
		DataExporterDAOImpl daoDE = new DataExporterDAOImpl(basePath+"sicce.properties");
		Boolean exported = false;

    	//Se crea la instancia de KeyGenerator, loadKey y se obtiene la personalKeySICCE
		KeyGeneratorSICCE keyGen = new KeyGeneratorSICCE();
		// Key lookup and cipher setup sit outside the try, so any exception thrown here reaches
		// the caller instead of producing a false return.
		File path = keyGen.searchKey();
		keyGen.loadKey(path);
		//Instancia a la clase Cifrador
		Cifrador cipher = new Cifrador(keyGen.getPersonalKeySICCE());

		try{
        	// FileWriter creates the file or truncates an existing one, and this happens before
        	// the connection opens, so a failed connection still leaves the file emptied.
        	fow = new FileWriter(exportPath);
        	daoDE.getConnection();
			//Cargar nombres de columnas
        	String[][] lista = daoDE.exportDatosElectorColumnas(pageSize, offset);
        	Integer numCols = daoDE.getNumCols();

        	//Almacenar los nombres de las columnas
        	for(int j = 0; j <= numCols-1; j++){
				fow.write(lista[0][j]);
				if(j < numCols-1)fow.write("|");
        	}
        	fow.write("\n");

			// The row layout below is fixed in code, not taken from the header, so a change in the
			// query's column order would misalign the header with the data.
			List<DatosElectorDTO> listaDatos= daoDE.exportDatosElector(pageSize, offset);
			@SuppressWarnings("rawtypes")
			Iterator it = listaDatos.iterator();
			DatosElectorDTO elm = new DatosElectorDTO();
			//Descifrar y Almacenar la informacion
			while(it.hasNext()){
				// For each field, a null becomes an empty string so every line keeps the same
				// field count. Integer fields are formatted with String.valueOf and byte fields
				// are decrypted, and the text is stored back into the DTO before it is written.
				elm  = (DatosElectorDTO) it.next();
				elm.setConsecutivoString(elm.getConsecutivoInteger() == null? "": String.valueOf(elm.getConsecutivoInteger()));
				fow.write(elm.getConsecutivoString());
				fow.write("|");

				// State, district, section, elector key and the three name parts are stored
				// encrypted and go through the cipher.
				elm.setIdEstadoString(elm.getIdEstadoBytes() == null? "": cipher.descifrar(elm.getIdEstadoBytes()));
				fow.write(elm.getIdEstadoString());
				fow.write("|");
				elm.setIdDistritoString(elm.getIdDistritoBytes() == null? "": cipher.descifrar(elm.getIdDistritoBytes()));
				fow.write(elm.getIdDistritoString());
				fow.write("|");
				elm.setSeccionString(elm.getSeccionBytes() == null? "": cipher.descifrar(elm.getSeccionBytes()));
				fow.write(elm.getSeccionString());
				fow.write("|");
				elm.setClaveElectorString(elm.getClaveElectorBytes() == null? "": cipher.descifrar(elm.getClaveElectorBytes()));
				fow.write(elm.getClaveElectorString());
				fow.write("|");
				elm.setNombreString(elm.getNombreBytes() == null? "": cipher.descifrar(elm.getNombreBytes()));
				fow.write(elm.getNombreString());
				fow.write("|");
				elm.setApellidoPaternoString(elm.getApellidoPaternoBytes() == null? "": cipher.descifrar(elm.getApellidoPaternoBytes()));
				fow.write(elm.getApellidoPaternoString());
				fow.write("|");
				elm.setApellidoMaternoString(elm.getApellidoMaternoBytes() == null? "": cipher.descifrar(elm.getApellidoMaternoBytes()));
				fow.write(elm.getApellidoMaternoString());
				fow.write("|");
				// The four chamber flags and the presidente flag are plain integers and are
				// formatted without decryption.
				elm.setDiputadosMRString(elm.getDiputadosMRInteger() == null? "": String.valueOf(elm.getDiputadosMRInteger()));
				fow.write(elm.getDiputadosMRString());
				fow.write("|");
				elm.setDiputadosRPString(elm.getDiputadosRPInteger() == null? "": String.valueOf(elm.getDiputadosRPInteger()));
				fow.write(elm.getDiputadosRPString());
				fow.write("|");
				elm.setSenadoresMRString(elm.getSenadoresMRInteger() == null? "": String.valueOf(elm.getSenadoresMRInteger()));
				fow.write(elm.getSenadoresMRString());
				fow.write("|");
				elm.setSenadoresRPString(elm.getSenadoresRPInteger() == null? "": String.valueOf(elm.getSenadoresRPInteger()));
				fow.write(elm.getSenadoresRPString());
				fow.write("|");
				elm.setPresidenteString(elm.getPresidenteInteger() == null? "": String.valueOf(elm.getPresidenteInteger()));
				fow.write(elm.getPresidenteString());
				fow.write("|");
				// OCR is already text and is the last of the 14 fields, so a newline follows it
				// instead of a separator.
				fow.write(elm.getOcrString() == null ? "" : elm.getOcrString());
				fow.write("\n");
			}
		// On success the connection and writer are closed here, after the last row. Closing the writer
		// flushes buffered text to the file.
		daoDE.closeConnection();
		fow.close();
		// This is set only after both closes succeed, so an exception while closing also makes the
		// method return false.
		exported = true;
		}
		catch(Exception e){
			// Every exception is printed and swallowed, and the caller sees failure only through
			// the false return.
			e.printStackTrace();
		}

		// Cleanup runs only on failure because the success path has already closed both resources.
		if(!exported) cerrar(daoDE);
		return exported;
	}

	/**
	 * Exports data of electors that did not vote
	 */
	public Boolean exportarDatosNoVotaron(File exportPath){
		// The flow is the same as exportarDatosElector, with the non-voter queries and a shorter
		// row layout.
		DataExporterDAOImpl daoDE = new DataExporterDAOImpl(basePath+"sicce.properties");
		Boolean exported = false;

    	//Se crea la instancia de KeyGenerator, loadKey y se obtiene la personalKeySICCE
		KeyGeneratorSICCE keyGen = new KeyGeneratorSICCE();
		File path = keyGen.searchKey();
		keyGen.loadKey(path);
		//Instancia a la clase Cifrador
		Cifrador cipher = new Cifrador(keyGen.getPersonalKeySICCE());

		try{
        	fow = new FileWriter(exportPath);
        	daoDE.getConnection();
			//Cargar nombres de columnas
        	String[][] lista = daoDE.exportDatosNoVotaronColumnas(pageSize, offset);
        	Integer numCols = daoDE.getNumCols();

        	//Almacenar los nombres de las columnas
        	for(int j = 0; j <= numCols-1; j++){
				fow.write(lista[0][j]);
				if(j < numCols-1)fow.write("|");
        	}
        	fow.write("\n");

			List<DatosElectorDTO> listaDatos= daoDE.exportDatosNoVotaron(pageSize, offset);
			@SuppressWarnings("rawtypes")
			Iterator it = listaDatos.iterator();
			DatosElectorDTO elm = new DatosElectorDTO();
			//Descifrar y Almacenar la informacion
			while(it.hasNext()){
				elm  = (DatosElectorDTO) it.next();
				elm.setConsecutivoString(elm.getConsecutivoInteger() == null? "": String.valueOf(elm.getConsecutivoInteger()));
				fow.write(elm.getConsecutivoString());
				fow.write("|");

				elm.setIdEstadoString(elm.getIdEstadoBytes() == null? "": cipher.descifrar(elm.getIdEstadoBytes()));
				fow.write(elm.getIdEstadoString());
				fow.write("|");
				elm.setIdDistritoString(elm.getIdDistritoBytes() == null? "": cipher.descifrar(elm.getIdDistritoBytes()));
				fow.write(elm.getIdDistritoString());
				fow.write("|");
				elm.setSeccionString(elm.getSeccionBytes() == null? "": cipher.descifrar(elm.getSeccionBytes()));
				fow.write(elm.getSeccionString());
				fow.write("|");
				elm.setClaveElectorString(elm.getClaveElectorBytes() == null? "": cipher.descifrar(elm.getClaveElectorBytes()));
				fow.write(elm.getClaveElectorString());
				fow.write("|");
				elm.setNombreString(elm.getNombreBytes() == null? "": cipher.descifrar(elm.getNombreBytes()));
				fow.write(elm.getNombreString());
				fow.write("|");
				elm.setApellidoPaternoString(elm.getApellidoPaternoBytes() == null? "": cipher.descifrar(elm.getApellidoPaternoBytes()));
				fow.write(elm.getApellidoPaternoString());
				fow.write("|");
				elm.setApellidoMaternoString(elm.getApellidoMaternoBytes() == null? "": cipher.descifrar(elm.getApellidoMaternoBytes()));
				fow.write(elm.getApellidoMaternoString());
				fow.write("|");
				// The restriction value is a plain integer and replaces the five vote columns,
				// giving 10 fields per line.
				elm.setRestriccionString(elm.getRestriccionInteger() == null? "": String.valueOf(elm.getRestriccionInteger()));
				fow.write(elm.getRestriccionString());
				fow.write("|");
				fow.write(elm.getOcrString() == null ? "" : elm.getOcrString());
				fow.write("\n");
			}
		daoDE.closeConnection();
		fow.close();
		exported = true;
		}
		catch(Exception e){
			e.printStackTrace();
		}

		if(!exported) cerrar(daoDE);
		return exported;
	}

	/**
	 * Exports polling station officials data
	 */
	public Boolean exportarDatosFuncionariosCasilla(File exportPath){
		DataExporterDAOImpl daoDE = new DataExporterDAOImpl(basePath+"sicce.properties");
		Boolean exported = false;

    	//Se crea la instancia de KeyGenerator, loadKey y se obtiene la personalKeySICCE
		KeyGeneratorSICCE keyGen = new KeyGeneratorSICCE();
		File path = keyGen.searchKey();
		keyGen.loadKey(path);
		//Instancia a la clase Cifrador
		Cifrador cipher = new Cifrador(keyGen.getPersonalKeySICCE());

		try{
        	fow = new FileWriter(exportPath);
        	daoDE.getConnection();
			//Cargar nombres de columnas
        	String[][] lista = daoDE.exportFuncionariosCasillaColumnas(pageSize, offset);
        	Integer numCols = daoDE.getNumCols();

        	//Almacenar los nombres de las columnas
        	for(int j = 0; j <= numCols-1; j++){
				fow.write(lista[0][j]);
				if(j < numCols-1)fow.write("|");
        	}
        	fow.write("\n");

			// Each official's line holds position, elector key and three name parts, all
			// decrypted, followed by OCR, for 6 fields.
			List<FuncionariosDTO> listaDatos= daoDE.exportFuncionariosCasilla(pageSize, offset);
			@SuppressWarnings("rawtypes")
			Iterator it = listaDatos.iterator();
			FuncionariosDTO elm = new FuncionariosDTO();
			//Descifrar y Almacenar la informacion
			while(it.hasNext()){
				elm  = (FuncionariosDTO) it.next();
				elm.setPuestoString(elm.getPuestoBytes() == null? "": cipher.descifrar(elm.getPuestoBytes()));
				fow.write(elm.getPuestoString());
				fow.write("|");
				elm.setClaveElectorString(elm.getClaveElectorBytes() == null? "": cipher.descifrar(elm.getClaveElectorBytes()));
				fow.write(elm.getClaveElectorString());
				fow.write("|");
				elm.setNombreString(elm.getNombreBytes() == null? "": cipher.descifrar(elm.getNombreBytes()));
				fow.write(elm.getNombreString());
				fow.write("|");
				elm.setApellidoPaternoString(elm.getApellidoPaternoBytes() == null? "": cipher.descifrar(elm.getApellidoPaternoBytes()));
				fow.write(elm.getApellidoPaternoString());
				fow.write("|");
				elm.setApellidoMaternoString(elm.getApellidoMaternoBytes() == null? "": cipher.descifrar(elm.getApellidoMaternoBytes()));
				fow.write(elm.getApellidoMaternoString());
				fow.write("|");

				fow.write(elm.getOcrString() == null ? "" : elm.getOcrString());
				fow.write("\n");
			}
		daoDE.closeConnection();
		fow.close();
		exported = true;
		}
		catch(Exception e){
			e.printStackTrace();
		}

		if(!exported) cerrar(daoDE);
		return exported;
	}

	/**
	 * Exports party representatives data
	 */
	public Boolean exportarDatosRepresentantesPartido(File exportPath){
		DataExporterDAOImpl daoDE = new DataExporterDAOImpl(basePath+"sicce.properties");
		Boolean exported = false;

    	//Se crea la instancia de KeyGenerator, loadKey y se obtiene la personalKeySICCE
		KeyGeneratorSICCE keyGen = new KeyGeneratorSICCE();
		File path = keyGen.searchKey();
		keyGen.loadKey(path);
		//Instancia a la clase Cifrador
		Cifrador cipher = new Cifrador(keyGen.getPersonalKeySICCE());

		try{
        	fow = new FileWriter(exportPath);
        	daoDE.getConnection();
			//Cargar nombres de columnas
        	String[][] lista = daoDE.exportRepresentantesPartidoColumnas(pageSize, offset);
        	Integer numCols = daoDE.getNumCols();

        	//Almacenar los nombres de las columnas
        	for(int j = 0; j <= numCols-1; j++){
				fow.write(lista[0][j]);
				if(j < numCols-1)fow.write("|");
        	}
        	fow.write("\n");

			List<RepresentantesDTO> listaDatos= daoDE.exportRepresentantesPartido(pageSize, offset);
			@SuppressWarnings("rawtypes")
			Iterator it = listaDatos.iterator();
			RepresentantesDTO elm = new RepresentantesDTO();
			//Descifrar y Almacenar la informacion
			while(it.hasNext()){
				elm  = (RepresentantesDTO) it.next();
				// The party is read as text and written back unchanged, or as an empty string when
				// null, without decryption.
				elm.setPartidoString(elm.getPartidoString() == null? "": elm.getPartidoString());
				fow.write(elm.getPartidoString());
				fow.write("|");
				// The elector key and the three name parts are decrypted as in the other exports.
				elm.setClaveElectorString(elm.getClaveElectorBytes() == null? "": cipher.descifrar(elm.getClaveElectorBytes()));
				fow.write(elm.getClaveElectorString());
				fow.write("|");
				elm.setNombreString(elm.getNombreBytes() == null? "": cipher.descifrar(elm.getNombreBytes()));
				fow.write(elm.getNombreString());
				fow.write("|");
				elm.setApellidoPaternoString(elm.getApellidoPaternoBytes() == null? "": cipher.descifrar(elm.getApellidoPaternoBytes()));
				fow.write(elm.getApellidoPaternoString());
				fow.write("|");
				elm.setApellidoMaternoString(elm.getApellidoMaternoBytes() == null? "": cipher.descifrar(elm.getApellidoMaternoBytes()));
				fow.write(elm.getApellidoMaternoString());
				fow.write("|");

				fow.write(elm.getOcrString() == null ? "" : elm.getOcrString());
				fow.write("\n");
			}
		daoDE.closeConnection();
		fow.close();
		exported = true;
		}
		catch(Exception e){
			e.printStackTrace();
		}

		if(!exported) cerrar(daoDE);
		return exported;
	}

	/**
	 * Exports Log data
	 */
	public Boolean exportarLog(File exportPath){
		// No key or cipher is loaded here because the log fields are written as plain text.
		DataExporterDAOImpl daoDE = new DataExporterDAOImpl(basePath+"sicce.properties");
		Boolean exported = false;

		try{
        	fow = new FileWriter(exportPath);
        	daoDE.getConnection();
			//Cargar nombres de columnas
        	String[][] lista = daoDE.exportLogColumnas(pageSize, offset);
        	Integer numCols = daoDE.getNumCols();

        	//Almacenar los nombres de las columnas
        	for(int j = 0; j <= numCols-1; j++){
				fow.write(lista[0][j]);
				if(j < numCols-1)fow.write("|");
        	}
        	fow.write("\n");

			List<LogDTO> listaDatos= daoDE.exportLog(pageSize, offset);
			@SuppressWarnings("rawtypes")
			Iterator it = listaDatos.iterator();
			LogDTO elm = new LogDTO();
			//Almacenar la informacion
			while(it.hasNext()){
				elm  = (LogDTO) it.next();
				fow.write(String.valueOf(elm.getId()));
				fow.write("|");
				// Unlike the other exports, these fields get no null-to-empty substitution.
				// Writer.write throws NullPointerException on a null String, which the catch turns
				// into a false return.
				fow.write(elm.getClaveElector());
				fow.write("|");
				fow.write(elm.getOcr());
				fow.write("|");
				// The date is the fourth and last field, so each line holds id, elector key, OCR
				// and date.
				fow.write(elm.getFecha());
				fow.write("\n");
			}
		daoDE.closeConnection();
		fow.close();
		exported = true;
		}
		catch(Exception e){
			e.printStackTrace();
		}

		if(!exported) cerrar(daoDE);
		return exported;
	}

	/**
	 * Each close has its own try, so a failure closing the writer still lets the connection close.
	 * Nothing is rethrown.
	 */
	private void cerrar(DataExporterDAOImpl daoDE){
		try{ if(fow != null) fow.close(); }catch(Exception ex){ ex.printStackTrace(); }
		try{ daoDE.closeConnection(); }catch(Exception ex){ ex.printStackTrace(); }
	}

	public Integer getOffset() {
		return offset;
	}

	/**
	 * This takes effect on the next export call, because each method reads the field when it runs
	 * its queries.
	 */
	public void setOffset(Integer offset) {
		this.offset = offset;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	/**
	 * This takes effect on the next export call, in both the column query and the data query.
	 */
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

}
