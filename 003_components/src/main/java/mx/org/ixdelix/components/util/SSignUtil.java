/*
 * Verifies a PKCS7 signature through an SSign_2 client that talks to a remote signing service,
 * whose host and port are read from JNDI by ServiceLocator when the object is built. isValidSign
 * stops after authentication and reading the time stamp. isValidSignAndUser also takes the
 * signer's email from the first certificate and finds the user through LdapValidate. Both clear
 * and then refill the error, usuario, message and secuencia fields, so the getters only describe
 * the latest call.
 */
package mx.org.ixdelix.components.util;

import SSign.SSign_2;

import java.util.List;

import mx.org.ixdelix.components.dto.DTOUsuario;
import mx.org.ixdelix.components.ldap.LdapValidate;

public class SSignUtil {

	public SSignUtil() throws Exception
	{
          error = null;
          usuario = null;
          message = null;
          secuencia = null;
          ssign = new SSign_2();
          // Missing entries make the lookups throw NamingException, and parseInt throws
          // NumberFormatException when the port entry is not a decimal string, so construction
          // fails rather than keeping the empty host and port 0.
          SERVER = (String)ServiceLocator.lookup("java:comp/env/util/urlSSign");
          PUERTO = Integer.parseInt((String)ServiceLocator.lookup("java:comp/env/util/portSSign"));
    }
	public final byte[] NONE    = "NONE".getBytes();
	
	private String SERVER            = "";
	private int PUERTO             = 0;
	
	private String error = null;
	private DTOUsuario usuario = null;
	private String message = null;
	private SSign_2 ssign = null;
	private String secuencia = null;
	
	public boolean isValidSignAndUser(String certSerialNumber,
			  String CCHString,
			  String signedData64,
			  String etiqueta,
			  boolean dataIsInBase64,
			  byte [] origData64) throws Exception
    {
		// Clearing first keeps results of an earlier call from showing through when this call
		// fails part way.
		this.error   = null;
		this.usuario = null;
		this.message = null;
		this.secuencia = null;
		String dib64 = "FALSE";
		if (dataIsInBase64)
			dib64 = "TRUE";
		if (etiqueta == null || etiqueta.equals(""))
			etiqueta = new String("noname.txt");
		// A status of 0 counts as failure and keeps the service's own error text. The serial
		// number and CCH lengths are given in characters, and the signed data is sent as bytes in
		// the default charset.
		int status = this.ssign.AuthenticatePKCS7
             (this.SERVER, this.PUERTO,
              certSerialNumber, certSerialNumber.length(),
              CCHString, CCHString.length(),
              etiqueta, dib64,
              signedData64.getBytes(), signedData64.getBytes().length,
              origData64, origData64.length, 'Y');
		
		if (status == 0)
		{
			this.error = this.ssign.getError();
			return false;
		}
		// The receipt is decoded before gettspData and GetSequence are read, since both report on
		// it.
		this.ssign.decodeTS(this.ssign.GetReceipt());
		this.message = "  TSP: " + this.ssign.gettspData();
		this.message += "  Secuencia de la firma: " + this.ssign.GetSequence();
		this.secuencia = this.ssign.GetSequence();
		byte [][] certs = this.ssign.getCMCertificates(signedData64.getBytes(), "SHA1");
		this.ssign.getCertData(certs [0], "SHA1");
		String firmantes = this.ssign.getSignerNames();
		int inicioMail = firmantes.lastIndexOf("EMAILADDRESS=") + 13;
		int finMail = firmantes.indexOf(",", inicioMail);
		String mail = firmantes.substring(inicioMail, finMail < 0 ? firmantes.length() : finMail);
		String[] attribute = new String[]{"mail"};
		String[] value = new String[]{mail};
		
		LdapValidate  validate = new LdapValidate(null);
		List<DTOUsuario> lista = null;
		
		// The search uses the mail attribute alone, and when several users match, the first one in
		// the list becomes usuario.
		lista = validate.findUserByAttribute(attribute, value, '&');
		if(!lista.isEmpty())
		{
		    usuario = lista.get(0);
		    return true;
		}
		else
		{
		    this.error = "Usuario inexistente, favor de intentar de nuevo";
		    return false;
		}
    }
	
	public boolean isValidSign(String certSerialNumber,
			  String CCHString,
			  String signedData64,
			  String etiqueta,
			  boolean dataIsInBase64,
			  byte [] origData64) throws Exception
    {
		// Same steps as isValidSignAndUser up to the sequence, without the certificate or
		// directory lookup, so usuario stays null on success.
		this.error   = null;
		this.usuario = null;
		this.message = null;
		this.secuencia = null;
		String dib64 = "FALSE";
		if (dataIsInBase64)
			dib64 = "TRUE";
		if (etiqueta == null || etiqueta.equals(""))
			etiqueta = new String("noname.txt");
		int status = this.ssign.AuthenticatePKCS7
             (this.SERVER, this.PUERTO,
              certSerialNumber, certSerialNumber.length(),
              CCHString, CCHString.length(),
              etiqueta, dib64,
              signedData64.getBytes(), signedData64.getBytes().length,
              origData64, origData64.length, 'Y');
		
		if (status == 0)
		{
			this.error = this.ssign.getError();
			return false;
		}
		this.ssign.decodeTS(this.ssign.GetReceipt());
		this.message = "  TSP: " + this.ssign.gettspData();
		this.message += "  Secuencia de la firma: " + this.ssign.GetSequence();
		this.secuencia = this.ssign.GetSequence();	
		
		return true;
    }
	
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
	public DTOUsuario getUsuario() {
		return usuario;
	}
	public void setUsuario(DTOUsuario usuario) {
		this.usuario = usuario;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getSecuencia() {
		return secuencia;
	}
	public void setSecuencia(String secuencia) {
		this.secuencia = secuencia;
	}
  
}
