package mx.org.ixdelix.sicce.main;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import mx.org.ixdelix.sicce.commons.bos.BuscadorListas;
import mx.org.ixdelix.sicce.commons.database.dao.ListasGeograficoDAOImpl;
import mx.org.ixdelix.sicce.commons.util.GenericConstants;
import mx.org.ixdelix.sicce.commons.util.ListValuesDTO;
import mx.org.ixdelix.sicce.commons.util.Utils;

public class BuscarListas {
	public static void main(String[] args) {
		// Each of these seven prefixes is combined with every state id to form a file name.
		String[] listNames = {"Lista_Nominal_","Padron_Menos_Lista_","Robados_","Bajas_por_Suspension_","Bajas_por_Duplicado_","Bajas_por_Defuncion_","Bajas_por_Perdida_Vigencia_"};
		ListasGeograficoDAOImpl daoLG = new ListasGeograficoDAOImpl("C:\\usr\\sicce.properties");
		List<ListValuesDTO> data = daoLG.getEstadosCircunscripcion();
		
		/*RECORRER LOS DATOS*/
		Iterator iter = data.iterator();
		ListValuesDTO element = new ListValuesDTO();
		
		/*arreglo para concatenar el nombre de las listas con los id de estado*/
		String[] listas = new String[data.size()*listNames.length];
		
		// listas holds states × 7 names, grouped by state. For state param "3", slot 0 is
		// "Lista_Nominal_03.cfd", so listas[0] is the first state's nominal list.
		int j = 0;
		while(iter.hasNext()){
			element = (ListValuesDTO)iter.next();
			
			for(int i = 0; i <= listNames.length-1; i++){
				listas[j] = listNames[i]+Utils.completeWithZeros(element.getParam(), 2)+".cfd";
				j++;
			}
			
		}	
		
		BuscadorListas bl = new BuscadorListas(listas,4);
		// CASILLA_FINAL below this value is treated as a test casilla, and equal or above as
		// final, so exactly one branch runs.
		Integer datosCasilla = 9;
		Integer tipoConexion = 0;
		//casilla de prueba: se usan las listas de C:\\usr si existen
		if(GenericConstants.CASILLA_FINAL.compareTo(datosCasilla) < 0){
			System.out.println("Casilla prueba");
			File usrList = new File("C:\\usr\\"+listas[0]);
	    	if(!usrList.exists()){
	    		System.out.println("NO estan las listas en C:\\usr,se buscaran en los medios externos");
	       		/*BUSCAR LAS LISTAS*/
	    		tipoConexion = bl.buscarListas();
	    	}
	    	else
	    	{
	    		System.out.println("SI estan las listas en C:\\usr,se utilizaran las listas de C:\\usr");
	    		/*SE USAN LAS LISTAS DE C:\\usr*/
	    		tipoConexion = bl.CONNECTION_USR;
	    	}	    		
		}else if(GenericConstants.CASILLA_FINAL.compareTo(datosCasilla) > 0 || GenericConstants.CASILLA_FINAL.compareTo(datosCasilla) == 0){
			System.out.println("Casilla final");
			/*BUSCAR LAS LISTAS*/
			tipoConexion = bl.buscarListas();
		}
		/*PARA SABER SI NO SE DETECTO LA MEMORIA MEDIANTE LAS LETRAS*/
		if(tipoConexion == null || tipoConexion.compareTo(bl.NO_CONNECTION) == 0){
			Boolean copied = false;
			System.out.println("copied:"+copied);
		}
	}
}
