/*
 * Holds the SQL text for the asambleas table, built once and looked up by string key. The single
 * instance is created when the class initializes. Its private constructor fills the shared static
 * map with each statement. getSQLCode then returns the text for a key, leaving binding and
 * execution to the caller. The keys cover insert, delete, single-row read, per-organization
 * listing, data and status updates, and geography-joined listings for district, municipal and
 * state assemblies.
 */
package mx.org.ixdelix.registropp.dao.util;

import java.util.HashMap;
import java.util.Map;

import mx.org.ixdelix.components.exception.DataAccessException;

/*
 * Clase de tipo SQLCode para la entidad de Asambleas
 * @see mx.org.ixdelix.registropp.dao.util.SQLCode
 */
public final class AsambleaSQLCode extends SQLCode{
	
	/**
	 * Static fields initialize in textual order and codeCache has no initializer of its own, so
	 * the map this constructor call fills is kept; giving codeCache an initializer would replace
	 * it afterwards.
	 */
	private static final AsambleaSQLCode instance = new AsambleaSQLCode();
    /*
     * HashMap donde se cargan las consultas que se van a usar.
     * */
    private static Map<String, String> codeCache;
    
    private AsambleaSQLCode(){
        
        codeCache = new HashMap<String, String>();
        
        StringBuffer query = new StringBuffer();
        /* Queris para el ABC de las asambleas. */
        query = new StringBuffer();
        query.append(" INSERT INTO partidos_politicos.asambleas( ");
        query.append(" id_asamblea, id_organizacion,   id_estado, tipo_asociacion,id_estado_asamblea, id_distrito_asamblea, id_municipio_asamblea, ");
        query.append(" tipo_asamblea, numero_asamblea, estatus_registro, fecha_asamblea, usuario, fecha_hora) ");
        query.append(" VALUES ( ");
        // The new id is one more than the organization's highest existing id, so numbering runs
        // per organization: with ids up to 4 the next is 5, and with none coalesce gives 0 and the
        // first is 1.
        query.append(" (SELECT coalesce(max(id_asamblea),0) as maximo FROM partidos_politicos.asambleas WHERE id_organizacion = ? )+1 ");
        // The same subquery fills numero_asamblea, so a new assembly's number equals its id.
        // Twelve placeholders in order: organization for the id subquery, then organization,
        // state, association type, assembly state, district, municipality, assembly type,
        // organization again for the number subquery, then status, date and user.
        query.append(" , ?, ?, ?, ?,?, ?, ?, (SELECT coalesce(max(id_asamblea),0) as maximo FROM partidos_politicos.asambleas WHERE id_organizacion = ? )+1, ?,?, ?, current_timestamp) ");
        codeCache.put("guarda.asamblea", query.toString());
        
        query = new StringBuffer();
		query.append(" DELETE FROM partidos_politicos.asambleas");    		
		query.append(" WHERE ");	
		// Binds assembly id first and organization second, the reverse of the UPDATE statements
		// below.
		query.append(" \t\t id_asamblea \t\t= ? AND ");
		query.append(" \t\t id_organizacion\t= ? \t");		   		
		codeCache.put("delete.asamblea", query.toString());	
       
        query = new StringBuffer();
        query.append(" SELECT \tASM.id_asamblea, ASM.id_organizacion, ASM.id_estado, ASM.id_estado_asamblea, ASM.id_distrito_asamblea, ASM.id_municipio_asamblea,");
        query.append(" ASM.tipo_asamblea, ASM.numero_asamblea, ASM.estatus_registro, ASM.fecha_asamblea,");
        query.append(" EDOS.nombre_estado, DTOS.cabecera_distrital, ORGS.nombre_completo, ASM.tipo_asociacion, MPOS.nombre_municipio");
        query.append(" FROM partidos_politicos.asambleas ASM\t");
        // Outer joins keep the assembly row even when its state, district, municipality or
        // organization has no match; those name columns then come back null.
        query.append(" left outer join geografico2015.estados EDOS on EDOS.id_estado = ASM.id_estado_asamblea");
        query.append(" left outer join geografico2015.distritos DTOS on DTOS.id_estado = ASM.id_estado_asamblea and  DTOS.id_distrito = ASM.id_distrito_asamblea  ");
        query.append(" left outer join geografico2015.municipios MPOS on MPOS.id_estado = ASM.id_estado_asamblea  and  MPOS.id_municipio = ASM.id_municipio_asamblea");
        query.append(" left outer join partidos_politicos.organizaciones ORGS on ORGS.id_organizacion = ASM.id_organizacion ");
        query.append(" WHERE ASM.id_asamblea = ? AND  ASM.id_organizacion = ?");
        codeCache.put("get.data.asamblea", query.toString());
        
        query = new StringBuffer();
        query.append(" SELECT id_asamblea, numero_asamblea, fecha_asamblea ");
        query.append("   FROM partidos_politicos.asambleas ");
        query.append("  WHERE id_organizacion=? ");
        codeCache.put("list.by.organizacion", query.toString());
        
        query = new StringBuffer();
        query.append(" UPDATE partidos_politicos.asambleas ");
        query.append(" SET id_estado_asamblea=?, id_distrito_asamblea=?, id_municipio_asamblea=?,  ");
        query.append("     tipo_asamblea=?, fecha_asamblea=?, usuario=?, fecha_hora=current_timestamp ");
        // Eight placeholders: five data values and the user, then organization and assembly id in
        // that order; fecha_hora is refreshed on every change.
        query.append(" WHERE id_organizacion = ? and id_asamblea = ? ");
        codeCache.put("update.data.asamblea", query.toString());
        
        query = new StringBuffer();
        query.append(" UPDATE partidos_politicos.asambleas ");
        // Changes only the status, stamping the user and the current time.
        query.append(" SET estatus_registro=?, usuario=?, fecha_hora=current_timestamp ");
        query.append(" WHERE id_organizacion = ? and id_asamblea = ? ");
        codeCache.put("update.estatus.asamblea", query.toString());
        
        query= new StringBuffer();
        query.append(" SELECT id_asamblea ");
        query.append(" FROM partidos_politicos.asambleas");
        // Has no WHERE clause and returns the id of every assembly in the table.
        codeCache.put("is.empty",query.toString());
        
        query = new StringBuffer();
        query.append("DELETE FROM partidos_politicos.asambleas");
        // Removes every row of the table, with no filter.
        codeCache.put("delete.all", query.toString());
        
        query = new StringBuffer();
        query.append("SELECT asm.id_asamblea, asm.id_organizacion, ");
        query.append("asm.tipo_asamblea, asm.numero_asamblea, asm.estatus_registro, asm.fecha_asamblea, ");
        // The aliases nomedo, nomdis, idedo and iddis give the geography columns fixed names for
        // reading.
        query.append("edo.nombre_estado nomedo, dis.cabecera_distrital nomdis, edo.id_estado idedo, dis.id_distrito iddis ");
        // These comma joins are inner joins, so an assembly whose state or district has no match
        // is left out, unlike with get.data.asamblea; the district must match on both district and
        // state id.
        query.append("FROM partidos_politicos.asambleas as asm, geografico2015.estados as edo, geografico2015.distritos as dis ");
        query.append("WHERE asm.id_estado_asamblea = edo.id_estado and ");
        query.append("asm.id_distrito_asamblea = dis.id_distrito and dis.id_estado = edo.id_estado ");
        query.append("and asm.id_organizacion = ? ");
        codeCache.put("get.all.distrital", query.toString());
        
        query = new StringBuffer();
        query.append("SELECT asm.id_asamblea, asm.id_organizacion, ");
        query.append("asm.tipo_asamblea, asm.numero_asamblea, asm.estatus_registro, asm.fecha_asamblea, ");
        query.append("edo.nombre_estado nomedo, mun.nombre_municipio nommun, edo.id_estado idedo, mun.id_municipio idmun ");
        query.append("FROM partidos_politicos.asambleas as asm, geografico2015.estados as edo, geografico2015.municipios as mun ");
        query.append("WHERE asm.id_estado_asamblea = edo.id_estado and ");
        // Municipalities are matched on both municipality and state id, the same pairing the
        // district listing uses.
        query.append("asm.id_municipio_asamblea = mun.id_municipio and mun.id_estado = edo.id_estado ");
        query.append("and asm.id_organizacion = ? ");
        codeCache.put("get.all.municipal", query.toString());
        
        query = new StringBuffer();
        query.append("SELECT asm.id_asamblea, asm.id_organizacion, ");
        query.append("asm.tipo_asamblea, asm.numero_asamblea, asm.estatus_registro, asm.fecha_asamblea, ");
        query.append("edo.nombre_estado nomedo, edo.id_estado idedo ");
        query.append("FROM partidos_politicos.asambleas as asm, geografico2015.estados as edo ");
        query.append("WHERE asm.id_estado_asamblea = edo.id_estado ");
        query.append("and asm.id_organizacion = ? ");
        codeCache.put("get.all.estatal", query.toString());
    }
    
	public static  AsambleaSQLCode getInstance(){
		return instance;
	}


	@Override
	public String getSQLCode(String methodKey) throws DataAccessException{
		
		// An unknown key yields null rather than an exception; nothing here throws the declared
		// DataAccessException.
		String code = codeCache.get(methodKey);
		
		return code;
        
	}


}
