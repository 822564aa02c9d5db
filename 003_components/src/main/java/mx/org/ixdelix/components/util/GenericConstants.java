/*
 * Collects, as constants of an interface, the shared strings of the components: JNDI names under
 * java:comp/env/util/, keys for report parameters, LDAP settings with two parallel attribute and
 * method arrays, catalog and menu keys, text separators and message keys for file errors. Each
 * String field here is a compile-time constant, so its value is copied into every class that reads
 * it when that class is compiled, and after a change those readers must be recompiled too. The
 * array fields are final references only; any code holding one can still change its elements.
 */
package mx.org.ixdelix.components.util;

/**
 * Rerposiorio de constantes de la aplicacion Web.
 */
public interface GenericConstants {
    
    /**
     * SetupServlet.initObject writes this same prefix out literally before the object name. The
     * *_JNDI fields and CONNECTION_APP below are built from it, so ESTADOS_JNDI is
     * "java:comp/env/util/estados".
     */
    public static final String RAIZ_RUTA_JNDI      = "java:comp/env/util/";    
    
    /** Constantes que definen las rutas de los recursos JNDI de Hadoop */
    public static final String RUTA_JNDI_HADOOP           = "rutaHadoop";
    public static final String RUTA_JNDI_HADOOP_HTTP      = "urlHadoop";
    
    // Reportes genericos utileria reportes
    public static final String REPORT_IMAGEN                = "RUTA_IMAGEN";
    public static final String REPORT_ENTIDAD               = "ENTIDAD";
    public static final String REPORT_CABECERA              = "CABECERA";
    public static final String REPORT_DISTRITO              = "DISTRITO";
    public static final String REPORT_FECHA                 = "FECHA";
    public static final String REPORT_PROCESO_ELECTORAL     = "PROCESO_ELECTORAL";
    /**
     * The other REPORT_ fields hold parameter names such as "FECHA", while this one holds the
     * title text itself.
     */
    public static final String REPORT_TITULO_PROCESO_ELECTORAL     = "Proceso Electoral Federal 2011 - 2012";
    public static final String REPORT_FECHA_CORTE           = "FECHA_CORTE";
    public static final String REPORT_TITULO_SUMMARY        = "TITULO_SUMMARY";
    public static final String REPORT_LEYENDA_SUMMARY       = "LEYENDA_SUMMARY";
    public static final String REPORT_TITULO_REPORT         = "TITULO_REPORTE";

    /**
     * These codes are Strings, so compare them with equals rather than ==.
     */
    public static final String ESC_PRESIDENTE      = "1";
    public static final String ESC_SENADORMR       = "4";
    public static final String ESC_SENADORRP       = "5";
    public static final String ESC_DIPUTADOMR      = "2";
    public static final String ESC_DIPUTADORP      = "3";
    public static final String ESC_ALL             = "0";

    /** Constantes LDAP */ 
    public static final String LDAP_URL                 = "urlCentral";
    public static final String LDAP_URL_LOCAL           = "urlLocal";
    /**
     * This is the class name of the JDK's LDAP provider for JNDI. "simple" is the standard JNDI
     * value for authenticating with a plain name and password.
     */
    public static final String LDAP_FACTORY             = "com.sun.jndi.ldap.LdapCtxFactory";
    public static final String LDAP_SECURITY            = "simple";
    public static final String LDAP_DC                  = "dc=directorio.example";
    /**
     * Joining LDAP_LOGIN_FIRST, a user id and LDAP_LOGIN_SECOND gives an entry name under LDAP_DC.
     * For example, "uid=" + "abc" + ",ou=people,dc=directorio.example". LDAP_DC_ROLES is the
     * sibling branch under the same base.
     */
    public static final String LDAP_LOGIN_FIRST         = "uid=";
    public static final String LDAP_DC_ROLES            = "ou=grupos,dc=directorio.example";
    public static final String LDAP_LOGIN_SECOND        = ",ou=people,dc=directorio.example";
    public static final String LDAP_UID                 = "uid=";    
    public static final String LDAP_MEMBERUID           = "memberUid=";    

    /* Los siguientes arreglos que se definen de los atributos login en LDAP deben tener simetria y
      concordancia Atributo (pos i) contra Metodo (pos i) */
    public static final String LDAP_USER                = "USUARIO";     
    /**
     * Both arrays hold 30 entries and are read by position. Index 0 "givenname" goes with
     * "Nombre", and the last entry, "userCertificate;binary", goes with "Certificado", the same
     * pair held in CERT_ATRIBUTE and VO_CERT_ATRIBUTE. Adding, removing or reordering an entry in
     * one array without the other shifts every later pair.
     */
    public static final String[]  LDAP_ATRIBUTES        = new String[] {"givenname","sn","cn","gender","alias",
                                                                        "uid", "mail","mailhost","uidNumber","gidNumber",
                                                                        "title", "telephoneNumber","homePostalAddress",
                                                                        "postalCode","ou","company","st",
                                                                        "c","o","l","personalTitle","ipHostNumber",
                                                                        "CURP","ClaveEmpleado","ClaveElector","RFC",
                                                                        "idEstado","idDistrito","tratamiento",
                                                                        "userCertificate;binary"};
                                                                                                            
    public static final String[]  LDAP_METODS           = new String[] {"Nombre","Apellidos","NombreCompleto",
                                                                        "Genero","Alias","Uid","Mail","Mailhost","UidNumber",
                                                                        "GidNumber","Puesto","Telefono","Domicilio",
                                                                        "CodigoPostal","UnidadOrganizacional","Compania",
                                                                        "Estado","Ciudad","Organizacion","Localidad",
                                                                        "Tratamiento","Ip","Curp","ClaveEmpleado",
                                                                        "ClaveElector","Rfc","Estado","Distrito",
                                                                        "SiglasTratamiento","Certificado"};

    public static final String  CERT_ATRIBUTE           = "userCertificate;binary";    
    public static final String  VO_CERT_ATRIBUTE        = "Certificado";    

    public static final String[]  LDAP_ATTRIBUTES_ROL   = new String[] {"cn"}; 
    public static final String  LDAP_MSG_ERROR          = "ERRORMSG";                                                                       
                                                                        
    /** 
     *  Variables que contiene la ruta a mapear para localizar al Facade del
     *  Framework. (No modificar)
     */
    public static final String  BUSINESS_PROXY      = "mx.org.ixdelix.components.delegate.BSDFramework";                                                                                    
                                                                    
    /** 
     * Constantes para obtener listas de estados, municipios y
     * paises.
     */
    public static final String  ESTADOS_JNDI = RAIZ_RUTA_JNDI + "estados";
    /**
     * The CONTEXT_CATALOG_ keys are short names, while the matching *_JNDI fields are full lookup
     * paths, for example "municipios" versus "java:comp/env/util/municipios".
     */
    public static final String  CONTEXT_CATALOG_ESTADOS = "estados";
    public static final String  MUNICIPIOS_JNDI = RAIZ_RUTA_JNDI + "municipios";
    public static final String  CONTEXT_CATALOG_MUNICIPIOS = "municipios";
    public static final String  PAISES_JNDI = RAIZ_RUTA_JNDI + "paises";
    public static final String  CONTEXT_CATALOG_PAISES = "paises";
    public static final String  CONTEXT_CATALOG_DISTRITOS = "distritos";
    
    /** Variables para obtener las cadenas utilizadas como separadores de fecha */
    public static final String DATE_SEPARATOR    = "/";
    public static final String TIME_SEPARATOR    = ":";
    public static final String DATETIME_SEPARATOR= " ";

    /** Variables para obtener las cadenas utilizadas como separadores de textos planos */    
    public static final String    TXT_SEPARATOR = "|";
    public static final char      TXT_NEW_LINE_CHAR = '_'; //Caracter por el cual se reemplaza los saltos de linea 
    public static final char      TXT_NEW_CHAR = ',';      //Caracter por el cual se reemplaza las comas
    public static final String    TXT_NEW_LINE = "\n";
    
    public static final String    CONTEXT_CATALOG_MENU_JD = "context_catalog_menu_jd";
    public static final String    CONTEXT_CATALOG_MENU_JL = "context_catalog_menu_jl";
    public static final String    CONTEXT_CATALOG_MENU_OC = "context_catalog_menu_oc";
    
    /** 
     * Constantes que contiene la ruta a mapear el objeto connection.
     * Debe ser ruta relativa al aplicativo
     * (No modificar)
     */    
    public static final String  CONNECTION_APP = RAIZ_RUTA_JNDI + "conn";

    /**Constante para los mensajes de viriables de error */
    public static final String ERRORS_EXCEPTION_HD_STORAGE = "errors.Exception.hd.storage";
    /**
     * These hold message keys, not message text. ERRORS_EXCEPTION_HD_STORAGE above is passed by
     * FileUpload as the message of the Exception it throws when a write fails.
     */
    public static final String ERRORS_EXCEPTION_FILE_SIZE_LIMIT = "errors.Exception.file.size.limit";
    public static final String ERRORS_EXCEPTION_FILE_EXTENSION = "errors.Exception.file.extension";

    
    /**
     * Etiquetas.USUARIO.name() equals LDAP_USER ("USUARIO"), so either gives the same string.
     */
    public enum Etiquetas{USUARIO,PERMISOS};
    }
