/*
 * Turns registration data into derived values: SHA-1 hex digests, passwords computed from those
 * digests, the name of the table an affiliate's status routes to, affiliate records copied from a
 * padron or libros negros source, and export file names. The registration password hashes a string
 * built from the assembly's zero-padded state and organization ids, its date and the user name,
 * while the administrator password hashes only the user name. obtenerTablaDestino returns the same
 * four table names that cleanAfiliado branches on, so both methods must change together.
 * getFileName and cleanAfiliado are static and do not log.
 */
package mx.org.ixdelix.registropp.helper;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;

import mx.org.ixdelix.components.exception.ApplicationException;
import mx.org.ixdelix.registropp.commons.dto.AfiliadoDTO;
import mx.org.ixdelix.registropp.commons.dto.AsambleaDTO;
import mx.org.ixdelix.registropp.commons.dto.CiudadanoLibroNegroDTO;
import mx.org.ixdelix.registropp.commons.dto.CiudadanoPadronDTO;
import mx.org.ixdelix.registropp.commons.util.AppUtil;
import mx.org.ixdelix.registropp.commons.util.GenericConstantsPP;
import mx.org.ixdelix.registropp.dto.UsuarioDTO;

import org.apache.log4j.Logger;

public class RegistroHelper {
	
	/**
	 * One logger per instance, created in the constructor, so the static methods below cannot use
	 * it.
	 */
	Logger log = null;
	
	public RegistroHelper()
	{
		log = Logger.getLogger("RegistroHelper");
	}
	
	/**
	 * Regresa un Mensaje segun el codigo recibido.
	 * 
	 * @param numMsj
	 *            int, Numero de Mensaje
	 * 
	 * @return java.lang.String  Mensaje obtenido
	 */
	public String obtieneMensaje(int numMsj) throws ApplicationException {
		String msj = "";
		try {
			// Codes 1 and 2 produce the same text; any other code gives an empty string.
			switch (numMsj) {
				case 1:
				    msj = "Contraseña Incorrecta";
				    break;
				case 2:
				    msj = "Contraseña Incorrecta";
				    break;
				default:
				    msj = "";
				    break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return msj;
	}
	
	/**
	 * Genera el codigo hash SHA-1 de la cadena recibida
	 * 
	 * @return java.lang.String  Hash en hexadecimal
	 */
	public String toSHA1(String password) {
		// Stays null only if the SHA-1 algorithm cannot be found, and callers that take substrings
		// of the result would then fail.
		String hashword = null;
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			// getBytes() with no argument uses the platform's default charset, so non-ASCII input
			// can hash differently on machines with different defaults.
			md.update(password.getBytes());
			// Signum 1 makes the digest a positive number, but toString(16) drops leading zeros; a
			// digest starting with byte 0x00 yields 38 hex characters instead of 40, which shifts
			// the positions the password methods read.
			BigInteger hash = new BigInteger(1, md.digest());
			hashword = hash.toString(16);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return hashword;
	}
	
	public UsuarioDTO obtieneUsuarioContraseña(AsambleaDTO asamblea,UsuarioDTO user, String nombreUsuario) throws ApplicationException
	{
		String estado = "";
		String distrito = "";
		String idorganizacion = "";		
		String fecha = "";
		String usuario = "";
		String hash = "";
		String contrasenia = "";
		SimpleDateFormat sdf = null;
				
		try {
			
			// ddMMyyyy gives eight digits, so with the padding below the hashed prefix always has
			// 2+6+8 characters before the user name.
			sdf = new SimpleDateFormat ("ddMMyyyy");
			
			//Generando el usuario
			estado = String.valueOf(asamblea.getIdEstado());
			distrito = String.valueOf(asamblea.getIdDistrito());
			idorganizacion = String.valueOf(asamblea.getIdOrganizacion());
			log.info("fecha:"+asamblea.getFecha());
			// getFecha() must return a date; null or another type throws here and ends up in the
			// IllegalStateException below.
			fecha = sdf.format(asamblea.getFecha());

			log.info("fecha:"+fecha);
			
			// Pads on the left to fixed widths; for example, state 9 becomes "09" and organization
			// 42 becomes "000042".
			while(estado.length() < 2)
				estado = "0"+estado;
			
			while(distrito.length() < 3)
				distrito = "0"+distrito;
			
			while(idorganizacion.length() < 6)
				idorganizacion = "0"+idorganizacion;
			
			// For state 9 and organization 42 this is "09"+"000042"+the eight date digits+the user
			// name; only this composite is hashed.
			usuario = estado+idorganizacion+fecha+nombreUsuario;
			log.info("Usuario:"+nombreUsuario);
			// The user keeps the plain name, not the composite, so the password cannot be checked
			// again without the assembly's data. The password then takes hash positions 1-2, 4-5
			// and 7-8: a hash starting "a1b2c3d4e5" gives "1b"+"c3"+"4e", which is "1bc34e".
			user.setUsuario(nombreUsuario);
			
			//Generando Hash
			hash = toSHA1(usuario);
			//Genera contrasña
			contrasenia = hash.substring(1,3)+hash.substring(4,6)+hash.substring(7,9);
			log.info("Contraseña registro generada");
			user.setContrasenia(contrasenia);
			
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, such as a null assembly or date, becomes an unchecked exception rather
			// than the declared ApplicationException.
			throw new IllegalStateException("No se pudo generar la contraseña de registro", e);
		}
		return user;
	}
	
	public String obtenerTablaDestino(AfiliadoDTO afiliado) throws ApplicationException
	{
		String tabla = "";
		try {
			
			log.info("Estatus:"+afiliado.getEstatusAfiliado());
			// Valid and resto-pais statuses go to "asistentes", clave-not-found goes to
			// "noEncontrados", FUAR-not-found goes to "fuar", and every other status goes to
			// "inconsistencias". A null afiliado fails at the log line above, and the method then
			// returns "".
			if(afiliado.getEstatusAfiliado() == GenericConstantsPP.ESTATUS_AFILIADO_VALIDO || afiliado.getEstatusAfiliado() == GenericConstantsPP.ESTATUS_AFILIADO_RESTO_PAIS)
				tabla = "asistentes";
			else if (afiliado.getEstatusAfiliado() == GenericConstantsPP.ESTATUS_AFILIADO_NO_ENCON_CLAVE)
				tabla = "noEncontrados";
			else if(afiliado.getEstatusAfiliado() == GenericConstantsPP.ESTATUS_AFILIADO_NO_ENCON_FUAR)
				tabla = "fuar";
			else
				tabla = "inconsistencias";
			
			log.info("Tabla destino:"+tabla);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tabla;
	}
	
	public AfiliadoDTO pasaDatosAfiliado(CiudadanoLibroNegroDTO libroDTO,CiudadanoPadronDTO padronDTO,String encontradoEn) throws ApplicationException
	{
		// Only the source chosen by encontradoEn is read, so the other one may be null. A value
		// other than PADRON or LIBROS_NEGROS, in any case, returns this empty record, and a null
		// encontradoEn throws and also returns it.
		AfiliadoDTO afiliado = new AfiliadoDTO();
		
		try {
			
			if(encontradoEn.equalsIgnoreCase("PADRON"))
			{									
				afiliado.setNumeroCredencialElector(padronDTO.getClaveElector()!= null?padronDTO.getClaveElector():"");										
				afiliado.setCic(padronDTO.getCic() != null?padronDTO.getCic():"");
				afiliado.setNombre(padronDTO.getName() != null?padronDTO.getName():"");
				afiliado.setApellidoPaterno(padronDTO.getApePat() != null?padronDTO.getApePat():"");
				afiliado.setApellidoMaterno(padronDTO.getApeMat() != null?padronDTO.getApeMat():"");
				
				// Null numeric fields become 0 and null strings become "", so the record never
				// holds nulls for the fields copied here.
				afiliado.setIdEstado(padronDTO.getEstadoId() != null?padronDTO.getEstadoId().intValue():0);
				afiliado.setIdDistrito(padronDTO.getDistritoId() != null?padronDTO.getDistritoId().intValue():0);
				afiliado.setSeccion(padronDTO.getSeccion() != null?padronDTO.getSeccion().intValue():0);
				afiliado.setIdMunicipio(padronDTO.getMunicipioId() != null?padronDTO.getMunicipioId().intValue():0);
				afiliado.setIdLocalidad(padronDTO.getLocalidadId() != null?padronDTO.getLocalidadId().intValue():0);
				
				afiliado.setManzana(padronDTO.getManzana() != null?padronDTO.getManzana():"");
				afiliado.setCalle(padronDTO.getCalle() != null?padronDTO.getCalle():"");
				afiliado.setNumExterior(padronDTO.getNumExt() != null?padronDTO.getNumExt():"");
				afiliado.setNumInterior(padronDTO.getNumInt() != null?padronDTO.getNumInt():"");
				afiliado.setColonia(padronDTO.getColonia() != null?padronDTO.getColonia():"");
				afiliado.setCodPostal(padronDTO.getCp() != null?padronDTO.getCp():"");
				
			}
			else if(encontradoEn.equalsIgnoreCase("LIBROS_NEGROS"))
			{
				afiliado.setNumeroCredencialElector(libroDTO.getClaveElector()!= null?libroDTO.getClaveElector():"");										
				afiliado.setCic(libroDTO.getCic() != null?libroDTO.getCic():"");
				afiliado.setNombre(libroDTO.getName() != null?libroDTO.getName():"");
				afiliado.setApellidoPaterno(libroDTO.getApePat() != null?libroDTO.getApePat():"");
				afiliado.setApellidoMaterno(libroDTO.getApeMat() != null?libroDTO.getApeMat():"");
				
				afiliado.setIdEstado(libroDTO.getEstadoId() != null?libroDTO.getEstadoId().intValue():0);
				afiliado.setIdDistrito(libroDTO.getDistritoId() != null?libroDTO.getDistritoId().intValue():0);
				afiliado.setSeccion(libroDTO.getSeccion() != null?libroDTO.getSeccion().intValue():0);
				afiliado.setIdMunicipio(libroDTO.getMunicipioId() != null?libroDTO.getMunicipioId().intValue():0);
				afiliado.setIdLocalidad(libroDTO.getLocalidadId() != null?libroDTO.getLocalidadId().intValue():0);
				
				afiliado.setManzana(libroDTO.getManzana() != null?libroDTO.getManzana():"");
				afiliado.setCalle(libroDTO.getCalle() != null?libroDTO.getCalle():"");
				afiliado.setNumExterior(libroDTO.getNumExt() != null?libroDTO.getNumExt():"");
				afiliado.setNumInterior(libroDTO.getNumInt() != null?libroDTO.getNumInt():"");
				afiliado.setColonia(libroDTO.getColonia() != null?libroDTO.getColonia():"");
				afiliado.setCodPostal(libroDTO.getCp() != null?libroDTO.getCp():"");
					
				// Only the libros negros branch sets a status: tipoBaja's text is parsed as an
				// int, and null gives 0. Non-numeric text throws; the exception is caught, and the
				// record comes back with everything set above but no status.
				int baja = Integer.parseInt(libroDTO.getTipoBaja() != null ? libroDTO.getTipoBaja().toString() : "0");
				afiliado.setEstatusAfiliado(baja);
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return afiliado;
	}
	
	public UsuarioDTO obtieneContraseñaAdministrador(String usuario,UsuarioDTO user) throws ApplicationException
	{
		String fecha = "";
		String hash = "";
		String contrasenia = "";
		SimpleDateFormat sdf = null;
				
		try {
			
			//Generando el usuario			
			log.info("Usuario: "+usuario);
			// The name is hashed alone, with no assembly data. The password is then hash positions
			// 7-8, 1-2, 4-5, 3 and 6: for a hash starting "a1b2c3d4e5" that is
			// "4e"+"1b"+"c3"+"2"+"d", which is "4e1bc32d".
			user.setUsuario(usuario);
			
			//Generando Hash
			hash = toSHA1(usuario);
			
			//Genera contrasña
			contrasenia = hash.substring(7,9)+hash.substring(1,3)+hash.substring(4,6)+hash.substring(3,4)+hash.substring(6,7);
			log.info("Contraseña administrador generada");
			user.setContrasenia(contrasenia);
			
		} catch (Exception e) {
			// Errors are only printed, so the returned user may have a name but no password.
			e.printStackTrace();
		}
		return user;
	}
	
	
	/**
	 * Genera el nombre que tendra el archivo generado
	 * Formato:
	 * clave organizacion_aaaammdd_idestado[_iddistrito | _idmunicipio].ine
	 * 
	 * @param asm AsambleaDTO
	 * @return nombre String
	 */
	public static String getFileName(AsambleaDTO asm)
	{
		// For organization 42, state 9, assembly type "D" and district 3 the result is "42_" plus
		// the yyyyMMdd date plus "_9_3.ine". Ids are not zero-padded here, unlike in the password
		// prefix, and a null asm throws.
		StringBuilder sb = new StringBuilder();
		
			sb.append(asm.getIdOrganizacion());
			
			sb.append("_");
			
			sb.append(AppUtil.formateaFecha(asm.getFecha(), "yyyyMMdd"));
			
			sb.append("_");
			
			// The id of the nested state object, when present, takes precedence over the plain
			// idEstado; district and municipality below follow the same order.
			if( asm.getEstado() != null ){				
				sb.append(asm.getEstado().getId());
			}else{				
				sb.append(asm.getIdEstado());
			}
			
			// Calling equalsIgnoreCase on the literal makes a null type simply match neither case,
			// so that file name ends after the state id.
			if( "D".equalsIgnoreCase(asm.getTipoAsamblea()) ){
				
				sb.append("_");
				if( asm.getDistrito() != null ){				
					sb.append(asm.getDistrito().getId());
				}else{				
					sb.append(asm.getIdDistrito());
				}
				
			}
			
			if( "M".equalsIgnoreCase(asm.getTipoAsamblea()) ){
				
				sb.append("_");
				if( asm.getMunicipio() != null ){				
					sb.append(asm.getMunicipio().getId());
				}else{				
					sb.append(asm.getIdMunicipio());
				}
				
			}
			
			
			sb.append(".ine");
		
		return sb.toString();
	}
	
	
	/**
	 * Copia solo los campos necesarios para la tabla indicada por "wich".
	 * <p>
	 * Evitando almacenar campos prescindibles en cada tabla.
	 * 
	 * @param af AfiliadoDTO
	 * @param wich String, nombre de la tabla destino
	 * @return new AfiliadoDto() cargado con los datos necesarios segun el parametro "wich".
	 */
	public static AfiliadoDTO cleanAfiliado(AfiliadoDTO af, String wich){
		AfiliadoDTO afNew = new AfiliadoDTO();
		
		// Records which table the copy is meant for; a null wich is stored as is and matches no
		// branch below.
		afNew.setTablaOrigen(wich);
		
		afNew.setAsamblea(af.getAsamblea());
		afNew.setUsuario(af.getUsuario());
		afNew.setFechaHora(af.getFechaHora());
		afNew.setNombre(af.getNombre());
		afNew.setApellidoPaterno(af.getApellidoPaterno());
		afNew.setApellidoMaterno(af.getApellidoMaterno());
		afNew.setFechaAfiliacion( af.getFechaAfiliacion());
		afNew.setNumeroCredencialElector(af.getNumeroCredencialElector());
		afNew.setFuar(af.getFuar());
		afNew.setCic(af.getCic());
		afNew.setEdoIdAfilExp(af.getEstadoId());
		afNew.setDisIdAfilExp(af.getDistritoId());
		afNew.setIdMunicipio(af.getIdMunicipio());		
		afNew.setFolioNacional(af.getFolioNacional());
		afNew.setEstatusAfiliado(af.getEstatusAfiliado());		
		afNew.setTipoBaja(af.getTipoBaja());		
		afNew.setSeccion(af.getSeccion());
		
		// Matching is exact and case-sensitive. "fuar" and "noEncontrados" also copy the emission
		// number and address; any other name, including the "" that obtenerTablaDestino returns on
		// failure, gets only the common fields above.
		if("asistentes".equals(wich)) {
			afNew.setRestoDelPais(af.getRestoDelPais());	
		}else if("inconsistencias".equals(wich)){
			afNew.setRestoDelPais(af.getRestoDelPais());	
		}else if("fuar".equals(wich)){
			afNew.setNumeroEmision(af.getNumeroEmision());
			afNew.setCalle(af.getCalle());
			afNew.setNumExterior(af.getNumExterior());
			afNew.setNumInterior(af.getNumInterior());
			afNew.setColonia(af.getColonia());
			afNew.setRestoDelPais(af.getRestoDelPais());	
		}else if("noEncontrados".equals(wich)){
			afNew.setNumeroEmision(af.getNumeroEmision());
			afNew.setCalle(af.getCalle());
			afNew.setNumExterior(af.getNumExterior());
			afNew.setNumInterior(af.getNumInterior());
			afNew.setColonia(af.getColonia());
			afNew.setRestoDelPais(af.getRestoDelPais());	
		}
		
		return afNew;
	}
	
}
