package mx.org.ixdelix.registropp.dao.util;

import java.util.HashMap;
import java.util.Map;

import mx.org.ixdelix.components.exception.DataAccessException;

/**
 * Esta clase contiene todo el codigo SQL para el CRUD de tabla 
 * Asistentes. 
 */
public final class AsistentesSQLCode extends SQLCode {

    /**
     * Instancia de la clase
     */
    private static final AsistentesSQLCode instance = new AsistentesSQLCode();

    /**
     * Cache de codigo SQL
     */
    private static Map<String, String> codeCache;

    /**
     * Constructor que crea el cache de SQL.
     */
    private AsistentesSQLCode() {
        // The map is filled here, while the static field instance is being initialized. Its
        // declaration must keep no initializer: one would run after instance is built and replace
        // the filled map with an empty one.
        codeCache = new HashMap<String, String>();
        
        StringBuffer query = new StringBuffer();
        /**
         * Query para dar de alta un asistente
         */
        query = new StringBuffer();
        // The statement names 27 columns but has 26 placeholders. Bind them in column order from
        // id_asamblea (1) to tipo_asociacion (26).
        query.append(" INSERT INTO partidos_politicos.asistentes( ");
        query.append("         id_afiliado, id_asamblea, id_organizacion, numero_credencial_elector, ");
        query.append("         cic, tipo_identificacion, nombre, apellido_paterno, apellido_materno, ");
        query.append("         id_estado_afiliado, id_distrito_afiliado, seccion_afiliado, id_municipio_afiliado, ");
        query.append("         id_localidad, manzana, calle, numero_exterior, numero_interior, ");
        query.append("         colonia, codigo_postal, fecha_afiliacion, resto_pais, estatus_afiliado, ");
        query.append("         usuario, fecha_hora, id_estado, tipo_asociacion) ");
        // The new id_afiliado is computed inside the insert as the current maximum plus one. On an
        // empty table coalesce turns the null maximum into 0, so the first id is 1; with a maximum
        // of 41 the new row gets 42.
        query.append(" VALUES (((SELECT coalesce(max(id_afiliado),0) as maximo FROM partidos_politicos.asistentes )+1), ");
        query.append("         ?, ?, ?, ");
        query.append("         ?, ?, ?, ?, ?, ");
        query.append("         ?, ?, ?, ?, ");
        query.append("         ?, ?, ?, ?, ?, ");
        query.append("         ?, ?, ?, ?, ?,");
        query.append("         ?, ?, ?, ?) ");

        codeCache.put("guarda.asistente", query.toString());
        // Taken before the insert and held until its commit, so a save made at the same time waits
        // and then reads the new maximum id.
        codeCache.put("bloquea.tabla", " LOCK TABLE partidos_politicos.asistentes IN SHARE ROW EXCLUSIVE MODE ");
        
        /**
         * Query para obtener el id mas grande de los asistentes.
         */
        query = new StringBuffer();
        // Returns 0 instead of null on an empty table, the same base the insert uses for its new
        // id.
        query.append(" SELECT coalesce(max(id_afiliado),0) as maximo   ");
        query.append(" FROM partidos_politicos.asistentes   ");

        codeCache.put("id.max", query.toString());
        
        /**
         * Query para eliminar un asistente
         */
        query = new StringBuffer();
        query.append(" DELETE FROM partidos_politicos.asistentes");
        // All three key parts are needed, so only the row of that assistant in that assembly and
        // organization is removed.
        query.append(" WHERE id_afiliado 				= ? AND ");
        query.append(" 		id_asamblea 				= ? AND ");
        query.append(" 		id_organizacion				= ? ");
      

        codeCache.put("delete.asistente", query.toString());
        
        /**
         * Query para actualizar los datos de un asistente
         */
         query = new StringBuffer();
         // SET takes parameters 1 to 22, and the WHERE key takes id_afiliado, id_asamblea and
         // id_organizacion as 23 to 25. id_estado and tipo_asociacion are left unchanged by this
         // statement.
         query.append(" UPDATE partidos_politicos.asistentes ");
         query.append("    SET numero_credencial_elector=?, 	cic=?, 					tipo_identificacion=?, 	");
         query.append("        nombre=?, 					apellido_paterno=?, 	apellido_materno=?, 	");
         query.append("        id_estado_afiliado=?, 		id_distrito_afiliado=?, seccion_afiliado=?, 	");
         query.append("        id_municipio_afiliado=?, 		id_localidad=?, 		manzana=?, 				");
         query.append("        calle=?, 						numero_exterior=?, 		numero_interior=?, 		");
         query.append("        colonia=?, 					codigo_postal=?, 		fecha_afiliacion=?, 	");
         query.append("        resto_pais=?, 				estatus_afiliado=?, 							");
         query.append("        usuario=?, 					fecha_hora=? 									");
         query.append("  WHERE id_afiliado=? AND id_asamblea=? AND id_organizacion=?; ");

        codeCache.put("update.asistente", query.toString());
        
		
		/**
		 * Query para obtener un asistente por su clave
		 */
		 query = new StringBuffer();
		 query.append(" SELECT id_afiliado, id_asamblea, id_organizacion, numero_credencial_elector, ");
		 query.append("		cic, tipo_identificacion, nombre, apellido_paterno, apellido_materno, ");
		 query.append("		id_estado_afiliado, id_distrito_afiliado, seccion_afiliado, id_municipio_afiliado, ");
		 query.append("		id_localidad, manzana, calle, numero_exterior, numero_interior, ");
		 query.append("		colonia, codigo_postal, fecha_afiliacion, resto_pais, estatus_afiliado, ");
		 query.append("		sin_fecha, sin_firma, sin_leyenda, en_copia, sin_clave_elector, ");
		 query.append("		sin_membrete, baja_padron, tipo_baja, usuario, fecha_hora, id_estado, tipo_asociacion ");
		 query.append("  FROM partidos_politicos.asistentes ");
		 // Filters only by numero_credencial_elector, so it matches rows from every assembly and
		 // organization.
		 query.append("  WHERE numero_credencial_elector=? ");
		 		 
 
      	 codeCache.put("search.by.clave", query.toString());
          
      	 
        /**
         * Query para obtener la lista de asistentes por asamblea
         */
         query = new StringBuffer();
         query.append(" SELECT id_afiliado, id_asamblea, id_organizacion, numero_credencial_elector ");
         query.append("   FROM partidos_politicos.asistentes ");
         query.append("  WHERE id_asamblea=? AND id_organizacion=? ");

         codeCache.put("list.by.asamblea", query.toString());          
          
         /**
          * Query para obtener la lista mixta de asistentes, asistentes con FUAR y no encontrados por asamblea
          */
          query = new StringBuffer();
          // Takes six parameters: id_asamblea then id_organizacion, once for each of the three
          // selects. Ids from three tables come back under the one name id_afiliado, so only id
          // together with tabla identifies a row. The literal tabla keeps UNION from merging rows
          // of different tables, while exact duplicates within one table are collapsed.
          query.append(" SELECT id_afiliado as id_afiliado, apellido_paterno, apellido_materno, nombre, ('asistentes') as tabla ");
          query.append("   FROM partidos_politicos.asistentes ");
          query.append("  WHERE id_asamblea=? AND id_organizacion=? ");
          query.append("  UNION ");
          query.append(" SELECT id_ciudadano_sin_clave as id_afiliado, apellido_paterno, apellido_materno, nombre, ('fuar') as tabla ");
          query.append("   FROM partidos_politicos.asistentes_con_fuar ");
          query.append("  WHERE id_asamblea=? AND id_organizacion=? ");
          query.append("  UNION ");
          query.append(" SELECT id_ciudadano_no_encontrado as id_afiliado, apellido_paterno, apellido_materno, nombre, ('noEncontrados') as tabla ");
          query.append("   FROM partidos_politicos.no_encontrados ");
          query.append("  WHERE id_asamblea=? AND id_organizacion=? ");

          codeCache.put("lista.mixta.afiliados", query.toString());          
          
         
         /**
          * Query para obtener los datos completo de un asistente por su id.
          */
          query = new StringBuffer();
          query.append(" SELECT id_afiliado, id_asamblea, id_organizacion, numero_credencial_elector, ");
          query.append("    cic, tipo_identificacion, nombre, apellido_paterno, apellido_materno, ");
          query.append("    id_estado_afiliado, id_distrito_afiliado, seccion_afiliado, id_municipio_afiliado, ");
          query.append("    id_localidad, manzana, calle, numero_exterior, numero_interior, ");
          query.append("    colonia, codigo_postal, fecha_afiliacion, resto_pais, estatus_afiliado, ");
          query.append("    usuario, fecha_hora ");
          query.append("   FROM partidos_politicos.asistentes ");
          query.append("  WHERE id_afiliado = ? AND id_asamblea=? AND id_organizacion =? ");

          codeCache.put("search.by.id", query.toString());
           
          /**
           * Query para contar los registros de asistentes, resto del pais, inconsistencias,
           * asistentes con FUAR y no encontrados por organizacion y asamblea
           */
           query = new StringBuffer();
           // Takes 18 parameters, and each subquery binds id_organizacion before id_asamblea, the
           // reverse of most queries here. Positions are 1-3 validos, 4-6 resto, 7-14
           // inconsistencias (estatus values at 9-14), 15-16 fuar and 17-18 clave.
           query.append("  ");
           query.append(" select ");
           query.append(" ( ");
           query.append(" 	SELECT count ( numero_credencial_elector) ");
           query.append(" 	FROM partidos_politicos.asistentes ");
           // count(column) skips nulls. A row with a null resto_pais matches neither != nor =, so
           // it is counted in neither validos nor resto.
           query.append(" 	WHERE id_organizacion= ? and id_asamblea=? and resto_pais!= ?");
           query.append(" ) as validos, ");
           query.append(" ( ");
           query.append(" 	SELECT count ( numero_credencial_elector) ");
           query.append(" 	FROM partidos_politicos.asistentes ");
           query.append(" 	WHERE id_organizacion= ? and id_asamblea=? and resto_pais=? ");
           query.append(" ) as resto, ");
           query.append(" ( ");
           query.append(" 	SELECT count ( numero_credencial_elector)  ");
           query.append(" 	FROM partidos_politicos.inconsistencias ");
           query.append(" 	WHERE id_organizacion= ? and id_asamblea=?");
           query.append(" 	and ( 	estatus_afiliado != ? AND ");
           query.append(" 			estatus_afiliado != ? AND ");
           query.append(" 			estatus_afiliado != ? AND ");
           query.append(" 			estatus_afiliado != ? AND ");
           query.append(" 			estatus_afiliado != ? AND ");
           query.append(" 			estatus_afiliado != ?  )");
           query.append(" )as inconsistencias, ");
           query.append(" ( ");
           query.append(" 	SELECT count ( fuar) ");
           query.append(" 	FROM partidos_politicos.asistentes_con_fuar ");
           query.append(" 	WHERE id_organizacion= ? and id_asamblea=? ");
           query.append(" )as fuar, ");
           query.append(" ( ");
           query.append(" 	SELECT count ( numero_credencial_elector) ");
           query.append(" 	FROM partidos_politicos.no_encontrados ");
           query.append(" 	WHERE id_organizacion= ? and id_asamblea=? ");
           query.append(" )as clave ");

           codeCache.put("count.all.asistentes", query.toString());
          
          /**
           * Query para obtener los datos de los asistentes por organizacion y asamblea
           */
            query = new StringBuffer();
            // Binds id_organizacion first, then id_asamblea.
            query.append("SELECT id_afiliado,id_asamblea,id_organizacion, numero_credencial_elector,cic,tipo_identificacion,nombre,apellido_paterno,apellido_materno,"); 
            query.append("id_estado_afiliado, id_distrito_afiliado,seccion_afiliado,id_municipio_afiliado,id_localidad,manzana,calle,numero_exterior,numero_interior,colonia,codigo_postal,"); 
            query.append("fecha_afiliacion,resto_pais,estatus_afiliado,sin_fecha,sin_firma,sin_leyenda,en_copia,sin_clave_elector,sin_membrete,baja_padron,tipo_baja, usuario, fecha_hora, id_estado, tipo_asociacion ");
            query.append(" FROM partidos_politicos.asistentes WHERE id_organizacion = ? AND id_asamblea = ? ");

            codeCache.put("getAll.secure", query.toString());
            
            /**
             * Query para eliminar todos los asistentes
             */

            query = new StringBuffer();
            // Has no WHERE clause, so it removes every row of the table for all assemblies and
            // organizations.
            query.append("DELETE FROM partidos_politicos.asistentes");


            codeCache.put("delete.all", query.toString());

    }

    /**
     * Regresa la instancia de esta clase
     * @return Instancia de la clase
     */
    public static AsistentesSQLCode getInstance() {
        return instance;
    }

    /**
     * Regresa el codigo a partir de una llave.
     * @param methodKey
     *            Llave que contiene el nombre del metodo
     * @return El codigo SQL, o null si no existe para la llave
     * @throws DataAccessException
     *             Declarada por la clase padre
     */
    @Override
    public String getSQLCode(String methodKey) throws DataAccessException {

        // Returns null for an unknown key and throws nothing here. The sibling classes use the
        // same keys with different SQL, so the instance used decides which table is touched.
        String code = codeCache.get(methodKey);
        return code;
    }
	
}
