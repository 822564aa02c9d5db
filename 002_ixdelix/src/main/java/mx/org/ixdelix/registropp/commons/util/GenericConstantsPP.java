/*
 * Shared constants: the system name and abbreviation, module names, numeric status codes for data
 * loading, configuration, assemblies and members, table names, action and message keys, and the
 * labels of the membership form. As interface fields they are implicitly public, static and final;
 * the String values are compile-time constants copied into the classes that use them, so changing
 * one needs those classes recompiled, while the Integer values are boxed and read at run time.
 */
package mx.org.ixdelix.registropp.commons.util;

public interface GenericConstantsPP {
	public static final String NOMBRE_SISTEMA = "Sistema de Regisro de Partidos Políticos en Sitio";
	public static final String ABREV_SISTEMA = "rpps";
	/**
	 * Loading steps run from 0 to 7 inclusive and configuration steps from 0 to 1.
	 */
	public static final Integer ESTATUS_INICIAL_CARGA = 0;
	public static final Integer ESTATUS_FINAL_CARGA = 7;
	public static final Integer ESTATUS_INICIAL_CONFIGURACION = 0;
	public static final Integer ESTATUS_FINAL_CONFIGURACION = 1;
	public static final String NOMBRE_MODULO_CARGA_DATOS= "carga";
	public static final String NOMBRE_MODULO_CONFIGURACION= "configuracion";
	public static final String NOMBRE_MODULO_REGISTRO = "registro";
	
	/**
	 * Assembly codes rise in order: captured 1, started 2, closed 3, exported 4.
	 */
	public static final Integer ESTATUS_ASAMBLEA_CAPTURADA = 1;
	public static final Integer ESTATUS_ASAMBLEA_INICIADA = 2;
	public static final Integer ESTATUS_ASAMBLEA_CERRADA = 3;
	public static final Integer ESTATUS_ASAMBLEA_EXPORTADA = 4;
	
	public static final String TIPO_ASAMBLEA_D= "D";
	public static final String TIPO_ASAMBLEA_E= "E";
	
	/**
	 * These tags differ in case from TABLA_PADRON and TABLA_LIBROS, so they cannot stand in for
	 * the table names.
	 */
	public static final String AFILIADO_PADRON= "PADRON";
	public static final String AFILIADO_LIBROS= "LIBROS_NEGROS";
	public static final String AFILIADO_NO_ENCONTRADO= "NO_ENCONTRADO";
	
	/**
	 * Member codes 0 to 11, with 0 for a valid member; the next group starts at 51, leaving 12 to
	 * 50 unused.
	 */
	public static final Integer ESTATUS_AFILIADO_VALIDO= 0;
	public static final Integer ESTATUS_AFILIADO_SIN_DERECHOS= 1;
	public static final Integer ESTATUS_AFILIADO_DOBLE_CREDENCIAL= 2;
	public static final Integer ESTATUS_AFILIADO_FALLECIDO= 3;
	public static final Integer ESTATUS_AFILIADO_NO_VIGENTE= 4;
	public static final Integer ESTATUS_AFILIADO_DOMICILIO_MAL= 5;
	public static final Integer ESTATUS_AFILIADO_DATOS_PERSONA_MAL= 6;
	public static final Integer ESTATUS_AFILIADO_CREDENCIAL03= 7;
	public static final Integer ESTATUS_AFILIADO_CREDENCIAL_ROBADA= 8;
	public static final Integer ESTATUS_AFILIADO_SIN_NACIONALIDAD= 9;
	public static final Integer ESTATUS_AFILIADO_MENOR_EDAD= 10;
	public static final Integer ESTATUS_AFILIADO_APOCRIFO= 11;
	
	/**
	 * Codes from 51 upward do not follow declaration order: OTRO_MUNICIPIO is 63, above
	 * GANAaSABLEA at 62.
	 */
	public static final Integer ESTATUS_AFILIADO_OTRA_ASAMBLEA= 51;
	public static final Integer ESTATUS_AFILIADO_OTRA_ORGANIZACION= 52;
	public static final Integer ESTATUS_AFILIADO_OTRO_DISTRITO= 53;
	public static final Integer ESTATUS_AFILIADO_OTRO_MUNICIPIO= 63;  
	public static final Integer ESTATUS_AFILIADO_OTRO_ESTADO= 54;
	public static final Integer ESTATUS_AFILIADO_MISMA_ASAMBLEA= 55;
	public static final Integer ESTATUS_AFILIADO_DUPLICADO_RESTO= 56;
	public static final Integer ESTATUS_AFILIADO_NO_ENCONTRADO= 57;
	
	
	public static final Integer ESTATUS_AFILIADO_NO_ENCON_FUAR= 58;
	/**
	 * Shares 57 with ESTATUS_AFILIADO_NO_ENCONTRADO, so a comparison by value cannot tell the two
	 * apart.
	 */
	public static final Integer ESTATUS_AFILIADO_NO_ENCON_CLAVE=57;
	public static final Integer ESTATUS_AFILIADO_ASAMBLEA_RESTO= 59;
	public static final Integer ESTATUS_AFILIADO_RESTO_PAIS= 60;
	public static final Integer ESTATUS_AFILIADO_ENCONTRADO= 61;
	public static final Integer ESTATUS_AFILIADO_GANAaSABLEA=62;
	
	
	public static final String TABLA_ASISTENTES= "asistentes";
	public static final String TABLA_FUAR= "fuar";
	public static final String TABLA_INCONSISTENCIAS= "inconsistencias";
	public static final String TABLA_NO_ENCONTRADOS= "noEncontrados";
	public static final String TABLA_PADRON= "padron";
	public static final String TABLA_LIBROS= "libros_negros";
	
	/**
	 * These are plain codes, separate from the 60 held by ESTATUS_AFILIADO_RESTO_PAIS.
	 */
	public static final Integer ASAMBLEA_RESTO_PAIS=0;
	public static final Integer CAMPO_RESTO_PAIS=2;

	public static final String ACCION_ACTUALIZA="actualiza";
	public static final String ACCION_BORRA_INSERTA="borra_inserta";
	/**
	 * Both message codes are "1", so they are told apart only by context; MSJ_UNO and MSJ_DOS hold
	 * the matching texts.
	 */
	public static final String MSJ_CONTRASENIA_INCORRECTA = "1";
	public static final String MSJ_ASAMBLEA_GUARDADA = "1";
	public static final String MSJ_UNO = "Contraseña Incorrecta";
	public static final String MSJ_DOS = "Asamblea Guardada";
	
	/**
	 * LBL_NO_EXT and LBL_MANIFIESTO end in a space, so text appended after them stays separated.
	 */
	public static final String LBL_DATOS_AFILIADO="DATOS DEL AFILIADO";
	public static final String LBL_APELLIDO_PATERNO="APELLIDO PATERNO";	
	public static final String LBL_APELLIDO_MATERNO="APELLIDO MATERNO";	
	public static final String LBL_NOMBRE="NOMBRE (S)";	
	public static final String LBL_DOMICILIO="DOMICILIO";
	public static final String LBL_FECHA_AFIL="FECHA DE AFILIACIÓN (día, mes, año)";	
	public static final String LBL_CALLE="CALLE";	
	public static final String LBL_NO_EXT="NO.EXT. ";	
	public static final String LBL_NO_INT="NO. INT.";	
	public static final String LBL_COLONIA="COLONIA";
	public static final String LBL_MUNICIPIO="DELEGACIÓN O MUNICIPIO";	
	public static final String LBL_ENTIDAD="ENTIDAD";  
	public static final String LBL_CLAVE="CLAVE DE ELECTOR";
	public static final String LBL_FUAR="FUAR";	
	public static final String LBL_MANIFIESTO="Manifiesto mi voluntad de afiliarme de manera libre, e individual a ";	
	public static final String LBL_FIRMA="FIRMA O HUELLA DIGITAL DEL AFILIADO";
	public static final String LBL_DECLARACION="Declaro bajo protesta de decir verdad que no me he afiliado a ninguna otra organización interesada en obtener el registro como partido político local, durante el proceso de registro correspondiente a los años 2019-2020.";	
	
}
