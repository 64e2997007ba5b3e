package com.lanrobex.oliveboxclient.message;

import com.lanrobex.oliveboxclient.util.FileStreams;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

/**
 * <p>
 * Base class for peer messages.
 * </p>
 *
 */
public abstract class PeerMessage {
	final static String TAG = "PeerMessage";

	/**
	 * Message header.
	 */
	private Protocol header;

	/**
	 * Construct a new peer message.
	 *
	 * @param type Message type.
	 */
	public PeerMessage(int type) {
		header = new Protocol(type);
	}

	/**
	 * Return the message header.
	 */
	public Protocol getHeader() {
		return header;
	}

	/**
	 * Convert this message to bytes.
	 * @return bytes of length &gt; 0 if no exceptions occurred.
	 */
	public byte[] toBytes() {
		// Writes a 12-byte header and then the payload. For example, an int message encodes to 16
		// bytes. Returns null if an IOException reaches this method.
		byte[] bytes = null;
		DataOutputStream out = null;
		ByteArrayOutputStream bout = null;
		try {
			bout = new ByteArrayOutputStream();
			out = new DataOutputStream(bout);
			writeHeader(out);
			writeBody(out);
			out.flush();
			bytes = bout.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			FileStreams.closeOutputStreams(bout, out);
		}
		return bytes;
	}

	/**
	 * Write this message's header into an output stream.
	 */
	private void writeHeader(DataOutputStream out) {
		writeHeaderFields(this.header, out);
	}

	/**
	 * Write this message body into the output stream.
	 */
	private void writeBody(DataOutputStream out) throws IOException {
		writePayload(out);
	}

	/**
	 * Write header into the output stream.
	 * @param protocol The peer message header.
	 * @param out Output data stream.
	 */
	public static void writeHeaderFields(Protocol protocol, DataOutputStream out) {
		// The session key, version and type are written in the order skipHeader reads them. A
		// failure here is only logged, so the body is still written after a partial header.
		try {
			out.writeInt(protocol.getSessionKey());
			out.writeInt(protocol.getVersion());
			out.writeInt(protocol.getValue());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Skip message header from bytes.
	 */
	public static void skipHeader(DataInputStream in) {
		// Reads and discards 12 bytes. A short stream is only logged here, so the caller's next
		// read is the one that fails.
		try {
			in.readInt();
			in.readInt();
			in.readInt(); // type
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Read a string from input data stream.
	 */
	public static synchronized String readString(DataInputStream in)
			throws IOException {
		// A length of zero or less returns an empty string without reading further. The bytes are
		// decoded with the platform default charset, the same one writeString uses.
		String str = "";
		try {
			final int strlen = in.readInt();
			if (strlen > 0) {
				byte[] data = readExactly(in, strlen);
				str = new String(data);
			}
		} catch (OutOfMemoryError e) {
			System.out.println("PeerMessage-->readString error");
			str = "";
		}
		return str;
	}

	/**
	 * Write a string to output data stream. If the string is null, nothing is written.
	 */
	public static synchronized void writeString(DataOutputStream out, String str) {
		try {
			// The length counts encoded bytes, not characters. For example, "ab" writes 00 00 00
			// 02 and then two bytes. A null string throws before anything is written, and the
			// exception is ignored.
			out.writeInt(str.getBytes().length);
			out.write(str.getBytes());
		} catch (Exception ex) {
		}
	}

	/**
	 * Write bytes to output data stream.
	 */
	public static synchronized void writeBytes(DataOutputStream out, byte[] bytes) {
		// A null or empty array writes no length prefix at all, so the reader must know whether
		// this field is present.
		if (bytes != null && bytes.length > 0) {
			try {
				out.writeInt(bytes.length);
				out.write(bytes);
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Read bytes from input data stream.
	 */
	public static synchronized byte[] readBytes(DataInputStream in) {
		// Returns null when the length is zero or less, or on any read failure, end of input
		// included.
		byte[] data = null;
		try {
			final int len = in.readInt();
			if (len > 0) {
				data = readExactly(in, len);
			}
		} catch (OutOfMemoryError e) {
			System.out.println("PeerMessage-->readString error");
		} catch (Exception ex) {
		}
		return data;
	}

	/**
	 * Read exactly len bytes, growing the buffer only as data arrives.
	 */
	private static byte[] readExactly(DataInputStream in, int len) throws IOException {
		// The buffer grows only as data arrives, so a large length from bad input ends in
		// EOFException rather than one allocation of that size. For example, 20000 bytes are read
		// in chunks of at most 8192.
		final int chunkSize = Math.min(len, 8192);
		ByteArrayOutputStream buf = new ByteArrayOutputStream(chunkSize);
		byte[] chunk = new byte[chunkSize];
		int remaining = len;
		while (remaining > 0) {
			int n = in.read(chunk, 0, Math.min(remaining, chunk.length));
			// read returns -1 at end of input. Without this check the loop would never end.
			if (n < 0) {
				throw new EOFException();
			}
			buf.write(chunk, 0, n);
			remaining -= n;
		}
		return buf.toByteArray();
	}

	/**
	 * Write message body to output stream.
	 */
	protected abstract void writePayload(DataOutputStream out)
			throws IOException;
}
