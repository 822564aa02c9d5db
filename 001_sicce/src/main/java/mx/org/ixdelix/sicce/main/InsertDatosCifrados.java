/*
 * Manual round trip against the nominal-list table. It generates a default key and saves it to
 * key.ckf in the working directory. It then inserts one voter row twice, once as plain bytes and
 * once encrypted with that key. Finally it looks each row up and prints it in several
 * byte-to-string forms, decrypting the encrypted result.
 */
package mx.org.ixdelix.sicce.main;

import java.io.File;

import mx.org.ixdelix.sicce.commons.database.dao.ListaNominalDAOImpl;
import mx.org.ixdelix.sicce.commons.security.Cifrador;
import mx.org.ixdelix.sicce.commons.security.KeyGeneratorSICCE;
import mx.org.ixdelix.sicce.commons.util.ByteStringConverter;

public class InsertDatosCifrados {
	public static void main(String[] args) {
		ListaNominalDAOImpl dao =new ListaNominalDAOImpl("sicce.properties");
		File path = new File("key.ckf");
		KeyGeneratorSICCE keyGen = new KeyGeneratorSICCE();
		keyGen.generateDefaultKey();
		System.out.println("saved key:"+path);
		keyGen.saveKey(path);
	
		Cifrador cipher = new Cifrador(keyGen.getPersonalKeySICCE());;		
	
	    ByteStringConverter conv = new ByteStringConverter();
	    
	    
	    // Plain fields use getBytes with the platform default charset, while the OCR value stays a
	    // String in both inserts.
	    byte[] claveElector =  "PRPRAN80010109M000".getBytes();
		byte[] apellidoP=  "PEREZ".getBytes();
		byte[] apellidoM=  "PEREZ".getBytes();
		byte[] nombre =  "ANA LUISA".getBytes(); 
		byte[] idEstado =  "6".getBytes();
		byte[] distrito =  "1".getBytes();
		byte[] seccion =  "120".getBytes();
		String ocr = "1234567890123";
		
		
		// The encrypted lookup further down encrypts the state and elector key again with this
		// same cipher instead of reusing these arrays.
		byte[] claveElectorC =  cipher.cifrar("PRPRAN80010109M000");
		byte[] apellidoPC=  cipher.cifrar("PEREZ");
		byte[] apellidoMC=  cipher.cifrar("PEREZ");
		byte[] nombreC =  cipher.cifrar("ANA LUISA"); 
		byte[] idEstadoC =  cipher.cifrar("6");
		byte[] distritoC =  cipher.cifrar("1");
		byte[] seccionC =  cipher.cifrar("120");
		
		// Both inserts share one transaction; on any exception the transaction is rolled back, and
		// the lookups below still run.
		try {
			dao.getConnection();
			dao.startTransaction();
			dao.insert(claveElector, apellidoP, apellidoM, nombre, idEstado, distrito, seccion, ocr);
			dao.insert(claveElectorC, apellidoPC, apellidoMC, nombreC, idEstadoC, distritoC, seccionC, ocr);
			dao.endTransaction();
		}catch(Exception e) {
			e.printStackTrace();
			dao.rollBackTransaction();
		}
		
		/**
		 * Datos normales
		 */
		byte[] resultado = dao.find(idEstado, claveElector, ocr);
		System.out.println(conv.getStringByInteger(resultado));
		System.out.println(conv.getString(resultado));
		String result = conv.bytesToCharString(resultado);
		System.out.println(result);
		
		
		/**
		 * Datos Cifrados
		 */
		byte[] claveElectorCifrada = cipher.cifrar("PRPRAN80010109M000");
		byte[] estadoCifrada = cipher.cifrar("6");
		String ocr2 = "1234567890123";
		
		byte[] resultadocifrado = dao.find(estadoCifrada, claveElectorCifrada, ocr2);
		System.out.println(conv.getStringByInteger(resultadocifrado));
		System.out.println(conv.getString(resultadocifrado));
		// The encrypted result is rendered with bytesToCharNewString instead of bytesToCharString,
		// then passed whole to descifrar to print the plaintext.
		String resultcifrado = conv.bytesToCharNewString(resultadocifrado);
		System.out.println(resultcifrado);
		String resultadodescifrado = cipher.descifrar(resultadocifrado);
		System.out.println(resultadodescifrado);
	}

}
