/*
 * Runs an applet in a plain Swing window. main turns its name=value arguments into the parameter
 * map and works out a code base from them. It then creates the named class, hands it this object
 * as its stub, puts it in a frame and calls init and then start. The same object is the stub and
 * the applet context, so every parameter, base or context query the applet makes reads the two
 * fields main fills. showDocument and showStatus only print to standard output.
 */
package examples;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Does the applet viewer's part for the project's applets, since no browser runs applets now:
 * gives the applet the parameters its page would give, calls init() and start() in a window and
 * logs each showDocument.
 *
 * Usage: java -cp ... examples.AppletViewer <applet class> [name=value ...] [codebase=<folder or URL>]
 */
public class AppletViewer implements AppletStub, AppletContext {

	/**
	 * Insertion-ordered map of name to value, filled once by main and read by getParameter; a
	 * repeated name keeps its last value.
	 */
	private final Map<String, String> parametros = new LinkedHashMap<String, String>();
	/**
	 * Used as both code base and document base.
	 */
	private URL codeBase;

	public static void main(String[] args) throws Exception {
		AppletViewer viewer = new AppletViewer();
		// Index 0 is the applet class, so parameters start at 1.
		for (int i = 1; i < args.length; i++) {
			int igual = args[i].indexOf('=');
			// Splits at the first '=', so "titulo=a=b" gives key "titulo" and value "a=b"; an
			// argument with no '=' makes substring(0, -1) throw.
			viewer.parametros.put(args[i].substring(0, igual), args[i].substring(igual + 1));
		}
		// codebase is an ordinary parameter too, so getParameter("codebase") also returns it.
		String base = viewer.parametros.get("codebase");
		viewer.codeBase = base == null ? new File(".").getCanonicalFile().toURI().toURL()
				: base.contains(":/") ? new URL(base) : new File(base).getCanonicalFile().toURI().toURL();
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		// Set before init so the applet's getParameter and getCodeBase calls during init already
		// reach this object.
		applet.setStub(viewer);
		JFrame frame = new JFrame(args[0]);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(applet);
		frame.setSize(700, 500);
		frame.setVisible(true);
		applet.init();
		applet.start();
		frame.validate();
	}

	public boolean isActive() { return true; }
	public URL getDocumentBase() { return codeBase; }
	public URL getCodeBase() { return codeBase; }
	public String getParameter(String name) { return parametros.get(name); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) { }

	public AudioClip getAudioClip(URL url) { return null; }
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
	public void showDocument(URL url) { showDocument(url, "_self"); }
	public void showDocument(URL url, String target) { System.out.println("showDocument " + url + " " + target); }
	public void showStatus(String status) { System.out.println("status " + status); }
	public void setStream(String key, InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.<String>emptyList().iterator(); }
}
