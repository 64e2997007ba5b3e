/*
 * Parses one HTTP/1.x request by hand and answers it. The request line gives the method, the URI
 * and the query parameters. The header lines become a map with lower-cased names, and
 * HttpServer.serve turns all of these into a Response. sendResponse writes that Response as an
 * HTTP/1.0 reply with Connection: close, so every reply ends the connection. The socket is closed
 * in run's finally whatever happens, and IOExceptions are only logged.
 */
package com.lanrobex.oliveboxclient.net;

import com.lanrobex.oliveboxclient.util.FileStreams;
import com.lanrobex.oliveboxclient.util.AppLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TimeZone;

/**
 * One HTTP connection of HttpServer: reads the request, asks the server for the Response and
 * writes it. Runs on its own thread, started by the constructor.
 */
class ClientHandler implements Runnable {
	private final HttpServer owner;
	private final Socket socket;

	ClientHandler(HttpServer owner, Socket socket) {
		this.owner = owner;
		this.socket = socket;
		// The thread starts inside the constructor, so creating a handler is enough to serve the
		// socket; as a daemon it does not keep the JVM running.
		Thread t = new Thread(this);
		t.setDaemon(true);
		t.start();
	}

	@Override
	public void run() {
		InputStream is = null;
		try {
			is = socket.getInputStream();
			// ISO-8859-1 maps each byte to one char, so the request bytes reach the parsers
			// unchanged, and percent escapes are decoded later as UTF-8.
			BufferedReader in = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
			String line = in.readLine();
			if (line == null)
				return;
			// The URI runs from the first space to the last: a path the phone sent unencoded may hold spaces.
			int first = line.indexOf(' ');
			int last = line.lastIndexOf(' ');
			if (first < 0) {
				sendError(HttpServer.HTTP_BADREQUEST, "BAD REQUEST: Syntax error.");
				return;
			}
			String method = line.substring(0, first);
			// Example: for 'GET /a b.mp4 HTTP/1.1', first is 3 and last is 12, so uri is '/a
			// b.mp4'. For 'GET /x', last equals first, so uri runs to the end of the line.
			String uri = line.substring(first + 1, last > first && line.startsWith("HTTP/", last + 1) ? last : line.length());
			Properties params = new Properties();
			int qmi = uri.indexOf('?');
			if (qmi >= 0) {
				decodeParams(uri.substring(qmi + 1), params);
				uri = uri.substring(0, qmi);
			}
			Properties header = new Properties();
			// Headers are read up to the first blank line. Names are trimmed and lower-cased, so
			// 'Range: bytes=0-' is stored under 'range', the key serveFile looks up.
			while ((line = in.readLine()) != null && line.trim().length() > 0) {
				int p = line.indexOf(':');
				if (p > 0)
					header.put(line.substring(0, p).trim().toLowerCase(Locale.US), line.substring(p + 1).trim());
			}
			HttpServer.Response r = owner.serve(uri, method, header, params);
			// A null Response becomes a 500. For HEAD the status line and headers are sent, but
			// the body is not.
			if (r == null)
				sendError(HttpServer.HTTP_INTERNALERROR, "SERVER INTERNAL ERROR: Serve() returned a null response.");
			else
				sendResponse(r.status, r.mimeType, r.header, "HEAD".equals(method) ? null : r.data);
		} catch (IOException e) {
			AppLog.logException(e);
		} finally {
			FileStreams.closeInputStreams(is);
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Example: 'a=1&b&c=%zz' gives a='1' and b=''. c is dropped because its value fails to decode.
	 * A repeated key keeps its last value.
	 */
	private void decodeParams(String query, Properties p) {
		StringTokenizer st = new StringTokenizer(query, "&");
		while (st.hasMoreTokens()) {
			String e = st.nextToken();
			int sep = e.indexOf('=');
			String key = HttpServer.decodePercent(sep >= 0 ? e.substring(0, sep) : e);
			String value = sep >= 0 ? HttpServer.decodePercent(e.substring(sep + 1)) : "";
			if (key != null && value != null)
				p.put(key.trim(), value);
		}
	}

	private void sendError(String status, String msg) throws IOException {
		sendResponse(status, HttpServer.MIME_PLAINTEXT, new Properties(),
				new java.io.ByteArrayInputStream(msg.getBytes()));
	}

	private void sendResponse(String status, String mime, Properties header, InputStream data) throws IOException {
		OutputStream out = socket.getOutputStream();
		try {
			PrintWriter pw = new PrintWriter(out);
			pw.print("HTTP/1.0 " + status + " \r\n");
			if (mime != null)
				pw.print("Content-Type: " + mime + "\r\n");
			// The check is case-sensitive, so a Date header is added unless the Response already
			// holds one under exactly 'Date'.
			if (header.getProperty("Date") == null) {
				SimpleDateFormat gmt = new SimpleDateFormat("E, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
				gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
				pw.print("Date: " + gmt.format(new Date()) + "\r\n");
			}
			for (String key : header.stringPropertyNames())
				pw.print(key + ": " + header.getProperty(key) + "\r\n");
			pw.print("Connection: close\r\n\r\n");
			pw.flush();
			if (data != null) {
				// The copy length is fixed from available() before the loop. The body is copied in
				// chunks of at most 8192 bytes, and the loop stops early when read returns 0 or
				// less.
				long pending = data.available();
				byte[] buff = new byte[8192];
				while (pending > 0) {
					int read = data.read(buff, 0, (int) Math.min(pending, buff.length));
					if (read <= 0)
						break;
					out.write(buff, 0, read);
					pending -= read;
				}
			}
			out.flush();
		} finally {
			// Closing the socket's output stream also closes the socket; run closes it again in
			// its finally.
			FileStreams.closeInputStreams(data);
			FileStreams.closeOutputStreams(out);
		}
	}
}
