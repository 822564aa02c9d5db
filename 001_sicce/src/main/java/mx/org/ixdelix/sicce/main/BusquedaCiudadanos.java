package mx.org.ixdelix.sicce.main;

import java.io.File;

import mx.org.ixdelix.sicce.commons.bos.PersonalKeySICCE;
import mx.org.ixdelix.sicce.commons.bos.SearchBO;
import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;
import mx.org.ixdelix.sicce.commons.security.KeyGeneratorSICCE;

public class BusquedaCiudadanos {

	public static void main(String[] args) {

		String propertiesPath = "C:\\usr\\sicce.properties";
		
		//DECLARAMOS LA CLASE PARA ACCEDER A LA LLAVE (.CKF) Y RECIBIMOS DE RETORNO LA MISMA
		KeyGeneratorSICCE keyGen = new KeyGeneratorSICCE();		
		File path = keyGen.searchKey();				
		// The loaded key is handed to SearchBO, so it must be loaded first.
		PersonalKeySICCE llave = keyGen.loadKey(path);
		
		//DECLARAMOS LA CLASE ENCARGADA DE BUSCAR LOS CIUDADANOS EN LAS DIFERENTES PLATAFORMAS Y LE PASAMOS  LOS PARAMETROS NECESARIOS
		SearchBO buscador = new SearchBO(propertiesPath,llave);
	
		// Searches by voter key and OCR. A null result means the citizen was not found; otherwise
		// getOrigen reports where.
		ListaNominalDTO ln = buscador.searchFuncionarios("GHIJKL85020215M200", "0002000000002");
		
		if(ln != null){
			System.out.println("encontrado en:"+ln.getOrigen());
		}else{
			System.out.println("no encontrado");
		}
		
		
	}

}
