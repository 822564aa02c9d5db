/*
 * Sends e-mail through JavaMail as plain text, as plain text with file attachments, or as a body
 * with a caller-chosen MIME type. Each method builds a new session from a single property whose
 * key and value are both passed in, for example mail.smtp.host and a server name. It then sets
 * sender, subject and the current date, adds the recipients and sends the message with
 * Transport.send. All methods are static and keep no state between calls.
 */
package mx.org.ixdelix.components.mensajes;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class MessageSender
{

	/**
	 * The three recipient lists must not be null; empty lists add nothing. Each element's toString
	 * is parsed as an address list, so one element may hold several comma-separated addresses, and
	 * a malformed one throws.
	 */
	public static void sendMessage(String asunto, String contenido,
			ArrayList usuariosTo, ArrayList usuariosCC, ArrayList usuariosBCC,
			String smtp, String host, String cuentaDeEnvio) throws Exception
	{

		Properties props = new Properties();

		props.put(smtp, host);

		// getInstance creates a new session on each call, so the properties passed here,
		// including the host, are always used.
		Session session = Session.getInstance(props, null);

		MimeMessage message = new MimeMessage(session);

		message.setFrom(new InternetAddress(cuentaDeEnvio));

		message.setSubject(asunto);

		message.setSentDate(new Date());

		message.setText(contenido);

		for (int i = 0; i < usuariosTo.size(); i++)
		{
			message.addRecipients(Message.RecipientType.TO, usuariosTo.get(i).toString());
		}
		
		for (int i = 0; i < usuariosCC.size(); i++)
		{
			message.addRecipients(Message.RecipientType.CC, usuariosCC.get(i).toString());
		}
		
		for (int i = 0; i < usuariosBCC.size(); i++)
		{
			message.addRecipients(Message.RecipientType.BCC, usuariosBCC.get(i).toString());
		}
		
		
		// Refreshes the message headers from the content set above before sending.
		message.saveChanges();

		Transport.send(message);

	}
		
	/**
	 * Every element of archivos must be a File or the cast fails, and each file is read only while
	 * the message is sent, so it must still exist at that point.
	 */
	public static void sendMessageWithAttch(String asunto, String contenido,ArrayList usuariosTo, ArrayList usuariosCC, ArrayList usuariosBCC,ArrayList archivos,String smtp, String host, String cuentaDeEnvio) throws Exception
	{
		Properties props = new Properties();

		props.put(smtp, host);

		Session session = Session.getInstance(props, null);

		MimeMessage message = new MimeMessage(session);

		message.setFrom(new InternetAddress(cuentaDeEnvio));

		message.setSubject(asunto);

		message.setSentDate(new Date());

		MimeBodyPart messageBodyPart = new MimeBodyPart();

		// Fill the message	
		messageBodyPart.setText(contenido);

		// Create a Multipart
		Multipart multipart = new MimeMultipart();

		// add it
		multipart.addBodyPart(messageBodyPart);
		
		// The text part stays first and each file follows as its own part named by its base name,
		// e.g. /tmp/r/informe.pdf is attached as informe.pdf.
		for(int i=0; i<archivos.size();i++){
			
			File f = (File)archivos.get(i);
			// Attachment part
			messageBodyPart = new MimeBodyPart();

			DataSource source = new FileDataSource(f.getAbsolutePath());
			messageBodyPart.setDataHandler(new DataHandler(source));
			messageBodyPart.setFileName(f.getName());
			
			multipart.addBodyPart(messageBodyPart);
			
		}
		// Setting the multipart as content makes the message multipart/mixed, the default subtype
		// of MimeMultipart.
		message.setContent(multipart );
		
		for (int i = 0; i < usuariosTo.size(); i++)
		{
			message.addRecipients(Message.RecipientType.TO, usuariosTo.get(i).toString());
		}
		
		for (int i = 0; i < usuariosCC.size(); i++)
		{
			message.addRecipients(Message.RecipientType.CC, usuariosCC.get(i).toString());
		}
		
		for (int i = 0; i < usuariosBCC.size(); i++)
		{
			message.addRecipients(Message.RecipientType.BCC, usuariosBCC.get(i).toString());
		}
		
		
		
		message.saveChanges();

		Transport.send(message);

		
	}
	
	public static void sendMessageWithContent(String asunto,
			String contenido, ArrayList usuariosTo, ArrayList usuariosCC, ArrayList usuariosBCC, String smtp, String host,
			String cuentaDeEnvio,String contentType) throws Exception{
		
		Properties props = new Properties();

		props.put(smtp, host);

		Session session = Session.getInstance(props, null);

		MimeMessage message = new MimeMessage(session);

		message.setFrom(new InternetAddress(cuentaDeEnvio));

		message.setSubject(asunto);

		message.setSentDate(new Date());

		
		
        // contentType gives both the body's MIME type and optionally its charset, e.g. text/html;
        // charset=UTF-8 sends the body as HTML.
        message.setContent(contenido,contentType);
        message.setContentLanguage(new String[]{"es"});

		for (int i = 0; i < usuariosTo.size(); i++)
		{
			message.addRecipients(Message.RecipientType.TO, usuariosTo.get(i).toString());
		}
		
		for (int i = 0; i < usuariosCC.size(); i++)
		{
			message.addRecipients(Message.RecipientType.CC, usuariosCC.get(i).toString());
		}
		
		for (int i = 0; i < usuariosBCC.size(); i++)
		{
			message.addRecipients(Message.RecipientType.BCC, usuariosBCC.get(i).toString());
		}
		
		
		message.saveChanges();

		Transport.send(message);

	}
	
}
