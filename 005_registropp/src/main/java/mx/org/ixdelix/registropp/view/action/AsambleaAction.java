/*
 * Struts 2 action that lists organizations and their assemblies and exports one assembly as a file
 * download. retrieveAllOrg and retrieveAll read an id from the request parameters, query the
 * common delegate and leave the results in fields read by the JSON or rendering result. exportar
 * builds an AsambleaDTO from request parameters and asks the assembly business object for a
 * StreamContent. It then copies the stream, content type and name into the fields exposed for the
 * download result.
 */
package mx.org.ixdelix.registropp.view.action;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import mx.org.ixdelix.core.StreamContent;
import mx.org.ixdelix.registropp.business.AsambleaBo;
import mx.org.ixdelix.registropp.business.impl.AsambleaBoImpl;
import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.commons.dto.DistritoDTO;
import mx.org.ixdelix.registropp.commons.dto.EstadoDTO;
import mx.org.ixdelix.registropp.commons.dto.MunicipioDTO;
import mx.org.ixdelix.registropp.commons.util.AppUtil;
import mx.org.ixdelix.registropp.delegate.ComunesDelegate;
import mx.org.ixdelix.registropp.delegate.impl.ComunesDelegateImpl;
import mx.org.ixdelix.registropp.dto.OrganizacionDTO;

import org.apache.log4j.Logger;

public class AsambleaAction extends ActionBase {

	private static final long serialVersionUID = -8523129978119601765L;
	@SuppressWarnings("unused")
	private Logger log = Logger.getLogger(AsambleaAction.class);
	
	
	private List<AsambleaDTO> asambleas;
	private List<OrganizacionDTO> organizaciones;
	
	private ComunesDelegate comunDelegate = new ComunesDelegateImpl();
	private AsambleaBo asmBo = new AsambleaBoImpl();
	
	private AsambleaDTO asamblea;
	
	protected String contentType;
	protected String contentDisposition;
	protected InputStream fileStream;
	
	/**
	 * A missing idEstado falls back to 0. The assembly list is reset to empty and tipoOrganizacion
	 * is set to "T" in the request.
	 */
	public String retrieveAllOrg() throws Exception {
		int id = 0;
		
		String[] ids = parameterMap.get("idEstado");
		if(ids != null && ids.length >= 1)
			id = Integer.parseInt(ids[0]);
		
		organizaciones = comunDelegate.getOrganizacionbyEstado(id);
		asambleas = new ArrayList<AsambleaDTO>();
		requestMap.put("tipoOrganizacion", "T");
		return "successJson";
	}
		
	/**
	 * The organization is looked up first because its assembly type selects which assemblies are
	 * read and is also published as the request's tipoOrganizacion; a missing idOrganizacion uses
	 * 0.
	 */
	public String retrieveAll() throws Exception {
		int id = 0;
		
		String[] ids = parameterMap.get("idOrganizacion");
		if(ids != null && ids.length >= 1)
			id = Integer.parseInt(ids[0]);
		
		OrganizacionDTO org = comunDelegate.getOrganizacion(id);
		
		asambleas = comunDelegate.getAsambleasOfOrganizacion(id,org.getTipoAsamblea());		
		requestMap.put("tipoOrganizacion", org.getTipoAsamblea());
		
		return "renderAsms";
	}
	
	/**
	 * idAsm, idOrg, tipoAsm, fechaAsm and edoId must be present, since their arrays are iterated
	 * without a null check; disId and munId are optional.
	 */
	public String exportar() throws Exception {
		
		String ret = "downloadOk";
		
		AsambleaDTO asa = new AsambleaDTO();
		
		final String[] idAsm = parameterMap.get("idAsm");
		final String[] idOrg = parameterMap.get("idOrg");		
		final String[] tipoAsm = parameterMap.get("tipoAsm");
		final String[] fechaAsm = parameterMap.get("fechaAsm");		
		final String[] edoId = parameterMap.get("edoId");
		final String[] disId = parameterMap.get("disId");
		final String[] munId = parameterMap.get("munId");		
		
		// Each loop keeps the last non-empty value of a repeated parameter, so idAsm {"", "7", ""}
		// yields 7; aux is cleared between parameters so one value does not carry into the next.
		String aux = "";
		
		for(String t : idAsm) {   
			if(!AppUtil.isEmpty(t)) {
				aux = t;
			}
		}   	
		asa.setIdAsamblea(Integer.parseInt(aux));
		aux = "";
	
		
		for(String t : idOrg) {   
			if(!AppUtil.isEmpty(t)) {
				aux = t;
			}
		}   	
		asa.setIdOrganizacion(Integer.parseInt(aux));
		aux = "";
		
		for(String t : tipoAsm) {   
			if(!AppUtil.isEmpty(t)) {
				aux = t;
			}
		}   	
		asa.setTipoAsamblea(aux);
		aux = "";
		
		for(String t : fechaAsm) {   
			if(!AppUtil.isEmpty(t)) {
				aux = t;
			}
		}   	
		asa.setFecha(AppUtil.str2Date(aux,"dd/MM/yyyy"));
		aux = "";
		
		for(String t : edoId) {   
			if(!AppUtil.isEmpty(t)) {
				aux = t;
			}
		}   	
		asa.setEstado(new EstadoDTO(Integer.parseInt(aux),""));
		aux = "";
		
		// The district is set only when a non-empty value is found; otherwise it stays unset, and
		// the municipality below follows the same rule.
		if(disId != null) {
		
			for(String t : disId) {   
				if(!AppUtil.isEmpty(t)) {
					aux = t;
				}
			}   	
			
			if(!AppUtil.isEmpty(aux))
				asa.setDistrito(new DistritoDTO(Integer.parseInt(aux),""));
			
		}
		
		aux = "";
		if(munId != null) {
			
			for(String t : munId) {   
				if(!AppUtil.isEmpty(t)) {
					aux = t;
				}
			}   	
			if(!AppUtil.isEmpty(aux))
				asa.setMunicipio(new MunicipioDTO(Integer.parseInt(aux),""));
		
		}
			
		StreamContent stream = asmBo.export(asa);
		// A null stream from the export sends the user to "failedConfig" with nothing to download.
		if (stream == null) {
			return "failedConfig";
		}
		
		fileStream = stream.getStream();
		
		contentType = stream.getContentType();
		
		// Marks the response as an attachment, so a name of report.pdf gives
		// attachment;filename="report.pdf".
		contentDisposition = "attachment;" + "filename=\"" + stream.getName() + "\"";
		
		ret = "downloadOk";
		return ret;
	}
	
	public List<AsambleaDTO> getAsambleas() {
		return asambleas;
	}
	public void setAsambleas(List<AsambleaDTO> asambleas) {
		this.asambleas = asambleas;
	}


	/**
	 * @return the asamblea
	 */
	public AsambleaDTO getAsamblea() {
		return asamblea;
	}

	/**
	 * @param asamblea the asamblea to set
	 */
	public void setAsamblea(AsambleaDTO asamblea) {
		this.asamblea = asamblea;
	}

	@Override
	public Object getModel() {
		return asamblea;
	}

	/**
	 * @return the fileStream
	 */
	public InputStream getFileStream() {
		return fileStream;
	}

	/**
	 * @param fileStream the fileStream to set
	 */
	public void setFileStream(InputStream fileStream) {
		this.fileStream = fileStream;
	}

	/**
	 * @return the contentType
	 */
	public String getContentType() {
		return contentType;
	}

	/**
	 * @param contentType the contentType to set
	 */
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	/**
	 * @return the contentDisposition
	 */
	public String getContentDisposition() {
		return contentDisposition;
	}

	/**
	 * @param contentDisposition the contentDisposition to set
	 */
	public void setContentDisposition(String contentDisposition) {
		this.contentDisposition = contentDisposition;
	}

	public List<OrganizacionDTO> getOrganizaciones() {
		return organizaciones;
	}

	public void setOrganizaciones(List<OrganizacionDTO> organizaciones) {
		this.organizaciones = organizaciones;
	}
}
