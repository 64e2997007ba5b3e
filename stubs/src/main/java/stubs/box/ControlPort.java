// Stand-in for the box's remote control port: reads the phone's length-framed ControlMessages over TCP and journals each key and mouse event.
package stubs.box;

import com.google.protobuf.CodedInputStream;
import com.lanrobex.oliveboxservice.protocols.ControlMessage;
import com.lanrobex.oliveboxservice.protocols.KeyEvent;
import com.lanrobex.oliveboxservice.protocols.MouseEvent;
import com.lanrobex.oliveboxservice.protocols.Session;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Option control_port (8819; 0 takes a free port, told as port("control_port")). Each frame is a
 * varint32 length and that many bytes of ControlMessage. Journal lines: "control connected from ...",
 * "control key action=KEY_PRESS code=KEYCODE_BACK(4)", "control mouse action=MOUSE_MOVE x=40 y=30",
 * "control bad frame ..." and "control closed". Nothing is written back.
 */
public class ControlPort implements Closeable {
	private final ServerSocket server;
	private final List<Socket> clients = new ArrayList<Socket>();

	private ControlPort(final Box box) throws IOException {
		server = new ServerSocket(box.option("control_port", 8819), 4, box.host());
		box.bound("control_port", server.getLocalPort());
		Thread accept = new Thread("box-control") {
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

	public static ControlPort start(Box box) throws IOException {
		return new ControlPort(box);
	}

	private void serve(final Box box, final Socket socket) {
		synchronized (clients) {
			clients.add(socket);
		}
		Thread reader = new Thread("box-control-stream") {
			public void run() {
				box.log("control connected from " + socket.getRemoteSocketAddress());
				try {
					DataInputStream in = new DataInputStream(socket.getInputStream());
					for (int first; (first = in.read()) != -1;) {
						byte[] frame = new byte[CodedInputStream.readRawVarint32(first, in)];
						in.readFully(frame);
						try {
							box.log(describe(ControlMessage.parseFrom(frame)));
						} catch (IOException e) {
							box.log("control bad frame of " + frame.length + " bytes: " + e.getMessage());
						}
					}
				} catch (IOException e) {
					// the phone went away or the port closed
				} finally {
					try {
						socket.close();
					} catch (IOException e) {
					}
					synchronized (clients) {
						clients.remove(socket);
					}
				}
				box.log("control closed");
			}
		};
		reader.setDaemon(true);
		reader.start();
	}

	/** The journal line of one decoded message. */
	static String describe(ControlMessage message) {
		Session session = message.getSession();
		StringBuilder line = new StringBuilder("control");
		if (session.hasHeader()) {
			KeyEvent key = session.getHeader();
			line.append(" key action=").append(key.hasAction() ? key.getAction() : null).append(" code=")
					.append(key.hasCode() ? key.getCode() + "(" + key.getCode().getNumber() + ")" : null);
		}
		if (session.hasBody()) {
			MouseEvent mouse = session.getBody();
			line.append(" mouse action=").append(mouse.hasAction() ? mouse.getAction() : null)
					.append(" x=").append(mouse.getX()).append(" y=").append(mouse.getY());
		}
		if (!session.hasHeader() && !session.hasBody())
			line.append(" message ").append(message.getSerializedSize()).append(" bytes, no key or mouse event");
		return line.toString();
	}

	/** Stops accepting and drops the open connections, so the phone sees the box go. */
	public void close() throws IOException {
		server.close();
		synchronized (clients) {
			for (Socket s : clients)
				s.close();
		}
	}
}
