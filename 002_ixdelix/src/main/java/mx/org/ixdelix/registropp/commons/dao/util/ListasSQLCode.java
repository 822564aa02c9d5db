/*
 * Builds a fixed table of PostgreSQL statements for the libro_negro and padron_electoral tables of
 * the partidos_politicos schema and returns them by dotted string key. The single instance is
 * created during class initialization. Its constructor fills a static map, and getSQLCode only
 * reads that map afterwards. The statements cover one-row inserts with positional placeholders,
 * truncating a whole table, and lookups by elector credential number, CIC or state id. They also
 * cover full listings, row counts, dropping two named indexes per table and a catalog query for an
 * index by name. Callers bind parameters in the column order written in each statement.
 */
package mx.org.ixdelix.registropp.commons.dao.util;

import java.util.HashMap;
import java.util.Map;

import mx.org.ixdelix.components.exception.DataAccessException;

/**
 * Final, with a private constructor, so getInstance is the only way to reach the statements.
 */
public final class ListasSQLCode extends SQLCode {

    /**
     * Static fields initialize in textual order, so this runs the constructor first. codeCache
     * must keep having no initializer of its own, because one would run after this line and
     * replace the map the constructor just filled.
     */
    private static final ListasSQLCode instance = new ListasSQLCode();
    /**
     * Written only by the constructor during class initialization and only read afterwards. Keys
     * are exact, case-sensitive strings.
     */
    private static Map<String, String> codeCache;

    /**
     * Fragments end or begin with a space so the joined text keeps tokens apart. Dropping one
     * would fuse a column name with the next word, as in "libro_negroVALUES".
     */
    private ListasSQLCode() {
        codeCache = new HashMap<String, String>();
        StringBuffer accountSave = new StringBuffer();

        /*instalacion padron y libro negro, guarda registro de libro negro*/
        StringBuffer saveLibroNegro = new StringBuffer();
        // Nineteen columns matched by nineteen placeholders, split 2 + 4 + 7 + 6 across the VALUES
        // fragments. Values must be bound in exactly this column order, ending with codigo_postal,
        // edad and tipo_baja.
        saveLibroNegro.append("INSERT INTO partidos_politicos.libro_negro ");
        saveLibroNegro.append("(numero_credencial_elector, codigo_unico_registro, ");
        saveLibroNegro.append("nombre, apellido_paterno, apellido_materno, cic, ");
        saveLibroNegro.append("id_estado, id_distrito, seccion, id_municipio, ");
        saveLibroNegro.append("id_localidad, manzana, calle, numero_exterior,  ");
        saveLibroNegro.append("numero_interior, colonia, ");
        saveLibroNegro.append("codigo_postal, edad, tipo_baja ) ");
        saveLibroNegro.append("VALUES (?, ?, ");
        saveLibroNegro.append("?, ?, ?, ?, ");
        saveLibroNegro.append("?, ?, ?, ?, ?, ?, ?, ");
        saveLibroNegro.append("?, ?, ?, ?, ?, ?) ");
        codeCache.put("save.libro.negro", saveLibroNegro.toString());

        /*instalacion padron y libro negro, borra datos de libro negro*/
        StringBuffer deleteAllLibroNegro = new StringBuffer();
        // Empties the whole table in one statement, with no WHERE clause and no parameters.
        deleteAllLibroNegro.append("TRUNCATE partidos_politicos.libro_negro ");
        codeCache.put("delete.all.libro.negro", deleteAllLibroNegro.toString());

        /*instalacion padron y libro negro, busca por clave de elector*/
        StringBuffer searchClaveLibroNegro = new StringBuffer();
        // Returns seventeen columns. Unlike the by-state and full listings below, it leaves out
        // codigo_unico_registro, so positional reads differ between these queries.
        searchClaveLibroNegro.append(" SELECT numero_credencial_elector, nombre, apellido_paterno, ");
        searchClaveLibroNegro.append("    apellido_materno, cic, id_estado, id_distrito, seccion, id_municipio,  ");
        searchClaveLibroNegro.append("    id_localidad, manzana, calle, numero_exterior, numero_interior,  ");
        searchClaveLibroNegro.append("    colonia, codigo_postal, tipo_baja ");
        searchClaveLibroNegro.append(" FROM partidos_politicos.libro_negro ");
        searchClaveLibroNegro.append(" WHERE numero_credencial_elector= ? ");
        codeCache.put("search.clave.libro.negro", searchClaveLibroNegro.toString());

        /*instalacion padron y libro negro, busca el CIC*/
        StringBuffer searchCicLibroNegro = new StringBuffer();
        searchCicLibroNegro.append(" SELECT numero_credencial_elector, nombre, apellido_paterno, ");
        searchCicLibroNegro.append("    apellido_materno, cic, id_estado, id_distrito, seccion, id_municipio,  ");
        searchCicLibroNegro.append("    id_localidad, manzana, calle, numero_exterior, numero_interior,  ");
        searchCicLibroNegro.append("    colonia, codigo_postal, tipo_baja ");
        searchCicLibroNegro.append(" FROM partidos_politicos.libro_negro ");
        // Same seventeen-column list as the credential lookup; only the filtered column changes.
        searchCicLibroNegro.append(" WHERE cic= ? ");
        codeCache.put("search.cic.libro.negro", searchCicLibroNegro.toString());

        /*instalacion padron y libro negro, obtiene los registros de libro negro por estado*/
        StringBuffer searchByEdoLibroNegro = new StringBuffer();
        // Eighteen columns with codigo_unico_registro second, so every later column sits one
        // position further right than in the two lookups above. For example, nombre is column 3
        // here but column 2 there.
        searchByEdoLibroNegro.append(" SELECT numero_credencial_elector, codigo_unico_registro, nombre, apellido_paterno, ");
        searchByEdoLibroNegro.append("    apellido_materno, cic, id_estado, id_distrito, seccion, id_municipio,  ");
        searchByEdoLibroNegro.append("    id_localidad, manzana, calle, numero_exterior, numero_interior,  ");
        searchByEdoLibroNegro.append("    colonia, codigo_postal, tipo_baja ");
        searchByEdoLibroNegro.append(" FROM partidos_politicos.libro_negro ");
        searchByEdoLibroNegro.append(" WHERE id_estado= ? ");
        codeCache.put("search.by.edo.libro.negro", searchByEdoLibroNegro.toString());

        /*instalacion padron y libro negro, obtiene todos los registros de libro negro*/
        StringBuffer getAllLibroNegro = new StringBuffer();
        // No WHERE and no ORDER BY, so it reads every row in whatever order the database returns
        // them.
        getAllLibroNegro.append(" SELECT numero_credencial_elector, codigo_unico_registro, nombre, apellido_paterno, ");
        getAllLibroNegro.append("    apellido_materno, cic, id_estado, id_distrito, seccion, id_municipio,  ");
        getAllLibroNegro.append("    id_localidad, manzana, calle, numero_exterior, numero_interior,  ");
        getAllLibroNegro.append("    colonia, codigo_postal, tipo_baja ");
        getAllLibroNegro.append(" FROM partidos_politicos.libro_negro ");
        codeCache.put("get.all.libro.negro", getAllLibroNegro.toString());

        /*instalacion padron y libro negro, guarda padron electoral*/
        StringBuffer savePadron = new StringBuffer();
        // Seventeen columns and placeholders, split 1 + 4 + 7 + 5. These are the libro negro
        // insert columns without codigo_unico_registro and tipo_baja.
        savePadron.append("INSERT INTO partidos_politicos.padron_electoral ");
        savePadron.append("(numero_credencial_elector, ");
        savePadron.append("nombre, apellido_paterno, apellido_materno, cic, ");
        savePadron.append("id_estado, id_distrito, seccion, id_municipio, ");
        savePadron.append("id_localidad, manzana, calle, numero_exterior,  ");
        savePadron.append("numero_interior, colonia, ");
        savePadron.append("codigo_postal, edad ) ");
        savePadron.append("VALUES (?, ");
        savePadron.append("?, ?, ?, ?, ");
        savePadron.append("?, ?, ?, ?, ?, ?, ?, ");
        savePadron.append("?, ?, ?, ?, ?) ");
        codeCache.put("save.padron", savePadron.toString());

        /*instalacion padron y libro negro, borra datos del padron electoral*/
        StringBuffer deleteAllPadron = new StringBuffer();
        deleteAllPadron.append("TRUNCATE partidos_politicos.padron_electoral ");
        codeCache.put("delete.all.padron", deleteAllPadron.toString());

        /*instalacion padron y libro negro, busca por clave de elector*/
        StringBuffer searchClavePadron = new StringBuffer();
        // Sixteen columns, the same as the libro negro lookup minus tipo_baja.
        searchClavePadron.append(" SELECT numero_credencial_elector, nombre, apellido_paterno, ");
        searchClavePadron.append("    apellido_materno, cic, id_estado, id_distrito, seccion, id_municipio,  ");
        searchClavePadron.append("    id_localidad, manzana, calle, numero_exterior, numero_interior,  ");
        searchClavePadron.append("    colonia, codigo_postal ");
        searchClavePadron.append(" FROM partidos_politicos.padron_electoral ");
        searchClavePadron.append(" WHERE numero_credencial_elector= ? ");
        codeCache.put("search.clave.padron", searchClavePadron.toString());

        /*instalacion padron y libro negro, busca el CIC*/
        StringBuffer searchCicPadron = new StringBuffer();
        searchCicPadron.append(" SELECT numero_credencial_elector, nombre, apellido_paterno, ");
        searchCicPadron.append("    apellido_materno, cic, id_estado, id_distrito, seccion, id_municipio,  ");
        searchCicPadron.append("    id_localidad, manzana, calle, numero_exterior, numero_interior,  ");
        searchCicPadron.append("    colonia, codigo_postal ");
        searchCicPadron.append(" FROM partidos_politicos.padron_electoral ");
        searchCicPadron.append(" WHERE cic= ? ");
        codeCache.put("search.cic.padron", searchCicPadron.toString());

        /*instalacion padron y libro negro, obtiene los registros del padron por estado*/
        StringBuffer searchByEdoPadron = new StringBuffer();
        // All four padron reads return the same sixteen columns, so one result mapping fits each
        // of them.
        searchByEdoPadron.append(" SELECT numero_credencial_elector, nombre, apellido_paterno, ");
        searchByEdoPadron.append("    apellido_materno, cic, id_estado, id_distrito, seccion, id_municipio,  ");
        searchByEdoPadron.append("    id_localidad, manzana, calle, numero_exterior, numero_interior,  ");
        searchByEdoPadron.append("    colonia, codigo_postal ");
        searchByEdoPadron.append(" FROM partidos_politicos.padron_electoral ");
        searchByEdoPadron.append(" WHERE id_estado= ? ");
        codeCache.put("search.by.edo.padron", searchByEdoPadron.toString());

        /*obtiene todos los registros del padron electoral*/
        StringBuffer getAllPadron = new StringBuffer();
        getAllPadron.append(" SELECT numero_credencial_elector, nombre, apellido_paterno, ");
        getAllPadron.append("    apellido_materno, cic, id_estado, id_distrito, seccion, id_municipio,  ");
        getAllPadron.append("    id_localidad, manzana, calle, numero_exterior, numero_interior,  ");
        getAllPadron.append("    colonia, codigo_postal ");
        getAllPadron.append(" FROM partidos_politicos.padron_electoral ");
        codeCache.put("get.all.padron", getAllPadron.toString());

        /* query para obtener el numero de registros*/
        StringBuffer getAmountRecordsPadron = new StringBuffer();
        // COUNT(*) always yields one row with one column, and the value is 0 for an empty table.
        getAmountRecordsPadron.append("SELECT COUNT(*) FROM partidos_politicos.padron_electoral ");
        codeCache.put("get.amount.records.padron", getAmountRecordsPadron.toString());

        /* query para obtener el numero de registros*/
        StringBuffer getAmountRecordsLibroNegro = new StringBuffer();
        getAmountRecordsLibroNegro.append("SELECT COUNT(*) FROM partidos_politicos.libro_negro ");
        codeCache.put("get.amount.records.libro.negro", getAmountRecordsLibroNegro.toString());

        // drop index  1
        StringBuffer dropIndexLibroNegro1 = new StringBuffer();
        // The index name is fixed and schema-qualified. In PostgreSQL, DROP INDEX without IF
        // EXISTS raises an error when the index is absent, and get.index can be run first to
        // check.
        dropIndexLibroNegro1.append("DROP INDEX partidos_politicos.libro_negroidx1 " );
        codeCache.put("drop.index.libro.negro.1", dropIndexLibroNegro1.toString());

        // drop index  2
        StringBuffer dropIndexLibroNegro2 = new StringBuffer();
        dropIndexLibroNegro2.append("DROP INDEX partidos_politicos.libro_negroidx2 " );
        codeCache.put("drop.index.libro.negro.2", dropIndexLibroNegro2.toString());

        // drop index  1
        StringBuffer dropIndexPadron1 = new StringBuffer();
        dropIndexPadron1.append("DROP INDEX partidos_politicos.padron_electoralidx1 " );
        codeCache.put("drop.index.padron.1", dropIndexPadron1.toString());


        // drop index  2
        StringBuffer dropIndexPadron2 = new StringBuffer();
        dropIndexPadron2.append("DROP INDEX partidos_politicos.padron_electoralidx2 " );
        codeCache.put("drop.index.padron.2", dropIndexPadron2.toString());

        // query para obtener indices
        StringBuffer getIndex = new StringBuffer();
        // The single placeholder takes a relation name. The WHERE clause keeps only index
        // relations (relkind 'i') in partidos_politicos, so an unknown name gives an empty result
        // and an existing index gives a row with its name, its kind and a count from foo. ORDER BY
        // 2 sorts on relkind, the second selected column.
        getIndex.append("SELECT pg_class.relname,pg_class.relkind, ");
        getIndex.append("count(indexname) AS number_of_indexes ");
        getIndex.append("FROM pg_namespace ");
        getIndex.append("LEFT OUTER JOIN pg_class ON pg_namespace.oid = pg_class.relnamespace ");
        getIndex.append("LEFT OUTER JOIN ");
        getIndex.append("(SELECT indrelid, ");
        getIndex.append("max(CAST(indisunique AS integer)) AS is_unique ");
        getIndex.append("FROM pg_index ");
        getIndex.append("GROUP BY indrelid) x ");
        getIndex.append("ON pg_class.oid = x.indrelid ");
        getIndex.append("LEFT OUTER JOIN ");
        // foo lists each indexed table's name next to its index names and is joined on
        // pg_class.relname. number_of_indexes therefore counts foo rows whose table name equals
        // the relname kept by the WHERE clause.
        getIndex.append("( SELECT c.relname AS ctablename, ipg.relname AS indexname, x.indnatts AS number_of_columns FROM pg_index x ");
        getIndex.append("JOIN pg_class c ON c.oid = x.indrelid ");
        getIndex.append("JOIN pg_class ipg ON ipg.oid = x.indexrelid  ) ");
        getIndex.append("AS foo ");
        getIndex.append("ON pg_class.relname = foo.ctablename ");
        getIndex.append("WHERE ");
        getIndex.append("pg_class.relname = ? and ");
        getIndex.append("pg_namespace.nspname='partidos_politicos' ");
        getIndex.append("AND  pg_class.relkind = 'i' ");
        getIndex.append("GROUP BY pg_class.relname, pg_class.relkind, pg_class.reltuples, x.is_unique ");
        getIndex.append("ORDER BY 2; ");
        codeCache.put("get.index", getIndex.toString());
    }

    /**
     * Returns the object built at class load; there is no lazy creation and no locking.
     */
    public static ListasSQLCode getInstance() {
        return instance;
    }

    @Override
    public String getSQLCode(final String pKey) throws DataAccessException {
        // Plain map lookup: a key the constructor never stored returns null. This body never
        // throws the declared DataAccessException.
        return codeCache.get(pKey);
    }
}
