/*
 * Holds the SQL text for the asistentes_con_fuar table, built once into a static map and looked up
 * by string key. The single instance is created at class initialization, and its private
 * constructor fills the map. getSQLCode returns the text for a key, or null when the key is
 * unknown. The insert computes its id from the table's current maximum, which is why a table-lock
 * statement is kept beside it.
 */
package mx.org.ixdelix.registropp.dao.util;

import java.util.HashMap;
import java.util.Map;

import mx.org.ixdelix.components.exception.DataAccessException;

public final class AsistentesFuarSQLCode extends SQLCode {
	
	/**
	 * Must stay declared before codeCache: the constructor fills that field during this
	 * initializer, and since codeCache has no initializer of its own, the filled map is kept.
	 */
	private static final AsistentesFuarSQLCode instance = new AsistentesFuarSQLCode();

	private static Map<String, String> codeCache;
	
	private AsistentesFuarSQLCode(){

		codeCache = new HashMap<String, String>();

		StringBuffer query = new StringBuffer();
		query = new StringBuffer();
		query.append(" INSERT INTO partidos_politicos.asistentes_con_fuar( ");
		query.append(" id_ciudadano_sin_clave, id_asamblea, id_organizacion, fuar, nombre, ");
		query.append(" apellido_paterno, apellido_materno, id_estado_afiliado, seccion_afiliado,id_municipio_afiliado, ");
		query.append(" calle, numero_exterior, numero_interior, colonia, codigo_postal, ");
		query.append(" fecha_afiliacion, resto_pais, usuario, fecha_hora, id_estado, tipo_asociacion) ");
		query.append(" VALUES ( ");
		// Ids are numbered across the whole table, not per assembly or organization: with a
		// highest id of 41 the next row gets 42, and an empty table starts at 1.
		query.append(" (SELECT coalesce(max(id_ciudadano_sin_clave),0) as maximo FROM partidos_politicos.asistentes_con_fuar )+1,");
		query.append(" ?, ?, ?, ?, ");
		query.append(" ?, ?, ?, ?, ?,");
		query.append(" ?, ?, ?, ?, ?, ");
		// Twenty placeholders follow the id, matching the column list in order from id_asamblea to
		// tipo_asociacion; fecha_hora is bound by the caller here, not set by the database.
		query.append(" ?, ?, ?, ?, ?, ?) ");
		codeCache.put("guarda.asistente", query.toString());
		// Taken before the insert and held until its commit, so a save made at the same time waits
		// and then reads the new maximum id.
		codeCache.put("bloquea.tabla", " LOCK TABLE partidos_politicos.asistentes_con_fuar IN SHARE ROW EXCLUSIVE MODE ");
		/* Queris para el ABC de los asistentes con fuar. */

		query = new StringBuffer();
		query.append(" DELETE FROM partidos_politicos.asistentes_con_fuar");    		
		// Rows are keyed by three values, bound in order: citizen id, assembly, organization.
		query.append(" WHERE id_ciudadano_sin_clave\t\t= ? AND ");
		query.append(" \t\tid_asamblea \t\t\t\t= ? AND ");
		query.append(" \t\tid_organizacion\t\t\t\t= ? ");		   		
		codeCache.put("delete.asistente", query.toString());

		query = new StringBuffer();
		query.append(" UPDATE partidos_politicos.asistentes_con_fuar ");
		query.append(" SET \t\tfuar=?, \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		query.append(" \t       \tnombre=?, \t\t\t\tapellido_paterno=?, apellido_materno=?, \t");
		query.append(" \t       \tid_estado_afiliado=?, \tseccion_afiliado=?, id_municipio_afiliado=?,");
		query.append(" \t       \tcalle=?, \t\t\t\tnumero_exterior=?, \tnumero_interior=?, \t\t");
		query.append(" \t       \tcolonia=?, \t\t\t\tcodigo_postal=?, \tfecha_afiliacion=?, \t");
		query.append(" \t       \tresto_pais=?, \t\t\tusuario=?, \t\t\tfecha_hora=? \t\t\t");
		// Nineteen placeholders: sixteen SET values ending in fecha_hora, then the same three key
		// values in the same order as the delete.
		query.append(" WHERE id_ciudadano_sin_clave=? AND id_asamblea=? AND id_organizacion=?; \t\t\t\t");		
		codeCache.put("update.asistente", query.toString());
		
		query = new StringBuffer();
		query.append(" SELECT id_ciudadano_sin_clave, id_asamblea, id_organizacion, numero_credencial_elector ");
		query.append("   FROM partidos_politicos.asistentes_con_fuar ");
		// Looks attendees up by voter credential number and returns their three key values.
		query.append("  WHERE numero_credencial_elector=? ");
		codeCache.put("search.by.clave", query.toString());
		
		query = new StringBuffer();
		query.append(" SELECT id_ciudadano_sin_clave, id_asamblea, id_organizacion, numero_credencial_elector ");
		query.append("   FROM partidos_politicos.asistentes_con_fuar ");
		// Binds assembly before organization; getAll.secure below takes them the other way round.
		query.append("  WHERE id_asamblea=? AND id_organizacion=? ");
		codeCache.put("list.by.asamblea", query.toString());
		
		query = new StringBuffer();
		query.append(" SELECT id_ciudadano_sin_clave, id_asamblea, id_organizacion, ");
		query.append("    fuar, nombre, apellido_paterno, apellido_materno, ");
		query.append("    id_estado_afiliado, seccion_afiliado, id_municipio_afiliado, ");
		query.append("    calle, numero_exterior, numero_interior, ");
		query.append("    colonia, codigo_postal, fecha_afiliacion, resto_pais, ");
		query.append("    usuario, fecha_hora ");
		query.append("   FROM partidos_politicos.asistentes_con_fuar ");
		query.append("  WHERE id_ciudadano_sin_clave = ? AND id_asamblea=? AND id_organizacion =? ");
		codeCache.put("search.by.id", query.toString());
				
		query = new StringBuffer();
		query.append("SELECT id_ciudadano_sin_clave,id_asamblea,id_organizacion, fuar, ");
		query.append("nombre,apellido_paterno,apellido_materno, ");
		query.append("id_estado_afiliado, seccion_afiliado,id_municipio_afiliado,calle,numero_exterior,numero_interior,colonia,codigo_postal,");
		query.append("fecha_afiliacion,resto_pais, usuario, fecha_hora ");
		// Organization is bound first and assembly second here.
		query.append("FROM partidos_politicos.asistentes_con_fuar WHERE id_organizacion = ? AND id_asamblea = ? ");
		codeCache.put("getAll.secure", query.toString());
		
		query = new StringBuffer();
		query.append("DELETE FROM partidos_politicos.asistentes_con_fuar ");
		// Has no WHERE clause and deletes every attendee.
		codeCache.put("delete.all", query.toString());

	}

	public static  AsistentesFuarSQLCode getInstance(){
		return instance;
	}

	@Override
	public String getSQLCode(String methodKey) throws DataAccessException{

		// Returns null for a key not in the map; nothing here throws the declared exception.
		String code = codeCache.get(methodKey);

		return code;

	}



}
