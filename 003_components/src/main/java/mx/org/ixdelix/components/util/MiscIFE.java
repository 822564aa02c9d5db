package mx.org.ixdelix.components.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Locale;

public class MiscIFE{
 /**
   * Devuelve el Tipo de Casilla en forma de cadena
   * @param tc Tipo de Casilla
   * @param idc Id Casilla
   * @param idce Id Extension Casilla
   * @return String Tipo de Casilla como Cadena
   */
    public static String getTipoCasilla(String tc, String idc, String idce){
      Hashtable ht = new Hashtable();
      ht.put("B","BASICA");
      ht.put("C","CONTIGUA");
      ht.put("E","EXTRAORDINARIA");
      ht.put("S","ESPECIAL");
      // "B" omits the id, and an idce of "0" adds no extension. ("B","1","0") gives "BASICA  " and
      // ("E","2","3") gives "EXTRAORDINARIA 2 CONTIGUA 3". An unknown tc prints as "null".
      String id_casilla = tc.equals("B") ? "" : idc;
      String tipo_ext = !idce.equals("0") ? "CONTIGUA " + idce : "";
      
      return ht.get(tc) + " " + id_casilla + " " + tipo_ext;
    }

  public static String cutNoCred(String no_cred, String parte){
    // The number is split 0-6, 6-12 and 12 to the end, so it needs at least 12 characters. Any
    // parte other than "1" or "2" returns the last piece.
    if(!no_cred.equals("")){
      if(parte.equals("1"))
        return no_cred.substring(0,6);
      else if(parte.equals("2"))
        return no_cred.substring(6,12);
      else
        return no_cred.substring(12);
    }
    else{
      return "";
    }
    
    
  }

  public static String getTipoCasillaCombo(String tc, String idc, String idce){
      String id_casilla = idc;
      // ("B","1","0") gives "B1" and ("E","2","3") gives "E2C3".
      String tipo_ext = !idce.equals("0") ? "C" + idce : "";
      
      return tc + id_casilla + tipo_ext;
  }
  
  /**
   * Obtiene el nombre de un mes apartir de un #
   * @param month el numero del mes
   * @return el nombre del mes
   */
  public static String getMes(int month) {
	Calendar cal = Calendar.getInstance();
	// month runs 1 to 12, while Calendar.MONTH counts from 0. Setting day 1 keeps a short month
	// from rolling over when today is the 29th to 31st. Values outside 1 to 12 roll into the next
	// or previous year.
	cal.set(Calendar.MONTH, month - 1);
	cal.set(Calendar.DAY_OF_MONTH, 1);
	// "MMMMM" gives the full Spanish name, upper-cased here; for example, 1 gives "ENERO".
	SimpleDateFormat sdf = new SimpleDateFormat("MMMMM", new Locale("es", "MX"));
	return sdf.format(cal.getTime()).toUpperCase();
  }
  
  /**
   * Obtiene un string de 3 letras con la abreviacion de un mes apartir de un #
   * @param month el numero del mes
   * @return el mes
   */
  public static String getAbreviaturaMes(int month) {
	Calendar cal = Calendar.getInstance();
	cal.set(Calendar.MONTH, month - 1);
	cal.set(Calendar.DAY_OF_MONTH, 1);
	// Month handling matches getMes; "MMM" gives the short form, which newer JDKs write with a
	// final dot ("ene."), so only its first 3 letters are kept.
	SimpleDateFormat sdf = new SimpleDateFormat("MMM", new Locale("es", "MX"));
	return sdf.format(cal.getTime()).toUpperCase().substring(0, 3);
  }
}
