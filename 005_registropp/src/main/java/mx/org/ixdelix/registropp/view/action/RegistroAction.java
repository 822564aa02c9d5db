package mx.org.ixdelix.registropp.view.action;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

import mx.org.ixdelix.registropp.commons.dto.AfiliadoDTO;
import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.delegate.RegistroDelegate;
import mx.org.ixdelix.registropp.delegate.impl.RegistroDelegateImpl;
import mx.org.ixdelix.registropp.dto.GeograficoDTO;
import mx.org.ixdelix.registropp.dto.OrganizacionDTO;
import mx.org.ixdelix.registropp.dto.UsuarioDTO;
import mx.org.ixdelix.registropp.pdf.AfiliacionPdf;

import org.apache.log4j.Logger;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfWriter;

/**
 * @class RegistroAction.java
 * 
 * <b>Descripci&oacute;n:</b> Registro de asistentes de la asamblea del usuario en sesion (_USER):
 * busqueda en padron y libro negro, guardado, lista, edicion, borrado, totales, estatus de la
 * asamblea y hoja de afiliacion.
 * <br> 
 */
public class RegistroAction extends ActionBase {

	private static final long serialVersionUID = 4137256019838735322L;
	Logger log = Logger.getLogger("RegistroAction");

	private RegistroDelegate registroDelegate = new RegistroDelegateImpl();
	private UsuarioDTO usuario;
	private AfiliadoDTO afiliado;
	private List<?> afiliados;
	private List<?> municipios;
	private String clave, cic, valor, vjaClv, estatus, etiqueta, total, totalValidos;
	private int idEstado;
	private InputStream pdfStream;

	/** Usuario de la sesion, o null si nadie ha entrado */
	private boolean sinUsuario() {
		usuario = sessionMap == null ? null : (UsuarioDTO) sessionMap.get("_USER");
		return usuario == null;
	}

	/** Afiliado de la asamblea del usuario a partir de "id:tabla" (valor de las listas) */
	private AfiliadoDTO afiliadoDeValor() throws Exception {
		String[] v = valor.split(":");
		AfiliadoDTO af = new AfiliadoDTO(v[1]);
		af.setIdAfiliado(Integer.valueOf(v[0]));
		af.setIdAsamblea(usuario.getIdAsamblea());
		af.setIdOrganizacion(usuario.getIdOrganizacion());
		registroDelegate.buscaAfiliado(af);
		return af;
	}

	/** Totales de asistentes de la asamblea */
	public String totales() throws Exception {
		if (sinUsuario()) return "failedReg";
		total = registroDelegate.getTotalAsistentes(usuario);
		totalValidos = registroDelegate.getTotalAsistentesValidos(usuario);
		return "registro";
	}

	/** Busca por clave de elector (o por CIC si viene) en padron, luego libro negro, y asigna el estatus */
	public String buscar() throws Exception {
		if (sinUsuario()) return "failedReg";
		afiliado = (cic != null && cic.length() > 0)
				? registroDelegate.buscaAsistenteCic(new AfiliadoDTO(), cic)
				: registroDelegate.buscaAsistenteCatalogos(new AfiliadoDTO(), clave);
		if (afiliado.getNumeroCredencialElector() == null) {
			afiliado.setNumeroCredencialElector(clave);
		}
		afiliado.setIdAsamblea(usuario.getIdAsamblea());
		afiliado.setIdOrganizacion(usuario.getIdOrganizacion());
		if (registroDelegate.actualizaEstatusAsistente(afiliado, usuario)) {
			etiqueta = registroDelegate.getEtiquetaEstatus(afiliado.getEstatusAfiliado());
		}
		return "afiliado";
	}

	/** Guarda el asistente buscado en la tabla que le toca segun su estatus */
	public String guardar() throws Exception {
		if (sinUsuario()) return "failedReg";
		afiliado.setIdAsamblea(usuario.getIdAsamblea());
		afiliado.setIdOrganizacion(usuario.getIdOrganizacion());
		if (registroDelegate.guardaAsistente(afiliado, usuario)) {
			addActionMessage("Asistente guardado en " + afiliado.getTablaDestino());
		} else {
			addActionError("No se guard\u00F3 el asistente");
		}
		return listar();
	}

	/** Lista de asistentes (validos, fuar y no encontrados) */
	public String listar() throws Exception {
		if (sinUsuario()) return "failedReg";
		afiliados = registroDelegate.obtenListaAfiliados(usuario);
		return "lista";
	}

	/** Lista de inconsistencias */
	public String inconsistencias() throws Exception {
		if (sinUsuario()) return "failedReg";
		afiliados = registroDelegate.obtenListaInconsistencias(usuario);
		return "lista";
	}

	/** Datos de un asistente para editarlo */
	public String editar() throws Exception {
		if (sinUsuario()) return "failedReg";
		afiliado = afiliadoDeValor();
		vjaClv = afiliado.getNumeroCredencialElector();
		etiqueta = registroDelegate.getEtiquetaEstatus(afiliado.getEstatusAfiliado());
		return "afiliado";
	}

	/** Guarda los cambios de un asistente (vjaClv: su clave anterior) */
	public String actualizar() throws Exception {
		if (sinUsuario()) return "failedReg";
		afiliado.setIdAsamblea(usuario.getIdAsamblea());
		afiliado.setIdOrganizacion(usuario.getIdOrganizacion());
		if (registroDelegate.actualizaAfiliado(afiliado, usuario, vjaClv)) {
			addActionMessage("Asistente actualizado");
		} else {
			addActionError("No se actualiz\u00F3 el asistente");
		}
		return listar();
	}

	/** Borra un asistente */
	public String eliminar() throws Exception {
		if (sinUsuario()) return "failedReg";
		if (registroDelegate.eliminaAfiliado(afiliadoDeValor(), usuario)) {
			addActionMessage("Asistente eliminado");
		} else {
			addActionError("No se elimin\u00F3 el asistente");
		}
		return listar();
	}

	/** Cambia el estatus de la asamblea del usuario (estatus: iniciar) */
	public String cambiaEstatus() throws Exception {
		if (sinUsuario()) return "failedReg";
		if (registroDelegate.cambiaEstatusAsamblea(new AsambleaDTO(), estatus, usuario)) {
			addActionMessage("Asamblea: " + estatus);
		} else {
			addActionError("No cambi\u00F3 el estatus de la asamblea");
		}
		return totales();
	}

	/** Municipios del estado idEstado (json) */
	public String municipios() throws Exception {
		if (sinUsuario()) return "failedReg";
		GeograficoDTO geografico = new GeograficoDTO();
		geografico.setIdEstado(idEstado);
		municipios = registroDelegate.obtenListaMunicipios(geografico);
		return "succesJson";
	}

	/** Hoja de afiliacion (pdf) de un asistente */
	public String pdf() throws Exception {
		if (sinUsuario()) return "failedReg";
		afiliado = afiliadoDeValor();
		OrganizacionDTO organizacion = registroDelegate.getDatosOrganizacion(usuario.getIdOrganizacion());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Document doc = new Document(PageSize.LETTER);
		PdfWriter writer = PdfWriter.getInstance(doc, out);
		new AfiliacionPdf(null, usuario, afiliado, organizacion).afiliacionPdf(doc, writer, usuario, afiliado, organizacion);
		pdfStream = new ByteArrayInputStream(out.toByteArray());
		return "pdf";
	}

	public AfiliadoDTO getAfiliado() { return afiliado; }
	public void setAfiliado(AfiliadoDTO afiliado) { this.afiliado = afiliado; }
	public List<?> getAfiliados() { return afiliados; }
	public List<?> getMunicipios() { return municipios; }
	public UsuarioDTO getUsuario() { return usuario; }
	public String getClave() { return clave; }
	public void setClave(String clave) { this.clave = clave; }
	public void setCic(String cic) { this.cic = cic; }
	public void setValor(String valor) { this.valor = valor; }
	public String getVjaClv() { return vjaClv; }
	public void setVjaClv(String vjaClv) { this.vjaClv = vjaClv; }
	public void setEstatus(String estatus) { this.estatus = estatus; }
	public void setIdEstado(int idEstado) { this.idEstado = idEstado; }
	public String getEtiqueta() { return etiqueta; }
	public String getTotal() { return total; }
	public String getTotalValidos() { return totalValidos; }
	public InputStream getPdfStream() { return pdfStream; }
}
