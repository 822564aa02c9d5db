/*
 * Shows a progress bar in an applet while a background thread reads a text file from the applet's
 * code base twice. The first pass counts the lines and the second advances the bar line by line.
 * start launches that thread once, and each bar update is posted to the Swing event thread.
 */
package mx.org.ixdelix.sicce.servicios;

import java.awt.Color;
import java.awt.FlowLayout;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public class ProgressBarJApplet extends JApplet implements Runnable {
	JProgressBar progressBar = new JProgressBar();
	private Thread progressBarThread = null;

	public void init(){
		this.getContentPane().setBackground(Color.WHITE);
		this.getContentPane().setLayout(new FlowLayout());
		progressBar = new JProgressBar();
		progressBar.setStringPainted( true );
		this.getContentPane().add( progressBar );
		progressBar.setValue( 0 );
		progressBar.setMinimum( 0 );
		progressBar.setMaximum( 100 );
	}

	public void start() {
		// The null check keeps a repeated start call from launching a second reader thread.
		if (progressBarThread == null) {
			progressBarThread = new Thread(this, "SimpleApplet3");
			progressBarThread.start();
		}
	}

	public void run() {
		URL url1 = null;
		URL url2 = null;
		InputStream in = null;
		try {
			url1 = new URL(getCodeBase(), "padron2003.txt");
			url2 = new URL(getCodeBase(), "padron2003.txt");
			in = url1.openStream();
			BufferedReader bf = new BufferedReader(new InputStreamReader(in));
			String sLinea;
			int total = 0;
			// Cuenta las lineas del archivo
			while ((sLinea = bf.readLine()) != null) {
				total++;
			}
			in.close();
			bf.close();

			// Se crea de nuevo el stream para volver a leer el archivo desde el inicio
			in = url1.openStream();
			bf = new BufferedReader(new InputStreamReader(in));
			int i = 0;
			// Lee
			while ((sLinea = bf.readLine()) != null) {
				i++;
				final int valor = (i * 100) / total;
				// valor is final so the Runnable can capture it, and the bar is changed only on
				// the event thread.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						progressBar.setValue(valor);
					}
				});
				System.out.println(i);
			}
			in.close();
			bf.close();
		} catch (Exception e) {
			// Los errores de lectura se ignoran
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception ex) {
				}
			}
		}
	}
}
