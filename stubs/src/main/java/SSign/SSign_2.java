/*
 * STAND-IN for SSign.SSign_2, the client of an outside signature service that no package registry
 * serves. It is written from its callers (mx.org.ixdelix.components.util.SSignUtil), not from the
 * vendor's API: it calls no server, checks the PKCS#7 (CMS) signature here with BouncyCastle, and
 * numbers its own receipts with a counter kept in this JVM.
 */
package SSign;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.util.Store;
import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;

/**
 * Checks PKCS#7 signatures and issues receipts. After a call the getters describe that call only.
 */
public class SSign_2 {

	/** Receipt numbers, shared by every instance. */
	private static final AtomicLong SEQUENCE = new AtomicLong(0);

	private String error = null;
	private byte[] receipt = null;
	private String sequence = null;
	private String tspData = null;
	/** Certificate whose names getSignerNames reports: the signer's, or the last given to getCertData. */
	private X509CertificateHolder certificate = null;

	public SSign_2() {
	}

	/**
	 * Verifies the signature in signed (the base64 text of a PKCS#7 SignedData) over the original
	 * data orig, which is itself base64 when dataIsInBase64 is "TRUE". Every signer must verify
	 * and one of them must hold the certificate with serial number serial (hexadecimal). host,
	 * port and cch are accepted as the service's call has them; no server is contacted. With
	 * recibo 'Y' a receipt with the next sequence number is issued for GetReceipt.
	 * @return 1 when the signature is accepted, 0 when it is rejected (see getError)
	 */
	public int AuthenticatePKCS7(String host, int port, String serial, int serialLength,
			String cch, int cchLength, String etiqueta, String dataIsInBase64,
			byte[] signed, int signedLength, byte[] orig, int origLength, char recibo) {
		this.error = null;
		this.receipt = null;
		this.sequence = null;
		this.tspData = null;
		this.certificate = null;
		try {
			BigInteger wanted = new BigInteger(serial.substring(0, serialLength).trim(), 16);
			byte[] data = Arrays.copyOf(orig, origLength);
			if ("TRUE".equalsIgnoreCase(dataIsInBase64))
				data = Base64.decode(data);
			CMSSignedData cms = new CMSSignedData(new CMSProcessableByteArray(data),
					Base64.decode(Arrays.copyOf(signed, signedLength)));
			Store<X509CertificateHolder> certs = cms.getCertificates();
			if (cms.getSignerInfos().size() == 0) {
				this.error = "La firma no contiene firmantes";
				return 0;
			}
			for (SignerInformation signer : cms.getSignerInfos().getSigners()) {
				X509CertificateHolder cert = firstMatch(certs, signer);
				if (cert == null) {
					this.error = "La firma no contiene el certificado del firmante";
					return 0;
				}
				if (!signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(cert))) {
					this.error = "La firma no corresponde a los datos originales";
					return 0;
				}
				if (cert.getSerialNumber().equals(wanted))
					this.certificate = cert;
			}
			if (this.certificate == null) {
				this.error = "Los datos no fueron firmados con el certificado " + serial;
				return 0;
			}
			if (recibo == 'Y') {
				this.sequence = String.valueOf(SEQUENCE.incrementAndGet());
				String fecha = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
				String digest = Hex.toHexString(MessageDigest.getInstance("SHA-1").digest(data));
				this.receipt = (this.sequence + "|" + fecha + "|" + digest + "|" + etiqueta)
						.getBytes(StandardCharsets.UTF_8);
			}
			return 1;
		} catch (Exception e) {
			this.error = "Firma invalida: " + e.getMessage();
			return 0;
		}
	}

	public String getError() {
		return error;
	}

	/**
	 * The receipt of the last accepted signature, or null when none was issued.
	 */
	public byte[] GetReceipt() {
		return receipt;
	}

	/**
	 * Reads a receipt from GetReceipt into gettspData and GetSequence.
	 */
	public void decodeTS(byte[] ts) {
		String[] campos = new String(ts, StandardCharsets.UTF_8).split("\\|", 4);
		this.sequence = campos[0];
		this.tspData = "Fecha: " + campos[1] + ", Archivo: " + campos[3] + ", SHA1: " + campos[2];
	}

	public String gettspData() {
		return tspData;
	}

	public String GetSequence() {
		return sequence;
	}

	/**
	 * Returns the DER encoding of the certificates carried in signed (the base64 text of a PKCS#7
	 * SignedData), the signers' certificates first. The digest name is accepted as the service's
	 * call has it; the certificates do not depend on it.
	 */
	public byte[][] getCMCertificates(byte[] signed, String digest) throws Exception {
		CMSSignedData cms = new CMSSignedData(Base64.decode(signed));
		Store<X509CertificateHolder> certs = cms.getCertificates();
		Set<X509CertificateHolder> orden = new LinkedHashSet<X509CertificateHolder>();
		for (SignerInformation signer : cms.getSignerInfos().getSigners()) {
			X509CertificateHolder cert = firstMatch(certs, signer);
			if (cert != null)
				orden.add(cert);
		}
		orden.addAll(certs.getMatches(null));
		List<byte[]> encoded = new ArrayList<byte[]>();
		for (X509CertificateHolder cert : orden)
			encoded.add(cert.getEncoded());
		return encoded.toArray(new byte[0][]);
	}

	/**
	 * Reads one DER certificate, makes it the one getSignerNames reports, and describes it:
	 * serial number, subject, issuer, validity and its fingerprint with the digest named.
	 */
	public String getCertData(byte[] cert, String digest) throws Exception {
		X509CertificateHolder holder = new X509CertificateHolder(cert);
		this.certificate = holder;
		return "Serie: " + holder.getSerialNumber().toString(16)
				+ ", Sujeto: " + holder.getSubject()
				+ ", Emisor: " + holder.getIssuer()
				+ ", Vigencia: " + holder.getNotBefore() + " - " + holder.getNotAfter()
				+ ", " + digest + ": " + Hex.toHexString(MessageDigest.getInstance(digest).digest(cert));
	}

	/**
	 * Names of the current certificate's subject, the e-mail first and always followed by a comma:
	 * "EMAILADDRESS=mail,CN=...,O=...". Empty when there is no certificate.
	 */
	public String getSignerNames() {
		if (certificate == null)
			return "";
		X500Name subject = certificate.getSubject();
		StringBuilder names = new StringBuilder();
		RDN[] mails = subject.getRDNs(PKCSObjectIdentifiers.pkcs_9_at_emailAddress);
		if (mails.length > 0)
			names.append("EMAILADDRESS=").append(IETFUtils.valueToString(mails[0].getFirst().getValue())).append(",");
		String separador = "";
		for (RDN rdn : subject.getRDNs()) {
			ASN1ObjectIdentifier type = rdn.getFirst().getType();
			if (type.equals(PKCSObjectIdentifiers.pkcs_9_at_emailAddress))
				continue;
			String name = BCStyle.INSTANCE.oidToDisplayName(type);
			names.append(separador).append(name == null ? type.getId() : name)
				.append("=").append(IETFUtils.valueToString(rdn.getFirst().getValue()));
			separador = ",";
		}
		return names.toString();
	}

	@SuppressWarnings("unchecked")
	private static X509CertificateHolder firstMatch(Store<X509CertificateHolder> certs, SignerInformation signer) {
		Collection<X509CertificateHolder> matches = certs.getMatches(signer.getSID());
		return matches.isEmpty() ? null : matches.iterator().next();
	}
}
