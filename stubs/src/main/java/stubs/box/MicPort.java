// Stand-in for the box's microphone port: accepts the phone's audio streams over TCP and journals how many bytes each brought.
package stubs.box;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Option mic_port (5678; 0 takes a free port, told as port("mic_port")). Journal lines:
 * "mic connected from ...", "mic bytes N" about once a second while data flows, "mic closed total N".
 */
public class MicPort implements Closeable {
	private final ServerSocket server;

	private MicPort(final Box box) throws IOException {
		server = new ServerSocket(box.option("mic_port", 5678), 4, box.host());
		box.bound("mic_port", server.getLocalPort());
		Thread accept = new Thread("box-mic") {
			public void run() {
				while (!server.isClosed()) {
					try {
						serve(box, server.accept());
					} catch (IOException e) {
						return;
					}
				}
			}
		};
		accept.setDaemon(true);
		accept.start();
	}

	public static MicPort start(Box box) throws IOException {
		return new MicPort(box);
	}

	private static void serve(final Box box, final Socket socket) {
		Thread reader = new Thread("box-mic-stream") {
			public void run() {
				box.log("mic connected from " + socket.getRemoteSocketAddress());
				long total = 0, logged = 0, lastLog = System.currentTimeMillis();
				byte[] buffer = new byte[8192];
				try {
					InputStream in = socket.getInputStream();
					for (int n; (n = in.read(buffer)) != -1;) {
						total += n;
						if (System.currentTimeMillis() - lastLog >= 1000 || logged == 0) {
							box.log("mic bytes " + total);
							logged = total;
							lastLog = System.currentTimeMillis();
						}
					}
				} catch (IOException e) {
					// the phone went away; the total so far is logged below
				} finally {
					try {
						socket.close();
					} catch (IOException e) {
					}
				}
				box.log("mic closed total " + total);
			}
		};
		reader.setDaemon(true);
		reader.start();
	}

	public void close() throws IOException {
		server.close();
	}
}
