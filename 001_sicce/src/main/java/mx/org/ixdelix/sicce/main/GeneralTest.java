/*
 * Manual check of Utils.splitLongWord: splits a long address text that contains accented
 * characters using size 74 and a space separator, and prints each resulting piece on its own line.
 */
package mx.org.ixdelix.sicce.main;

import mx.org.ixdelix.sicce.commons.util.Utils;

public class GeneralTest {

	public GeneralTest() {
	}		
	
	public static void main(String[] args){
		String palabra =
			"LA CASILLA SE INSTAL\u00d3 EN: LA CASILLA SE INSTAL\u00d3 EN: AVENIDA DE LOS PLATEROS Y PLATEROS, NUMERO 16307, COLONIA VICENTE GUERRERO DEL SOL, LOCALIDAD TAXCO DE ALARC\u00d3N,LA CASILLA SE INSTAL\u00d3 EN: LA CASILLA SE INSTAL\u00d3 EN: AVENIDA DE LOS PLATEROS Y PLATEROS, NUMERO 16307, COLONIA VICENTE GUERRERO DEL SOL, LOCALIDAD TAXCO DE ALARC\u00d3N,";
		int splitSize = 74;
		char splitter = ' ';
		String[] palabras =
			Utils.splitLongWord(splitSize, splitter, palabra);
		for (int j = 0; j <= palabras.length - 1; j++) {
			System.out.println(palabras[j]);
		}
	}
	

	
}
