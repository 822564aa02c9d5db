/*
 * Manual test of findPrueba: it loads the personal key, encrypts a sample voter key and state
 * code, looks them up with a plain OCR value, and prints the decrypted name.
 */
package mx.org.ixdelix.sicce.main;

import java.io.File;

import mx.org.ixdelix.sicce.commons.database.dao.DatosElectorDAOImpl;
import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;
import mx.org.ixdelix.sicce.commons.security.Cifrador;
import mx.org.ixdelix.sicce.commons.security.KeyGeneratorSICCE;
import mx.org.ixdelix.sicce.commons.util.ByteStringConverter;

public class BuscarEnBase2 {
	public static void main(String[] args) {
		
		try {			
			DatosElectorDAOImpl daoDAT = new DatosElectorDAOImpl("C:\\usr\\sicce.properties");
			new ByteStringConverter();
			KeyGeneratorSICCE keyGen = new KeyGeneratorSICCE();		
			File path = keyGen.searchKey();
			keyGen.loadKey(path);		
			// The Cifrador is built only after loadKey, so it uses the loaded key.
			Cifrador cipher = new Cifrador(keyGen.getPersonalKeySICCE());
			
			/*OBTENER DATOS DEL ARCHIVO Y REALIZAR LA BUSQUEDA DEL ELECTOR CONTRA LA BASE DE DATOS*/
			
			byte[] claveElectorCifrada = cipher.cifrar("ABCDEF80010109H100");
			// The state and voter key are encrypted with the same key, while the OCR stays in
			// clear.
			byte[] estado = cipher.cifrar("03");
						
			String ocr = "0001000000001";
			
			ListaNominalDTO ln = daoDAT.findPrueba(estado, claveElectorCifrada, ocr);
			
			// A null result throws here and ends up in the catch block.
			System.out.println("nombre:"+cipher.descifrar(ln.getNombreBytes()));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
