/*
 * Walks the geography catalogs down one branch. It loads the states, then the districts of the
 * first state, the sections of the first district and the special polling stations of the first
 * section. It stops at the first empty list, and results stay in local lists without being
 * printed.
 */
package mx.org.ixdelix.sicce.main;

import java.util.ArrayList;
import java.util.List;

import mx.org.ixdelix.sicce.commons.database.dao.ListasGeograficoDAOImpl;
import mx.org.ixdelix.sicce.commons.util.ListValuesDTO;

/**
 * Permite obtener todas las listas de estado distrito seccion y casilla
 */
public class ListasGeografico {

	public ListasGeografico() {
	}

	public static void main(String[] args) {
		
		ListasGeograficoDAOImpl listas = new ListasGeograficoDAOImpl("sicce.properties");
		Integer firstEstado=null;
		Integer firstDistrito=null;
		Integer firstSeccion=null;
		
		List<ListValuesDTO> listaEstados = new ArrayList<ListValuesDTO>();
		List<ListValuesDTO> listaDistritos = new ArrayList<ListValuesDTO>();
		List<ListValuesDTO> listaSecciones = new ArrayList<ListValuesDTO>();
		List<ListValuesDTO> listaCasillas = new ArrayList<ListValuesDTO>();		
		listaEstados = listas.getEstados();	
		
		if(!listaEstados.isEmpty()){
			// The first id comes from the DAO's getFirstElement, called right after each list
			// query, so these calls have to keep this order.
			firstEstado = Integer.valueOf(listas.getFirstElement().getId());
			listaDistritos = listas.getDistritos(firstEstado);						
		}
		if(!listaDistritos.isEmpty()){
			firstDistrito = Integer.valueOf(listas.getFirstElement().getId());
			listaSecciones = listas.getSecciones(firstEstado,firstDistrito);			
		}
		if(!listaSecciones.isEmpty()){
			firstSeccion = Integer.valueOf(listas.getFirstElement().getId());
			listaCasillas = listas.getCasillasEspeciales(firstEstado,firstDistrito,firstSeccion);			
		}

	}

}
