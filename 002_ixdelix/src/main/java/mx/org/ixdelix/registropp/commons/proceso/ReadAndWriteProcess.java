/*
 * Moves electoral list data from a removable drive into local database tables, reporting progress
 * through Swing components. The steps share state through fields: searchDeviceWithLists sets
 * srcDevice and usbDevice, loadRecordsCount fills countRecords from srcDevice,
 * copyFilesToWorkspace copies the key, emblem images and .cfd files, decoAndDescomprimeFiles
 * decrypts and unzips them in the workspace, deleteCuidadanos clears tables,
 * readAndInsertCuidadanos batch-inserts the text rows, and validateRecords compares table totals
 * with countRecords. Calling a step before the one that sets its field leaves that field null or
 * zero, so the steps must run in that order.
 */
package mx.org.ixdelix.registropp.commons.proceso;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.registropp.commons.dao.LibroNegroDAO;
import mx.org.ixdelix.registropp.commons.dao.PadronElectoralDAO;
import mx.org.ixdelix.registropp.commons.dao.impl.LibroNegroDAOImpl;
import mx.org.ixdelix.registropp.commons.dao.impl.PadronElectoralDAOImpl;
import mx.org.ixdelix.registropp.commons.dto.CiudadanoLibroNegroDTO;
import mx.org.ixdelix.registropp.commons.dto.CiudadanoPadronDTO;
import mx.org.ixdelix.registropp.commons.dto.RecordCount;
import mx.org.ixdelix.registropp.commons.exception.KeyNotFoundException;
import mx.org.ixdelix.registropp.commons.exception.ValidationException;
import mx.org.ixdelix.registropp.commons.util.ResourceServiceLocator;
import mx.org.ixdelix.registropp.resource.RegistroppManager;
import mx.org.ixdelix.registropp.resource.RegistroppResource;
import mx.org.ixdelix.sicce.commons.bos.PersonalKeySICCE;
import mx.org.ixdelix.sicce.commons.security.Cifrador;
import mx.org.ixdelix.sicce.commons.util.Utils;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class ReadAndWriteProcess {

	/**
	 * Used only by validateRecords to build indexes, and exposed through getDbManager.
	 */
	private DBManager dbManager = null;
	private File workspace;
	/**
	 * Set by searchUSBDevice; copyKey reads key.ckf from this drive.
	 */
	private File usbDevice;
	/**
	 * Drive holding the list files; stays null until searchDeviceWithLists finds one and is never
	 * reset, so a later call keeps the previous drive when it finds nothing new.
	 */
	private File srcDevice;
	
	/**
	 * Base names expanded by fillListNames into 32 numbered entries each.
	 */
	private String[] listNames = {"LibroNegro", "Padron"};
	
	private String[] nationalLists = null;
	/**
	 * Expected totals, index 0 for Libro Negro and index 1 for Padron; the elements are null until
	 * loadRecordsCount runs, and the read, delete and validate steps unbox them.
	 */
	private Integer[] countRecords = new Integer[2];
	
	public ReadAndWriteProcess (){
		
		this.workspace = RegistroppManager.getInstance().getWorkspace();
		this.dbManager = new DBManager();
		
		fillListNames();
	}
	
	/**
	 * Leaves workspace, dbManager and nationalLists unset, so the file and database steps cannot
	 * run on an instance built this way.
	 */
	public ReadAndWriteProcess (String s){
	}
	
	/**
	 * Reads two serialized RecordCount objects from count.data in fixed order: first the Libro
	 * Negro total, then the Padron total. Any failure, such as a missing file, a wrong type or
	 * fewer than two objects, sets both totals to 0, which makes deleteCuidadanos and
	 * validateRecords skip both lists.
	 */
	public void loadRecordsCount(){
		
		File fileCount = new File(srcDevice, "count.data");
		FileInputStream fileIn = null;
		ObjectInputStream in = null;
		
		try{
			
			fileIn = new FileInputStream(fileCount);
			in = new ObjectInputStream(fileIn) {
				// Checks every class named in the stream before it is loaded, so a class outside
				// the allowed set stops the read with InvalidClassException and lands in the catch
				// below.
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					if (!isRecordCountType(desc.getName())) {
						throw new InvalidClassException(desc.getName(), "Tipo no permitido en count.data");
					}
					return super.resolveClass(desc);
				}
			};
			
			RecordCount recordCount  = (RecordCount) in.readObject();
			countRecords[0] = recordCount.getTotalRecord();
			recordCount  = (RecordCount) in.readObject();
			countRecords[1] = recordCount.getTotalRecord();
			
			in.close();
			fileIn.close();
			
		}catch(Exception ex){
			ex.printStackTrace();
			countRecords[0] = 0;
			countRecords[1] = 0;
		}finally{
			// Runs on both paths so the streams are closed even when readObject throws before the
			// explicit close calls.
			IOUtils.closeQuietly(in);
			IOUtils.closeQuietly(fileIn);
		}
		
	}
	
	/**
	 * Allows any class whose name starts with RecordCount's package prefix (the name up to and
	 * including its last dot), which also admits subpackages, plus four java.lang types that the
	 * serialized fields may need.
	 */
	private static boolean isRecordCountType(String className) {
		String recordCountName = RecordCount.class.getName();
		String dtoPackage = recordCountName.substring(0, recordCountName.lastIndexOf('.') + 1);
		return className.startsWith(dtoPackage)
				|| "java.lang.Number".equals(className)
				|| "java.lang.Integer".equals(className)
				|| "java.lang.Long".equals(className)
				|| "java.lang.String".equals(className);
	}
	
	/**
	 * Writes listNames.length * 32 entries; each list takes a block of 32 slots, e.g. Padron with
	 * i = 32 lands at 32 + 32 - 1 = 63, the last slot.
	 */
	private void fillListNames(){
		
		this.nationalLists = new String[listNames.length * 32];
		int offset = 0;
		
		for (String listName : listNames) {
			
			for (int i = 1; i <= 32; i++) {
				
				nationalLists[offset + i - 1] = listName + "_" + Utils.completeWithZeros(i, 2);
			}
			offset += 32;
			
		}
	}

	public void searchUSBDevice() throws KeyNotFoundException {

		this.usbDevice = RegistroppManager.getInstance().getUSBDevice();
	}

	/**
	 * Scans the top level of every drive from Utils.drivesToRead and picks any drive holding a
	 * file whose name contains "LibroNegro." or "Padron."; when several match, the last one
	 * scanned wins. Errors while scanning are only printed. Returns true or throws
	 * KeyNotFoundException, never false.
	 */
	public boolean searchDeviceWithLists() throws KeyNotFoundException {

		File searchedDrive = null;
		
		boolean found = true;
		
		// Can throw KeyNotFoundException before any drive is scanned.
		searchUSBDevice();
		
		try{
	
				for (File drive : Utils.drivesToRead()) {
				
					for (File listFile : drive.listFiles()) {

						String listFileName = listFile.getName();
					
						if (listFileName.contains("LibroNegro.") || listFileName.contains("Padron.")) {
							
							srcDevice = drive;
						}
						
						
					}
				}
		}
		catch(Exception ex){
			ex.printStackTrace();
		}

		if (srcDevice == null) {
			throw new KeyNotFoundException();
		}
		
		return found;

	}

	/**
	 * Replaces the workspace key.ckf with the one from usbDevice and loads it into
	 * ResourceServiceLocator, where decoAndDescomprimeFiles later gets the personal key. Errors
	 * are only printed, so a failed copy shows up later, at decryption.
	 */
	public void copyKey() {

		try {
			File source = new File(this.usbDevice, "key.ckf");
			File copy = new File(workspace, "key.ckf");
			
			if (copy.exists()) {
				FileUtils.deleteQuietly(copy);
			}

			FileUtils.copyFile(source, copy);
			
			ResourceServiceLocator.getInstance().loadKey(copy);

		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}

	/**
	 * Copies images from the emblemas folder of srcDevice, overwriting files of the same name.
	 * Only the segment after the first dot is checked, so "logo.png" is copied but "logo.v2.png"
	 * is not.
	 */
	public void copyImgs(){

		File srcEmblema = new File("");
		File emblemasDir = null;
		
		try{

			File toCopy = new File(this.srcDevice, "emblemas");
			
			if (toCopy.exists()) {
				
				File[] toCopyImgs = toCopy.listFiles();
				
				for (File file : toCopyImgs) {

					if(!file.isDirectory()){
						
						String[] fileName = file.getName().split("\\.");
						
						if(fileName.length > 1 && (fileName[1].equalsIgnoreCase("jpg") || fileName[1].equalsIgnoreCase("png")
								|| fileName[1].equalsIgnoreCase("gif"))){
							
							srcEmblema = file;
							
							emblemasDir = new File(RegistroppManager.getInstance().getEmblemasDir(), srcEmblema.getName());
	
							if (emblemasDir.exists()) {
								FileUtils.deleteQuietly(emblemasDir);
							}
	
							FileUtils.copyFile(srcEmblema, emblemasDir);
							
						}
					}
				}
			}
		}catch (IOException ex) {

			ex.printStackTrace();
		}
	}

	/**
	 * Copies the key and images first, then every top-level file whose last extension is cfd. The
	 * copied name is rebuilt from the text before the first dot plus ".cfd". An IOException stops
	 * the loop with some files already copied.
	 */
	public void copyFilesToWorkspace(JTextArea info){

		File src = new File("");
		File dest = new File("");
		String fileName = "";
		String[] fileNameArray = null;
		
		try{
			copyKey();
			copyImgs();
			
				for (File fileToCpy : srcDevice.listFiles()) {
					
					if(!fileToCpy.isDirectory()){
						
						fileName = fileToCpy.getName().split("\\.")[0];
										
						fileNameArray = fileToCpy.getName().split("\\.");
						
						if(fileNameArray[fileNameArray.length - 1].equalsIgnoreCase("cfd")){
												
							src = new File(this.srcDevice, fileName + ".cfd");
							dest = new File(this.workspace, fileName + ".cfd");
	
							if (dest.exists()) {
								FileUtils.deleteQuietly(dest);
							}
		
							info.append("Copiando: " + fileName);
							
							FileUtils.copyFile(src, dest);
							info.append(" ... OK");
							info.append("\n");
						}
					}
				}
		}catch (IOException ex) {

			ex.printStackTrace();
		} 
	}
	
	/**
	 * Needs copyKey to have loaded the key first. For each workspace file whose second dot segment
	 * is cfd, decrypts name.cfd to name.zip, unzips into the workspace and deletes both, leaving
	 * only the extracted files. Any failure is rethrown unchecked and stops the remaining files.
	 */
	public void decoAndDescomprimeFiles(JTextArea info){
		
		PersonalKeySICCE personalKey = ResourceServiceLocator.getInstance().getPersonalKey();
		Cifrador cifrador = new Cifrador(personalKey);
		
		File src = null;
		File dest = null;
		String fileName = "";
		String[] fileNameArray = null;
		
		try {
			for (File fileToCpy : workspace.listFiles()) {
				
				if(!fileToCpy.isDirectory()){
									
					fileName = fileToCpy.getName().split("\\.")[0];
					fileNameArray = fileToCpy.getName().split("\\.");
					
					if(fileNameArray[1].equalsIgnoreCase("cfd")){
						
						src = new File(this.workspace, fileName + ".cfd");
						dest = new File(this.workspace, fileName + ".zip");
						
						info.append(fileName);
						
						cifrador.descifrarArchivo(src, dest);
						
						Utils.unZip(dest, workspace);
						
						FileUtils.deleteQuietly(src);
						FileUtils.deleteQuietly(dest);
						info.append(" ...OK");
						info.append("\n");
						
					}
				}
			}
	
		}catch (Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * Deletes plain files only; subdirectories and their contents stay.
	 */
	public void cleanWorkspace(){
		
		for (File file : workspace.listFiles()) {
				
				if(!file.isDirectory()){
					FileUtils.deleteQuietly(file);
				}
		}
	}
	
	/**
	 * Routes each .txt file in the workspace to the Libro Negro or Padron reader by name.
	 * Connections are closed in the finally block even when a DataAccessException escapes.
	 */
	public void readAndInsertCuidadanos(JProgressBar barPadron, JProgressBar barLN) throws  ApplicationException {

		File[] plainFile = workspace.listFiles();
		
		String[] fileNameArray = null;
		String fileName = "";
		
		CiudadanoLibroNegroDTO ciudadanoJN = new CiudadanoLibroNegroDTO();
		CiudadanoPadronDTO ciudadanoPE = new CiudadanoPadronDTO();
		
		LibroNegroDAO jnDao = new LibroNegroDAOImpl();
		PadronElectoralDAOImpl peDao = new PadronElectoralDAOImpl();
		
		// Row counters start at 1 and carry across files of the same list, so the flush every 1000
		// rows and the progress percentage stay cumulative over all files.
		long pe = 1, jn = 1;
		
		try {
			// Instrucción para abrir las tablas.
			jnDao.preparedConexion();
			peDao.preparedConexion();
			
			for (File file : plainFile) {
				
				if(!file.isDirectory()){
					
					fileName = file.getName();
					fileNameArray = fileName.split("\\.");
					fileName = fileNameArray[0];
					
					if(fileNameArray[1].equalsIgnoreCase("txt")){
						
						if(fileName.contains("LibroNegro")){
							
							jn = readLNFile(file, ciudadanoJN, jnDao, jn, barLN);
						}else if(fileName.contains("Padron")){
							
							pe = readPadronFile(file, ciudadanoPE, peDao, pe, barPadron);
						}
					}
				}
			}
	
			// Sends the rows still queued since the last full thousand.
			jnDao.executeBatch();
			peDao.executeBatch();


			
			// Reached only when every file was read, so an IOException leaves the extracted text
			// files in place.
			cleanWorkspace();
			
		}catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			jnDao.closeConnection();
			peDao.closeConnection();
		}
	}
	
	/**
	 * Splits each non-empty line on '|' into ten fields in fixed order and queues one row, reusing
	 * the same DTO for every line. Returns the next row number for the following file.
	 */
	private long readLNFile(File file, CiudadanoLibroNegroDTO ciudadanoJN, LibroNegroDAO jnDao, long j, JProgressBar barLN) throws DataAccessException, KeyNotFoundException, IOException {

		FileReader fileReader = null;
		BufferedReader bufferedReader = null;
		String line = "";
		String array[] = null;
		try {
		
		fileReader = new FileReader(file);
		bufferedReader = new BufferedReader(fileReader, 2048);
		
		while ((line = bufferedReader.readLine()) != null) {

			if(!"".equals(line)){
				
				array = line.split("\\|");
				
				ciudadanoJN.setClaveElector(array[0]);
				ciudadanoJN.setEstadoIdStr(array[1]);
				ciudadanoJN.setDistritoIdStr(array[2]);
				ciudadanoJN.setName(array[3]);
				ciudadanoJN.setApePat(array[4]);
				ciudadanoJN.setApeMat(array[5]);
				ciudadanoJN.setCic(array[6]);
				ciudadanoJN.setMunicipioIdStr(array[7]);
				ciudadanoJN.setTipoBajaStr(array[8]);
				ciudadanoJN.setSeccionStr(array[9]);
				
				jnDao.addCiudadano(ciudadanoJN);
				
				// With j starting at 1, the flush happens right after rows 1000, 2000 and so on.
				if(j % 1000 == 0){
					jnDao.executeBatch();
				}
				
				// Percentage of the expected total; e.g. row 500 of 2000 gives (500 * 100) / 2000
				// = 25.
				barLN.setValue((int)((j * 100) / countRecords[0]));
				
				j++;
			}
		}
		
		} finally {
		try{
			
		  if(bufferedReader != null){
		    bufferedReader.close();
		  }
		  
		  if(fileReader!= null){
		    fileReader.close();
		  }
		
		}catch (IOException ioe){
		    ioe.printStackTrace();
		}
		}
		
		return j;
	}
	
	/**
	 * Same flow as readLNFile but with nine fields: there is no tipo de baja, so index 8 is the
	 * section. Progress is measured against countRecords[1].
	 */
	private long readPadronFile(File file, CiudadanoPadronDTO ciudadanoPE, PadronElectoralDAO peDao, long j, JProgressBar barPadron) throws DataAccessException, KeyNotFoundException, IOException {

		FileReader fileReader = null;
		BufferedReader bufferedReader = null;

		String line = "";
		String array[] = null;
		try {
		
		fileReader = new FileReader(file);
		bufferedReader = new BufferedReader(fileReader, 2048);
		
		while ((line = bufferedReader.readLine()) != null) {

			if(!"".equals(line)){
				
				array = line.split("\\|");
				
				ciudadanoPE.setClaveElector(array[0]);
				ciudadanoPE.setEstadoIdStr(array[1]);
				ciudadanoPE.setDistritoIdStr(array[2]);
				ciudadanoPE.setName(array[3]);
				ciudadanoPE.setApePat(array[4]);
				ciudadanoPE.setApeMat(array[5]);
				ciudadanoPE.setCic(array[6]);
				ciudadanoPE.setMunicipioIdStr(array[7]);
				ciudadanoPE.setSeccionStr(array[8]);
				
				peDao.addCiudadano(ciudadanoPE);
				
				if(j % 1000 == 0){
					peDao.executeBatch();
				}
				
				barPadron.setValue((int)((j * 100) / countRecords[1]));
				
				j++;
			}
		}
		
		} finally {
		try{
			
		  if(bufferedReader != null){
		    bufferedReader.close();
		  }
		  
		  if(fileReader!= null){
		    fileReader.close();
		  }
		
		}catch (IOException ioe){
		    ioe.printStackTrace();
		}
		}
		
		return j;
	}
	
	/**
	 * Clears rows and drops the index only for lists with a positive expected total, so a list
	 * counted as 0 keeps its existing table contents.
	 */
	public void deleteCuidadanos() throws ApplicationException{
		
		LibroNegroDAO jnDao = new LibroNegroDAOImpl();
		PadronElectoralDAO peDao = new PadronElectoralDAOImpl();
		
		if(countRecords[0] > 0){
			jnDao.deleteAll();
			jnDao.dropIndex();
		}
		
		if(countRecords[1] > 0){
			peDao.deleteAll();
			peDao.dropIndex();
		}
	}
	
	/**
	 * Index creation must succeed first, otherwise ApplicationException. Each list with a positive
	 * total must match the table count exactly; the first mismatch throws ValidationException, so
	 * Padron is not checked when Libro Negro fails. Matching lists get their label text and a
	 * checkmark icon.
	 */
	public void validateRecords(JLabel jn, JLabel pe) throws ValidationException, ApplicationException{
		
		Integer amountRecords = 0;
		boolean indexCreated = dbManager.createIndex();
		
		if(indexCreated){
			
			LibroNegroDAO jnDao = new LibroNegroDAOImpl();
			PadronElectoralDAO peDao = new PadronElectoralDAOImpl();
			
			if(countRecords[0] > 0){
				
				amountRecords = jnDao.getAmountRecords();
				
				if(countRecords[0] == amountRecords.intValue()){
					
					jn.setText("Carga completa de Libro Negro");
					jn.setIcon(new ImageIcon(RegistroppResource.getImageIcon("IMG_PALOMITA").getImage()));
				}else{
					
					throw new ValidationException("No coinciden los datos insertados con el registro");
				}
			}
			
			if(countRecords[1] > 0){
				
				amountRecords = peDao.getAmountRecords();
				
				if(countRecords[1] == amountRecords.intValue()){
					
					pe.setText("Carga completa de Padr\u00f3n Electoral");
					pe.setIcon(new ImageIcon(RegistroppResource.getImageIcon("IMG_PALOMITA").getImage()));
				}else{
					
					throw new ValidationException("No coinciden los datos insertados con el registro");
				}
			}
			
			
		}else{
			throw new ApplicationException("No se crearon los indices");
		}
	}
	
	public DBManager getDbManager() {
    return dbManager;
  }
}
