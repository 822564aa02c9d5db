/*
 * Loads voter records from the '|'-separated file padron2003.txt through ListaNominalDAOImpl,
 * encrypting each field with a Cifrador built from key.aes. Both methods read the file one
 * character at a time and cut it into tokens at '|' or carriage return. A counter routes tokens 0
 * to 6 into the encrypted setters of one reused ListaNominalDTO, keeps token 7 as plain OCR text,
 * and then inserts the record. Inserts run inside a transaction that is committed and reopened
 * every 1000 records and committed once more at the end. readListaConTiempos repeats this while
 * printing progress and start and end times.
 */
package mx.org.ixdelix.sicce.commons.loaders;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;

import mx.org.ixdelix.sicce.commons.bos.PersonalKeySICCE;
import mx.org.ixdelix.sicce.commons.database.dao.ListaNominalDAOImpl;
import mx.org.ixdelix.sicce.commons.dto.ListaNominalDTOImpl;
import mx.org.ixdelix.sicce.commons.interfaces.dto.ListaNominalDTO;
import mx.org.ixdelix.sicce.commons.security.Cifrador;
import mx.org.ixdelix.sicce.commons.security.KeyGeneratorSICCE;

public class ListaNominalLoader {

	/**
	 * Runs the whole load in one pass and prints how many records were inserted; any Exception is
	 * only printed and never rethrown to the caller.
	 */
	public void readLista() {
		try {
			
			// inicializamos variables
			int j, cont = 0, registros = 1;
			StringBuffer data;
			Cifrador cifrador;
			KeyGeneratorSICCE keygen;
			PersonalKeySICCE key;

			// archivo con los datos, campos separados por '|'
			File path = new File("padron2003.txt");
			// FileReader decodes with the platform default charset; read() returns one char as 0
			// to 65535, or -1 at end of file, which is why j is an int.
			FileReader fir = new FileReader(path);		

			// nos posicionamos en el primer dato.
			j = fir.read();

			// generamos una llave para cifrar los datos
			keygen = new KeyGeneratorSICCE();
			// The key is built from key.aes in the working directory.
			key = keygen.generateDefaultKey(new File("key.aes"));

			data = new StringBuffer();

			// creamos el objeto cifrador
			cifrador = new Cifrador(key);

			// registros
			ListaNominalDTO registro = new ListaNominalDTOImpl();

			// creamos el ListaNominalDAO
			ListaNominalDAOImpl dao = new ListaNominalDAOImpl("sicce.properties");

			// The connection is opened and the first transaction started before any insert.
			dao.getConnection();
			dao.startTransaction();

			while (j != -1) {
				// 124 is '|', 13 is carriage return and -1 is end of file; each one ends the
				// current token.
				while (j != 124 && j != -1 && j != 13) {
					// After a carriage return, the next read gives the line feed, which is dropped
					// here so CRLF line ends never enter the next field.
					if (j != 10) { // ignoraremos el ENTER
						data.append((char) j);
					}
					j = fir.read();
				}
				// Only cont decides which field a token fills, because a line break ends a token
				// exactly as '|' does. A line "a|b|c|d|e|f|g|h" yields tokens 0 to 7, so a line
				// with a different token count shifts later fields into the wrong setters.
				switch (cont) {
				case 0:
					registro.setClaveElectorBytes(cifrador.cifrar(data
							.toString()));
					// A fresh buffer makes the next token start empty.
					data = new StringBuffer();
					cont++;
					break;
				case 1:
					registro.setApellidoPaternoBytes(cifrador.cifrar(data
							.toString()));
					data = new StringBuffer();
					cont++;
					break;
				case 2:
					registro.setApellidoMaternoBytes(cifrador.cifrar(data
							.toString()));
					data = new StringBuffer();
					cont++;
					break;
				case 3:
					registro.setNombreBytes(cifrador.cifrar(data.toString()));
					data = new StringBuffer();
					cont++;
					break;
				case 4:
					registro.setIdEstadoBytes(cifrador.cifrar(data.toString()));
					data = new StringBuffer();
					cont++;
					break;
				case 5:
					registro
							.setIdDistritoBytes(cifrador.cifrar(data.toString()));
					data = new StringBuffer();
					cont++;
					break;
				case 6: 
					registro.setSeccionBytes(cifrador.cifrar(data.toString()));
					data = new StringBuffer();
					cont++;
					break;
				case 7:
					// OCR is the only field kept unencrypted and passed to insert as a String.
					registro.setOcr(data.toString());
					data = new StringBuffer();
					// Resetting cont starts a new record with the next token; registro is reused,
					// and every field it passes to insert is overwritten before the next insert.
					cont = 0;
					dao.insert(registro.getClaveElectorBytes(), registro
							.getApellidoPaternoBytes(), registro
							.getApellidoMaternoBytes(), registro
							.getNombreBytes(), registro.getIdEstadoBytes(),
							registro.getIdDistritoBytes(), registro
									.getSeccionBytes(), registro.getOcr());
					
					// se confirma la transaccion cada 1000 registros
					if (registros % 1000 == 0) {
						// registros counts the record just inserted, starting at 1, so commits
						// fall after records 1000, 2000 and so on. With 2500 records, commits
						// happen at 1000 and 2000, and the final endTransaction commits the last
						// 500.
						dao.endTransaction();
						dao.startTransaction();
						
					}
					registros++;
					break;
				default:
					break;
				}
				// Moves past the delimiter. At end of file this returns -1 again and the loop
				// stops; the last token was already handled by the switch even without a trailing
				// line break.
				j = fir.read();
			}
			// Commits the final partial batch; the count printed below is registros - 1 because
			// the counter starts at 1.
			dao.endTransaction();
			dao.closeConnection();
			fir.close();
			System.out.println("registros almacenados:" + (registros - 1));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same parsing, key and 1000-row batching as readLista, plus per-row and timing output.
	 */
	public void readListaConTiempos() {
		try {
			// Wall-clock start time in milliseconds, printed raw alongside the end time rather
			// than as a difference.
			Long timeInicio = System.currentTimeMillis();
			// inicializamos variables
			int j, cont = 0, registros = 1;
			StringBuffer data;
			Cifrador cifrador;
			KeyGeneratorSICCE keygen;
			PersonalKeySICCE key;

			// archivo con los datos, campos separados por '|'
			File path = new File("padron2003.txt");
			FileReader fir = new FileReader(path);			

			// nos posicionamos en el primer dato.
			j = fir.read();

			// generamos una llave para cifrar los datos
			keygen = new KeyGeneratorSICCE();
			key = keygen.generateDefaultKey(new File("key.aes"));

			data = new StringBuffer();

			// creamos el objeto cifrador
			cifrador = new Cifrador(key);

			FileOutputStream fos = new FileOutputStream("salida.txt");

			// registros
			ListaNominalDTO registro = new ListaNominalDTOImpl();

			// creamos el ListaNominalDAO
			ListaNominalDAOImpl dao = new ListaNominalDAOImpl("sicce.properties");

			dao.getConnection();
			dao.startTransaction();

			while (j != -1) {
				while (j != 124 && j != -1 && j != 13) {
					if (j != 10) { // ignoraremos el ENTER
						data.append((char) j);
					}
					j = fir.read();
				}
				switch (cont) {
				case 0:
					registro.setClaveElectorBytes(cifrador.cifrar(data
							.toString()));
					data = new StringBuffer();
					cont++;
					break;
				case 1:
					registro.setApellidoPaternoBytes(cifrador.cifrar(data
							.toString()));
					data = new StringBuffer();
					cont++;
					break;
				case 2:
					registro.setApellidoMaternoBytes(cifrador.cifrar(data
							.toString()));
					data = new StringBuffer();
					cont++;
					break;
				case 3:
					registro.setNombreBytes(cifrador.cifrar(data.toString()));
					data = new StringBuffer();
					cont++;
					break;
				case 4:
					registro.setIdEstadoBytes(cifrador.cifrar(data.toString()));
					data = new StringBuffer();
					cont++;
					break;
				case 5:
					registro
							.setIdDistritoBytes(cifrador.cifrar(data.toString()));
					data = new StringBuffer();
					cont++;
					break;
				case 6:
					registro.setSeccionBytes(cifrador.cifrar(data.toString()));
					data = new StringBuffer();
					cont++;
					break;
				case 7:
					registro.setOcr(data.toString());
					data = new StringBuffer();
					cont = 0;
					dao.insert(registro.getClaveElectorBytes(),
							registro.getApellidoPaternoBytes(), registro
									.getApellidoMaternoBytes(), registro
									.getNombreBytes(), registro
									.getIdEstadoBytes(), registro
									.getIdDistritoBytes(), registro
									.getSeccionBytes(), registro.getOcr());

					// se confirma la transaccion cada 1000 registros
					if (registros % 1000 == 0) {
						dao.endTransaction();
						dao.startTransaction();
					}
					// Prints the running number of each inserted record before it is incremented.
					System.out.println(registros);
					registros++;
					break;
				default:
					break;
				}
				j = fir.read();
			}
			// Commits the last partial batch, as in readLista.
			dao.endTransaction();
			fos.close();
			fir.close();
			System.out.println("total de registros:" + (registros - 1));
			Long timeFin = System.currentTimeMillis();
			System.out.println("inicio:" + timeInicio);
			System.out.println("fin:" + timeFin);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
