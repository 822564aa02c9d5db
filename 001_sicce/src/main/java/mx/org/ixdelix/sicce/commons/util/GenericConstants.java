/*
 * Gathers the constants the application shares: session and role codes, recipient labels, key,
 * script, export and hash file names, vote and restriction flags, and per-entry count tables.
 * Every field of an interface is implicitly public, static and final, so String fields set from
 * literals or literal concatenations are compile-time constants copied into callers, while the
 * Integer fields and the arrays are set when the interface is initialized. That initialization
 * calls the buildCount methods in field order, and each returns a new 32-slot array, the same
 * length as LISTA_ESTADOS.
 */
package mx.org.ixdelix.sicce.commons.util;

public interface GenericConstants { 
    
	final static String SESSION_OBJECT_NAME  = "datos_sesion";
	/**
	 * These codes are boxed Integer objects, so callers should compare them with equals; == only
	 * happens to work for values this small because Integer caches -128 to 127.
	 */
	final static Integer _OPERADOR = 1;
	final static Integer _FUNCIONARIO = 2;
	final static Integer _SITIO = 3;
	
	// denominaciones de destinatarios
	final static String DEST_OPER_COURIER = "OPERADOR";
	/**
	 * DEST_FUN_COURIER and DEST_FUN hold the same text, while the operator and site labels differ
	 * between the two groups.
	 */
	final static String DEST_FUN_COURIER = "PRESIDENTE DE CASILLA";
	final static String DEST_SIT_COURIER = "SITIO";
	
	/**
	 * The two seed modes are the distinct codes 1 and 2; no other mode value is defined here.
	 */
	final static Integer SEED_MODE_FINAL = 1;
	final static Integer SEED_MODE_TEST = 2;
	
	final static String DEST_OPER = "OPERADOR SICCE";
	final static String DEST_FUN = "PRESIDENTE DE CASILLA";
	final static String DEST_SIT = "VOCALIA(SITIO)";
	
	final static String TITULO_PROCESO = "PROCESO ELECTORAL FEDERAL 2011-2012";
	
	// path's para las llaves
    final static String WINDOWS_PATH = "C:\\usr\\";
    final static String WINDOWS_ROOT = "C:\\";
    final static String A_ROOT = "A:\\";
    final static String LINUX_PATH = "/usr/local/TOMCAT/conf/Catalina/localhost/sicce/";
    
    // inicio - Construccion de las llaves
   // nombre de llave de Bases de datos
   final static String DB_FILE_NAME = "sicce.properties";
   // nombre de llave de firmas digitales.
   final static String NET_FILE_NAME = "sicce.properties";
   /**
    * DB_FILE_NAME and NET_FILE_NAME above both resolve to sicce.properties, so any path built from
    * either name points at the same file.
    */
   final static String POSTGRES_FILE_NAME = "postgres.properties";
   final static String GEOGRAFICO_FILE_NAME = "geografico.properties";
   final static String SUPERUSER_FILE_NAME = "postgres_super_user.properties";
   final static String MARKUP_FILE_NAME = "markup.mkp";
  
  
   // Scripts
   final static String SCRIPTS_PATH ="downloads\\";
   /**
    * The digits 0 to 4 after the common prefix make these five names sort by name in that order.
    */
   final static String SCRIPT_CREAR_BASE_USUARIOS = "Casillas_Especiales_Postgres_0_postgres_GeneraBD_Usuarios.sql";
   final static String SCRIPT_CREAR_ESQUEMAS = "Casillas_Especiales_Postgres_1_postgres_GeneraEsquemas.sql";
   final static String SCRIPT_CREAR_GEOGRAFICO = "Casillas_Especiales_Postgres_2_geografico2009_GeneraBD.sql";
   final static String SCRIPT_CREAR_SICCE = "Casillas_Especiales_Postgres_3_generarBD_sicce.SQL";
   final static String SCRIPT_CREAR_INDEX = "Casillas_Especiales_Postgres_4_generarIndices_sicce.SQL";
   
   // Script para alinear la BD antes de instalar las reinicializar esta.
   final static String SCRIPT_REINICIO_PARCIAL = "Casillas_Especiales_Postgres_reinicio_parcial.sql";
   /**
    * Both reset scripts share the prefix of the creation scripts but carry no digit, so a letter
    * follows the prefix and they sort after scripts 0 to 4 by name.
    */
   final static String SCRIPT_REINICIO_COMPLETO = "Casillas_Especiales_Postgres_reinicio_completo.sql";
   
   // Nombres de archivos que se usan
   final static String FILE_NAME_KEY = "key.ckf";
   /**
    * The extension constants include their leading dot, while the file name prefixes below end in
    * an underscore and carry no extension.
    */
   final static String FILE_EXTENSION = ".txt";
   final static String FILE_CIPHERED_EXTENSION = ".cfd";
   final static String FILE_ZIP_EXTENSION = ".zip";
   final static String FILE_NAME_LISTA_NOMINAL = "Lista_Nominal_";
   final static String FILE_NAME_NO_RECOGIERON = "Padron_Menos_Lista_";
   final static String FILE_NAME_ROBADOS = "Robados_";
   final static String FILE_NAME_SUSPENSION = "Bajas_por_Suspension_";
   final static String FILE_NAME_DUPLICADOS = "Bajas_por_Duplicado_";
   final static String FILE_NAME_DEFUNCIONES = "Bajas_por_Defuncion_";
   final static String FILE_NAME_PERDIDA_VIGENCIA = "Bajas_por_Perdida_Vigencia_";
   final static String FILE_NAME_CLAVE_03 = "Padron_CV03_";
   final static String FILE_NAME_RESIDENTES_EXTRANJERO = "Lista_Nominal_Residente_Ext_";
   final static String FILE_NAME_PERDIDA_NACIONALIDAD = "Bajas_Perdida_Nacionalidad_";
   final static String FILE_NAME_DOMICILIO_IRREGULAR = "Bajas_Domicilio_Irregular_";
   final static String FILE_NAME_DATOS_PERSONALES_IRREGULARES ="Bajas_Datos_Personales_Irregulares_";
   final static String FILE_NAME_DOCUMENTACION_APOCRIFA = "Bajas_Documentacion_Apocrifa_";
   final static String FILE_NAME_MENORES_EDAD = "Bajas_por_Menores_Edad_";
   final static String FILE_NAME_POLICY = "java.policy.applet";
   final static String FILE_NAME_SICCE_COMMONS = "sicce-commons.jar";
   final static String FILE_NAME_DB_DRIVER = "postgresql-9.1-902.jdbc4.jar";
   
   
   // fin - Constraccion de las llaves.
   
   
   /* Construccion de archivos para exportar informacion */
   // nombre de los archivos útiles para exportar archivos
   /* inicio */
   final static String EXPORT_FILE_NAME_DATOS = "datos_elector.txt";
   /**
    * Each of these export names has a _tmp counterpart just below and a hash_ name ending in .sha
    * further down.
    */
   final static String EXPORT_FILE_NAME_NO_VOTARON = "datos_no_votaron.txt";
   final static String EXPORT_FILE_NAME_FUNCIONARIOS = "funcionarios_casilla.txt";
   final static String EXPORT_FILE_NAME_REPRESENTANTES = "representantes_partido.txt";
   
   // archivos que se generan en un principio por cada casilla.
   final static String EXPORT_FILE_NAME_DATOS_TEMP = "datos_elector_tmp.txt";
   final static String EXPORT_FILE_NAME_NO_VOTARON_TEMP = "datos_no_votaron_tmp.txt";
   final static String EXPORT_FILE_NAME_FUNCIONARIOS_TEMP = "funcionarios_casilla_tmp.txt";
   final static String EXPORT_FILE_NAME_REPRESENTANTES_TEMP = "representantes_partido_tmp.txt";
   
   // nombres de archivo que son usados para pintar las actas.
   final static String EXPORT_FILE_NAME_ACTA = "acta_electores.pdf";
   final static String EXPORT_FILE_NAME_ACTA_NV = "acta_no_votaron.pdf";
   
   final static String EXPORT_FILE_NAME_LOG = "log_busquedas.txt";
   final static String EXPORT_FILE_NAME_LOG_TEMP = "log_busquedas_tmp.txt";
   
   final static String EXPORT_DIRECTORY_PATH = WINDOWS_PATH + "informacion\\";
   final static String EXPORT_DIRECTORY_FOLDER = "informacion\\";
   /**
    * These ZIP names carry no extension; FILE_ZIP_EXTENSION holds .zip separately.
    */
   final static String ZIP_INFORMACION_CASILLA = "base_datos_casilla";
   final static String ZIP_INFORMACION_ACTAS = "actas";
   final static String EXPORT_DIRECTORY_ACTAS_PATH = WINDOWS_PATH + "actas\\";
   
   final static String EXPORT_DIRECTORY_ACTA_ELECTORES_PATH = WINDOWS_PATH + "acta_electores\\";
   final static String EXPORT_DIRECTORY_ACTAS_FOLDER = "actas\\";
   /* fin */

   //***************************************************************
   // archivos de firmas hash de los archivos que se exportaron
   // 1.- datos
   // 2.- nv
   // 3.- Funcionarios
   // 4.- representantes
   // 5.- acta_electores
   // 6.- acta NO votaron
   final static String HASH_EXPORT_FILE_NAME_DATOS = "hash_datos_elector.sha";
   /**
    * The numbered list above names six files, and HASH_EXPORT_FILE_NAME_LOG below adds a seventh
    * hash name for the search log.
    */
   final static String HASH_EXPORT_FILE_NAME_NO_VOTARON = "hash_datos_no_votaron.sha";
   final static String HASH_EXPORT_FILE_NAME_FUNCIONARIOS = "hash_funcionarios_casilla.sha";
   final static String HASH_EXPORT_FILE_NAME_REPRESENTANTES = "hash_representantes_partido.sha";
   final static String HASH_EXPORT_FILE_NAME_ACTA = "hash_acta_electores.sha";
   final static String HASH_EXPORT_FILE_NAME_ACTA_NV = "hash_acta_no_votaron.sha";
   final static String HASH_EXPORT_FILE_NAME_LOG = "hash_log.sha";
   
   /**
    * Display labels for four posts; CAPTURA_PRESIDENTE to CAPTURA_ESCRUTADOR_2 number the same
    * posts 1 to 4 in this same order.
    */
   final static String PUESTO_PRESIDENTE = "Presidente";
   final static String PUESTO_SECRETARIO = "Secretario"; 
   final static String PUESTO_ESCRUTADOR_1 = "1er. Escrutador"; 
   final static String PUESTO_ESCRUTADOR_2 = "2do. Escrutador"; 
   
   // banderas para el voto por lista y representacion proporcional
   final static Integer VOTO_D_MR_S = 1;
   /**
    * Every vote flag pair uses 1 for its _S value and 0 for its _N value, so all five pairs share
    * the same two numbers.
    */
   final static Integer VOTO_D_MR_N = 0;
   
   final static Integer VOTO_D_RP_S = 1;
   final static Integer VOTO_D_RP_N = 0;
   
   final static Integer VOTO_S_MR_S = 1;
   final static Integer VOTO_S_MR_N = 0;
   
   final static Integer VOTO_S_RP_S = 1;
   final static Integer VOTO_S_RP_N = 0;
   
   final static Integer VOTO_P_S = 1;
   final static Integer VOTO_P_N = 0;
   
   // Tipos de restricciones del elector
   final static Integer RESTRICCION_NINGUNA = 0;
   /**
    * Each restriction code is distinct: 0 means none, 1 to 10 and 12 to 18 are taken across this
    * block, and no constant here uses 11.
    */
   final static Integer RESTRICION_NO_LN = 1; // elector de casillas especiales
   final static Integer RESTRICION_NO_RECOGIERON = 10; // elector del padron
   final static Integer RESTRICION_ROBADA = 2;
   final static Integer RESTRICION_SUSPENCION = 3;
   final static Integer RESTRICION_DUPLICADO = 4;
   final static Integer RESTRICION_DEFUNCION = 5;
   final static Integer RESTRICION_PERDIDA_V = 6;
   final static Integer RESTRICCION_RESIDENTES_E = 12;
   final static Integer RESTRICCION_CREDENCIAL_03 = 13;
   final static Integer RESTRICCION_PERDIDA_N = 14;
   final static Integer RESTRICCION_MENORES_EDAD = 15;
   final static Integer RESTRICCION_DOC_APOCRIFA = 16;
   final static Integer RESTRICCION_DOM_IRREGULAR = 17;
   final static Integer RESTRICCION_DAT_IRREGULARES = 18; 
   
   final static Integer RESTRICCION_MISMA_SECCION = 7;
   final static Integer RESTRICION_NO_CIRCU = 8;
   final static Integer RESTRICION_NO_ULTIMA = 9;
   
   // Captura por puesto
   final static Integer CAPTURA_PRESIDENTE = 1;
   final static Integer CAPTURA_SECRETARIO = 2;
   final static Integer CAPTURA_ESCRUTADOR_1 = 3;
   final static Integer CAPTURA_ESCRUTADOR_2 = 4;
   
   // numeros de contingencia
   final static Integer CONTINGENCIA_SI = 1;
   /**
    * CONTINGENCIA_CREDENCIAL and SENTENCIA_CREDENCIAL are both the string 0, so a credential of 0
    * alone cannot tell the two cases apart; only the name constants differ.
    */
   final static Integer CONTINGENCIA_NO = 0;
   final static String CONTINGENCIA_NOMBRE = "CONTINGENCIA";
   final static String CONTINGENCIA_CREDENCIAL = "0";
   // numeros de sentencia
   final static String SENTENCIA_CREDENCIAL = "0";
   final static String SENTENCIA_NOMBRE = "SENTENCIA FAVORABLE";
   
   // restricciones para guardar informacion final.
   final static Integer CASILLA_FINAL = 5;
   
   // arreglos de informacion
   public static int countListaNominal[] = buildCountListaNominal();
   
   /**
    * Each table is built once, when the interface initializes. The field reference is final but
    * the array elements are not, so a write to any element changes what every other caller reads.
    */
   public static int countNoRecogieron[] = buildCountNoRecogieron();
   
   public static int countDefunciones[] = buildCountDefunciones();
   
   public static int countDuplicados[] = buildCountDuplicados();
   
   public static int countPerdidavigencia[] = buildCountPerdidavigencia();
   
   public static int countRobados[] = buildCountRobados();
   
   public static int countSuspensionDerechos[] = buildCountSuspensionDerechos();
   
   public static int countExtranjero[] = buildCountExtranjero();
   
   public static int countCredencial03[] = buildCountCredencial03();
   
   public static int countPerdidaNacionalidad[] = buildCountPerdidaNacionalidad();
   
   public static int countMenoresEdad[] = buildCountMenoresEdad();
   
   /**
    * Unlike its neighbours this table has no builder; new int[32] starts with every slot at 0.
    */
   public static int countDocumentacionApocrifa[] = new int[32];
   
   public static int countDomicilioIrregular[] = buildCountDomicilioIrregular();
   
   public static int countDatosIrregulares[] = buildCountDatosIrregulares();
   
   /**
    * Thirty-two zero-padded two-digit codes, so position i holds the code for i + 1: position 2
    * holds 03, 11 holds 12 and 28 holds 29, the same slots the count builders fill.
    */
   public static final String[] LISTA_ESTADOS = 
     {"01","02","03","04","05","06","07","08","09","10","11","12","13","14","15",
      "16","17","18","19","20","21","22","23","24","25","26","27","28","29","30",
      "31","32"};
   
   
   /**
    * Each builder starts from a zeroed 32-slot array and sets only a few slots, here 2, 11 and 28,
    * so every other slot reads 0. Interface methods are implicitly public, so these builders can
    * also be called from outside to get a new array.
    */
   static int[] buildCountListaNominal(){
       int counts[] = new int[32];

       counts[2] = 430504;
       counts[11] = 2344677;
       counts[28] = 813890;
       
       return counts;
   }
   
   static int[] buildCountNoRecogieron(){
       int counts[] = new int[32];

       counts[2] = 2103;
       counts[11] = 9397;
       counts[28] = 2056;
       
       return counts;
   }
   
   static int[] buildCountDefunciones(){
       int counts[] = new int[32];

       counts[2] = 16799;
       counts[11] = 118110;
       counts[28] = 50889;
       
       return counts;
   }
   
   static int[] buildCountDuplicados(){
       int counts[] = new int[32];

       counts[2] = 8791;
       counts[11] = 111583;
       counts[28] = 18229;
       
       return counts;
   }
   
   static int[] buildCountPerdidavigencia(){
       int counts[] = new int[32];

       counts[2] = 33029;
       counts[11] = 424581;
       counts[28] = 80477;
       
       return counts;
   }
   
   static int[] buildCountRobados(){
       int counts[] = new int[32];

       counts[2] = 9;
       counts[11] = 2140;
       counts[28] = 3470;
       
       return counts;
   }
   
   static int[] buildCountSuspensionDerechos(){
       int counts[] = new int[32];

       counts[2] = 4815;
       counts[11] = 29716;
       counts[28] = 2668;
       
       return counts;
   }
   
   static int[] buildCountExtranjero(){
       int counts[] = new int[32];

       counts[2] = 113;
       counts[11] = 1443;
       counts[28] = 402;
       
       return counts;
   }
   
   static int[] buildCountCredencial03(){
       int counts[] = new int[32];

       counts[2] = 14905;
       counts[11] = 178529;
       counts[28] = 29743;
       
       return counts;
   }
   
   static int[] buildCountPerdidaNacionalidad(){
       // Only slot 28 is set here, to 1; slots 2 and 11 stay 0.
       int counts[] = new int[32];

       counts[28] = 1;
       
       return counts;
   }
   
   static int[] buildCountMenoresEdad(){
       int counts[] = new int[32];

       counts[2] = 35;
       counts[11] = 2;
       counts[28] = 16;
       
       return counts;
   }
   
   /**
    * Slot 11 stays 0 here, unlike most of the other builders, which set slots 2, 11 and 28.
    */
   static int[] buildCountDomicilioIrregular(){
       int counts[] = new int[32];

       counts[2] = 30;
       counts[28] = 2;
       
       return counts;
   }
   
   static int[] buildCountDatosIrregulares(){
       int counts[] = new int[32];

       counts[2] = 120;
       counts[11] = 1261;
       counts[28] = 149;
       
       return counts;
   }
}
