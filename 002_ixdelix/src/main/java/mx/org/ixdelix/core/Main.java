/*
 * Command-line entry point that looks up one citizen by a fixed key through the electoral roll DAO
 * and prints it, printing stack traces of data-access or application errors.
 */
package mx.org.ixdelix.core;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.registropp.commons.dao.PadronElectoralDAO;
import mx.org.ixdelix.registropp.commons.dao.impl.PadronElectoralDAOImpl;
import mx.org.ixdelix.registropp.commons.dto.CiudadanoPadronDTO;
import mx.org.ixdelix.sicce.commons.security.Cifrador;

public class Main {

	public static Cifrador cipher;
	
	public static void main(String[] args) {
		PadronElectoralDAO padronDAO = new PadronElectoralDAOImpl();
		CiudadanoPadronDTO ciudadanosPadronDTO = null;
		
		try{
			// A null result is printed as the text null by the string concatenation below.
			ciudadanosPadronDTO = padronDAO.findById("sd09");
			
			System.out.println("El ciudadano: "+ciudadanosPadronDTO);
			
		}catch (DataAccessException e){
			e.printStackTrace();
		} catch (ApplicationException e) {
			e.printStackTrace();
		}
	}

}
