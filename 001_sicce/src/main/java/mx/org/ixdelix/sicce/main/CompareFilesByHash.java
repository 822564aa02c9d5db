/*
 * Round-trip check: hashes a file, encrypts it, decrypts the result, and hashes the decrypted
 * copy. The two printed hashes match only if the contents came back unchanged.
 */
package mx.org.ixdelix.sicce.main;

import java.io.File;

import mx.org.ixdelix.sicce.commons.security.Cifrador;
import mx.org.ixdelix.sicce.commons.security.HashComputer;
import mx.org.ixdelix.sicce.commons.security.KeyGeneratorSICCE;

public class CompareFilesByHash {
	public static void main(String[] args) {
		HashComputer hc = new HashComputer();
		File f1 = new File("C:\\usr\\datos_elector.txt");
		File outputHash = new File("C:\\usr\\hash_datos_elector.sha");
		// new String decodes the raw hash bytes with the platform charset, so the printed text may
		// not be readable. It is shown only for comparison.
		System.out.println(new String(hc.generateHash(f1)));
		hc.saveHash(outputHash);
		
		KeyGeneratorSICCE keyGen = new KeyGeneratorSICCE();		
		File path = keyGen.searchKey();
		keyGen.loadKey(path);		
		Cifrador cipher = new Cifrador(keyGen.getPersonalKeySICCE());
		
		File f3 = new File("C:\\usr\\datos_elector_cifrado.txt");
		cipher.cifrarArchivo(f1, f3);
		File f4 = new File("C:\\usr\\datos_elector_descifrado.txt");
		// f4 is the decrypted copy of f3, which is hashed below and compared with the first
		// printed hash.
		cipher.descifrarArchivo(f3, f4);
		
		System.out.println(new String(hc.generateHash(f4)));
	}
}
