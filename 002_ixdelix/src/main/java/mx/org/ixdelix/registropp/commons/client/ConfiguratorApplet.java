/*
 * Applet that loads the electoral roll and black-book files into the database while showing
 * progress. init stores a scripts directory built from the ctxRealPath parameter and builds the
 * Swing UI on the event thread. start launches a worker that runs the ReadAndWriteProcess steps in
 * order: find the device, ping the database, read parameters, count records, delete citizens,
 * copy, decode and unzip, insert, validate and update status. The worker switches a card layout
 * among four panels whose labels, text areas, progress bars and animations are fields filled by
 * ProcessPanel, and each outcome redirects the browser to a URL named by an applet parameter.
 */
package mx.org.ixdelix.registropp.commons.client;

import java.awt.CardLayout;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.geom.AffineTransform;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultCaret;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.registropp.commons.exception.KeyNotFoundException;
import mx.org.ixdelix.registropp.commons.exception.ValidationException;
import mx.org.ixdelix.registropp.commons.proceso.DBManager;
import mx.org.ixdelix.registropp.commons.proceso.ReadAndWriteProcess;
import mx.org.ixdelix.registropp.commons.util.GenericConstantsPP;
import mx.org.ixdelix.registropp.commons.util.PropertyLoader;
import mx.org.ixdelix.registropp.resource.RegistroppResource;

/**
 *
 * Clase que permite lanzar el applet para llevar a cabo la carga de los padrones electorales a la BD.
 *
 */
public class ConfiguratorApplet extends JApplet{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Expected to end with a path separator, because "scripts" is appended to it directly.
	 */
	private String ctxRealPath;
	
	/**
	 * Set only after createGUI completes; start does nothing while it is false, so a failed init
	 * never launches the worker.
	 */
	private boolean guiCreated = false;
	/**
	 * Kept so that a start call while this worker is still alive does not launch a second load.
	 */
	private Thread processInvoker = null;

	/**
	 * cardPanel shows one step panel at a time, chosen by the name constants below.
	 */
	private final CardLayout cardLayout = new CardLayout(0,0);
	final JPanel cardPanel = new JPanel(cardLayout);
	private JPanel findingPanel = null;
	private JPanel copyingPanel = null;
	private JPanel loadingPanel = null;
	private JPanel validatingPanel = null;
	
	/**
	 * Created by ProcessPanel and handed to the worker steps, which write progress into the areas
	 * and swap the labels' icons.
	 */
	private JLabel copiadoLbl = null;
	private JLabel decoAndUnzipLbl = null;
	private JTextArea areaCopiado = null;
	private JTextArea areaDecoAndUnzip = null;
	private JTextArea areaValidacion = null;
	
	/**
	 * Both bars range from 0 to 100 and are passed to the insert step.
	 */
	private JProgressBar padronPB = null;
	private JProgressBar libroNegroPB = null;
	
	/**
	 * Passed to the validation step.
	 */
	private JLabel padronValidatingAnimation = null;
	private JLabel lnValidatingAnimation = null;
	
	/**
	 * Each name is both the key used when adding a panel to cardPanel and the argument given to
	 * setViewPanel.
	 */
	private static final String FINDING_PANEL = "findingPanel";
	private static final String COPYING_PANEL = "copyingPanel";
	private static final String LOADING_PANEL = "loadingPanel";
	private static final String VALIDATING_PANEL = "validatingPanel";
	
	@Override
	public void init() {

		// When the parameter is absent, getParameter returns null and string concatenation gives
		// the text "nullscripts".
		ctxRealPath = getParameter("ctxRealPath");
		
		String dirScripts = ctxRealPath+"scripts";
		// Stored in the shared application properties before the UI or the worker exist.
		PropertyLoader.getInstance().setAppProperty(
				"registropp.script.create.init", dirScripts);

		try {
			// invokeAndWait blocks until createGUI has run on the event thread, so guiCreated
			// turns true only after a full build; any exception, an interrupt included, leaves it
			// false and is only logged.
			SwingUtilities.invokeAndWait(new Runnable() {
				@Override
				public void run() {
					createGUI();
				}
			});
			guiCreated = true;
		} catch (Exception ex) {
			System.err.println("No se pudo completar la creacion del GUI");
		}
	}

	/**
	 * Crea la GUI desde el Swing Thread
	 */
	private void createGUI() {
		// The transparent ProcessPanel fills the background panel's single cell (weights 1.0, fill
		// BOTH), so the painted image shows behind it.
		GridBagLayout layout = new GridBagLayout();
		JPanel backgroundPanel = new ConfiguratorBackgroundPanel();
		ProcessPanel  processPanel = new ProcessPanel();
		processPanel.setOpaque(false);
		
		backgroundPanel.setLayout(layout);

		backgroundPanel.add(processPanel,new GridBagConstraints(
				0, 0
				, 1, 1
				, 1.0, 1.0
				, GridBagConstraints.NORTHWEST
				, GridBagConstraints.BOTH
				, new Insets(0, 0, 0, 0), 0, 0));
		this.setContentPane(backgroundPanel);
	}

	@Override
	public void start() {
		super.start();
		// A worker that has already finished is replaced, so a later start reruns the whole load.
		if (!guiCreated || (processInvoker != null && processInvoker.isAlive())) {
			return;
		}
		
		// Queued on the event thread, so the search card is shown as the worker begins.
		setViewPanel(FINDING_PANEL);
		
		//Thread utilizado para llevar a cabo los procesos relevantes para la carga de los padrones
		Runnable processThread = new ProcessThread();
		processInvoker = new Thread(processThread);
		processInvoker.start();
	}
	
	/**
	 * Queues the switch and returns at once, so the worker thread can call it; an unknown name
	 * leaves the current card shown.
	 */
	private void setViewPanel(final String panelName){
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				cardLayout.show(cardPanel, panelName);
			}
		});
	}
	
	/**
	 * Reads the target URL from the applet parameter with the given name and asks the browser to
	 * show it in the parent frame; a malformed URL is only printed.
	 */
	private void sendTo(String url){
		URL forward = null;
		
		try {
			forward = new URL(this.getParameter(url));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		this.getAppletContext().showDocument(forward, "_parent");
	}
	
	/**
	 * <p>
	 * Thread utilizado para ejecutar o llamar a los procesos que se utilizan
	 * para la carga de los Padrones Electorales y libro negro a la DB.
	 * </p>
	 * 
	 *
	 */
	private class ProcessThread implements Runnable{
		/**
		 * Created with each ProcessThread, so every start works with a new process object.
		 */
		private ReadAndWriteProcess rwProcess;
		/**
		 * Redirect target used by the key-not-found and validation-failure branches.
		 */
		private URL forward = null;
		
		public ProcessThread(){
			rwProcess = new ReadAndWriteProcess();
		}
		
		@Override
		public void run() {
			
	        // Start and end times go to standard output only.
	        Calendar cal = Calendar.getInstance();
			  
	        cal.setTimeInMillis(System.currentTimeMillis());
	        
	        Date l = cal.getTime();
	        System.out.println("Inicio:"+l.toString());
			
			try{
				/*
				 * Busca el dispositivo externo con la informacion del padron y libro negro
				 */
				if(!rwProcess.searchDeviceWithLists()){
					// No device with the lists: the load stops before the database is touched.
					sendTo("filesNotFound");
					return;
				}
				/*
				 * Validando que la BD se encuentre en linea
				 */
				if(!rwProcess.getDbManager().ping(DBManager.PP_USER_DB)){
					// The load stops here, before any data is deleted, if the database user does
					// not answer.
					sendTo("dbNotFound");
					return;
				}
				/*
				 * Lee los parametros de configuracion
				 */
				rwProcess.getDbManager().getParameters();
				
				/*
				 * Carga la cantidad de ciudadanos en los archivos
				 */
				rwProcess.loadRecordsCount();
				
				// The citizen table is emptied after all checks and before copying, so any later
				// failure leaves it empty.
				System.out.println("1:");
				
				/*
				 * Borra la tabla de ciudadanos
				 */
				rwProcess.deleteCuidadanos();
				System.out.println("2:");
				/*
				 * Panel para mostrar el proceso de copia de archivos
				 */
				setViewPanel(COPYING_PANEL);
				
				/*
				 * Copia el archivo del padron y libro negro al workspace
				 */
				rwProcess.copyFilesToWorkspace(areaCopiado);
				// When the copy returns, the label's waiting animation is replaced by the
				// IMG_PALOMITA image.
				ImageIcon iconAlert = new ImageIcon(RegistroppResource.getImageIcon("IMG_PALOMITA").getImage());
				copiadoLbl.setIcon(iconAlert);
		        
				System.out.println("3:");
				/*
				 * Descomprime y decodifica los archivos
				 */
				rwProcess.decoAndDescomprimeFiles(areaDecoAndUnzip);
				// Decoding and unzipping log to the second area of the same copy card, so no card
				// switch precedes them.
				ImageIcon iconAlert1 = new ImageIcon(RegistroppResource.getImageIcon("IMG_PALOMITA").getImage());
				decoAndUnzipLbl.setIcon(iconAlert1);
				
				// Next comes the loading card; the insert step gets the roll bar first and the
				// black-book bar second.
				System.out.println("4:");
				
				/*
				 * Panel para mostrar el proceso de lectura de los archivos e insercion a la BD
				 */
				setViewPanel(LOADING_PANEL);
				
				/*
				 * Lee y carga los ciudadanos a la BD
				 */
				rwProcess.readAndInsertCuidadanos(padronPB,libroNegroPB);
				
				// Validation receives the black-book animation first and the roll animation
				// second, the reverse of the insert step's order.
				System.out.println("5:");
				
				/*
				 * Panel para mostrar la validacion de los registros
				 */
				setViewPanel(VALIDATING_PANEL);
				
				/*
				 * Valida los registros cargados
				 */
				rwProcess.validateRecords(lnValidatingAnimation,padronValidatingAnimation);
				System.out.println("6:");
				// The end time is taken before the status update, so the printed span leaves that
				// update out.
				cal.setTimeInMillis(System.currentTimeMillis());
				l = cal.getTime();
				System.out.println("Fin:"+l.toString());
				/*
				 * Actualiza el estatus en la BD
				 */
				rwProcess.getDbManager().updateParameters(DBManager.INIT_FIELD, GenericConstantsPP.ESTATUS_FINAL_CARGA);
				
				/*
				 * Se redirecciona en caso de exito
				 */
				sendTo("success");
			}catch(KeyNotFoundException knfE){
				// Key and validation failures redirect to their own parameters, with the same
				// steps sendTo takes.
				try {
					forward = new URL(getParameter("keyNotFound"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				getAppletContext().showDocument(forward, "_parent");
			}catch(ValidationException vE){
				try {
					forward = new URL(getParameter("validationFail"));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				getAppletContext().showDocument(forward, "_parent");
			}catch(ApplicationException appE){
				// Prints the message and the cause's message, if there is a cause, then redirects
				// to the fail page.
				System.out.println(appE.getMessage()+" "+(appE.getCause() != null ? appE.getCause().getMessage() : null));
				sendTo("fail");
			}catch(Exception e){
				// Any other exception also prints its stack trace to standard output before the
				// same fail redirect.
				System.out.println(e.getMessage()+" "+(e.getCause() != null ? e.getCause().getMessage() : null));
				e.printStackTrace(System.out);
				sendTo("fail");
			}
		}
	}
	
	/**
	 * Builds the four step cards into cardPanel and assigns the applet's shared UI fields. It runs
	 * inside createGUI on the event thread, so the fields are set before guiCreated becomes true
	 * and before any worker uses them.
	 */
	private final class ProcessPanel extends JPanel{
		private static final long serialVersionUID = 1L;
		private JLabel titleP1 = null;
		private JLabel labelStatusP1 = null;
		private JLabel validacionLbl = null;
		
		private JScrollPane scrollPaneCopiado = null;
		private JScrollPane scrollPaneVerificacion = null;
		private JScrollPane scrollPaneValidacion = null;
		
		private JLabel padronLbl = null;
		private JLabel libroNegroLbl = null;
		/**
		 * Layout of this panel, whose only cell holds cardPanel.
		 */
		private final GridBagLayout GRIDBAGLAYOUT;
		
		ProcessPanel(){
			GRIDBAGLAYOUT = new GridBagLayout();
			setLayout(GRIDBAGLAYOUT);
			{
				/**
				 * Inicializacion del Swing
				 */
				titleP1 = new JLabel();
				labelStatusP1 = new JLabel();
				// Search card: a title above a centred animated label whose text sits below its
				// icon.
				findingPanel =  new JPanel(new GridBagLayout());
				{
					titleP1.setText(RegistroppResource.getString("proceso.inicializacion.label"));
					ImageIcon iconAlert = new ImageIcon(RegistroppResource.getImageIcon("IMG_ANIMATION").getImage());
					labelStatusP1.setIcon(iconAlert);
					labelStatusP1.setText("Procesando");
					labelStatusP1.setVerticalTextPosition(SwingConstants.BOTTOM);
					labelStatusP1.setHorizontalTextPosition(SwingConstants.CENTER);
					labelStatusP1.setHorizontalAlignment(SwingConstants.CENTER);
					findingPanel.setOpaque(false);
					findingPanel.add(titleP1,new GridBagConstraints(
							0, 0
							, 1, 1
							, 0.0, 0.0
							, GridBagConstraints.CENTER
							, GridBagConstraints.HORIZONTAL
							, new Insets(2, 2, 2, 2), 5, 5));
					findingPanel.add(labelStatusP1,new GridBagConstraints(
							0, 1
							, 1, 1
							, 0.0, 0.0
							, GridBagConstraints.CENTER
							, GridBagConstraints.HORIZONTAL
							, new Insets(2, 2, 2, 2), 5, 5));
				}
				
				/**
				 * Copiado de archivos
				 * 
				 * Configuracion del Task Panel para la copia de archivos
				 */
				
				copyingPanel = new JPanel(new GridBagLayout());
				// Copy card: two stacked rows, copy then decode and unzip, each a label on the
				// left and a log area that takes the spare space.
				copyingPanel.setOpaque(false);
				{
					Container mainContainer = null;
					
					JPanel copiaPanel = new JPanel(new GridBagLayout());
					JPanel verifyPanel = new JPanel(new GridBagLayout());
					JPanel validPanel = new JPanel(new GridBagLayout());
					
					copiaPanel.setOpaque(false);
					verifyPanel.setOpaque(false);
					validPanel.setOpaque(false);
					
					/**
					 * Copiado y libro negro
					 */
					copiadoLbl = new JLabel(RegistroppResource.getString("proceso.lectura.label"));
					
					ImageIcon iconAlert = new ImageIcon(RegistroppResource.getImageIcon("IMG_ANIMATION").getImage());
					copiadoLbl.setIcon(iconAlert);
					copiadoLbl.setVerticalTextPosition(SwingConstants.TOP);
					copiadoLbl.setHorizontalTextPosition(SwingConstants.CENTER);
					copiadoLbl.setHorizontalAlignment(SwingConstants.CENTER);
					
					areaCopiado = new JTextArea();
					areaCopiado.setEditable(false);
					areaCopiado.getCaret();
					DefaultCaret care = (DefaultCaret)areaCopiado.getCaret();
					// ALWAYS_UPDATE moves the caret on every append, even when text comes from the
					// worker thread, so the log keeps scrolling to its newest line.
					care.setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);
					scrollPaneCopiado = new JScrollPane(areaCopiado);
					
					
					GridBagConstraints gbc = new GridBagConstraints(
							0, 0,
							1, 1,
							0.0, 0.0,
							GridBagConstraints.LINE_START,
							GridBagConstraints.NONE,
							new Insets(5, 5, 5, 5), 0, 0);
					copiaPanel.add(copiadoLbl,gbc);
					
					// Weight 0.5 with fill BOTH gives the log area the extra room, while the label
					// column keeps weight 0.
					gbc = new GridBagConstraints(
							1, 0,
							1, 1,
							0.5, 0.5,
							GridBagConstraints.LINE_START,
							GridBagConstraints.BOTH,
							new Insets(5, 25, 5, 5), 0, 0);
					copiaPanel.add(scrollPaneCopiado,gbc);
					
					/**
					 * Verificacion de archivos
					 */
					decoAndUnzipLbl = new JLabel(RegistroppResource.getString("proceso.verificando.label"));
					
					ImageIcon iconAlert2 = new ImageIcon(RegistroppResource.getImageIcon("IMG_ANIMATION").getImage());
					decoAndUnzipLbl.setIcon(iconAlert2);
					decoAndUnzipLbl.setVerticalTextPosition(SwingConstants.TOP);
					decoAndUnzipLbl.setHorizontalTextPosition(SwingConstants.CENTER);
					decoAndUnzipLbl.setHorizontalAlignment(SwingConstants.CENTER);
					
					areaDecoAndUnzip = new JTextArea();
					areaDecoAndUnzip.setEditable(false);
					areaDecoAndUnzip.getCaret();
					DefaultCaret care2 = (DefaultCaret)areaDecoAndUnzip.getCaret();
					care2.setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);
					scrollPaneVerificacion = new JScrollPane(areaDecoAndUnzip);
					
					
					gbc = new GridBagConstraints(
							0, 0,
							1, 1,
							0.0, 0.0,
							GridBagConstraints.LINE_START,
							GridBagConstraints.NONE,
							new Insets(5, 5, 5, 5), 0, 0);
					verifyPanel.add(decoAndUnzipLbl,gbc);
					
					gbc = new GridBagConstraints(
							1, 0,
							1, 1,
							0.5, 0.5,
							GridBagConstraints.LINE_START,
							GridBagConstraints.BOTH,
							new Insets(5, 5, 5, 5), 0, 0);
					verifyPanel.add(scrollPaneVerificacion,gbc);
					
					/**
					 * Validando Cifrado
					 */
					validacionLbl = new JLabel();
					validacionLbl.setText(RegistroppResource.getString("proceso.validando.cifrado.label"));
					
					areaValidacion = new JTextArea();
					areaValidacion.setEditable(false);
					areaValidacion.getCaret();
					DefaultCaret care3 = (DefaultCaret)areaValidacion.getCaret();
					care3.setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);
					scrollPaneValidacion = new JScrollPane(areaValidacion);
					
					
					gbc = new GridBagConstraints(
							0, 0,
							1, 1,
							0.0, 0.0,
							GridBagConstraints.LINE_START,
							GridBagConstraints.NONE,
							new Insets(5, 5, 5, 5), 0, 0);
					validPanel.add(validacionLbl,gbc);
					
					gbc = new GridBagConstraints(
							1, 0,
							1, 1,
							0.5, 0.5,
							GridBagConstraints.LINE_START,
							GridBagConstraints.BOTH,
							new Insets(5, 25, 5, 5), 0, 0);
					validPanel.add(scrollPaneValidacion,gbc);
					
					// Both rows span three columns with weight 1.0, so they share any extra height
					// equally.
					copyingPanel.add(copiaPanel, new GridBagConstraints(
							0, 0
							, 3, 1
							, 1.0, 1.0
							, GridBagConstraints.NORTHWEST
							, GridBagConstraints.BOTH
							, new Insets(0,0,0,0), 5, 5));
					
					copyingPanel.add(verifyPanel, new GridBagConstraints(
							0, 1
							, 3, 1
							, 1.0, 1.0
							, GridBagConstraints.WEST
							, GridBagConstraints.BOTH
							, new Insets(0,0,0,0), 5, 5));
					
				}
				
				/**
				 * Lectura de datos (archivos) e insercion a la DB
				 * 
				 * Configuracion del Panel para mostrar la barra de proceso
				 */
				loadingPanel = new JPanel(new GridBagLayout());
				// Loading card: the black-book row sits above the roll row, each a label plus a
				// bar that spans two columns and takes the horizontal spare space.
				loadingPanel.setOpaque(false);
				{
					
					padronLbl = new JLabel();
					padronLbl.setText(RegistroppResource.getString("proceso.lbl.padron")+":");
					
					padronPB = new JProgressBar();
					// With the string painted and a range of 0 to 100, the bar shows its percent
					// complete as text.
					padronPB.setStringPainted(true);
					padronPB.setValue(0);
					padronPB.setMinimum(0);
					padronPB.setMaximum(100);
					
					
					libroNegroLbl = new JLabel();
					libroNegroLbl.setText(RegistroppResource.getString("proceso.lbl.libro")+":");
					
					libroNegroPB = new JProgressBar();
					libroNegroPB.setStringPainted(true);
					libroNegroPB.setValue(0);
					libroNegroPB.setMinimum(0);
					libroNegroPB.setMaximum(100);
					
					/**
					 * Inserciones de las barras de proceso y su informacion
					 */
					
					GridBagConstraints gbc = new GridBagConstraints(
							0, 0
							, 1, 1
							, 0.0, 0.0
							, GridBagConstraints.LINE_START
							, GridBagConstraints.NONE
							, new Insets(0, 5, 0, 0), 0, 0);
					loadingPanel.add(libroNegroLbl, gbc);
					gbc = new GridBagConstraints(
							1, 0
							, 2, 1
							, 0.5, 0.0
							, GridBagConstraints.CENTER
							, GridBagConstraints.HORIZONTAL
							, new Insets(0, 5, 0, 5), 0, 0);
					loadingPanel.add(libroNegroPB,gbc);
					
					gbc = new GridBagConstraints(
							0, 1
							, 1, 1
							, 0.0, 0.0
							, GridBagConstraints.LINE_START
							, GridBagConstraints.NONE
							, new Insets(0, 5, 0, 0), 0, 0);
					loadingPanel.add(padronLbl, gbc);
					gbc = new GridBagConstraints(
							1, 1
							, 2, 1
							, 0.5, 0.0
							, GridBagConstraints.CENTER
							, GridBagConstraints.HORIZONTAL
							, new Insets(0, 5, 0, 5), 0, 0);
					loadingPanel.add(padronPB,gbc);
					
				}
				
				/**
				 * Validacion de los registros en la DB
				 * 
				 * Configuracion del Panel para mostrar las animaciones de validacion
				 */
				validatingPanel = new JPanel(new GridBagLayout());
				validatingPanel.setOpaque(false);
				{
					// Validation card: the black-book animation spans rows 0 and 1 above the roll
					// animation in row 2, both centred.
					padronValidatingAnimation =  new JLabel();
					{
						ImageIcon iconAlert = new ImageIcon(RegistroppResource.getImageIcon("IMG_ANIMATION").getImage());
						padronValidatingAnimation.setIcon(iconAlert);
						padronValidatingAnimation.setText("Validando Padron Electoral");
						padronValidatingAnimation.setVerticalTextPosition(SwingConstants.BOTTOM);
						padronValidatingAnimation.setHorizontalTextPosition(SwingConstants.CENTER);
						padronValidatingAnimation.setHorizontalAlignment(SwingConstants.CENTER);
					}
					
					lnValidatingAnimation = new JLabel();
					{
						ImageIcon iconAlert2 = new ImageIcon(RegistroppResource.getImageIcon("IMG_ANIMATION").getImage());
						lnValidatingAnimation.setIcon(iconAlert2);
						lnValidatingAnimation.setText("Validando Libro Negro");
						lnValidatingAnimation.setVerticalTextPosition(SwingConstants.BOTTOM);
						lnValidatingAnimation.setHorizontalTextPosition(SwingConstants.CENTER);
						lnValidatingAnimation.setHorizontalAlignment(SwingConstants.CENTER);
					}
					
					/**
					 * Inserciones
					 */
					
					GridBagConstraints gbc = new GridBagConstraints(
							0, 0
							, 1, 2
							, 0.0, 0.0
							, GridBagConstraints.CENTER
							, GridBagConstraints.HORIZONTAL
							, new Insets(0, 0, 0, 0), 0, 0);
					validatingPanel.add(lnValidatingAnimation, gbc);
					
					gbc = new GridBagConstraints(
							0, 2
							, 1, 1
							, 0.0, 0.0
							, GridBagConstraints.CENTER
							, GridBagConstraints.HORIZONTAL
							, new Insets(0, 0, 0, 0), 0, 0);
					validatingPanel.add(padronValidatingAnimation, gbc);
					
				}
				
				/**
				 * Inserciones
				 */
				cardPanel.add(findingPanel, FINDING_PANEL);
				cardPanel.add(copyingPanel, COPYING_PANEL);
				cardPanel.add(loadingPanel, LOADING_PANEL);
				cardPanel.add(validatingPanel, VALIDATING_PANEL);
				
				cardPanel.setOpaque(false);
				GridBagConstraints gbc = new GridBagConstraints(
						0, 0
					, 1, 1
					, 1.0, 1.0
					, GridBagConstraints.NORTHWEST
					, GridBagConstraints.BOTH
					, new Insets(0,0,0,0),0,0);
				// cardPanel fills ProcessPanel's only cell.
				this.add(cardPanel, gbc);
			}
		}	
	}
	
    /**
     * Panel that repaints the background image stretched to its current size.
     */
    public class ConfiguratorBackgroundPanel extends JPanel {
        private static final long serialVersionUID = 1L;
        /**
         * Loaded once for each panel instance, when it is constructed.
         */
        final ImageIcon backImg = RegistroppResource
                .getImageIcon("BACKGROUND_IMAGE");

        @Override
        public void paintComponent(Graphics g) {
            Image img = backImg.getImage();
            // Scales each axis separately, ignoring aspect ratio: a 400x300 image on an 800x450
            // panel is drawn at 2.0 by 1.5.
            AffineTransform transform =
                    AffineTransform.getScaleInstance(
                            (double) (getWidth()) / img.getWidth(null),
                            (double) (getHeight()) / img.getHeight(null));
            ((Graphics2D) g).drawImage(img, transform, this);
        }

    }

}
