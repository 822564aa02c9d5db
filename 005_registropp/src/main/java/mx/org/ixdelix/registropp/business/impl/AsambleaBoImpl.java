/*
 * Lists an organization's assemblies and exports one assembly's records as a plain-text download.
 * export clears the IFE_FILE area of the RegistroppManager workspace, then writes the rows that
 * four DAOs return for the assembly into one file named by RegistroHelper, and wraps that file as
 * stream content. The four export DAOs are created anew on each export call; asambleaDAO is
 * created once per instance and serves only the listing.
 */
package mx.org.ixdelix.registropp.business.impl;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.components.exception.DataAccessException;
import mx.org.ixdelix.core.AsistenteDTOWriter;
import mx.org.ixdelix.core.BasicStreamContent;
import mx.org.ixdelix.core.DTOWriter;
import mx.org.ixdelix.core.StreamContent;
import mx.org.ixdelix.registropp.business.AsambleaBo;
import mx.org.ixdelix.registropp.commons.dto.AfiliadoDTO;
import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.dao.AsambleaDAO;
import mx.org.ixdelix.registropp.dao.AsistentesDAO;
import mx.org.ixdelix.registropp.dao.AsistentesFuarDAO;
import mx.org.ixdelix.registropp.dao.InconsistenciasDAO;
import mx.org.ixdelix.registropp.dao.NoEncontradosDAO;
import mx.org.ixdelix.registropp.dao.impl.AsambleaDAOImpl;
import mx.org.ixdelix.registropp.dao.impl.AsistentesDAOImpl;
import mx.org.ixdelix.registropp.dao.impl.AsistentesFuarDAOImpl;
import mx.org.ixdelix.registropp.dao.impl.InconsistenciasDAOImpl;
import mx.org.ixdelix.registropp.dao.impl.NoEncontradosDAOImpl;
import mx.org.ixdelix.registropp.dto.OrganizacionDTO;
import mx.org.ixdelix.registropp.helper.RegistroHelper;
import mx.org.ixdelix.registropp.resource.RegistroppManager;

import org.apache.log4j.Logger;

public class AsambleaBoImpl implements AsambleaBo {

	private Logger log = Logger.getLogger(AsambleaBoImpl.class);

	private AsambleaDAO asambleaDAO = new AsambleaDAOImpl();

	/**
	 * Null until export runs; each export call replaces all four with new DAO instances.
	 */
	private AsistentesDAO asistentesDAO;
	private AsistentesFuarDAO asistentesFuarDAO;
	private InconsistenciasDAO inconsistenciasDAO;
	private NoEncontradosDAO noEncontradosDAO;

	public AsambleaBoImpl() {
	}

	/**
	 * Writes one text file holding the assembly's rows from four tables, in this order: attendees,
	 * FUAR attendees, inconsistencies, not found. A failure while reading or writing is printed
	 * and null is returned, as it is when the file cannot be opened as a stream.
	 */
	public StreamContent export(AsambleaDTO asm) throws ApplicationException {
		BasicStreamContent stream = null;
		List<AfiliadoDTO> asistentes = null;
		DTOWriter<AfiliadoDTO> writer = null;
		String nomFile = RegistroHelper.getFileName(asm);

		RegistroppManager regppMan = RegistroppManager.getInstance();
		File fileTXT = null;

		asistentesDAO = new AsistentesDAOImpl();
		asistentesFuarDAO = new AsistentesFuarDAOImpl();
		inconsistenciasDAO = new InconsistenciasDAOImpl();
		noEncontradosDAO = new NoEncontradosDAOImpl();

		// Runs outside the try, so a failure while cleaning the workspace propagates to the caller
		// instead of producing a null return.
		regppMan.cleanWorkspace(RegistroppManager.FilesWorkspace.IFE_FILE);

		try {
			/**
			 * archivo txt dentro del workspace
			 */
			fileTXT = new File(regppMan.getWorkspace(), nomFile);

			writer = (DTOWriter) new AsistenteDTOWriter(fileTXT);

			// Each query gets its own filter carrying only the organization and assembly ids of
			// asm, so no DAO sees values set on another's filter.
			AfiliadoDTO afil = new AfiliadoDTO();
			afil.setIdOrganizacion(asm.getIdOrganizacion());
			afil.setIdAsamblea(asm.getIdAsamblea());

			asistentes = asistentesDAO.getAllExport(afil);
			writer.addList(asistentes);

			afil = new AfiliadoDTO();
			afil.setIdOrganizacion(asm.getIdOrganizacion());
			afil.setIdAsamblea(asm.getIdAsamblea());

			asistentes = asistentesFuarDAO.getAllExport(afil);
			writer.addList(asistentes);

			afil = new AfiliadoDTO();
			afil.setIdOrganizacion(asm.getIdOrganizacion());
			afil.setIdAsamblea(asm.getIdAsamblea());

			asistentes = inconsistenciasDAO.getAllExport(afil);
			writer.addList(asistentes);

			afil = new AfiliadoDTO();
			afil.setIdOrganizacion(asm.getIdOrganizacion());
			afil.setIdAsamblea(asm.getIdAsamblea());

			asistentes = noEncontradosDAO.getAllExport(afil);
			writer.addList(asistentes);

			// Closing happens before getStream is called below, so all four lists have been
			// written when the content is wrapped.
			writer.close();

		} catch (Exception e) {
			e.printStackTrace();
			if (writer == null) {
				return null;
			}
			try {
				writer.close();
			} catch (Exception ce) {
				ce.printStackTrace();
			}
			return null;
		}

		try {
			stream = new BasicStreamContent(writer.getStream(), nomFile,
					"text/plain");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return stream;
	}

	/**
	 * Empty body: calling it has no effect and never throws.
	 */
	public void delete() throws ApplicationException {

	}

	/**
	 * A DataAccessException is logged and null is returned, so callers get null rather than an
	 * empty list when the lookup fails.
	 */
	public List<AsambleaDTO> getAsambleasOfOrganizacion(OrganizacionDTO org) {
		List<AsambleaDTO> l = null;
		try {
			l = asambleaDAO.getAll(org);
		} catch (DataAccessException e) {
			log.error(e);
		}
		return l;
	}

}
