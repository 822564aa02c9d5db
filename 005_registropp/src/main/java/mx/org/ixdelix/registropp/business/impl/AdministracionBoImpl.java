/*
 * Loads pipe-delimited catalog files into the organization or status tables, and clears data for a
 * system reset. loadCatalog looks up each line's numeric id through a DAO, updating the row when
 * it is found and creating it otherwise. Catalog '1' needs exactly seven fields per line; any
 * other value is read as status rows checked by a regex. The first malformed line stops the load
 * with ApplicationException, after earlier lines have already reached the DAO. resetSystem empties
 * five tables before choosing how much more to reset.
 */
package mx.org.ixdelix.registropp.business.impl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.registropp.business.AdministracionBo;
import mx.org.ixdelix.registropp.commons.dao.LibroNegroDAO;
import mx.org.ixdelix.registropp.commons.dao.PadronElectoralDAO;
import mx.org.ixdelix.registropp.commons.dao.impl.LibroNegroDAOImpl;
import mx.org.ixdelix.registropp.commons.dao.impl.PadronElectoralDAOImpl;
import mx.org.ixdelix.registropp.commons.dto.EstatusDTO;
import mx.org.ixdelix.registropp.commons.util.AppUtil;
import mx.org.ixdelix.registropp.commons.util.GenericConstantsPP;
import mx.org.ixdelix.registropp.dao.AsambleaDAO;
import mx.org.ixdelix.registropp.dao.AsistentesDAO;
import mx.org.ixdelix.registropp.dao.AsistentesFuarDAO;
import mx.org.ixdelix.registropp.dao.EstatusDAO;
import mx.org.ixdelix.registropp.dao.InconsistenciasDAO;
import mx.org.ixdelix.registropp.dao.NoEncontradosDAO;
import mx.org.ixdelix.registropp.dao.OrganizacionesDAO;
import mx.org.ixdelix.registropp.dao.impl.AsambleaDAOImpl;
import mx.org.ixdelix.registropp.dao.impl.AsistentesDAOImpl;
import mx.org.ixdelix.registropp.dao.impl.AsistentesFuarDAOImpl;
import mx.org.ixdelix.registropp.dao.impl.EstatusDAOImpl;
import mx.org.ixdelix.registropp.dao.impl.InconsistenciasDAOImpl;
import mx.org.ixdelix.registropp.dao.impl.NoEncontradosDAOImpl;
import mx.org.ixdelix.registropp.dao.impl.OrganizacionesDAOImpl;
import mx.org.ixdelix.registropp.dto.OrganizacionDTO;

import org.apache.log4j.Logger;

public class AdministracionBoImpl implements AdministracionBo {

	private Logger log = Logger.getLogger(AdministracionBoImpl.class);

	/**
	 * Built when the object is created. orgDao serves only the organization branch of loadCatalog;
	 * estDao serves the status branch and resetSystem.
	 */
	private OrganizacionesDAO orgDao = new OrganizacionesDAOImpl();
	private EstatusDAO estDao = new EstatusDAOImpl();

	public AdministracionBoImpl() {
	}

	public void loadCatalog(String catalogo, File fileUpload)
			throws ApplicationException {

		String linea = "";
		FileReader fr = null;
		BufferedReader in = null;
		String[] val = null;
		OrganizacionDTO org = null;
		EstatusDTO est = null;
		// find() accepts a line that starts with a numeric id, a '|' and a description that does
		// not start with '|'; it never checks how many fields the line has.
		final String regEx = "^\\d+\\|[^|]";
		Pattern pattern = Pattern.compile(regEx);
		Matcher matcher = null;

		try {
			fr = new FileReader(fileUpload);
			in = new BufferedReader(fr, 2048);

			// catalogo is compared with equals, so a null value throws NullPointerException here,
			// after the file is opened; the finally block still closes it.
			if (catalogo.equals("1")) {

				while ((linea = in.readLine()) != null) {

					// Only a zero-length line is skipped; a line of spaces goes on to the field
					// count and is rejected.
					if (linea == null || linea.equals("")) {
						continue;
					}
					// split drops trailing empty fields, so a line ending in '|' loses its last
					// field: '12|9|A|Name|Pre|T|' yields six values and is rejected.
					val = linea.split("\\|");

					if (val.length == 7) {

						// A non-numeric id throws NumberFormatException, which is not caught here
						// and escapes unchecked rather than as ApplicationException.
						org = orgDao.findById(Integer.parseInt(val[0]));

						if (org != null) {

							// For an existing organization, an empty or '-' field keeps the stored
							// value, so '12|-|...' leaves its state id unchanged.
							if (!AppUtil.isEmpty(val[1]) && !"-".equals(val[1])) {
								org.setIdEstado(Integer.parseInt(val[1]));
							}
							if (!AppUtil.isEmpty(val[2]) && !"-".equals(val[2])) {
								org.setTipoOrganizacion(val[2]);
							}
							if (!AppUtil.isEmpty(val[3]) && !"-".equals(val[3])) {
								org.setNombreOrganizacion(val[3]);
							}
							if (!AppUtil.isEmpty(val[4]) && !"-".equals(val[4])) {
								org.setNombrePreeliminar(val[4]);
							}
							if (!AppUtil.isEmpty(val[5]) && !"-".equals(val[5])) {
								org.setTipoAsamblea(val[5]);
							}
							if (!AppUtil.isEmpty(val[6]) && !"-".equals(val[6])) {
								org.setEmblema(val[6]);
							}

							orgDao.update(org);
						} else {
							// For a new organization, '-' becomes a single space, but the state id
							// is parsed unconditionally. So '12|-|...', which works for an
							// existing id, fails here with NumberFormatException.
							org = new OrganizacionDTO();

							org.setIdOrganizacion(Integer.parseInt(val[0]));
							org.setIdEstado(Integer.parseInt(val[1]));
							org.setTipoOrganizacion(val[2].equals("-") ? " "
									: val[2]);
							org.setNombreOrganizacion(val[3].equals("-") ? " "
									: val[3]);
							org.setNombrePreeliminar(val[4].equals("-") ? " "
									: val[4]);
							org.setTipoAsamblea(val[5].equals("-") ? " "
									: val[5]);
							org.setEmblema(val[6].equals("-") ? " " : val[6]);

							log.debug("La organizacion a insertar: " + org);
							orgDao.create(org);
						}
					} else
						throw new ApplicationException(
								"El formato del archivo no es el correcto");

				}
			} else {
				while ((linea = in.readLine()) != null) {

					if (linea == null || linea.equals("")) {
						continue;
					}
					matcher = pattern.matcher(linea);
					boolean b = matcher.find();
					log.info("matcher.find(): " + b);
					if (b) {
						// Only the first two fields are used: '5|Activo|x' sets id 5 to 'Activo'
						// and ignores the rest.
						val = linea.split("\\|");

						// The regex guarantees digits here, but an id beyond the int range still
						// throws NumberFormatException.
						est = estDao.findById(Integer.parseInt(val[0]));

						if (est != null) {

							if (!AppUtil.isEmpty(val[1]) && !"-".equals(val[1])) {
								est.setDescripcion(val[1]);
							}
							estDao.updateCEstatus(est);
						} else {
							est = new EstatusDTO();
							est.setEstatusId(Integer.parseInt(val[0]));
							est.setDescripcion(val[1].equals("-") ? " "
									: val[1]);

							log.info("El estatus a insertar: " + est);
							estDao.create(est);
						}
					} else
						throw new ApplicationException(
								"El formato del archivo no es el correcto");
				}
			}

		} catch (FileNotFoundException e) {
			// IO failures are printed and rethrown as ApplicationException carrying only a
			// message.
			e.printStackTrace();
			throw new ApplicationException("Archivo no encontrado");
		} catch (IOException e) {
			e.printStackTrace();
			throw new ApplicationException("Error de IO");
		} finally {
			// Close errors are only printed, so they never replace an exception already leaving
			// the try block.
			try {
				if (in != null) {
					in.close();
				}

				if (fr != null) {
					fr.close();
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A wich of 1 resets only the configuration status. Any other value also empties the
	 * LibroNegro and PadronElectoral data, drops their indexes and resets the load status too.
	 */
	public void resetSystem(int wich) throws ApplicationException {
		EstatusDTO estatus = null;
		AsambleaDAO asmDao = null;
		AsistentesDAO asisDao = null;
		AsistentesFuarDAO asisFDao = null;
		InconsistenciasDAO inconDao = null;
		NoEncontradosDAO noEDao = null;

		asisDao = new AsistentesDAOImpl();
		asisDao.deleteAll();
		asisFDao = new AsistentesFuarDAOImpl();
		asisFDao.deleteAll();
		inconDao = new InconsistenciasDAOImpl();
		inconDao.deleteAll();
		noEDao = new NoEncontradosDAOImpl();
		noEDao.deleteAll();
		asmDao = new AsambleaDAOImpl();
		asmDao.deleteAll();

		switch (wich) {
		case 1:
			estatus = new EstatusDTO();
			estatus
					.setConfiguracion(GenericConstantsPP.ESTATUS_INICIAL_CONFIGURACION);
			estDao.update(estatus);
			break;
		default:
			LibroNegroDAO daoMalo = new LibroNegroDAOImpl();
			PadronElectoralDAO daoBueno = new PadronElectoralDAOImpl();
			daoMalo.deleteAll();
			daoBueno.deleteAll();

			daoMalo.dropIndex();
			daoBueno.dropIndex();

			estatus = new EstatusDTO();
			estatus.setInicializacion(GenericConstantsPP.ESTATUS_INICIAL_CARGA);
			estatus
					.setConfiguracion(GenericConstantsPP.ESTATUS_INICIAL_CONFIGURACION);
			estDao.update(estatus);
			break;
		}
	}

}
