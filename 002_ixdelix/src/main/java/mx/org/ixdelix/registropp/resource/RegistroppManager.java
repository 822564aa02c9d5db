package mx.org.ixdelix.registropp.resource;

import java.io.File;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.registropp.commons.exception.KeyNotFoundException;
import mx.org.ixdelix.registropp.commons.util.PropertyLoader;
import mx.org.ixdelix.sicce.commons.security.KeyGeneratorSICCE;
import mx.org.ixdelix.sicce.commons.util.Utils;

import org.apache.commons.io.FileUtils;

/**
 * Clase singelton para administrar algunos recursos que se ocupan en todo el
 * sistema, como el directorio principal de la aplicación o algún otro recurso
 * que se coloque ahí.
 * 
 * 
 */
public final class RegistroppManager {

	private static RegistroppManager instance;

	// workspace
	private File workspace;
	// emblemas directory
	private File emblemasDir;

	private KeyGeneratorSICCE keyGen;

	private static PropertyLoader property = PropertyLoader.getInstance();

	// clases de archivos
	public enum FilesWorkspace {
		/**
		 * archivos <code>.ine</code> del directorio principal
		 */
		IFE_FILE,
		/**
		 * son los archivos del directorio de emblemas
		 */
		EMBLEMAS_DIR,
		/**
		 * son los archivos de la llave
		 */
		KEY_FILE,
		/**
		 * son los archivos con extension CFD
		 */
		CFD_FILE,
		/**
		 * todo lo que hay en el directorio principal
		 */
		ALL,
		/**
		 * todo lo que hay en le directorio principal a excepcion de emblemas
		 */
		ALL_WITHOUT_EMBLEMAS
	};

	static {
		instance = new RegistroppManager();
	}

	private RegistroppManager() {
		String property_folder = "";
		try {
			property_folder = "C:" + System.getProperty("file.separator");
			property_folder += property
					.getAppProperty("workspace.folder.name");
		} catch (ApplicationException appex) {
			appex.printStackTrace();
		}
		workspace = new File(property_folder);
		if (!workspace.exists())
			workspace.mkdirs();

		emblemasDir = new File(workspace, "emblemas");
		if (!emblemasDir.exists())
			emblemasDir.mkdir();

		keyGen = new KeyGeneratorSICCE();
	}

	public static RegistroppManager getInstance() {
		return RegistroppManager.instance;
	}

	public File getWorkspace() {
		return workspace;
	}

	public void cleanWorkspace(FilesWorkspace ifeFile) {
		File[] files = workspace.listFiles();
		switch (ifeFile) {
		case IFE_FILE:
			for (File file : files) {
				if (!file.isDirectory()) {
					if (file.getName().endsWith(".ine"))
						FileUtils.deleteQuietly(file);
				}
			}
			break;
		default:
			break;
		}
	}

	public File getUSBDevice() throws KeyNotFoundException {
		File USBDevice = keyGen.searchKey();
		File key = null;
		for (File root : Utils.drivesToRead()) {
			File[] files = root.listFiles();
			for (File file : files) {
				if (file.getName().contains(".ckf")) {
					USBDevice = root;
					break;
				}
			}
		}

		if (USBDevice == null) {
			throw new KeyNotFoundException("Llave no encontrada");
		}
		return USBDevice;
	}

	public File getEmblemasDir() {
		return emblemasDir;
	}
}
