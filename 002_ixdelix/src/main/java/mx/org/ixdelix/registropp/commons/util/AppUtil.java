/*
 * Static helpers that convert text to booleans, dates and Spanish month names and back, and
 * compare dates with each other or with the current time. Each call builds its own
 * SimpleDateFormat or Calendar, so no formatter is shared between calls; the getInstance singleton
 * holds no state.
 */
package mx.org.ixdelix.registropp.commons.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class AppUtil {
	
	private static final Locale DEFAULT_LOCALE = new Locale("es", "MX");

	private static AppUtil instance = new AppUtil();

	private AppUtil() {		
	}

	public static AppUtil getInstance() {
		return instance;
	}
	
	/**
	 * Only null and "" count as empty; a string of spaces such as " " does not.
	 */
	public static boolean isEmpty(String val) {
		return val == null || val.equals("");
	}

	/**
	 * Only "s" or "S" give true, so "si", "n", null and "" all give false, the inverse of
	 * bool2Str.
	 */
	public static boolean strToBool(String val) {
		if (!isEmpty(val))
			return val.equalsIgnoreCase("s");
		else
			return false;
	}

	public static String bool2Str(boolean val) {
		return val ? "s" : "n";
	}

	/**
	 * Prints the stack trace and returns null when the text does not fit dd/MM/yyyy.
	 */
	public static Date str2Date(String date) {
	      final SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
	      Date parsedDate = null;

		  parsedDate = null;

	      try {parsedDate = formatter.parse(date);}
	      catch (ParseException ex) {
	            ex.printStackTrace();
	      }
	      return parsedDate;

	}
		
				
		/**
		 * True only when DATE lies strictly after the current instant; now or earlier gives false.
		 */
		public static boolean checkDateToNoPassCurrentDate(final Date DATE) {

			Calendar cal = Calendar.getInstance();
			Calendar otraFecha = Calendar.getInstance();

			otraFecha.setTime(DATE);

			if (otraFecha.after(cal)) {
				return true;
			} else {
				return false;
			}
		}

		

		/**
		 * True only when DATE2 is strictly before DATE1; equal dates give false.
		 */
		public static boolean checkFirstDateSecondDate(final Date DATE1, final Date DATE2) {
			Calendar cal = Calendar.getInstance();
			Calendar otraFecha = Calendar.getInstance();
			
			cal.setTime(DATE1);
			otraFecha.setTime(DATE2);

			if (otraFecha.before(cal)) {
				return true;
			} else {
				return false;
			}
		}
	
		
		
	/**
	 * A leading zero still parses, so "07" gives "Julio"; non-numeric text throws
	 * NumberFormatException.
	 */
	public static String mesNum2Str(String mesNum) {

		switch (Integer.valueOf(mesNum)) {
		case 1:
			return "Enero";
		case 2:
			return "Febrero";
		case 3:
			return "Marzo";
		case 4:
			return "Abril";
		case 5:
			return "Mayo";
		case 6:
			return "Junio";
		case 7:
			return "Julio";
		case 8:
			return "Agosto";
		case 9:
			return "Septiembre";
		case 10:
			return "Octubre";
		case 11:
			return "Noviembre";
		case 12:
			return "Diciembre";
		default:
			return "Julio";
		}
	
	}
	   /**
	    * A ParsePosition parse returns null on a mismatch instead of throwing and ignores trailing
	    * text after a valid date; a null or malformed pattern throws before the try is reached.
	    */
	   public static Date str2Date (final String dateStr, String patron){
	        if (dateStr == null) { 
	        	return null; 
	        }
	        
	        final SimpleDateFormat formatter = new SimpleDateFormat(patron, 
	             new Locale("es", "MX"));
	        final ParsePosition pos = new ParsePosition(0);
	        Date parsedDate = new Date();
	        try{
	            parsedDate = formatter.parse(dateStr, pos);
	        } catch (Exception e) {
				return null;
			}
	        
	        return parsedDate;
	    }
	   
		public static String formateaFecha(Date fecha) {
			String fechaFormateada = "";

			try {

				if (fecha != null) {
					SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy",
							DEFAULT_LOCALE);
					fechaFormateada = sdf.format(fecha);
				}
			} catch (Exception ex) {
				System.out.println("Error en formateaFecha");
			}

			return fechaFormateada;
		}
		
		/**
		 * An invalid formato throws inside the try, so the method prints a message and returns "".
		 */
		public static String formateaFecha(Date fecha, String formato) {
			String fechaFormateada = "";

			try {

				if (fecha != null) {
					SimpleDateFormat sdf = new SimpleDateFormat(formato,
							DEFAULT_LOCALE);
					fechaFormateada = sdf.format(fecha);
				}
			} catch (Exception ex) {
				System.out.println("Error en formateaFecha");
			}

			return fechaFormateada;
		}
}
