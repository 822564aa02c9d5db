package mx.org.ixdelix.sicce.applet.instalacion;

import java.awt.Color;
import java.awt.GridLayout;
import java.io.File;
import java.net.URL;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultCaret;

import mx.org.ixdelix.sicce.commons.bos.BuscadorListas;
import mx.org.ixdelix.sicce.commons.bos.PersonalKeySICCE;
import mx.org.ixdelix.sicce.commons.database.dao.DatosCasillaDAOImpl;
import mx.org.ixdelix.sicce.commons.database.dao.ListasGeograficoDAOImpl;
import mx.org.ixdelix.sicce.commons.database.query.ListaNominalQuery;
import mx.org.ixdelix.sicce.commons.dto.DatosInstalacionDTO;
import mx.org.ixdelix.sicce.commons.security.Cifrador;
import mx.org.ixdelix.sicce.commons.security.KeyGeneratorSICCE;
import mx.org.ixdelix.sicce.commons.util.ListValuesDTO;
import mx.org.ixdelix.sicce.commons.util.Utils;

import org.apache.commons.io.FileUtils;

/**
 * SICCE Lectura, verificacion y copiado de las listas al HD Permite al Applet realizar las operaciones dentro de
 * <tt>C:\\usr</tt>
 */
public class CopiarListas extends JApplet implements Runnable {

	String valor = "0";
	String localhostPath = null;
	/**
	 * Base folder taken from the applet parameter realPath; run appends \jsp\instalacion to it to
	 * form the install folder where lists are moved, decrypted and unpacked.
	 */
	String realPath = null;

	/**
	 * Right-aligned captions, one per stage, each placed left of its matching text area by init.
	 */
	JLabel copiado = new JLabel("Lectura de CD-ROM:", SwingConstants.RIGHT); //$NON-NLS-1$
	JLabel verificacion = new JLabel("Verificando integridad de archivos:", SwingConstants.RIGHT); //$NON-NLS-1$
	JLabel validacion = new JLabel("Validando cifrado de archivos:", SwingConstants.RIGHT); //$NON-NLS-1$

	/**
	 * Each area is 14 rows by 20 columns and receives the progress lines of one stage: copying,
	 * moving, then decrypting.
	 */
	JTextArea areaCopiado = new JTextArea(14, 20);
	JTextArea areaVerificacion = new JTextArea(14, 20);
	JTextArea areaValidacion = new JTextArea(14, 20);

	JScrollPane scrollPaneCopiado = new JScrollPane(areaCopiado);
	JScrollPane scrollPaneVerificacion = new JScrollPane(areaVerificacion);
	JScrollPane scrollPaneValidacion = new JScrollPane(areaValidacion);

	protected String urlProps = null;
	protected String jdbcUrl = null;
	protected String jdbcUser = null;
	protected String jdbcPassword = null;
	protected String jdbcDriver = null;
	protected Connection conn = null;
	protected Properties jdbcProps = null;
	PersonalKeySICCE key;

	ListaNominalQuery queryLN = new ListaNominalQuery();

	/**
	 * Metodo estandar para instanciar el Applet, se encarga de crear el area donde se indicaran los estatus de cada una
	 * de las operaciones que realiza como lectura, verificacion de estructura y validacion de cifrado
	 */
	@Override
	public void init() {

		localhostPath = "C:\\usr\\";
		// Read once here and used by every stage of run after the copy stage; run needs init to
		// have executed first.
		realPath = getParameter("realPath");

		getContentPane().setBackground(new Color(246, 248, 250));
		// Three rows by two columns with 5-pixel gaps; the add calls below fill it row by row,
		// caption on the left and area on the right, so their order sets the layout.
		getContentPane().setLayout(new GridLayout(3, 2, 5, 5));

		// Read-only, so only run writes to these areas.
		areaCopiado.setEditable(false);
		areaVerificacion.setEditable(false);
		areaValidacion.setEditable(false);

		// ALWAYS_UPDATE moves the caret on every document change, including appends made from the
		// worker thread, so each scroll pane follows the newest line.
		DefaultCaret caretCopiado = (DefaultCaret) areaCopiado.getCaret();
		caretCopiado.setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);

		DefaultCaret caretVerificacion = (DefaultCaret) areaVerificacion.getCaret();
		caretVerificacion.setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);

		DefaultCaret caretValidacion = (DefaultCaret) areaValidacion.getCaret();
		caretValidacion.setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);

		getContentPane().add(copiado);
		getContentPane().add(scrollPaneCopiado);
		getContentPane().add(verificacion);
		getContentPane().add(scrollPaneVerificacion);
		getContentPane().add(validacion);
		getContentPane().add(scrollPaneValidacion);

	}

	/**
	 * Comienza la ejecucion del hilo ejecutable
	 */
	@Override
	public void start() {
		// The long job runs on its own named thread, so start returns at once while the areas
		// fill. Each call to start launches another thread running run.
		Thread applet = new Thread(this, "CopiarListasApplet"); //$NON-NLS-1$
		applet.start();
	}

	/**
	 * Codigo que ejecuta el hilo. Se encarga de realizar la copia de las listas, verificarlas y validar su cifrado
	 */
	@SuppressWarnings("boxing")
	@Override
	public void run() {

		// Failures inside the stage blocks are handled there. This outer try receives errors from
		// the steps between them, such as the DAO calls, key loading, cipher construction and the
		// success URL, and any exception raised from inside a stage's catch block.
		try {

			// Reused for whichever page the method ends on: the failure URL from any stage or the
			// success URL at the end.
			URL forward = null;

			List<ListValuesDTO> listaEstados = new ArrayList<ListValuesDTO>();
			// daoLG is kept for later because the decrypt stage asks it for the states a second
			// time.
			ListasGeograficoDAOImpl daoLG = new ListasGeograficoDAOImpl("C:\\usr\\sicce.properties"); //$NON-NLS-1$
			listaEstados = daoLG.getEstados();
			// Two iterators over the same list because each is single-pass: itCopy drives the name
			// building below and it drives the move stage.
			Iterator it = listaEstados.iterator();
			Iterator itCopy = listaEstados.iterator();

			DatosCasillaDAOImpl daoDC = new DatosCasillaDAOImpl("C:\\usr\\sicce.properties"); //$NON-NLS-1$
			// Only the circunscripcion of this record is used, to guide the drive search.
			DatosInstalacionDTO datosCasilla = daoDC.getDatosCasillaInstalacion();

			ListValuesDTO element = new ListValuesDTO();

			// Fourteen prefixes, each combined with every state. The move and decrypt stages spell
			// out the same prefixes in the same order, so a change here must be repeated there.
			String[] listNames = {
						"Lista_Nominal_", //$NON-NLS-1$
						"Padron_Menos_Lista_", //$NON-NLS-1$
						"Robados_", //$NON-NLS-1$
						"Bajas_por_Suspension_", //$NON-NLS-1$
						"Bajas_por_Duplicado_", //$NON-NLS-1$
						"Bajas_por_Defuncion_", //$NON-NLS-1$
						"Bajas_por_Perdida_Vigencia_", //$NON-NLS-1$
						"Lista_Nominal_Residente_Ext_", //$NON-NLS-1$
						"Padron_CV03_", //$NON-NLS-1$
						"Bajas_Perdida_Nacionalidad_", //$NON-NLS-1$ 
						"Bajas_por_Menores_Edad_", //$NON-NLS-1$
						"Bajas_Documentacion_Apocrifa_", //$NON-NLS-1$
						"Bajas_Domicilio_Irregular_", //$NON-NLS-1$
						"Bajas_Datos_Personales_Irregulares_" //$NON-NLS-1$
			};

			// One slot per state and prefix. With 3 states the array has 3 × 14 = 42 entries; j
			// fills state by state, so entries 0 to 13 belong to the first state and 14 to 27 to
			// the second, and j ends at 42 with every slot filled.
			String listas[] = new String[(listaEstados.size()) * listNames.length];
			int j = 0;
			while (itCopy.hasNext()) {
				element = (ListValuesDTO) itCopy.next();
				for (int i = 0 ; i <= listNames.length - 1; i++) {
					// Each name is the prefix, then the state id passed through
					// Utils.completeWithZeros with width 2, then .cfd.
					listas[j] = listNames[i] + Utils.completeWithZeros(element.getId(), 2) + ".cfd"; //$NON-NLS-1$
					j++;
				}
			}

			File unidad = null;

			try {
				// The search receives every expected file name plus the circunscripcion, and
				// findUnidad's result is used as the folder holding them. A null result makes
				// unidad.toString() throw, which ends in the catch below like any other search
				// error.
				BuscadorListas bl = new BuscadorListas(listas, datosCasilla.getCircunscripcion());
				unidad = bl.findUnidad();
				areaCopiado.append("Listas encontradas en:" + unidad.toString());
				areaCopiado.append("\n");
			}
			catch (Exception e) {
				areaCopiado.append("\n");
				areaCopiado.append("ERROR AL BUSCAR LAS LISTAS!");
				e.printStackTrace();
				// On failure this thread sleeps 3600000 ms, which is one hour, with the error left
				// on screen. It then sends the parent frame to the URL in the applet parameter
				// failure. The catch then returns, so run stops there.
				Thread.sleep(3600000);
				forward = new URL(getParameter("failure")); //$NON-NLS-1$
				getAppletContext().showDocument(forward, "_parent"); //$NON-NLS-1$
				return;
			}

			File fSrc;
			File dest;

			try {
				// Placeholders only; every loop pass replaces both.
				fSrc = new File(""); //$NON-NLS-1$
				dest = new File(""); //$NON-NLS-1$
				for (int i = 0 ; i <= listas.length - 1; i++) {
					// The source is the found drive joined to the file name with the system
					// separator. The destination is the fixed local folder, the same one as
					// localhostPath.
					fSrc = new File(unidad.toString() + File.separator + listas[i]); //$NON-NLS-1$
					dest = new File("C:\\usr\\" + listas[i]); //$NON-NLS-1$
					// An earlier copy at the destination is removed first, so each run starts from
					// the files on the found drive.
					if (dest.exists()) {
						FileUtils.deleteQuietly(dest);
					}
					areaCopiado.append("Copiando: " + listas[i]);
					FileUtils.copyFile(fSrc, dest);
					areaCopiado.append(" ...OK");
					areaCopiado.append("\n");
				}

			}
			catch (Exception e) {
				areaCopiado.append("\n");
				areaCopiado.append("ERROR AL COPIAR LAS LISTAS!");
				e.printStackTrace();
				Thread.sleep(3600000);
				forward = new URL(getParameter("failure")); //$NON-NLS-1$
				getAppletContext().showDocument(forward, "_parent"); //$NON-NLS-1$
				return;

			}

			while (it.hasNext()) {

				ListValuesDTO elm = (ListValuesDTO) it.next();
				String estado = Utils.completeWithZeros(Integer.valueOf(elm.getId()), 2);

				// Archivos de lectura
				File ln = new File(localhostPath + "Lista_Nominal_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$
				// realPath plus \jsp\instalacion plus the system separator gives the install
				// folder; on Windows both separators are backslashes.
				File destLn = new File(realPath + "\\jsp\\instalacion" + File.separator + "Lista_Nominal_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

				File nr = new File(localhostPath + "Padron_Menos_Lista_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$
				File destNr = new File(realPath + "\\jsp\\instalacion" + File.separator + "Padron_Menos_Lista_"//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							+ estado + ".cfd");

				File rob = new File(localhostPath + "Robados_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$
				File destRob = new File(realPath + "\\jsp\\instalacion" + File.separator + "Robados_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

				File susp = new File(localhostPath + "Bajas_por_Suspension_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$
				File destSusp = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_por_Suspension_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

				File dup = new File(localhostPath + "Bajas_por_Duplicado_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$
				File destDup = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_por_Duplicado_" + estado //$NON-NLS-1$ //$NON-NLS-2$ 
							+ ".cfd");

				File def = new File(localhostPath + "Bajas_por_Defuncion_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$
				File destDef = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_por_Defuncion_" + estado //$NON-NLS-1$ //$NON-NLS-2$ 
							+ ".cfd");

				File pv = new File(localhostPath + "Bajas_por_Perdida_Vigencia_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$
				File destPv = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_por_Perdida_Vigencia_"//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							+ estado + ".cfd");

				File re = new File(localhostPath + "Lista_Nominal_Residente_Ext_" + estado + ".cfd");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				File destRe = new File(realPath + "\\jsp\\instalacion" + File.separator + "Lista_Nominal_Residente_Ext_" //$NON-NLS-1$ //$NON-NLS-2$
							+ estado + ".cfd");

				File cve = new File(localhostPath + "Padron_CV03_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$
				File destCve = new File(realPath + "\\jsp\\instalacion" + File.separator + "Padron_CV03_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

				File pn = new File(localhostPath + "Bajas_Perdida_Nacionalidad_" + estado + ".cfd");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				File destPn = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_Perdida_Nacionalidad_" + estado //$NON-NLS-1$ //$NON-NLS-2$
							+ ".cfd");

				File me = new File(localhostPath + "Bajas_por_Menores_Edad_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$
				File destMe = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_por_Menores_Edad_" + estado //$NON-NLS-1$ //$NON-NLS-2$ 
							+ ".cfd");

				File da = new File(localhostPath + "Bajas_Documentacion_Apocrifa_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$
				File destDa = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_Documentacion_Apocrifa_" //$NON-NLS-1$ //$NON-NLS-2$
							+ estado + ".cfd");

				File di = new File(localhostPath + "Bajas_Domicilio_Irregular_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$
				File destDi = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_Domicilio_Irregular_" //$NON-NLS-1$ //$NON-NLS-2$
							+ estado + ".cfd");

				File dpi = new File(localhostPath + "Bajas_Datos_Personales_Irregulares_" + estado + ".cfd");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				File destDpi = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_Datos_Personales_Irregulares_"//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							+ estado + ".cfd");

				try {

					// Commons IO moveFile throws when the destination already exists, so each
					// target is removed first. Without these deletes, installing twice over the
					// same folder would fail in this stage.
					if (destLn.exists()) {
						FileUtils.deleteQuietly(destLn);
					}

					if (destNr.exists()) {
						FileUtils.deleteQuietly(destNr);
					}

					if (destRob.exists()) {
						FileUtils.deleteQuietly(destRob);
					}

					if (destSusp.exists()) {
						FileUtils.deleteQuietly(destSusp);
					}

					if (destDup.exists()) {
						FileUtils.deleteQuietly(destDup);
					}

					if (destDef.exists()) {
						FileUtils.deleteQuietly(destDef);
					}

					if (destPv.exists()) {
						FileUtils.deleteQuietly(destPv);
					}

					if (destRe.exists()) {
						FileUtils.deleteQuietly(destRe);
					}

					if (destCve.exists()) {
						FileUtils.deleteQuietly(destCve);
					}

					if (destPn.exists()) {
						FileUtils.deleteQuietly(destPn);
					}

					if (destMe.exists()) {
						FileUtils.deleteQuietly(destMe);
					}

					if (destDa.exists()) {
						FileUtils.deleteQuietly(destDa);
					}

					if (destDi.exists()) {
						FileUtils.deleteQuietly(destDi);
					}

					if (destDpi.exists()) {
						FileUtils.deleteQuietly(destDpi);
					}

					// The moves run in prefix order. The first failing move skips the rest of this
					// state, and the catch returns, so no later state is moved.
					FileUtils.moveFile(ln, destLn);
					// A line is written only after its move returns, so the last OK line shows how
					// far the stage got.
					areaVerificacion.append("Lista_Nominal_" + estado + " ...OK");
					areaVerificacion.append("\n");

					FileUtils.moveFile(nr, destNr);
					areaVerificacion.append("Padron_Menos_Lista_" + estado + " ...OK");
					areaVerificacion.append("\n");

					FileUtils.moveFile(rob, destRob);
					areaVerificacion.append("Robados_" + estado + " ...OK");
					areaVerificacion.append("\n");

					FileUtils.moveFile(susp, destSusp);
					areaVerificacion.append("Bajas_por_Suspension_" + estado + " ...OK");
					areaVerificacion.append("\n");

					FileUtils.moveFile(dup, destDup);
					areaVerificacion.append("Bajas_por_Duplicado_" + estado + " ...OK");
					areaVerificacion.append("\n");

					FileUtils.moveFile(def, destDef);
					areaVerificacion.append("Bajas_por_Defuncion_" + estado + " ...OK");
					areaVerificacion.append("\n");

					FileUtils.moveFile(pv, destPv);
					areaVerificacion.append("Bajas_por_Perdida_Vigencia_" + estado + " ...OK");
					areaVerificacion.append("\n");

					FileUtils.moveFile(re, destRe);
					areaVerificacion.append("Lista_Nominal_Residente_Ext_" + estado + " ...OK");
					areaVerificacion.append("\n");

					FileUtils.moveFile(cve, destCve);
					areaVerificacion.append("Padron_CV03_" + estado + " ...OK");
					areaVerificacion.append("\n");

					FileUtils.moveFile(pn, destPn);
					areaVerificacion.append("Bajas_Perdida_Nacionalidad_" + estado + " ...OK");
					areaVerificacion.append("\n");

					FileUtils.moveFile(me, destMe);
					areaVerificacion.append("Bajas_por_Menores_Edad_" + estado + " ...OK");
					areaVerificacion.append("\n");

					FileUtils.moveFile(da, destDa);
					areaVerificacion.append("Bajas_Documentacion_Apocrifa_" + estado + " ...OK");
					areaVerificacion.append("\n");

					FileUtils.moveFile(di, destDi);
					areaVerificacion.append("Bajas_Domicilio_Irregular_" + estado + " ...OK");
					areaVerificacion.append("\n");

					FileUtils.moveFile(dpi, destDpi);
					areaVerificacion.append("Bajas_Datos_Personales_Irregulares_" + estado + " ...OK");
					areaVerificacion.append("\n");
				}
				catch (Exception e) {
					areaVerificacion.append("\n");
					areaVerificacion.append("ERROR AL VERIFICAR LAS LISTAS!");
					e.printStackTrace();
					Thread.sleep(3600000);
					forward = new URL(getParameter("failure")); //$NON-NLS-1$
					getAppletContext().showDocument(forward, "_parent"); //$NON-NLS-1$
					return;
				}

			}

			try {

				File key = new File(localhostPath + "key.ckf"); //$NON-NLS-1$
				File destKey = new File(realPath + "\\jsp\\instalacion" + File.separator + "key.ckf"); //$NON-NLS-1$ //$NON-NLS-2$

				File policy = new File(localhostPath + "java.policy.applet"); //$NON-NLS-1$
				File destPolicy = new File(realPath + "\\jsp\\instalacion" + File.separator + "java.policy.applet"); //$NON-NLS-1$ //$NON-NLS-2$

				File properties = new File(localhostPath + "sicce.properties"); //$NON-NLS-1$
				File destProperties = new File(realPath + "\\jsp\\instalacion" + File.separator + "sicce.properties"); //$NON-NLS-1$ //$NON-NLS-2$

				if (destKey.exists()) {
					FileUtils.deleteQuietly(destKey);
				}

				if (destPolicy.exists()) {
					FileUtils.deleteQuietly(destPolicy);
				}

				if (destProperties.exists()) {
					FileUtils.deleteQuietly(destProperties);
				}

				// The key is copied first, and the next step loads the key from this copy. If any
				// of the three copies fails, the method returns before the key is read.
				FileUtils.copyFile(key, destKey);
				FileUtils.copyFile(policy, destPolicy);
				FileUtils.copyFile(properties, destProperties);
			}
			catch (Exception e) {
				areaValidacion.append("\n");
				// This stage's failure message goes into the decrypt area, since that area covers
				// everything after the move.
				areaValidacion.append("NO SE ENCUENTRAN LOS ARCHIVOS DE CONTEXTO!");
				e.printStackTrace();
				Thread.sleep(3600000);
				forward = new URL(getParameter("failure")); //$NON-NLS-1$
				getAppletContext().showDocument(forward, "_parent"); //$NON-NLS-1$
				return;
			}

			// The key is read from the copy just placed in the install folder, which is why this
			// step follows the context-file step. Errors here have no stage catch of their own, so
			// they reach the outer catch, which only logs.
			KeyGeneratorSICCE keyGen = new KeyGeneratorSICCE();
			PersonalKeySICCE llave = null;
			File keyPath = new File(realPath + "\\jsp\\instalacion" + File.separator + "key.ckf"); //$NON-NLS-1$ //$NON-NLS-2$
			llave = keyGen.loadKey(keyPath);

			// One cipher built from that key serves every file of every state.
			Cifrador cipher = new Cifrador(llave);

			List<ListValuesDTO> listaEstadosValidacion = new ArrayList<ListValuesDTO>(); // lista con todos los estados
			// The states are fetched again from the same DAO, and the order of this list decides
			// the processing order here.
			listaEstadosValidacion = daoLG.getEstados();
			Iterator itValidacion = listaEstadosValidacion.iterator();

			try {

				while (itValidacion.hasNext()) {

					ListValuesDTO elm = (ListValuesDTO) itValidacion.next();
					String estado = Utils.completeWithZeros(Integer.valueOf(elm.getId()), 2);

					File ln = new File(realPath + "\\jsp\\instalacion" + File.separator + "Lista_Nominal_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					File destLn = new File(realPath + "\\jsp\\instalacion" + File.separator + "Lista_Nominal_" + estado + ".zip"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					// The name is written before the work and ...OK after it, so a failure leaves
					// the failing file's name without OK just above the error message.
					areaValidacion.append("Lista_Nominal_" + estado);
					// Each list is decrypted from its .cfd into a .zip of the same base name in
					// the install folder and then unpacked into that folder.
					cipher.descifrarArchivo(ln, destLn);
					File destUnzipLn = new File(realPath + "\\jsp\\instalacion"); //$NON-NLS-1$
					Utils.unZip(destLn, destUnzipLn);
					// Once the list is unpacked, both the zip and the encrypted .cfd are deleted,
					// so only the extracted contents remain. A failure before this point leaves
					// both files in place.
					FileUtils.deleteQuietly(destLn);
					FileUtils.deleteQuietly(ln);
					areaValidacion.append(" ...OK");
					areaValidacion.append("\n");

					File nr = new File(realPath + "\\jsp\\instalacion" + File.separator + "Padron_Menos_Lista_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					File destNr = new File(realPath + "\\jsp\\instalacion" + File.separator + "Padron_Menos_Lista_" + estado + ".zip"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					areaValidacion.append("Padron_Menos_Lista_" + estado);
					cipher.descifrarArchivo(nr, destNr);
					// This is the same install folder as in the previous block, written with a
					// trailing separator.
					File destUnzipNr = new File(realPath + "\\jsp\\instalacion" + File.separator); //$NON-NLS-1$
					Utils.unZip(destNr, destUnzipNr);
					FileUtils.deleteQuietly(destNr);
					FileUtils.deleteQuietly(nr);
					areaValidacion.append(" ...OK");
					areaValidacion.append("\n");

					File rob = new File(realPath + "\\jsp\\instalacion" + File.separator + "Robados_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					File destRob = new File(realPath + "\\jsp\\instalacion" + File.separator + "Robados_" + estado + ".zip"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					areaValidacion.append("Robados_" + estado);
					cipher.descifrarArchivo(rob, destRob);
					File destUnzipRob = new File(realPath + "\\jsp\\instalacion" + File.separator); //$NON-NLS-1$
					Utils.unZip(destRob, destUnzipRob);
					FileUtils.deleteQuietly(destRob);
					FileUtils.deleteQuietly(rob);
					areaValidacion.append(" ...OK");
					areaValidacion.append("\n");

					File susp = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_por_Suspension_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					File destSusp = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_por_Suspension_" + estado + ".zip"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					areaValidacion.append("Bajas_por_Suspension_" + estado);
					cipher.descifrarArchivo(susp, destSusp);
					File destUnzipSusp = new File(realPath + "\\jsp\\instalacion" + File.separator); //$NON-NLS-1$
					Utils.unZip(destSusp, destUnzipSusp);
					FileUtils.deleteQuietly(destSusp);
					FileUtils.deleteQuietly(susp);
					areaValidacion.append(" ...OK");
					areaValidacion.append("\n");

					File dup = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_por_Duplicado_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					File destDup = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_por_Duplicado_" + estado + ".zip"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					areaValidacion.append("Bajas_por_Duplicado_" + estado);
					cipher.descifrarArchivo(dup, destDup);
					File destUnzipDup = new File(realPath + "\\jsp\\instalacion" + File.separator); //$NON-NLS-1$
					Utils.unZip(destDup, destUnzipDup);
					FileUtils.deleteQuietly(destDup);
					FileUtils.deleteQuietly(dup);
					areaValidacion.append(" ...OK");
					areaValidacion.append("\n");

					File def = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_por_Defuncion_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					File destDef = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_por_Defuncion_" + estado + ".zip"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					areaValidacion.append("Bajas_por_Defuncion_" + estado);
					cipher.descifrarArchivo(def, destDef);
					File destUnzipDef = new File(realPath + "\\jsp\\instalacion" + File.separator); //$NON-NLS-1$
					Utils.unZip(destDef, destUnzipDef);
					FileUtils.deleteQuietly(destDef);
					FileUtils.deleteQuietly(def);
					areaValidacion.append(" ...OK");
					areaValidacion.append("\n");

					File pv = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_por_Perdida_Vigencia_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					File destPv = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_por_Perdida_Vigencia_" + estado + ".zip"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					areaValidacion.append("Bajas_por_Perdida_Vigencia_" + estado);
					cipher.descifrarArchivo(pv, destPv);
					File destUnzipPv = new File(realPath + "\\jsp\\instalacion" + File.separator); //$NON-NLS-1$
					Utils.unZip(destPv, destUnzipPv);
					FileUtils.deleteQuietly(destPv);
					FileUtils.deleteQuietly(pv);
					areaValidacion.append(" ...OK");
					areaValidacion.append("\n");

					File re = new File(realPath + "\\jsp\\instalacion" + File.separator + "Lista_Nominal_Residente_Ext_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					File destRe = new File(realPath + "\\jsp\\instalacion" + File.separator + "Lista_Nominal_Residente_Ext_" + estado + ".zip"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					areaValidacion.append("Lista_Nominal_Residente_Ext_" + estado);
					cipher.descifrarArchivo(re, destRe);
					File destUnzipRe = new File(realPath + "\\jsp\\instalacion" + File.separator); //$NON-NLS-1$
					Utils.unZip(destRe, destUnzipRe);
					FileUtils.deleteQuietly(destRe);
					FileUtils.deleteQuietly(re);
					areaValidacion.append(" ...OK");
					areaValidacion.append("\n");

					File cve = new File(realPath + "\\jsp\\instalacion" + File.separator + "Padron_CV03_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					File destCve = new File(realPath + "\\jsp\\instalacion" + File.separator + "Padron_CV03_" + estado + ".zip"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					areaValidacion.append("Padron_CV03_" + estado);
					cipher.descifrarArchivo(cve, destCve);
					File destUnzipCve = new File(realPath + "\\jsp\\instalacion" + File.separator); //$NON-NLS-1$
					Utils.unZip(destCve, destUnzipCve);
					FileUtils.deleteQuietly(destCve);
					FileUtils.deleteQuietly(cve);
					areaValidacion.append(" ...OK");
					areaValidacion.append("\n");

					File pn = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_Perdida_Nacionalidad_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					File destPn = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_Perdida_Nacionalidad_" + estado + ".zip"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					areaValidacion.append("Bajas_Perdida_Nacionalidad_" + estado);
					cipher.descifrarArchivo(pn, destPn);
					File destUnzipPn = new File(realPath + "\\jsp\\instalacion" + File.separator); //$NON-NLS-1$
					Utils.unZip(destPn, destUnzipPn);
					FileUtils.deleteQuietly(destPn);
					FileUtils.deleteQuietly(pn);
					areaValidacion.append(" ...OK");
					areaValidacion.append("\n");

					File me = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_por_Menores_Edad_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					File destMe = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_por_Menores_Edad_" + estado + ".zip"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					areaValidacion.append("Bajas_por_Menores_Edad_" + estado);
					cipher.descifrarArchivo(me, destMe);
					File destUnzipMe = new File(realPath + "\\jsp\\instalacion" + File.separator); //$NON-NLS-1$
					Utils.unZip(destMe, destUnzipMe);
					FileUtils.deleteQuietly(destMe);
					FileUtils.deleteQuietly(me);
					areaValidacion.append(" ...OK");
					areaValidacion.append("\n");

					File da = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_Documentacion_Apocrifa_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					File destDa = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_Documentacion_Apocrifa_" + estado + ".zip"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					areaValidacion.append("Bajas_Documentacion_Apocrifa_" + estado);
					cipher.descifrarArchivo(da, destDa);
					File destUnzipDa = new File(realPath + "\\jsp\\instalacion" + File.separator); //$NON-NLS-1$
					Utils.unZip(destDa, destUnzipDa);
					FileUtils.deleteQuietly(destDa);
					FileUtils.deleteQuietly(da);
					areaValidacion.append(" ...OK");
					areaValidacion.append("\n");

					File di = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_Domicilio_Irregular_" + estado + ".cfd"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					File destDi = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_Domicilio_Irregular_" + estado + ".zip"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					areaValidacion.append("Bajas_Domicilio_Irregular_" + estado);
					cipher.descifrarArchivo(di, destDi);
					File destUnzipDi = new File(realPath + "\\jsp\\instalacion" + File.separator); //$NON-NLS-1$
					Utils.unZip(destDi, destUnzipDi);
					FileUtils.deleteQuietly(destDi);
					FileUtils.deleteQuietly(di);
					areaValidacion.append(" ...OK");
					areaValidacion.append("\n");

					File dpi = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_Datos_Personales_Irregulares_"//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								+ estado + ".cfd");
					File destDpi = new File(realPath + "\\jsp\\instalacion" + File.separator + "Bajas_Datos_Personales_Irregulares_"//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								+ estado + ".zip");
					areaValidacion.append("Bajas_Datos_Personales_Irregulares_" + estado);
					// The last of the fourteen lists for this state. The next loop pass repeats
					// the sequence for the following state.
					cipher.descifrarArchivo(dpi, destDpi);
					File destUnzipDpi = new File(realPath + "\\jsp\\instalacion" + File.separator); //$NON-NLS-1$
					Utils.unZip(destDpi, destUnzipDpi);
					FileUtils.deleteQuietly(destDpi);
					FileUtils.deleteQuietly(dpi);
					areaValidacion.append(" ...OK");
					areaValidacion.append("\n");

				}
			}
			catch (Exception e) {
				// Any decrypt, unzip or file exception ends the whole stage. States already
				// handled are unpacked with their .cfd files removed, while later ones stay
				// encrypted in the install folder.
				areaValidacion.append("\n");
				areaValidacion.append("ERROR AL VALIDAR LAS LISTAS!");
				e.printStackTrace();
				Thread.sleep(3600000);
				forward = new URL(getParameter("failure")); //$NON-NLS-1$
				getAppletContext().showDocument(forward, "_parent"); //$NON-NLS-1$
				return;
			}

			// Reached only when every stage has completed; the parent frame is sent to the URL in
			// the success parameter.
			forward = new URL(getParameter("success")); //$NON-NLS-1$
			getAppletContext().showDocument(forward, "_parent"); //$NON-NLS-1$

		}
		catch (Exception e) {
			// Errors that reach this catch, including an interrupted sleep or a malformed failure
			// URL thrown inside a stage's catch, are only logged. No page is shown, so the browser
			// stays on the applet.
			areaValidacion.append("\n");
			areaValidacion.append("ERROR AL INSTALAR LAS LISTAS!");
			e.printStackTrace();
		}
	}

}
