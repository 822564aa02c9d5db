/*
 * Compresses each .txt file into its own zip and encrypts that zip, or decrypts .cfd files back to
 * zips and extracts them, depending on whether the argument is -c or -d. With -c, main generates
 * and saves a new key. For each .txt file in the source directory it then calls crearZip to write
 * name.zip beside it, and cifrar to encrypt that zip into the cifradas folder as name.cfd. With
 * -d, main loads the saved key. For each .cfd file, descifrar writes name.zip into the
 * descifradas_27 folder and unZip extracts its entries into that same folder. The static Cifrador
 * is set once in main before the loop, and both cifrar and descifrar use it.
 */
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import mx.org.ixdelix.sicce.commons.bos.PersonalKeySICCE;
import mx.org.ixdelix.sicce.commons.security.Cifrador;
import mx.org.ixdelix.sicce.commons.security.KeyGeneratorSICCE;
import org.apache.commons.io.IOUtils;

public class FileCipherZip {
	/**
	 * Built in main from the generated or loaded key; cifrar and descifrar need it to be set
	 * first.
	 */
	public static Cifrador cipher;

    public static void main(final String[] args) {

        final KeyGeneratorSICCE keyGen = new KeyGeneratorSICCE();
        PersonalKeySICCE llave = null;
        File keyPath  = new File("C:\\Users\\usuario\\Desktop\\cifradas_27\\key.ckf");

        File root =null;

        if (args.length == 0 || !(args[0].equalsIgnoreCase("-d") || args[0].equalsIgnoreCase("-c"))) {
            System.out.println("uso: FileCipherZip -c | -d");
            return;
        }

        if(args[0].equalsIgnoreCase("-d")){
        	System.out.println("carga llave");
        	llave  = keyGen.loadKey(keyPath);
			root = new File("D:\\");
			root = new File("C:\\Users\\usuario\\Desktop\\cifradas_27");
        }else if(args[0].equalsIgnoreCase("-c")){
        	System.out.println("genera llave");
        	keyGen.generateDefaultKey();
            keyGen.saveKey(keyPath);
            llave = keyGen.getPersonalKeySICCE();
            root = new File("C:\\Mis_Docs\\proyectos\\Sistemas Electorales\\Proceso electoral 2011-2012\\SICCE\\Documentacion\\trunk\\Bases Datos\\finales");
        }

		cipher = new Cifrador(llave);

		// The listing is taken once, before the loop, so zips that crearZip later writes into root
		// are not visited, and they would not pass the txt test anyway.
		File[] listFiles = root.listFiles();

			for (int i = 0; i < listFiles.length; i++) {
			String tmp = listFiles[i].getName();
			System.out.println(tmp);
			final String[] name = tmp.split("\\.");
				if (name.length != 0 && name[name.length-1].equalsIgnoreCase("txt")  && args[0].equalsIgnoreCase("-c")) {
					System.out.println("creando zip:"+listFiles[i].toString());
					// The same file is passed as the byte source, the entry-name source and the
					// zip-name source, so "lista.txt" is stored as entry lista.txt inside
					// root\lista.zip. A null result means writing failed, and that file is skipped
					// without encryption.
					String archivoZip = crearZip(listFiles[i],listFiles[i],listFiles[i],root);
					if (archivoZip != null) {
						System.out.println("cifrando:"+ archivoZip);
						cifrar(new File(archivoZip), name[0]);
					}
				}else if (name.length != 0 && name[name.length-1].equalsIgnoreCase("cfd") && args[0].equalsIgnoreCase("-d"))   {
				    System.out.println("descifrando:"+listFiles[i]);
				    // descifrar returns the decrypted zip's path so it can be extracted straight
				    // away; for example, "lista.cfd" becomes descifradas_27\lista.zip.
				    File srcZi =descifrar(listFiles[i], name[0]);
				    System.out.println("srcZi:"+srcZi);
				    File rutaDestino = new File("C:\\Users\\usuario\\Desktop\\descifradas_27");


				    unZip(srcZi, rutaDestino);
				}
			}

    }

    public static void cifrar(final File src, final String name) {
        final File dest = new File("C:\\Mis_Docs\\proyectos\\Sistemas Electorales\\Proceso electoral 2011-2012\\SICCE\\Documentacion\\trunk\\Bases Datos\\finales\\cifradas"+File.separator+name+".cfd");

        System.out.println(src.toString());
        System.out.println(dest.toString());
        cipher.cifrarArchivo(src, dest);

    }

    public static File descifrar(final File src, final String name) {
        File dest = new File("C:\\Users\\usuario\\Desktop\\descifradas_27"+File.separator+name+".zip");

         System.out.println("src:"+src.toString());
        cipher.descifrarArchivo(src, dest);
         System.out.println("dest:"+dest.toString());
         return dest;
    }


    /**
     * Builds a zip holding one entry, named after archivoDestino's short name. For example,
     * nombreZip "lista.txt" with rutaRaiz "dir" gives "dir\lista.zip" (joined with the system separator). The path is returned
     * only if writing completed; otherwise null is returned.
     */
    public static String crearZip(File archivoEntrada, File archivoDestino, File nombreZip,File rutaRaiz){

        // Only archivoEntrada supplies the bytes; archivoDestino supplies the entry name, and
        // nombreZip supplies the zip base name taken before its first dot.
        String filenames=archivoEntrada.toString();

        // This is the short file name.
        String outputfilenames = archivoDestino.getName();
        //crear cadena final
        String[] tmp=nombreZip.getName().split("\\.");
        String outFilename = rutaRaiz.toString()+File.separator+tmp[0]+".zip";
       	System.out.println("nombre del zip"+outFilename);
        ZipOutputStream out = null;
        FileInputStream in = null;
        try {
            // Create the ZIP File
            out =new ZipOutputStream(new FileOutputStream(outFilename));
            // Uses the default level with the deflate method; for DEFLATED entries the stream
            // computes the sizes and CRC itself, so the entry needs none set in advance.
            out.setLevel(Deflater.DEFAULT_COMPRESSION);
            out.setMethod(ZipOutputStream.DEFLATED);

            // Compress the files

                // Add ZIP entry to output stream.
                in = new FileInputStream(filenames);

                // Transfer bytes from the file to the ZIP file
                byte[] buf = new byte[2048];
                int len;

                out.putNextEntry(new ZipEntry(outputfilenames));
                // Copies in 2048-byte chunks until read returns -1 at end of file.
                while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
                }

                // Complete the entry
                out.closeEntry();
                in.close();


            // Complete the ZIP file
            out.close();

        } catch (IOException e) {
            // On any I/O failure the trace is printed and null tells main to skip encryption for
            // this file; the finally block still runs and closes both streams.
            e.printStackTrace();
            return null;
        } finally {
            // closeQuietly ignores streams that are null or already closed, so it covers both the
            // success path, where they were closed above, and failures before they were opened.
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }

        return outFilename;
    }


	/**
	 * Reads every entry of the zip and writes it under rutaDestino, creating directories as
	 * needed. Any exception, including one for an entry that resolves outside the destination, is
	 * printed and ends the extraction, and entries already written stay in place.
	 */
	public static void unZip(File rutaOrigenZip, File rutaDestino){
    	  ZipInputStream zis = null;
    	  BufferedOutputStream dest = null;
    	  try
          {
              int BUFFER = 2048;

              // file names...
              String destino = null;

              // extract stream...
              FileInputStream fis = new FileInputStream(rutaOrigenZip);
              zis = new ZipInputStream(new BufferedInputStream(fis));
              ZipEntry entry;
              while ((entry = zis.getNextEntry()) != null)
              {
                  System.out.println("Extracting: " + entry);
                  int count;
                  byte data[] = new byte[BUFFER];

                  // write the files to the disk...

                  System.out.println("ruta a donde escribira:"+rutaOrigenZip);
                   // Entry names are joined to the destination as given, so they may contain
                   // subdirectories or .. segments; the canonical-path check below resolves them
                   // before anything is written.
                   destino =   rutaDestino+ File.separator + entry.getName();

                  String baseDestino = rutaDestino.getCanonicalPath();
                  // A trailing separator makes the prefix test match whole directory names: with
                  // base C:\out\, the path C:\outside\x does not start with it, whereas without
                  // the separator C:\out would match C:\outside.
                  if (!baseDestino.endsWith(File.separator)) {
                      baseDestino = baseDestino + File.separator;
                  }
                  if (!new File(destino).getCanonicalPath().startsWith(baseDestino)) {
                      throw new IOException("Entrada fuera del directorio destino: " + entry.getName());
                  }
                  File destFile = new File(destino);
                  if (entry.isDirectory()) {
                      destFile.mkdirs();
                      continue;
                  }
                  // Parent directories are created for file entries whose folders have no
                  // directory entry of their own.
                  destFile.getParentFile().mkdirs();

                  FileOutputStream fos = new FileOutputStream(destino);
                  // The single dest field is reassigned for each entry and each one is closed
                  // after its copy; finally closes whichever was last, and closeQuietly tolerates
                  // it already being closed.
                  dest = new BufferedOutputStream(fos, BUFFER);
                  // zis.read returns -1 at the end of the current entry, not the end of the zip,
                  // so each pass of this loop copies exactly one entry.
                  while ((count = zis.read(data, 0, BUFFER)) != -1)
                  {
                      dest.write(data, 0, count);
                  }

                  //close the output streams
                  dest.flush();
                  dest.close();
              }

              //close the input stream
              zis.close();
              
          }
          catch (Exception e)
          {
              e.printStackTrace();
          }
          finally
          {
              IOUtils.closeQuietly(dest);
              IOUtils.closeQuietly(zis);
          }



    }

}
