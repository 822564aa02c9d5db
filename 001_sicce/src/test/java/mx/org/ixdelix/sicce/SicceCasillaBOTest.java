/*
 * Reads the casilla installed by the setup scripts through DatosCasillaDAOImpl into
 * SessionParameters and drives the business objects from it. Final-mode seeds for operador,
 * funcionario and sitio become 10-character passwords, which AccessValidator checks in pairs.
 * MenuSicce builds a menu string whose actions depend on the casilla number. AmbitoGeograficoBO
 * grades voters from A to E against the casilla's circunscripcion, estado, distrito and seccion.
 * The installed casilla is estado 9, distrito 5, seccion 3512, casilla 1, circunscripcion 4.
 */
package mx.org.ixdelix.sicce;

import static mx.org.ixdelix.sicce.SicceDb.*;
import static org.junit.Assert.*;

import mx.org.ixdelix.sicce.commons.bos.AccessValidator;
import mx.org.ixdelix.sicce.commons.bos.AmbitoGeograficoBO;
import mx.org.ixdelix.sicce.commons.bos.MenuSicce;
import mx.org.ixdelix.sicce.commons.bos.SeedFuncionario;
import mx.org.ixdelix.sicce.commons.bos.SeedOperador;
import mx.org.ixdelix.sicce.commons.bos.SeedPassword;
import mx.org.ixdelix.sicce.commons.bos.SeedSitio;
import mx.org.ixdelix.sicce.commons.bos.SessionParameters;
import mx.org.ixdelix.sicce.commons.database.dao.DatosCasillaDAOImpl;
import mx.org.ixdelix.sicce.commons.dto.DatosInstalacionDTO;
import mx.org.ixdelix.sicce.commons.dto.ListaNominalDTOImpl;
import mx.org.ixdelix.sicce.commons.security.SystemPassword;
import mx.org.ixdelix.sicce.commons.util.GenericConstants;

import org.junit.Test;

/**
 * The business objects behind the casilla screens, on the casilla installed in the database.
 */
public class SicceCasillaBOTest {

	@Test
	public void sessionAccessMenuAndAmbitoOfTheInstalledCasilla() throws Exception {
		setUp();
		SessionParameters session = new SessionParameters();
		session.setDatosCasilla(new DatosCasillaDAOImpl(SICCE).getDatosCasillaInstalacion());
		DatosInstalacionDTO casilla = session.getDatosCasilla();
		assertEquals("9 5 3512 1 4", casilla.getIdEstado() + " " + casilla.getIdDistrito() + " " + casilla.getSeccion()
				+ " " + casilla.getIdCasilla() + " " + casilla.getCircunscripcion());

		// The seeds take the casilla's location as zero-padded strings ("09", "05", "01"), not the
		// integers the DTO returns.
		session.setPassOper(password(new SeedOperador("09", "05", "3512", "01", "4")));
		session.setPassFun(password(new SeedFuncionario("09", "05", "3512", "01", "4")));
		session.setPassSitio(password(new SeedSitio("09", "05", "3512", "01", "4")));
		AccessValidator validator = new AccessValidator();
		validator.setOperPassword(session.getPassOper());
		validator.setFunPassword(session.getPassFun());
		validator.setSitioPassword(session.getPassSitio());
		String oper = session.getPassOper().getStringPassword(), fun = session.getPassFun().getStringPassword(),
				sitio = session.getPassSitio().getStringPassword();
		assertEquals(10, oper.length());
		// hasAccess passes when the first argument is the funcionario or sitio password and the
		// second is the operador password; swapped, repeated or lowercased pairs fail.
		assertTrue(validator.hasAccess(fun, oper));
		assertTrue(validator.hasAccess(sitio, oper));
		assertFalse(validator.hasAccess(oper, fun));
		assertFalse(validator.hasAccess(fun, fun));
		assertFalse(validator.hasAccess(fun, oper.toLowerCase()));
		// After the calls above, all three used flags must be set.
		assertTrue(validator.getFunPassUsed() && validator.getOperPassUsed() && validator.getSitioPassUsed());

		session.setMenu(new MenuSicce(casilla).construyeMenu());
		assertTrue(session.getMenu().startsWith("{'opciones': [ {'titulo': ['Ciudadanos','Representantes','Sentencia&nbsp;Favorable'],"));
		assertTrue(session.getMenu().contains("'action': ['cerrar.do?metodo=mostrarCerrar']"));
		assertFalse(session.getMenu().contains("reinicio.do"));
		// A casilla number past CASILLA_FINAL adds the partial and full reinicio actions ahead of
		// cerrar, which casilla 1 did not have.
		casilla.setIdCasilla(GenericConstants.CASILLA_FINAL + 1);
		String menu = new MenuSicce(casilla).construyeMenu();
		assertTrue(menu.contains("'action': ['reinicio.do?metodo=mostrarReinicioParcial','reinicio.do?metodo=mostrarReinicioCompleto','cerrar.do?metodo=mostrarCerrar']"));

		AmbitoGeograficoBO ambito = new AmbitoGeograficoBO();
		// Same seccion gives A and only the seccion differing gives B. A different distrito in the
		// same estado gives C, another estado in circunscripcion 4 gives D, and another
		// circunscripcion gives E.
		assertEquals("A", ambito.getAmbito(casilla, votante("4", 9, 5, 3512)));
		assertEquals("B", ambito.getAmbito(casilla, votante("4", 9, 5, 3513)));
		assertEquals("C", ambito.getAmbito(casilla, votante("4", 9, 14, 3600)));
		assertEquals("D", ambito.getAmbito(casilla, votante("4", 12, 7, 1500)));
		assertEquals("E", ambito.getAmbito(casilla, votante("1", 3, 1, 100)));
	}

	/**
	 * The operation mode is set before generateSeed, and generatePassword(10) gives the
	 * 10-character length checked above.
	 */
	private static SystemPassword password(SeedPassword seed) {
		seed.setOperationMode(GenericConstants.SEED_MODE_FINAL);
		seed.generateSeed();
		SystemPassword pass = new SystemPassword(seed);
		pass.generatePassword(10);
		return pass;
	}

	/**
	 * Circunscripcion is set as a string, while estado, distrito and seccion are integers.
	 */
	private static ListaNominalDTOImpl votante(String circ, int estado, int distrito, int seccion) {
		ListaNominalDTOImpl v = new ListaNominalDTOImpl();
		v.setCircunscripcion(circ);
		v.setIdEstado(estado);
		v.setIdDistrito(distrito);
		v.setSeccion(seccion);
		return v;
	}
}
