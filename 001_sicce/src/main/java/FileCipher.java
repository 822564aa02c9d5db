/*
 * Encrypts or decrypts every matching file in one fixed directory, depending on whether the
 * argument is -c or -d. With -c, main generates a new default key, saves it to the key file and
 * encrypts each .txt file into the cifradas folder as name.cfd. With -d, it loads that saved key
 * and decrypts each .cfd file into the descifrads folder as name.txt. main builds one Cifrador
 * into the static field before the loop, and cifrar and descifrar both depend on it being set.
 */
import java.io.File;

import mx.org.ixdelix.sicce.commons.bos.PersonalKeySICCE;
import mx.org.ixdelix.sicce.commons.security.Cifrador;
import mx.org.ixdelix.sicce.commons.security.KeyGeneratorSICCE;

//todo el directorio tendra los archivos que se van a descifrar.....
//los archivos que estan cifrados tienen extension .cfd y los descifrados tienen extension .txt

// para cifrar  archivos -c
// para descifrar  archivos -d
public final class FileCipher {

    /**
     * Shared by cifrar and descifrar; it stays null until main builds it from the generated or
     * loaded key.
     */
    public static Cifrador cipher;

    public static void main(final String[] args) {

        final KeyGeneratorSICCE keyGen = new KeyGeneratorSICCE();
        PersonalKeySICCE llave = null;
        File keyPath  = new File("C:\\Mis_Docs\\proyectos\\Sistemas Electorales\\Proceso electoral 2011-2012\\SICCE\\Documentacion\\trunk\\Bases Datos\\Prueba 32 estados\\cifradas\\key.ckf");

        File root =null;

        // Any argument other than -c or -d, in any letter case, prints the usage line and returns
        // before any key is created or read.
        if (args.length == 0 || !(args[0].equalsIgnoreCase("-d") || args[0].equalsIgnoreCase("-c"))) {
            System.out.println("uso: FileCipher -c | -d");
            return;
        }

        if(args[0].equalsIgnoreCase("-d")){
        	System.out.println("carga llave");
        	llave  = keyGen.loadKey(keyPath);
			root = new File("D:\\");
			root = new File("C:\\Mis_Docs\\proyectos\\Sistemas Electorales\\Proceso electoral 2011-2012\\SICCE\\Documentacion\\trunk\\Bases Datos\\Prueba 32 estados\\cifradas");
        }else if(args[0].equalsIgnoreCase("-c")){
        	System.out.println("genera llave");
        	keyGen.generateDefaultKey();
            // The key is saved before anything is encrypted, so that a later -d run can load the
            // same key from keyPath.
            keyGen.saveKey(keyPath);
            llave = keyGen.getPersonalKeySICCE();
            root =   new File("C:\\Mis_Docs\\proyectos\\Sistemas Electorales\\Proceso electoral 2011-2012\\SICCE\\Documentacion\\trunk\\Bases Datos\\Prueba 32 estados\\NOMI_SICCE_PRUEBA_2012");
        }

		cipher = new Cifrador(llave);

		File[] listFiles = root.listFiles();

			for (int i = 0; i < listFiles.length; i++) {
			String tmp = listFiles[i].getName();
			System.out.println(tmp);
			// The name splits on every dot and only the first piece becomes the output base name:
			// "lista.txt" gives ["lista","txt"] and output lista.cfd, while "a.b.txt" also keeps
			// only "a". A name made only of dots splits to an empty array, which the length check
			// guards against.
			final String[] name = tmp.split("\\.");
				if (name.length != 0 && name[name.length-1].equalsIgnoreCase("txt")  && args[0].equalsIgnoreCase("-c")) {
					System.out.println("cifrando:"+listFiles[i]);
					cifrar(listFiles[i], name[0]);
				}else if (name.length != 0 && name[name.length-1].equalsIgnoreCase("cfd") && args[0].equalsIgnoreCase("-d"))   {
				    System.out.println("descifrando:"+listFiles[i]);
				    descifrar(listFiles[i], name[0]);
				}
			}

    }

    public static void cifrar(final File src, final String name) {
        final File dest = new File("C:\\Mis_Docs\\proyectos\\Sistemas Electorales\\Proceso electoral 2011-2012\\SICCE\\Documentacion\\trunk\\Bases Datos\\Prueba 32 estados\\cifradas"+File.separator+name+".cfd");

        System.out.println(src.toString());
        System.out.println(dest.toString());
        cipher.cifrarArchivo(src, dest);

    }

    public static void descifrar(final File src, final String name) {
        final File dest = new File("C:\\Mis_Docs\\proyectos\\Sistemas Electorales\\Proceso electoral 2011-2012\\SICCE\\Documentacion\\trunk\\Bases Datos\\Prueba 32 estados\\descifrads"+File.separator+name+".txt");

         System.out.println("src:"+src.toString());
         System.out.println("dest:"+dest.toString());
        cipher.descifrarArchivo(src, dest);
    }

}
