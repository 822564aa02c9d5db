/*
 * Writes nominal-list records to export.txt in the working directory, raw byte fields in exportars
 * and text cells in exportar. Both page with a loop that runs while the count of rows returned
 * equals pageSize, adding 10 to offset on each pass, and both catch and print exceptions instead
 * of throwing them.
 */
package mx.org.ixdelix.sicce.commons.bos;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import mx.org.ixdelix.sicce.commons.database.dao.ListaNominalDAOImpl;
import mx.org.ixdelix.sicce.commons.dto.ListaNominalDTOImpl;
import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;

public class ListaNominalExport {

	private Integer pageSize = null;
	private Integer offset = null;

	public ListaNominalExport(Integer pageSize, Integer offset){
		this.pageSize = pageSize;
		this.offset = offset;
	}

	public void exportars(){
		List<ListaNominalDTO> lista = new ArrayList<ListaNominalDTO>();
		ListaNominalDTO elm = new ListaNominalDTOImpl();

		new ListaNominalDAOImpl("sicce.properties");
		// Starting at 10 means the first pass of the loop runs only when pageSize is 10.
		Integer rowsReturned = 10;

		try{
			File exportFile = new File("export.txt");
			  //sobreescribe el archivo
        	FileOutputStream fos = new FileOutputStream(exportFile);

			// After the first pass, the loop continues only while the list size equals pageSize.
			while (rowsReturned.compareTo(pageSize) == 0){
				rowsReturned = lista.size();
				offset+=10;

				for (ListIterator<ListaNominalDTO> it = lista.listIterator(); it.hasNext();){
					elm  = it.next();
					try{
						System.out.println(elm.getClaveElectorBytes());
						// Fields are separated by "||", and each record ends with "\r#" instead of
						// a newline.
						fos.write(elm.getClaveElectorBytes());
						fos.write('|');
						fos.write('|');
						fos.write(elm.getApellidoPaternoBytes());
						fos.write('|');
						fos.write('|');
						fos.write(elm.getApellidoMaternoBytes());
						fos.write('|');
						fos.write('|');
						fos.write(elm.getNombreBytes());
						fos.write('|');
						fos.write('|');
						fos.write(elm.getIdEstadoBytes());
						fos.write('|');
						fos.write('|');
						fos.write(elm.getIdDistritoBytes());
						fos.write('|');
						fos.write('|');
						fos.write(elm.getSeccionBytes());
						fos.write('|');
						fos.write('|');
						fos.write(elm.getOcrBytes());
						fos.write('\r');
						fos.write('#');
					}
					catch(Exception e){
						e.printStackTrace();
					}
				}
			}
			fos.close();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	public void exportar(){

		new ListaNominalDAOImpl("sicce.properties");
		Integer rowsReturned = 10;
		Integer numCols = 45;

		// The table has pageSize rows and a fixed 45 columns.
		String[][] lista = new String[pageSize][numCols];
		int cont = 1;
		try{
			File exportFile = new File("export.txt");

        	FileWriter fow = new FileWriter(exportFile);

			while (rowsReturned.compareTo(pageSize) == 0){
				offset+=10;
				rowsReturned = lista.length;
				System.out.println(lista[9]);
				for(int i = 0; i<=pageSize-1; i++){
					// A row whose first cell is null ends the page, and setting rowsReturned to 0
					// stops the outer loop.
					if(lista[i][0] == null){
						rowsReturned = 0;
						break;
					}
					// Every cell, the last included, is followed by "|", so a 45-column row has 45
					// separators.
					for(int j = 0; j<=numCols-1; j++){
						fow.write(lista[i][j]);
						fow.write("|");
					}
					fow.write("\n");
					cont++;
				}
			}
		fow.close();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
}
