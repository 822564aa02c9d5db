package mx.org.ixdelix.sicce.main;

import java.io.File;

import mx.org.ixdelix.sicce.commons.database.dao.DatosElectorDAOImpl;
import mx.org.ixdelix.sicce.commons.database.dao.ListaNominalDAOImpl;
import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;
import mx.org.ixdelix.sicce.commons.security.Cifrador;
import mx.org.ixdelix.sicce.commons.security.KeyGeneratorSICCE;
import mx.org.ixdelix.sicce.commons.util.ByteStringConverter;

public class BuscarEnBase {
	public static void main(String[] args) {
		
		try {
			// The instance is not kept.
			new ListaNominalDAOImpl("C:\\usr\\sicce.properties");
			DatosElectorDAOImpl daoDAT = new DatosElectorDAOImpl("C:\\usr\\sicce.properties");
			ByteStringConverter conv = new ByteStringConverter();
			KeyGeneratorSICCE keyGen = new KeyGeneratorSICCE();		
			File path = keyGen.searchKey();
			keyGen.loadKey(path);		
			Cifrador cipher = new Cifrador(keyGen.getPersonalKeySICCE());
			
			/*OBTENER DATOS DEL ARCHIVO Y REALIZAR LA BUSQUEDA DEL ELECTOR CONTRA LA BASE DE DATOS*/
			
			byte[] claveElectorCifrada = cipher.cifrar("ABCDEF80010109H100"); 
			// Prints the same ciphertext through two converters so their outputs can be compared.
			System.out.println(conv.bytesToCharNewString(claveElectorCifrada));
			System.out.println(conv.bytesToCharString(claveElectorCifrada));
			
			byte[] estado = cipher.cifrar("03");
			String ocr = "0001000000001"; 
			// State and voter key are passed encrypted with the loaded key, and the OCR in clear.
			// The name in the result is still encrypted and is decrypted for printing. A null
			// result ends in the catch block below.
			ListaNominalDTO ln = daoDAT.find(estado, claveElectorCifrada, ocr);
			
			System.out.println("nombre:"+cipher.descifrar(ln.getNombreBytes()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
