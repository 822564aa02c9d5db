package mx.org.ixdelix.registropp.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;
import java.util.Date;

import mx.org.ixdelix.registropp.commons.dto.RecordCount;

public class PreparedProcess {
	/** directorio de donde se toman las listas a cifrar/descifrar */
	private File homeDir;

	/** directorio donde se dejan todos los archivos descifrados */
	public static final String DECIPHER_OUT_DIR = "decipher";
	/** directorio donde se dejan todos los archivos cifrados */
	public static final String OUT_DIR = "cipherFiles";
	/** directorio principal de trabajo */
	public static final String HOME_DIR = "registroppData";
	/**
	 * directorio donde se dejan todos los archivos con los datos de los
	 * afiliados
	 */
	public static final String LISTS_DIR = "lists";
	/** archivo con el conteo de los registros en la tabla y libro negro */
	public static final String COUNT_FILE = "count.data";

	/** directorio donde se toman las listas a cifrar/descifrar */
	private File listDir = null;
	/** directorio donde se dejan todos los archivos cifrados */
	private File cipherOutDir = null;

	public PreparedProcess(File homeDir) {
		this.homeDir = homeDir;
		cipherOutDir = new File(this.homeDir, OUT_DIR);
	}

	public PreparedProcess(File homeDir, File outDir) {
		this.homeDir = homeDir;
		this.cipherOutDir = outDir;
	}

	public static void main(String[] args) {
		File homeDir;
		File outDir;

		if (args.length < 3) {
			System.out.println("uso: PrepareProces (-c o -d) <dirFuente> <dirOut>");
			System.exit(1);
		}

		if (!(args[0].equals("-c") || args[0].equals("-d"))) {
			System.out.println("Sólo admite -c o -d");
			System.exit(1);
		}

		homeDir = new File(args[1]);
		if (!homeDir.isDirectory()) {
			System.out.println("No es un directorio valido. No contiene la información necesaria");
			System.exit(1);
		}

		outDir = new File(args[2]);

		if (!outDir.isDirectory()) {
			System.out.println("No es un directorio valido para colocar la información de salida");
			System.exit(1);
		}

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		Date currentDate = cal.getTime();
		System.out.println("Inicio: " + currentDate.toString());

		int countReg = 0;
		int countNegro = 0;

		PreparedProcess pp = new PreparedProcess(homeDir, outDir);

		final String temporal = "originals\\fullPadronLight\\decipher";
		if (args[0].equalsIgnoreCase("-c")) {
			System.out.println("Calculando numero de registros en Padron y Libro Negro");
			countReg = pp.countReg("Padron");
			countNegro = pp.countReg("LibroNegro");
			System.out.println("Reg en libro negro: " + countNegro);
			System.out.println("Reg en padron: " + countReg);
			pp.writing(countReg, countNegro);
			pp.reading();
		}
		FileCipherZip fcz = new FileCipherZip(args[0], homeDir, outDir);
		fcz.begin();
		cal.setTimeInMillis(System.currentTimeMillis());
		currentDate = cal.getTime();
		System.out.println("Fin: " + currentDate.toString());
	}

	/**
	 * busca y cuenta la cantidad de registros de un tipo de lista en todos los
	 * archivos <code>.txt</code> del <code>homeDir</code> actual. El home dir
	 * no debe contener otro folder con archivos de lista
	 * 
	 * @param tipo
	 *          un fragmento del nombre del arhcivo que le indica a este método
	 *          que datos debe contar
	 * @return el numero de lineas no vacias encontradas
	 */
	public int countReg(String tipo) {
		File[] fileList = homeDir.listFiles();
		String nameWithoutExtention = "";
		String extention = "";
		String tablaEnListas = "";
		int count = 0;
		FileReader fReader = null;
		BufferedReader bReader = null;
		File file = null;
		String line = null;

		try {
			for (File f : fileList) {
				if (!f.isDirectory()) {
					nameWithoutExtention = f.getName().split("\\.")[0];
					extention = f.getName().split("\\.", -1).length > 1 ? f.getName().split("\\.", -1)[1] : "";
					if (nameWithoutExtention.contains(tipo)
							&& extention.equalsIgnoreCase("txt")) {
						file = new File(homeDir, f.getName());
						fReader = new FileReader(file);
						bReader = new BufferedReader(fReader, 2048);
						while ((line = bReader.readLine()) != null) {
							if (!line.equals(""))
								count++;
						}
						bReader.close();
					}
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (bReader != null)
					bReader.close();
				if (fReader != null)
					fReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return count;
	}

	/**
	 * busca dentro de una cierta cantidad de tipo de la lista<code>type</code>
	 * una cierta cantidad de registros que pueden estar duplicados. Para esto,
	 * al tomar un registro, lo compara con uno a uno con todos los demás
	 * registros que contiene la lista
	 * 
	 * @param type
	 *          el tipo de lista a comparar y encontrar los duplicados
	 * @return el numero de registros revisados
	 */
	public int findDuplicados(String type) {
		File[] files = homeDir.listFiles();

		String nameWithoutExtention = "";
		String extention = "";

		String eFile = null;
		String line = null;
		String tablaEnListas = "";
		int tot = 0;
		int dup = 0;

		FileReader eFR = null;
		BufferedReader eBR = null;

		File file = null;
		FileReader fReader = null;
		BufferedReader bReader = null;

		try {
			for (File f : files) {
				if (!f.isDirectory()) {
					nameWithoutExtention = f.getName().split("\\.")[0];
					extention = f.getName().split("\\.", -1).length > 1 ? f.getName().split("\\.", -1)[1] : "";
					if (nameWithoutExtention.contains(type)
							&& extention.equalsIgnoreCase("txt")) {
						file = new File(homeDir, f.getName());
						fReader = new FileReader(file);
						bReader = new BufferedReader(fReader, 2048);
						eFR = new FileReader(file);
						while ((line = bReader.readLine()) != null) {
							if (!line.equals("")) {
								String[] campos = line.split("\\|");
								eFR.close();
								eFR = new FileReader(file);
								eBR = new BufferedReader(eFR, 2048);
								while ((eFile = eBR.readLine()) != null) {
									if (!eFile.equals("")) {
										String[] eCampos = eFile.split("\\|");
										if (campos[0].equals(eCampos[0])) {
											dup++;
										}
									}
								}
								eBR.close();
								if (dup >= 2) {
									System.out.println("Se encontro mas de una vez "
											+ campos[0]);
								}
								dup = 0;
								tot++;
							}
						}
						bReader.close();
						eFR.close();
					}
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (bReader != null)
					bReader.close();
				if (fReader != null)
					fReader.close();
				if (eBR != null)
					eBR.close();
				if (eFR != null)
					eFR.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return tot;
	}

	/**
	 * guarda el número de registros cargados en la base en un archivo llamado
	 * <code>count.data</code>
	 * 
	 * @param countReg
	 *          el número de registros cargados desde el archivo Padron.txt
	 * @param countNegro
	 *          el número de registr0os cargados desde el archivo LibroNegro.txt
	 */
	public void writing(int countReg, int countNegro) {
		File countData = null;
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		countData = new File(cipherOutDir, COUNT_FILE);
		RecordCount rc = null, rc2 = null;

		rc = new RecordCount("libro negro", countNegro);
		try {
			fos = new FileOutputStream(countData);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(rc);
			rc2 = new RecordCount("padron", countReg);
			oos.writeObject(rc2);
			oos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (oos != null)
					oos.close();
				else if (fos != null)
					fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * lee desde el archivo <code>count.data</code> los registros anteriormente
	 * guardados de la cantidad de registros que se cargaron previamente en la
	 * base de datos
	 */
	public void reading() {
		File countData = null;
		FileInputStream fis;
		ObjectInputStream ois;
		RecordCount rc;
		RecordCount rc2;

		countData = new File(cipherOutDir, COUNT_FILE);
		fis = null;
		ois = null;

		try {
			fis = new FileInputStream(countData);
			ois = new ObjectInputStream(fis);
			rc = (RecordCount) ois.readObject();
			System.out.println("Leidos de count.data: " + rc.getTotalRecord()
					+ " de: " + rc.getDescription());
			rc2 = (RecordCount) ois.readObject();
			System.out.println("Leidos de count.data: " + rc2.getTotalRecord()
					+ " de: " + rc2.getDescription());
			ois.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} finally {
			try {
				if (ois != null)
					ois.close();
				else if (fis != null)
					fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public File getWorkspace() {
		return homeDir;
	}

	public void setWorkspace(File workspace) {
		this.homeDir = workspace;
	}

	public File getListDir() {
		return listDir;
	}

	public void setDecipherListDir(String path) {
		this.listDir = new File(this.homeDir, path);
	}
}
