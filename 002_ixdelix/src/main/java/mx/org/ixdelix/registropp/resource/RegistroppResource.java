/*
 * Reads the registropp-bundle properties once at class load and serves its strings by key. Icon
 * keys hold classpath paths, which this class's own loader resolves into Swing icons.
 */
package mx.org.ixdelix.registropp.resource;

import java.net.URL;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

public class RegistroppResource {

	private static PropertyResourceBundle prb;
	private static ClassLoader classLoader;

	static {
		classLoader = RegistroppResource.class.getClassLoader();
		prb = (PropertyResourceBundle) ResourceBundle
				.getBundle("mx/org/ixdelix/registropp/resource/registropp-bundle");
	}

	public static String getString(String key) {
		return prb.getString(key);
	}

	/**
	 * Any failure, such as MissingResourceException for an unknown key, is printed to standard
	 * output and yields null.
	 */
	public static ImageIcon getImageIcon(final String key) {
		ImageIcon icon = null;
		try {
			String fileName = getString(key);
			if (fileName == null)
				return null;
			URL url = classLoader.getResource(fileName);
			icon = new ImageIcon(url);
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
		return icon;
	}

}
