/*
 * Sends three messages through MessageSender to an embedded GreenMail SMTP server, plus one send
 * that must fail on a malformed sender. The received copies are then parsed back as JavaMail
 * MimeMessages to check subject, body, recipients, attachment and content type. The server is
 * stopped in finally, so a failed assertion does not leave port 3025 bound.
 */
package mx.org.ixdelix.components.mensajes;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * The three sends, received by a GreenMail SMTP server on localhost. The (smtp, host) pair is the
 * one property the code passes on: here the port of the server, the host being JavaMail's
 * default, localhost. Received messages are read back with JavaMail 1.4 (GreenMail's own are
 * jakarta.mail).
 */
public class MessageSenderComponentsTest {

	@Test
	public void sends() throws Exception {
		GreenMail smtp = new GreenMail(new ServerSetup(3025, "127.0.0.1", "smtp"));
		smtp.start();
		try {
			ArrayList<String> to = new ArrayList<String>(Arrays.asList("jperez@ife.org.mx"));
			// A single string holding two comma-separated addresses; the checks below show it
			// reaches the Cc header as two recipients.
			ArrayList<String> cc = new ArrayList<String>(Arrays.asList("amora@ife.org.mx, jefe@ife.org.mx"));
			MessageSender.sendMessage("Aviso", "Texto plano", to, cc, new ArrayList<String>(), "mail.smtp.port", "3025", "sicce@ife.org.mx");
			File f = File.createTempFile("acuse", ".txt");
			Files.write(f.toPath(), "contenido del acuse".getBytes());
			ArrayList<File> archivos = new ArrayList<File>(Arrays.asList(f));
			MessageSender.sendMessageWithAttch("Acuse", "Va el acuse", to, new ArrayList<String>(), new ArrayList<String>(), archivos, "mail.smtp.port", "3025", "sicce@ife.org.mx");
			MessageSender.sendMessageWithContent("Html", "<b>hola</b>", to, new ArrayList<String>(), cc, "mail.smtp.port", "3025", "sicce@ife.org.mx", "text/html; charset=UTF-8");
			try {
				// An invalid From address must throw, and the count below shows that nothing from
				// this send was delivered.
				MessageSender.sendMessage("Mal", "x", to, cc, cc, "mail.smtp.port", "3025", "no es correo@");
				fail();
			} catch (Exception e) {
			}

			// GreenMail keeps one copy per recipient: Aviso has one To and two Cc, Acuse one To,
			// and Html one To and two Bcc.
			assertEquals(3 + 1 + 3, smtp.getReceivedMessages().length);
			MimeMessage[] m = new MimeMessage[3];
			// Each subject arrives several times; indexOf picks its slot, so m keeps the last copy
			// received for each subject.
			for (jakarta.mail.internet.MimeMessage r : smtp.getReceivedMessages()) {
				int i = Arrays.asList("Aviso", "Acuse", "Html").indexOf(r.getSubject());
				m[i] = new MimeMessage(null, new ByteArrayInputStream(GreenMailUtil.getWholeMessage(r).getBytes()));
			}
			assertEquals("Aviso", m[0].getSubject());
			assertEquals("Texto plano", m[0].getContent().toString().trim());
			assertEquals(2, m[0].getHeader("Cc")[0].split(",").length);
			Multipart mp = (Multipart) m[1].getContent();
			assertEquals(2, mp.getCount());
			assertEquals(f.getName(), mp.getBodyPart(1).getFileName());
			assertEquals("contenido del acuse", new String(mp.getBodyPart(1).getInputStream().readAllBytes()));
			assertTrue(m[2].getContentType().startsWith("text/html"));
			assertEquals("es", m[2].getContentLanguage()[0]);
			// The Bcc recipients received the message, but the header itself is not sent.
			assertNull(m[2].getHeader("Bcc"));
			f.delete();
		} finally {
			smtp.stop();
		}
	}
}
