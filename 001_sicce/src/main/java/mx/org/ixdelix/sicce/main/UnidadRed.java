package mx.org.ixdelix.sicce.main;

import java.io.File;

import jcifs.UniAddress;
import jcifs.smb.NtlmPasswordAuthentication;
import jcifs.smb.SmbFile;
import jcifs.smb.SmbSession;

import org.apache.commons.io.FileUtils;

/**
 * Network drive reached through SAMBA (jcifs): logs on to the server and copies files from its
 * share to the local disk.
 */
public class UnidadRed {

	/**
	 * Logs on to the server at ip with the account of the jcifs defaults
	 * (jcifs.smb.client.username/password, GUEST when unset) in the domain host. Throws
	 * SmbException when the server does not answer or refuses the logon.
	 */
	public void conectar(String host, String ip) throws Exception {
		UniAddress servidor = UniAddress.getByName(ip);
		SmbSession.logon(servidor, new NtlmPasswordAuthentication(host, null, null));
	}

	/**
	 * Copies the bytes of the remote file into the local file, creating or overwriting it.
	 */
	public void copiarFicheroDesdeUnidad(SmbFile origen, File destino) throws Exception {
		FileUtils.copyInputStreamToFile(origen.getInputStream(), destino);
	}

}
