/*
 * Checks each readable root other than C:\ and A:\ for a key.ckf file and prints the first path
 * found.
 */
package mx.org.ixdelix.sicce.main;

import java.io.File;

import mx.org.ixdelix.sicce.commons.util.Utils;

public class BuscarLlave {
	public static void main(String[] args) {
		try {
			// drivesToRead returns null on error; src.length then throws, and the catch prints the
			// trace.
			File[] src = Utils.drivesToRead();
			File tmpSrc = new File("");
			File finalSrc = new File("");
			
			for(int i = 0; i <= src.length-1; i++){
				// A root path such as "D:\" already ends in a separator, so the name is appended
				// directly.
				tmpSrc = new File(src[i].toString()+"key.ckf");
				if(tmpSrc.exists()){
					finalSrc = tmpSrc;
					break;
				}
			}
			// finalSrc keeps its empty path unless a match is found.
			if(!finalSrc.toString().equalsIgnoreCase("")){
				System.out.println("llave encontrada en:"+finalSrc.toString());
			}
			else
			{
				System.out.println("llave no encontrada :"+finalSrc.toString());
			}				
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
