// Stand-in for the FTP client library (ftp4j's FTPClient API under its obfuscated names): the members the app calls, done through commons-net.
package b.a.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

public class b_2 {
	private final FTPClient client = new FTPClient();

	/** isConnected */
	public boolean l() {
		return client.isConnected();
	}

	/** connect: returns the welcome lines. */
	public synchronized String[] a(String host, int port) throws IOException {
		if (client.isConnected()) {
			throw new IllegalStateException("Client already connected to " + host + " on port " + port);
		}
		client.setConnectTimeout(10000);
		client.connect(host, port);
		if (!FTPReply.isPositiveCompletion(client.getReplyCode())) {
			String reply = client.getReplyString();
			client.disconnect();
			throw new IOException(reply);
		}
		client.setSoTimeout(30000);
		return client.getReplyStrings();
	}

	/** login, then passive mode and binary transfers. */
	public synchronized void a(String user, String password) throws IOException {
		check(client.login(user, password));
		client.enterLocalPassiveMode();
		// Every transfer here is binary, whereas ftp4j by default chooses textual or binary per
		// file from its extension.
		check(client.setFileType(FTP.BINARY_FILE_TYPE));
	}

	/** currentDirectory */
	public synchronized String y() throws IOException {
		String pwd = client.printWorkingDirectory();
		check(pwd != null);
		return pwd;
	}

	/** list of the current directory */
	public synchronized o[] C() throws IOException {
		FTPFile[] files = client.listFiles();
		check(FTPReply.isPositiveCompletion(client.getReplyCode()));
		o[] result = new o[files.length];
		int n = 0;
		for (FTPFile f : files) {
			if (f != null && !".".equals(f.getName()) && !"..".equals(f.getName())) {
				result[n++] = new o(f);
			}
		}
		return Arrays.copyOf(result, n);
	}

	/** changeDirectory */
	public synchronized void f(String path) throws IOException {
		check(client.changeWorkingDirectory(path));
	}

	/** deleteFile */
	public synchronized void i(String path) throws IOException {
		check(client.deleteFile(path));
	}

	/** deleteDirectory */
	public synchronized void j(String path) throws IOException {
		check(client.removeDirectory(path));
	}

	/** rename */
	public synchronized void b(String oldName, String newName) throws IOException {
		check(client.rename(oldName, newName));
	}

	/** disconnect, with QUIT first when asked. */
	public synchronized void c(boolean sendQuit) throws IOException {
		try {
			if (sendQuit) {
				client.logout();
			}
		} finally {
			client.disconnect();
		}
	}

	/** upload into the current directory under the file's own name. */
	public synchronized void a(File file, l listener) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			OutputStream out = client.storeFileStream(file.getName());
			check(out != null);
			transfer(in, out, listener);
		} finally {
			in.close();
		}
	}

	/** download a file of the current directory. */
	public synchronized void a(String remoteName, File localFile, l listener) throws IOException {
		OutputStream out = new FileOutputStream(localFile);
		try {
			InputStream in = client.retrieveFileStream(remoteName);
			check(in != null);
			transfer(in, out, listener);
		} finally {
			out.close();
		}
	}

	private void transfer(InputStream in, OutputStream out, l listener) throws IOException {
		if (listener != null) {
			listener.a();
		}
		try {
			byte[] buffer = new byte[8192];
			int n;
			try {
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					if (listener != null) {
						listener.a(n);
					}
				}
			} finally {
				// the data stream of a STOR is the output, of a RETR the input: both are closed
				// before the server's end-of-transfer reply is read
				in.close();
				out.close();
			}
			check(client.completePendingCommand());
		} catch (IOException e) {
			if (listener != null) {
				listener.d();
			}
			throw e;
		}
		if (listener != null) {
			listener.b();
		}
	}

	/**
	 * Every refused command surfaces here as an IOException holding the server's reply text,
	 * whereas ftp4j reports a refused reply as an FTPException.
	 */
	private void check(boolean ok) throws IOException {
		if (!ok) {
			throw new IOException(client.getReplyString());
		}
	}
}
