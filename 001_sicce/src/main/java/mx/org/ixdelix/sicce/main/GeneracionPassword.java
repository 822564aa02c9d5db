/*
 * Reads a pipe-separated list of polling stations from a fixed text file through leerCasillas,
 * which must finish before the loop starts. For each station it builds operator, functionary and
 * site seeds from the state, district, section and station id in final seed mode. Each seed then
 * goes to a SystemPassword with generatePassword(10). The three keys of a station are printed to
 * the console and appended to one combined file. They are also written to a separate file named
 * after the station's four ids.
 */
package mx.org.ixdelix.sicce.main;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import mx.org.ixdelix.sicce.commons.bos.CasillaSICCE;
import mx.org.ixdelix.sicce.commons.bos.SeedFuncionario;
import mx.org.ixdelix.sicce.commons.bos.SeedOperador;
import mx.org.ixdelix.sicce.commons.bos.SeedPassword;
import mx.org.ixdelix.sicce.commons.bos.SeedSitio;
import mx.org.ixdelix.sicce.commons.interfaces.CasillaRegistrable;
import mx.org.ixdelix.sicce.commons.pdfpasswords.Carta;
import mx.org.ixdelix.sicce.commons.security.SystemPassword;
import mx.org.ixdelix.sicce.commons.util.GenericConstants;

/**
 * Esta clase lee un archivo de casillas y genera las claves de funcionario,
 * operador y sitio de cada una, escribiendolas en archivos de texto
 *
 */
public class GeneracionPassword {

	public static void main(String[] args) {
		List<CasillaRegistrable> listaCasillas = new ArrayList<CasillaRegistrable>();

		// lista de casillas leida del archivo de casillas
		listaCasillas = leerCasillas();
		List lista = listaCasillas;
		CasillaRegistrable elm;
		SeedPassword seedOper;
		SeedPassword seedFunc;
		SeedPassword seedSitio;

		SystemPassword passOper;
		SystemPassword passFun;
		SystemPassword passSitio;

		List<Carta> listaCartas = new ArrayList<Carta>();

		FileWriter fow = null;
		FileWriter fowInd = null;
		Carta cartaOper;
		Carta cartaFun;
		Carta cartaSitio;
		String casilla;
		String claves;
		
		// One exception ends the whole loop, so stations after the failing one get no files; the
		// finally block still closes both writers.
		try {
			fow = new FileWriter("C:\\Mis_Docs\\proyectos\\Sistemas Electorales\\Proceso electoral 2011-2012\\SICCE\\Documentacion\\trunk\\claves_casillas\\claves_prueba.txt");
			ListIterator it = lista.listIterator();
			while ( it.hasNext( ) ) {
				elm = (CasillaRegistrable) it.next();

				// Each seed follows the same order: construct it from the four ids as strings, set
				// the final mode, call generateSeed, and only then pass it to SystemPassword.
				seedOper = new SeedOperador(	String.valueOf(elm.getIdEstado()),
												String.valueOf(elm.getIdDistrito()),
												String.valueOf(elm.getSeccion()),
												String.valueOf(elm.getIdCasilla()) );


				seedOper.setOperationMode(GenericConstants.SEED_MODE_FINAL);
				seedOper.generateSeed();

				seedFunc = new SeedFuncionario(	String.valueOf(elm.getIdEstado()),
												String.valueOf(elm.getIdDistrito()),
												String.valueOf(elm.getSeccion()),
												String.valueOf(elm.getIdCasilla()) );

				seedFunc.setOperationMode(GenericConstants.SEED_MODE_FINAL);
				seedFunc.generateSeed();

				seedSitio = new SeedSitio(String.valueOf(elm.getIdEstado()),
										  String.valueOf(elm.getIdDistrito()),
										  String.valueOf(elm.getSeccion()),
										  String.valueOf(elm.getIdCasilla()) );

				seedSitio.setOperationMode(GenericConstants.SEED_MODE_FINAL);
				seedSitio.generateSeed();				

				passOper = new SystemPassword(seedOper);
				passOper.generatePassword(10);

				passFun = new SystemPassword(seedFunc);
				passFun.generatePassword(10);

				passSitio = new SystemPassword(seedSitio);
				passSitio.generatePassword(10);

				cartaOper = new Carta(elm,passOper);
				cartaFun = new Carta(elm,passFun);
				cartaSitio = new Carta(elm,passSitio);


				// For state 6, district 1, section 120 and station 1 the header reads "Estado:6
				// Distrito:1 Seccion:120 Casilla:1", followed by the Funcionario, Operador and
				// Sitio lines in that order.
				casilla= "Estado:"+elm.getIdEstado()+" Distrito:"+elm.getIdDistrito()+" Seccion:"+elm.getSeccion()+" Casilla:"+elm.getIdCasilla();
				
				claves=""+casilla+	
						"\nFuncionario: "+cartaFun.getPassword().getStringPassword()+"" +
						"\nOperador: "+cartaOper.getPassword().getStringPassword()+"" +
						"\nSitio: "+cartaSitio.getPassword().getStringPassword()+"" +
						"\n";
				System.out.println(claves);
				listaCartas.add(cartaOper);
				listaCartas.add(cartaFun);
				listaCartas.add(cartaSitio);
				
				fow.write(claves);
				// The per-station name joins the four ids with underscores, e.g.
				// claves_prueba_6_1_120_1.txt. A repeated station overwrites its earlier file,
				// while the combined file keeps both entries.
				fowInd = new FileWriter("C:\\Mis_Docs\\proyectos\\Sistemas Electorales\\Proceso electoral 2011-2012\\SICCE\\Documentacion\\trunk\\claves_casillas\\claves\\"+"claves_prueba_"+elm.getIdEstado()+"_"+elm.getIdDistrito()+"_"+elm.getSeccion()+"_"+elm.getIdCasilla()+".txt");
				fowInd.write(claves);
				fowInd.close();

			}
			fow.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { if (fowInd != null) fowInd.close(); } catch (Exception e) { e.printStackTrace(); }
			try { if (fow != null) fow.close(); } catch (Exception e) { e.printStackTrace(); }
		}
	}




	/**
	 * Parses the station file byte by byte; each line holds five fields split by '|' (124): state,
	 * district, section, station id and station type. cont tracks the field position. A new
	 * CasillaSICCE is created at field 0 and added to the list only when field 4 is read, so an
	 * incomplete last line is dropped. Any read or number-format error stops parsing and returns
	 * the stations read so far.
	 */
	public static List<CasillaRegistrable> leerCasillas(){
		int cont=0;
		List<CasillaRegistrable> listaCasillas= new ArrayList<CasillaRegistrable>();
		CasillaRegistrable casilla=null;
		FileInputStream fis = null;
		StringBuffer data=new StringBuffer();
		int j;

		try{
			fis = new FileInputStream("C:\\Mis_Docs\\proyectos\\Sistemas Electorales\\Proceso electoral 2011-2012\\SICCE\\Documentacion\\trunk\\claves_casillas\\casillas.txt");
			j=fis.read();
			while(j!=-1)
			{
				System.out.println("caracter:"+(char)j+":"+j);
				// lee el campo hasta '|' o fin de linea
				while(j!=124 && j!=-1 && j!=13 && j!=10)
				{
					System.out.println((char)j);
					data.append((char)j);
					j=fis.read();
				}
				
				if(cont==0){
					casilla=new CasillaSICCE();
				}
				
				switch (cont) {
				case 0:
					System.out.println("idEstado:"+cont+":"+data.toString());
					casilla.setIdEstado(Integer.valueOf(data.toString()));
					data=new StringBuffer();
					cont++;
					
					break;
				case 1:
					System.out.println("idDistrito:"+cont+":"+data.toString());
					casilla.setIdDistrito(Integer.valueOf(data.toString()));
					data=new StringBuffer();
					cont++;
					break;
				case 2:
					System.out.println("seccion:"+cont+":"+data.toString());
					casilla.setSeccion(Integer.valueOf(data.toString()));
					data=new StringBuffer();
					cont++;
					break;
				case 3:
					System.out.println("idCasilla:"+cont+":"+data.toString());
					casilla.setIdCasilla(Integer.valueOf(data.toString()));
					data=new StringBuffer();
					cont++;
					break;
				case 4:
					System.out.println("tipoCasilla:"+cont+":"+data.toString());
					casilla.setTipoCasilla(data.toString());
					listaCasillas.add(casilla);
					data=new StringBuffer();
					cont=0;
					break;
				default:
					break;
				}
				// This read consumes the byte after the delimiter; if that byte is LF it is
				// skipped too, so CRLF and LF endings both work. A blank line yields an empty
				// first field, and Integer.valueOf then throws, which ends parsing.
				j=fis.read();
				System.out.println("termina linea:"+(char)j+":"+j);
				//este va a leer el salto de linea extra
				if(j==10)
				{
					j=fis.read();
				}
			}			
			fis.close();
		}catch(Exception e){e.printStackTrace();}
		finally{
			try { if (fis != null) fis.close(); } catch (Exception e) { e.printStackTrace(); }
		}
		
		System.out.println("numero de casillas:"+listaCasillas.size());
		return listaCasillas;
	}
}
