/*
 * Lists the file-system roots and reports which writable ones are not C:\. A second pass copies
 * those into an exactly sized array, which is then printed.
 */
package mx.org.ixdelix.sicce.main;

import java.io.File;

public class FileRoots {

	public static void main(String[] args)
	{
		try{
		File[] roots =File.listRoots();			
		int cont=0;
		for(int i=0;i<roots.length;i++)
		{
			File c=new File("C:\\");
			if(roots[i].compareTo(c)==0){System.out.println("encontrado c");}
			

			if(roots[i].canWrite()&& roots[i].compareTo(c)!=0)
			{
				cont++;
				System.out.println("drive not c: "+roots[i].toString());				
			}else{
				System.out.println("cannot write from drive: "+roots[i].toString());				
			}			
		}
		// The first pass counted the matches, so this array has exactly cont slots. The second
		// pass has to apply the same test, or contaux would overrun the array or leave null slots.
		File[] finalRoots=new File[cont];
		int contaux=0;
		for(int i=0;i<roots.length;i++)
		{
			File c=new File("C:\\");
			if(roots[i].canWrite()&& roots[i].compareTo(c)!=0)
			{				
				finalRoots[contaux]=new File(roots[i].getPath());
				contaux++;				
			}
		}
		for(int i=0;i<finalRoots.length;i++)
		{
			System.out.println("final"+finalRoots[i].getPath());
		}
		}catch(Exception e){e.printStackTrace();}

	}
}
