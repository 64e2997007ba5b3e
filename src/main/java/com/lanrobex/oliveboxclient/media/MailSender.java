/*
 * Builds and sends a MIME mail whose first part is the text body, followed by any attachments
 * added earlier. The instance is also the session's Authenticator, so JavaMail calls
 * getPasswordAuthentication for the stored credentials when the server asks for a login. All
 * setters and addAttachment must run before send, which reads the fields and the server settings
 * only at that point.
 */
package com.lanrobex.oliveboxclient.media;

import com.lanrobex.oliveboxclient.OApplication;

import java.util.Date;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Sends one mail with a text body and file attachments over SMTP (JavaMail), logging in with the
 * user and password it is built with. The server is the mail_host / mail_port setting.
 */
public class MailSender extends Authenticator {
	private static final String DEFAULT_HOST = "smtp.mail.example";
	private static final int DEFAULT_PORT = 25;

	private final String user;
	private final String password;
	private boolean debug;
	private String[] to;
	private String from;
	private String subject;
	private String body;
	/**
	 * Collects attachment parts in call order; send inserts the text part in front of them at
	 * index 0.
	 */
	private final Multipart multipart = new MimeMultipart();

	public MailSender(String user, String password) {
		this.user = user;
		this.password = password;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public void setTo(String[] to) {
		this.to = to;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setBody(String body) {
		this.body = body;
	}

	/**
	 * Exceptions raised while attaching the file at path propagate to the caller, and nothing is
	 * added in that case.
	 */
	public void addAttachment(String path) throws Exception {
		MimeBodyPart part = new MimeBodyPart();
		part.attachFile(path);
		multipart.addBodyPart(part);
	}

	/**
	 * False when there is no recipient; a failure on the way throws.
	 */
	public boolean send() throws MessagingException {
		if (to == null || to.length == 0) {
			return false;
		}
		Properties props = new Properties();
		props.put("mail.smtp.host", OApplication.setting("mail_host", DEFAULT_HOST));
		// Stored as a String because Properties.getProperty ignores values that are not Strings,
		// so an Integer port would not be seen.
		props.put("mail.smtp.port", String.valueOf(OApplication.setting("mail_port", DEFAULT_PORT)));
		// Turning on SMTP auth makes the session ask the Authenticator passed below for the user
		// and password.
		props.put("mail.smtp.auth", "true");
		Session session = Session.getInstance(props, this);
		session.setDebug(debug);

		MimeMessage msg = new MimeMessage(session);
		msg.setFrom(new InternetAddress(from));
		// Each address string is parsed on its own; a malformed one throws AddressException before
		// anything is sent.
		InternetAddress[] addresses = new InternetAddress[to.length];
		for (int i = 0; i < to.length; i++) {
			addresses[i] = new InternetAddress(to[i]);
		}
		msg.setRecipients(Message.RecipientType.TO, addresses);
		msg.setSubject(subject);
		msg.setSentDate(new Date());

		MimeBodyPart text = new MimeBodyPart();
		text.setText(body);
		multipart.addBodyPart(text, 0);
		msg.setContent(multipart);
		Transport.send(msg);
		return true;
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(user, password);
	}
}
