/*
 * Builds the header of a report for a location given as a DTODistritos: getEncabezado returns it
 * as key/value pairs, and getEncabezadoHTML returns it as an HTML fragment. Both stamp the current
 * time as dd/MM/yyyy HH:mm and choose what to show from the location's ids. A state id of 0 with a
 * district id of 0 shows no state or district details, and a nonzero state with district 0 adds
 * the state name. A nonzero district also adds the district number and its head town.
 */
package mx.org.ixdelix.components.reportes;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import mx.org.ixdelix.components.dto.DTODistritos;

import org.apache.log4j.Logger;

public class FormatReport {

	private static Logger logger = Logger.getLogger(FormatReport.class.getName());

	/**
	 * Exactly one of the three branches runs for any pair of ids, so every returned map has the
	 * same seven keys, with empty strings where a field does not apply; a district id of 3 fills
	 * DISTRITO with "Consejo Distrital: 3".
	 */
	public static HashMap<String,String> getEncabezado(DTODistritos vo,String sistema){
		HashMap<String,String>mapEncabezado = new HashMap<String,String>();
		Calendar fecha1 = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");

		// Both parts come from one Calendar read, so the date and the time describe the same
		// instant.
		String date = sdf.format(fecha1.getTime()) + " " + sdf1.format(fecha1.getTime());
		
		
		if (vo.getId().getIdDistrito() != 0) {
			// The logo path is the system property html.home.<sistema> followed by img, the
			// platform separator and the file name; for sistema "abc" the property read is
			// html.home.abc.
			mapEncabezado.put("RUTA_IMAGEN", System.getProperty("html.home."+sistema) + "img" + File.separator + "ifelba.gif"); 
			mapEncabezado.put("ENTIDAD","Entidad Federativa: " + vo.getDTOEstados().getNombreEstado());
			mapEncabezado.put("CABECERA", "Cabecera: "+ vo.getCabeceraDistrital());
		    mapEncabezado.put("DISTRITO", "Consejo Distrital: "+vo.getId().getIdDistrito());
		    mapEncabezado.put("FECHA", "Fecha: "+date + " hrs.");
		    mapEncabezado.put("PROCESO_ELECTORAL", "Proceso Electoral Federal 2011 - 2012");
		}
		if (vo.getId().getIdEstado() != 0 && vo.getId().getIdDistrito() == 0){
			mapEncabezado.put("RUTA_IMAGEN", System.getProperty("html.home."+sistema) + "img" + File.separator + "ifelba.gif"); 
			mapEncabezado.put("ENTIDAD","Entidad Federativa: " + vo.getDTOEstados().getNombreEstado());
			mapEncabezado.put("CABECERA", new String(""));
		    mapEncabezado.put("DISTRITO", new String(""));
		    mapEncabezado.put("FECHA", "Fecha: "+date + " hrs.");
		    mapEncabezado.put("PROCESO_ELECTORAL", "Proceso Electoral Federal 2011 - 2012");
		}
		
		if (vo.getId().getIdEstado() == 0 && vo.getId().getIdDistrito() == 0){
			mapEncabezado.put("RUTA_IMAGEN", System.getProperty("html.home."+sistema) + "img" + File.separator + "ifelba.gif"); 
			mapEncabezado.put("ENTIDAD",new String(""));
			mapEncabezado.put("CABECERA", new String(""));
		    mapEncabezado.put("DISTRITO", new String(""));
		    mapEncabezado.put("FECHA", "Fecha: "+date + " hrs.");
		    mapEncabezado.put("PROCESO_ELECTORAL","Proceso Electoral Federal 2011 - 2012");
		}
		
		try{
			String fecha = "";
			// FECHA_CORTE is always the empty string.
			mapEncabezado.put("FECHA_CORTE", fecha);
		}catch (Exception e) {
			logger.error("Error en FormatReport "+e.getMessage()+ " StackTrace: " + e.getStackTrace());
		}
		return mapEncabezado;
    }
	
	/**
	 * Returns two tables: the first holds the fixed logo and titulo, and the second has a
	 * four-cell row whose last cell holds the electoral process and the print time. That row is
	 * filled and closed inside the branch that matches the location's ids.
	 */
	public String getEncabezadoHTML(DTODistritos location,String titulo){
    	StringBuffer encabezado = 	new StringBuffer();
		Calendar fecha1 = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");

		String date = sdf.format(fecha1.getTime()) + " " + sdf1.format(fecha1.getTime());
		
		String fecha = "";
		encabezado.append("<table width='100%' border='0'>" + 
				
				"  <tr><td width='25%'><img src=\"./html/img/ifelba.gif\" width='114' height='38'></td>" +

				"  <td colspan='2'><div align='center'><b><FONT FACE='ARIAL' size='-1'>" 
				+ titulo+
				" </font></b></div></td> " +
				
				" <td width='10%'> <div align='center'></div></td> " +
				" </tr></table>");

		encabezado.append("<br><table border=0 width='100%'><tr>");
		// Country-wide case: three blank cells keep the date cell in the fourth column.
		if (location.getId().getIdEstado() == 0 && location.getId().getIdDistrito() == 0){
									
			encabezado.append("<td align='center'>&nbsp;</td>  " +
			"<td align='center'>&nbsp;</td>  " +
			"<td align='center'>&nbsp;</td>  " +
			"<td align='right'><FONT FACE='ARIAL' size='-2'><strong>" +
			"Proceso Electoral Federal 2011 - 2012" +
			"<br><br> Fecha y hora de impresión:</strong>&nbsp;"+ date + "&nbsp;hrs.");
			if (!fecha.equals(""))
				encabezado.append(" <br><br>"+ fecha);

			encabezado.append("</font></td>  </tr></table>");
		}

		// State case: the state name takes the first cell, and the next two stay blank.
		if (location.getId().getIdEstado() != 0 && location.getId().getIdDistrito() == 0){
									
			encabezado.append("<td align='center'><FONT FACE='ARIAL' size='-2'>" +
			"<strong>Entidad Federativa:</strong>&nbsp;" +
			location.getDTOEstados().getNombreEstado() +" </font></td> " +
			" <td align='center'>&nbsp;</td> " +
			" <td align='center'>&nbsp;</td> " +
			" <td align='right'><FONT FACE='ARIAL' size='-2'><strong>"+
			"Proceso Electoral Federal 2011 - 2012" +
			"<br><br> Fecha y hora de impresión:</strong>&nbsp;" + date + "&nbsp;hrs.");
			if (!fecha.equals(""))
				encabezado.append(" <br><br>"+ fecha);

			encabezado.append("</font></td>  </tr></table>");
		}
			
		// District case fills the first three cells with the state name, the district number and
		// the head town.
		if (location.getId().getIdEstado() != 0 && location.getId().getIdDistrito() != 0){
			encabezado.append("<td align='center'><FONT FACE='ARIAL' size='-2'>" +
			"<strong>Entidad Federativa:</strong>&nbsp;" +
			location.getDTOEstados().getNombreEstado() +" </font></td> " +
			" <td align='center'><FONT FACE='ARIAL' size='-2'>" +
			"<strong>Consejo Distrital:</strong>&nbsp;" +
			location.getId().getIdDistrito() +"</font></td> " +
			" <td align='center'><FONT FACE='ARIAL' size='-2'>"+
			"<strong>Cabecera:</strong>&nbsp;" + 
			location.getCabeceraDistrital() +" </font></td> " +
			" <td align='right'><FONT FACE='ARIAL' size='-2'><strong>"+
			"Proceso Electoral Federal 2011 - 2012" +
			"<br><br> Fecha y hora de impresión:</strong>&nbsp;" + date + "&nbsp;hrs.");
			if (!fecha.equals(""))
				encabezado.append(" <br><br>"+ fecha);

			encabezado.append("</font></td>  </tr></table>");
		}
		
		
		return encabezado.toString();
    }
}
