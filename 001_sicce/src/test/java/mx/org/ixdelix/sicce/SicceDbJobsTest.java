/*
 * Runs the database tools against the database SicceDb.setUp builds once per class.
 * EjecutarScripts must leave an existing database untouched. ParametrosControl picks a controller
 * and forwards from the completado values in parametros_control. ManageStatus prints those values
 * and then zeroes them. Reinicio empties the capture tables but keeps lista_nominal and the
 * INSTALACION step. ListasGeograficoDAOImpl lists states, districts, sections and special
 * casillas. The tests change shared tables, so each one first sets the rows it relies on.
 */
package mx.org.ixdelix.sicce;

import static mx.org.ixdelix.sicce.SicceDb.*;
import static org.junit.Assert.*;

import java.util.List;

import mx.org.ixdelix.sicce.commons.bos.ParametrosControl;
import mx.org.ixdelix.sicce.commons.database.dao.ListasGeograficoDAOImpl;
import mx.org.ixdelix.sicce.commons.database.dao.ParametrosControlDAOImpl;
import mx.org.ixdelix.sicce.commons.database.dao.PostgresDAOImpl;
import mx.org.ixdelix.sicce.commons.util.ListValuesDTO;
import mx.org.ixdelix.sicce.main.EjecutarScripts;
import mx.org.ixdelix.sicce.main.ListasGeografico;
import mx.org.ixdelix.sicce.main.ManageStatus;
import mx.org.ixdelix.sicce.main.Reinicio;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The database tools: creation, control status, partial reset and the geographic lists.
 */
public class SicceDbJobsTest {

	@BeforeClass
	public static void db() throws Exception {
		setUp();
	}

	@Test
	public void ejecutarScriptsCreatesOnceAndLeavesAnExistingDatabase() throws Exception {
		// Connecting with the superuser properties, getDatabase must see the database that setUp
		// created.
		assertTrue(new PostgresDAOImpl("C:\\usr\\postgres_super_user.properties").getDatabase());
		// The scripts load 18 restricciones and create 14 indexes whose names end in i01.
		assertEquals("18", value("select count(*) from sicce2009.restricciones"));
		assertEquals("14", value("select count(*) from pg_indexes where schemaname='sicce2009' and indexname like '%i01'"));
		int partidos = Integer.parseInt(value("select count(*) from sicce2009.partidos_politicos"));
		// A marker party with id 99 must survive a second EjecutarScripts run that prints only
		// "existe base"; the finally block removes it so later runs count the same.
		sql("insert into sicce2009.partidos_politicos values (99, 'TST', 'PRUEBA')");
		try {
			String out = out(() -> EjecutarScripts.main(new String[0]));
			assertEquals("existe base", out.trim());
			assertEquals(String.valueOf(partidos + 1), value("select count(*) from sicce2009.partidos_politicos"));
		} finally {
			sql("delete from sicce2009.partidos_politicos where id_partido=99");
		}
	}

	@Test
	public void manageStatusPrintsAndResetsAndParametrosControlRoutes() throws Exception {
		// Every step is zeroed first, then INSTALACION is set to 5, REG_FUNCIONARIOS to 4 and
		// CONTINGENCIA to 1.
		sql("update sicce2009.parametros_control set completado=0",
			"update sicce2009.parametros_control set completado=5 where id_parametro_control='INSTALACION'",
			"update sicce2009.parametros_control set completado=4 where id_parametro_control='REG_FUNCIONARIOS'",
			"update sicce2009.parametros_control set completado=1 where id_parametro_control='CONTINGENCIA'");
		ParametrosControlDAOImpl dao = new ParametrosControlDAOImpl(SICCE);
		// The argument order is boletas agotadas, cierre, contingencia, funcionarios,
		// representantes, instalacion, the same order updateObjectStatus takes below.
		ParametrosControl pc = new ParametrosControl(dao.getEstatusBoletasAgotadas(), dao.getEstatusCierreCasilla(),
				dao.getEstatusContingencia(), dao.getEstatusFuncionarios(), dao.getEstatusRepresentantes(), dao.getEstatusInstalacion());
		assertEquals("instalacion", pc.findController());
		assertEquals("casilla_lista", pc.findForwardInstalacion());
		assertEquals("inicio_contingencia", pc.findForwardEntrada());
		assertEquals("return_busqueda", pc.findForwardRegistroFuncionarios());

		// Splitting on \R accepts both \n and \r\n line ends.
		String[] lines = out(() -> ManageStatus.main(new String[0])).split("\\R");
		assertEquals("5 4 0 0 0 1", String.join(" ", java.util.Arrays.copyOfRange(lines, 0, 6)));
		assertTrue(lines[6].startsWith("·"));
		assertEquals("0 0 0 0 0 0", String.join(" ", java.util.Arrays.copyOfRange(lines, 7, 13)));

		// Re-reading from the DAO picks up ManageStatus's reset, so every value is 0 and the
		// forwards fall back to the first screens.
		pc.updateObjectStatus(dao.getEstatusBoletasAgotadas(), dao.getEstatusCierreCasilla(), dao.getEstatusContingencia(),
				dao.getEstatusFuncionarios(), dao.getEstatusRepresentantes(), dao.getEstatusInstalacion());
		assertEquals("captura_datos_casilla", pc.findForwardInstalacion());
		assertEquals("registrar_presidente", pc.findForwardRegistroFuncionarios());
		// With cierre at 1 the controller is casilla_cerrada; back at 0, with funcionarios 4 and
		// instalacion 6, it becomes ingreso.
		pc.updateObjectStatus(0, 1, 0, 4, 0, 6);
		assertEquals("casilla_cerrada", pc.findController());
		pc.updateObjectStatus(0, 0, 0, 4, 0, 6);
		assertEquals("ingreso", pc.findController());
		assertEquals("busqueda_ciudadanos", pc.findForwardEntrada());
	}

	@Test
	public void reinicioParcialEmptiesCaptureTablesOnly() throws Exception {
		// A marker row in lista_nominal shows that Reinicio leaves the list alone; it is deleted
		// at the end.
		persona("lista_nominal", "H7REINICIO", "REINICIO0101H100", "09", "05", "3512", "ANA", "RUIZ", "SOTO");
		// Two rows go into each capture table and every step is marked completed, so the reset has
		// something to clear in each.
		sql("insert into sicce2009.datos_elector(consecutivo) values (1),(2)",
			"insert into sicce2009.datos_no_votaron(consecutivo, id_restriccion) values (1, 2),(2, 5)",
			"insert into sicce2009.funcionarios_casilla(consecutivo) values (1),(2)",
			"insert into sicce2009.representantes_partido(consecutivo, id_partido) values (1, 1),(2, 3)",
			"insert into sicce2009.log_consultas values (1, 'A', '1', now()),(2, 'B', '2', now())",
			"update sicce2009.parametros_control set completado=1");
		out(() -> Reinicio.main(new String[0]));
		for (String t : new String[] {"datos_elector", "datos_no_votaron", "funcionarios_casilla", "representantes_partido", "log_consultas"})
			assertEquals(t, "0", value("select count(*) from sicce2009." + t));
		assertEquals("1", value("select count(*) from sicce2009.lista_nominal where codigo_unico_registro='H7REINICIO'"));
		// The sum of 1 plus the check below mean INSTALACION is the only step left completed.
		assertEquals("1", value("select sum(completado) from sicce2009.parametros_control"));
		assertEquals("1", value("select completado from sicce2009.parametros_control where id_parametro_control='INSTALACION'"));
		sql("delete from sicce2009.lista_nominal where codigo_unico_registro='H7REINICIO'");
	}

	@Test
	public void listasGeograficoWalksStatesDistrictsSectionsAndSpecialCasillas() throws Exception {
		// ListasGeografico runs first; the DAO then reads with sicce.properties from the working
		// directory.
		out(() -> ListasGeografico.main(new String[0]));
		ListasGeograficoDAOImpl listas = new ListasGeograficoDAOImpl("sicce.properties");
		List<ListValuesDTO> estados = listas.getEstados();
		assertEquals("AGUASCALIENTES", estados.get(0).getValue());
		assertEquals("BAJA CALIFORNIA SUR", estados.get(1).getValue());
		assertEquals("1", estados.get(1).getParam());
		// The states come ordered by name with their param filled, and the id "0" is never listed.
		assertFalse(estados.stream().anyMatch(e -> e.getId().equals("0")));
		// Districts are shown as "number - name".
		assertEquals("5 - TLALPAN", listas.getDistritos(9).get(0).getValue());
		assertEquals(2, listas.getSecciones(9, 5).size());
		// only casillas of type S approved by the council: the basic one and the unapproved one are left out
		List<ListValuesDTO> casillas = listas.getCasillasEspeciales(9, 5, 3512);
		assertEquals("1 2", casillas.get(0).getId() + " " + casillas.get(1).getId());
		assertEquals(2, casillas.size());
		assertTrue(listas.getCasillasEspeciales(9, 5, 3513).isEmpty());
		// Seccion 3513 has no special casilla, while estado 1, distrito 1, seccion 10 has casilla
		// 1.
		assertEquals("1", listas.getCasillasEspeciales(1, 1, 10).get(0).getId());
	}
}
