package mx.org.ixdelix.registropp.dao.util;

import java.util.HashMap;
import java.util.Map;

import mx.org.ixdelix.components.exception.DataAccessException;

/**
 * Esta clase contiene todo el codigo SQL para el CRUD de tabla 
 * Inconsistencias. 
 */
public final class InconsistenciasSQLCode extends SQLCode {

    /**
     * Instancia de la clase
     */
    private static final InconsistenciasSQLCode instance = new InconsistenciasSQLCode();

    /**
     * Cache de codigo SQL
     */
    private static Map<String, String> codeCache;

    /**
     * Constructor que crea el cache de SQL.
     */
    private InconsistenciasSQLCode() {
        // Filled during the static initialization of instance. Giving the codeCache declaration an
        // initializer would replace this map with an empty one.
        codeCache = new HashMap<String, String>();
        
        StringBuffer query = new StringBuffer();
        /**
         * Query para dar de alta un asistente
         */
        query = new StringBuffer();
        query.append(" INSERT INTO partidos_politicos.inconsistencias( ");
        query.append(" id_ciud_inconsistencia, id_asamblea, id_organizacion, numero_credencial_elector, ");
        query.append(" cic, tipo_identificacion, nombre, apellido_paterno, apellido_materno, ");
        query.append(" id_estado_afiliado, id_distrito_afiliado, seccion_afiliado, id_municipio_afiliado, ");
        query.append(" id_localidad, manzana, calle, numero_exterior, numero_interior, ");
        query.append(" colonia, codigo_postal, fecha_afiliacion, resto_pais, estatus_afiliado, ");
        query.append("  usuario, fecha_hora, id_estado, tipo_asociacion) ");
        query.append(" VALUES ( ");
        // The new id is the maximum plus one within inconsistencias, and 1 on an empty table. The
        // remaining 26 placeholders follow the column order from id_asamblea to tipo_asociacion.
        query.append(" (SELECT coalesce(max(id_ciud_inconsistencia),0) as maximo FROM partidos_politicos.inconsistencias  )+1,");
        query.append("            ?, ?, ?, ");
        query.append("            ?, ?, ?, ?, ?, ");
        query.append("            ?, ?, ?, ?, ");
        query.append("            ?, ?, ?, ?, ?, ");
        query.append("            ?, ?, ?, ?, ?,");
        query.append("         ?, ?, ?, ?) ");

        codeCache.put("guarda.asistente", query.toString());
        // Taken before the insert and held until its commit, so a save made at the same time waits
        // and then reads the new maximum id.
        codeCache.put("bloquea.tabla", " LOCK TABLE partidos_politicos.inconsistencias IN SHARE ROW EXCLUSIVE MODE ");
        
        /**
         * Query para eliminar un asistente
         */
        query = new StringBuffer();
        query.append(" DELETE FROM partidos_politicos.inconsistencias");
        query.append(" WHERE id_ciud_inconsistencia		= ? AND ");
        query.append(" 		id_asamblea 				= ? AND ");
        query.append(" 		id_organizacion				= ?  ");
      

        codeCache.put("delete.asistente", query.toString());
        
        /**
         * Query para actualizar los datos de un asistente
         */
         query = new StringBuffer();
         // SET takes parameters 1 to 23, including tipo_baja, and the key takes 24 to 26.
         // id_estado and tipo_asociacion are not changed.
         query.append(" UPDATE partidos_politicos.inconsistencias ");
         query.append("    SET numero_credencial_elector=?, 	cic=?, 					tipo_identificacion=?, 	");
         query.append("        nombre=?, 					apellido_paterno=?, 	apellido_materno=?, 	");
         query.append("        id_estado_afiliado=?, 		id_distrito_afiliado=?, seccion_afiliado=?, 	");
         query.append("        id_municipio_afiliado=?, 		id_localidad=?, 		manzana=?, 				");
         query.append("        calle=?, 						numero_exterior=?, 		numero_interior=?, 		");
         query.append("        colonia=?, 					codigo_postal=?, 		fecha_afiliacion=?, 	");
         query.append("        resto_pais=?, 				estatus_afiliado=?, 							");
         query.append("        tipo_baja=?,					usuario=?, 					fecha_hora=? 		");
         query.append("  WHERE id_ciud_inconsistencia=? AND id_asamblea=? AND id_organizacion=?; ");

        codeCache.put("update.asistente", query.toString());
        
		
		/**
		 * Query para obtener un asistente por su clave
		 */
		 query = new StringBuffer();
		 query.append(" SELECT id_ciud_inconsistencia, id_asamblea, id_organizacion, numero_credencial_elector ");
		 query.append("   FROM partidos_politicos.inconsistencias ");
		 // Unlike search.by.clave in the sibling classes, this filters by id_ciud_inconsistencia,
		 // not by numero_credencial_elector.
		 query.append("  WHERE id_ciud_inconsistencia=? ");
		 		 
 
      	 codeCache.put("search.by.clave", query.toString());
          
      	 
        /**
         * Query para obtener la lista de asistentes por asamblea
         */
         query = new StringBuffer();
         query.append(" SELECT id_ciud_inconsistencia, id_asamblea, id_organizacion, numero_credencial_elector ");
         query.append("   FROM partidos_politicos.inconsistencias ");
         query.append("  WHERE id_asamblea=? AND id_organizacion=? ");

         codeCache.put("list.by.asamblea", query.toString());          
          
         /**
          * Query para obtener la lista de inconsistencias por asamblea
          */
          query = new StringBuffer();
          // The id is renamed id_afiliado and a literal tabla is added, giving the same five
          // columns as the mixed assistant list.
          query.append(" SELECT id_ciud_inconsistencia as id_afiliado, apellido_paterno, apellido_materno, nombre, ('inconsistencias') as tabla ");
          query.append("   FROM partidos_politicos.inconsistencias ");
          query.append("  WHERE id_asamblea=? AND id_organizacion=? ");

          codeCache.put("lista.inconsistencias", query.toString());          
          
         
         /**
          * Query para obtener los datos completo de un asistente por su id.
          */
          query = new StringBuffer();
          query.append(" SELECT id_ciud_inconsistencia, id_asamblea, id_organizacion, numero_credencial_elector, ");
          query.append("    cic, tipo_identificacion, nombre, apellido_paterno, apellido_materno, ");
          query.append("    id_estado_afiliado, id_distrito_afiliado, seccion_afiliado, id_municipio_afiliado, ");
          query.append("    id_localidad, manzana, calle, numero_exterior, numero_interior, ");
          query.append("    colonia, codigo_postal, fecha_afiliacion, resto_pais, estatus_afiliado, ");
          query.append("    usuario, fecha_hora ");
          query.append("   FROM partidos_politicos.inconsistencias ");
          query.append("  WHERE id_ciud_inconsistencia = ? AND id_asamblea=? AND id_organizacion =? ");

          codeCache.put("search.by.id", query.toString());
           
          /**
           * Query para obtener los datos de los registros de inconsistencias por organizacion y asamblea
           */
            query = new StringBuffer();
            // Binds id_organizacion first, then id_asamblea.
            query.append("SELECT id_ciud_inconsistencia,id_asamblea,id_organizacion, numero_credencial_elector,cic,tipo_identificacion, "); 
            query.append("nombre,apellido_paterno,apellido_materno,"); 
            query.append("id_estado_afiliado, id_distrito_afiliado,seccion_afiliado,id_municipio_afiliado,id_localidad,manzana,calle,numero_exterior,numero_interior,colonia,codigo_postal,"); 
            query.append("fecha_afiliacion,resto_pais,estatus_afiliado,sin_fecha,sin_firma,sin_leyenda,en_copia,sin_clave_elector,sin_membrete,baja_padron,tipo_baja, usuario, fecha_hora "); 
            query.append(" FROM partidos_politicos.inconsistencias WHERE id_organizacion = ? AND id_asamblea = ? ");

            codeCache.put("getAll.secure", query.toString());
            
            /**
             * Query para eliminar todos los registros de cuidadanos incosistentes
             */

            query = new StringBuffer();
            // Has no WHERE clause, so it removes every inconsistency row.
            query.append("DELETE FROM partidos_politicos.inconsistencias ");


            codeCache.put("delete.all", query.toString());

    }

    /**
     * Regresa la instancia de esta clase
     * @return Instancia de la clase
     */
    public static InconsistenciasSQLCode getInstance() {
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

        // Returns null for an unknown key.
        String code = codeCache.get(methodKey);
        return code;
    }
	
}
