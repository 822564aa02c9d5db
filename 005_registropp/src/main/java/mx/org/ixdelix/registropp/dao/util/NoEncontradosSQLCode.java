package mx.org.ixdelix.registropp.dao.util;

import java.util.HashMap;
import java.util.Map;

import mx.org.ixdelix.components.exception.DataAccessException;

/**
 * Esta clase contiene todo el codigo SQL para el CRUD de tabla 
 * No Encontrados. 
 */
public final class NoEncontradosSQLCode extends SQLCode {

    /**
     * Instancia de la clase
     */
    private static final NoEncontradosSQLCode instance = new NoEncontradosSQLCode();

    /**
     * Cache de codigo SQL
     */
    private static Map<String, String> codeCache;

    /**
     * Constructor que crea el cache de SQL.
     */
    private NoEncontradosSQLCode() {
        // Filled during the static initialization of instance. The codeCache declaration must stay
        // without an initializer.
        codeCache = new HashMap<String, String>();
        
        StringBuffer query = new StringBuffer();
        /**
         * Query para dar de alta un asistente
         */
        query = new StringBuffer();
        // This table has no cic, distrito, localidad, manzana or estatus columns. The 23 columns
        // take 22 placeholders, from id_asamblea (1) to tipo_asociacion (22).
        query.append(" INSERT INTO partidos_politicos.no_encontrados( ");
        query.append(" id_ciudadano_no_encontrado, id_asamblea, id_organizacion, numero_credencial_elector, ");
        query.append(" nombre, apellido_paterno, apellido_materno, folio_nacional, numero_emision, ");
        query.append(" id_estado_afiliado, seccion_afiliado,id_municipio_afiliado, calle, numero_exterior, ");
        query.append(" numero_interior, colonia, codigo_postal, fecha_afiliacion, resto_pais, ");
        query.append( " usuario, fecha_hora, id_estado, tipo_asociacion) ");
        query.append(" VALUES ( ");
        // The new id is the maximum plus one, and 1 when the table is empty.
        query.append(" (SELECT coalesce(max(id_ciudadano_no_encontrado),0) as maximo FROM partidos_politicos.no_encontrados  )+1,");
        query.append("	          ?, ?, ?, ");
        query.append("            ?, ?, ?, ?, ?, ");
        query.append("            ?, ?, ?, ?, ?,");
        query.append("            ?, ?, ?, ?, ?, ");
        query.append("            ?, ?, ?, ?) ");

        codeCache.put("guarda.asistente", query.toString());
        // Taken before the insert and held until its commit, so a save made at the same time waits
        // and then reads the new maximum id.
        codeCache.put("bloquea.tabla", " LOCK TABLE partidos_politicos.no_encontrados IN SHARE ROW EXCLUSIVE MODE ");
        
        /**
         * Query para eliminar un asistente
         */
        query = new StringBuffer();
        query.append(" DELETE FROM partidos_politicos.no_encontrados");
        query.append(" WHERE id_ciudadano_no_encontrado = ? AND ");
        query.append(" 		 id_asamblea 				= ? AND ");
        query.append(" 		 id_organizacion			= ?  ");
      
        codeCache.put("delete.asistente", query.toString());
        
        /**
         * Query para actualizar los datos de un asistente
         */
         query = new StringBuffer();
         // SET takes parameters 1 to 18, ending with fecha_hora, and the key takes 19 to 21.
         // id_estado and tipo_asociacion are not changed.
         query.append(" UPDATE partidos_politicos.no_encontrados ");
         query.append(" SET 		numero_credencial_elector=?, 										");
         query.append(" 	       	nombre=?, 				apellido_paterno=?, apellido_materno=?, 	");
         query.append(" 	       	folio_nacional=?, 		numero_emision=?,							");
         query.append(" 	       	id_estado_afiliado=?, 	seccion_afiliado=?, id_municipio_afiliado=?,");
         query.append(" 	       	calle=?, 				numero_exterior=?, 	numero_interior=?, 		");
         query.append(" 	       	colonia=?, 				codigo_postal=?, 	fecha_afiliacion=?, 	");
         query.append(" 	       	resto_pais=?, 			usuario=?, 			fecha_hora=? 			");
         query.append(" WHERE id_ciudadano_no_encontrado=? AND id_asamblea=? AND id_organizacion=?; 				");

        codeCache.put("update.asistente", query.toString());
        
		
		/**
		 * Query para obtener un asistente por su clave
		 */
		 query = new StringBuffer();
		 query.append(" SELECT id_ciudadano_no_encontrado, id_asamblea, id_organizacion, numero_credencial_elector ");
		 query.append("   FROM partidos_politicos.no_encontrados ");
		 // Matches the credential across every assembly and organization.
		 query.append("  WHERE numero_credencial_elector=? ");
		 		 
 
      	 codeCache.put("search.by.clave", query.toString());
          
      	 
        /**
         * Query para obtener la lista de asistentes por asamblea
         */
         query = new StringBuffer();
         query.append(" SELECT id_ciudadano_no_encontrado, id_asamblea, id_organizacion, numero_credencial_elector ");
         query.append("   FROM partidos_politicos.no_encontrados ");
         query.append("  WHERE id_asamblea=? AND id_organizacion=? ");

         codeCache.put("list.by.asamblea", query.toString());          
          
         /**
          * Query para obtener los datos completo de un asistente por su id.
          */
          query = new StringBuffer();
          query.append(" SELECT id_ciudadano_no_encontrado, id_asamblea, id_organizacion, numero_credencial_elector, ");
          query.append("    folio_nacional,numero_emision, nombre, apellido_paterno, apellido_materno, ");
          query.append("    id_estado_afiliado, seccion_afiliado, id_municipio_afiliado, ");
          query.append("    calle, numero_exterior, numero_interior, ");
          query.append("    colonia, codigo_postal, fecha_afiliacion, resto_pais, ");
          query.append("    usuario, fecha_hora ");
          query.append("   FROM partidos_politicos.no_encontrados ");
          query.append("  WHERE id_ciudadano_no_encontrado = ? AND id_asamblea=? AND id_organizacion =? ");

          codeCache.put("search.by.id", query.toString());
           
          /**
           * Query para obtener los datos de los no encontrados por organizacion y asamblea
           */
            query = new StringBuffer();
            // Binds id_organizacion first, then id_asamblea.
            query.append("SELECT id_ciudadano_no_encontrado,id_asamblea,id_organizacion, numero_credencial_elector, "); 
            query.append("nombre,apellido_paterno,apellido_materno, folio_nacional, numero_emision, "); 
            query.append("id_estado_afiliado, seccion_afiliado,id_municipio_afiliado,calle,numero_exterior,numero_interior,colonia,codigo_postal,"); 
            query.append("fecha_afiliacion,resto_pais, usuario, fecha_hora ");
            query.append("FROM partidos_politicos.no_encontrados WHERE id_organizacion = ? AND id_asamblea = ? ");

            codeCache.put("getAll.secure", query.toString());
            
            /**
             * Query para eliminar todos los no encontrados
             */

            query = new StringBuffer();
            // Has no WHERE clause, so it removes every row.
            query.append("DELETE FROM partidos_politicos.no_encontrados ");


            codeCache.put("delete.all", query.toString());

    }

    /**
     * Regresa la instancia de esta clase
     * @return Instancia de la clase
     */
    public static NoEncontradosSQLCode getInstance() {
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
