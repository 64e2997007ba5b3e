// Stand-in for the mail server that takes the crash reports: a served SMTP server (SubEthaSMTP) on loopback that keeps every mail it gets.
package stubs.mail;

import org.subethamail.smtp.helper.SimpleMessageListener;
import org.subethamail.smtp.helper.SimpleMessageListenerAdapter;
import org.subethamail.smtp.server.SMTPServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

/**
 * Accepts every mail, keeps it, and prints sender, recipients, subject and attachment names.
 *
 * From a test: MailServer m = MailServer.start(0); m.port(); m.waitForMail(5000); m.stop();
 * As a program: MailServer [port, default 2525]
 */
public class MailServer {
	private final SMTPServer server;
	private final List<MimeMessage> received = new ArrayList<MimeMessage>();

	private MailServer(int port) throws IOException {
		server = new SMTPServer(new SimpleMessageListenerAdapter(new SimpleMessageListener() {
			@Override
			public boolean accept(String from, String recipient) {
				return true;
			}

			@Override
			public void deliver(String from, String recipient, InputStream data) throws IOException {
				keep(from, recipient, data);
			}
		}));
		server.setBindAddress(InetAddress.getByName("127.0.0.1"));
		server.setPort(port == 0 ? freePort() : port);
		server.start();
	}

	public static MailServer start(int port) throws IOException {
		return new MailServer(port);
	}

	public int port() {
		return server.getPort();
	}

	public void stop() {
		server.stop();
	}

	/** The mails received so far. */
	public List<MimeMessage> messages() {
		synchronized (received) {
			return new ArrayList<MimeMessage>(received);
		}
	}

	/** Waits up to timeoutMs for a first mail; null if none came. */
	public MimeMessage waitForMail(long timeoutMs) throws InterruptedException {
		long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMs);
		synchronized (received) {
			while (received.isEmpty()) {
				long left = TimeUnit.NANOSECONDS.toMillis(end - System.nanoTime());
				if (left <= 0)
					return null;
				received.wait(left);
			}
			return received.get(0);
		}
	}

	/** File names of the message's attachments. */
	public static List<String> attachmentNames(MimeMessage message) throws Exception {
		List<String> names = new ArrayList<String>();
		if (message.getContent() instanceof Multipart) {
			Multipart mp = (Multipart) message.getContent();
			for (int i = 0; i < mp.getCount(); i++) {
				if (Part.ATTACHMENT.equalsIgnoreCase(mp.getBodyPart(i).getDisposition()))
					names.add(mp.getBodyPart(i).getFileName());
			}
		}
		return names;
	}

	private void keep(String from, String recipient, InputStream data) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = data.read(buf)) > 0;)
			bytes.write(buf, 0, n);
		try {
			MimeMessage message = new MimeMessage(Session.getInstance(new Properties()),
					new ByteArrayInputStream(bytes.toByteArray()));
			System.out.println("mail server: from " + from + " to " + recipient + ", subject \""
					+ message.getSubject() + "\", attachments " + attachmentNames(message));
			synchronized (received) {
				received.add(message);
				received.notifyAll();
			}
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	private static int freePort() throws IOException {
		java.net.ServerSocket s = new java.net.ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		try {
			return s.getLocalPort();
		} finally {
			s.close();
		}
	}

	public static void main(String[] args) throws Exception {
		MailServer m = start(args.length > 0 ? Integer.parseInt(args[0]) : 2525);
		System.out.println("mail server on 127.0.0.1:" + m.port());
		Thread.sleep(600 * 1000L); // ends on its own, as the box does
		m.stop();
	}
}
