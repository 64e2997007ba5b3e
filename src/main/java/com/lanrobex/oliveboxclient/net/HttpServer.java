/*
 * A minimal file server over a plain ServerSocket. The constructor binds the port and starts a
 * daemon thread running ConnectionAcceptor, and ClientHandler calls serve for every request.
 * serveFile maps the percent-decoded URI to a file under rootDir and answers 400, 403, 404, 416,
 * 200 or 206. For a file it returns a LimitedFileInputStream as the body, which ClientHandler
 * copies and closes. stop closes the listening socket and waits briefly for the accept thread.
 */
package com.lanrobex.oliveboxclient.net;

import com.lanrobex.oliveboxclient.util.AppLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * Small static file server for the box: GET/HEAD of a path under the root folder, with
 * "Range: bytes=a-b" answered by 206. Each connection is handled by a ClientHandler.
 */
public class HttpServer {
	public static final String HTTP_OK = "200 OK", HTTP_PARTIALCONTENT = "206 Partial Content",
			HTTP_RANGE_NOT_SATISFIABLE = "416 Requested Range Not Satisfiable",
			HTTP_FORBIDDEN = "403 Forbidden", HTTP_NOTFOUND = "404 Not Found",
			HTTP_BADREQUEST = "400 Bad Request", HTTP_INTERNALERROR = "500 Internal Server Error";
	public static final String MIME_PLAINTEXT = "text/plain", MIME_DEFAULT_BINARY = "application/octet-stream";

	static PrintStream out = System.out;
	private static final Map<String, String> MIME_TYPES = new HashMap<String, String>();
	static {
		// Extension and type pairs, flattened; the loop below reads them two at a time, so the
		// array length must stay even.
		String[] pairs = { "jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif",
				"bmp", "image/bmp", "mp3", "audio/mpeg", "wav", "audio/wav", "ogg", "audio/ogg", "m4a", "audio/mp4",
				"mp4", "video/mp4", "3gp", "video/3gpp", "avi", "video/x-msvideo", "mkv", "video/x-matroska",
				"txt", "text/plain", "htm", "text/html", "html", "text/html", "pdf", "application/pdf",
				"doc", "application/msword", "docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
				"xls", "application/vnd.ms-excel", "xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
				"ppt", "application/vnd.ms-powerpoint", "pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation" };
		for (int i = 0; i < pairs.length; i += 2)
			MIME_TYPES.put(pairs[i], pairs[i + 1]);
	}

	final ServerSocket serverSocket;
	private final File rootDir;
	private final Thread acceptThread;

	/**
	 * Instances come only from start. A busy port makes the ServerSocket constructor throw
	 * IOException before any thread is started.
	 */
	private HttpServer(int port, File rootDir) throws IOException {
		this.rootDir = rootDir;
		serverSocket = new ServerSocket(port);
		acceptThread = new Thread(new ConnectionAcceptor(this));
		acceptThread.setDaemon(true);
		acceptThread.start();
	}

	public static HttpServer start(int port, File rootDir) throws IOException {
		return new HttpServer(port, rootDir);
	}

	/**
	 * Closing the listening socket makes a blocked accept() on it throw, and join waits at most
	 * 2000 ms for the accept thread to end; failures are only logged.
	 */
	public void stop() {
		try {
			serverSocket.close();
			acceptThread.join(2000);
		} catch (Exception e) {
			AppLog.logException(e);
		}
	}

	/** A reply: status, MIME type, body (may be null) and extra headers. */
	public static class Response {
		public String status;
		public String mimeType;
		public InputStream data;
		public Properties header = new Properties();

		public Response(String status, String mimeType, InputStream data) {
			this.status = status;
			this.mimeType = mimeType;
			this.data = data;
		}

		public Response(String status, String mimeType, String text) {
			this(status, mimeType, new ByteArrayInputStream(text.getBytes()));
		}

		public void addHeader(String name, String value) {
			header.put(name, value);
		}
	}

	/** Called by ClientHandler for each request; header names are lower case. */
	public Response serve(String uri, String method, Properties header, Properties params) {
		out.println(method + " '" + uri + "' ");
		// Query parameters are ignored; every request maps to a file under rootDir.
		return serveFile(uri, header, rootDir);
	}

	public Response serveFile(String uri, Properties header, File homeDir) {
		String path = decodePercent(uri);
		if (path == null)
			return new Response(HTTP_BADREQUEST, MIME_PLAINTEXT, "Bad request");
		// Rejects paths such as '../x', 'a/..' and 'a/../b' before they are resolved against
		// homeDir.
		if (path.startsWith("..") || path.endsWith("..") || path.indexOf("../") >= 0)
			return new Response(HTTP_FORBIDDEN, MIME_PLAINTEXT, "FORBIDDEN: Won't serve ../ for security reasons.");
		File f = new File(homeDir, path);
		// Directories and missing paths both get 404.
		if (!f.isFile())
			return new Response(HTTP_NOTFOUND, MIME_PLAINTEXT, "Error 404, file not found.");
		String name = f.getName();
		int dot = name.lastIndexOf('.');
		// The extension is matched lower-cased, so 'Clip.MP4' gives video/mp4. No dot or an
		// unknown extension falls back to application/octet-stream.
		String mime = dot < 0 ? null : MIME_TYPES.get(name.substring(dot + 1).toLowerCase(Locale.US));
		if (mime == null)
			mime = MIME_DEFAULT_BINARY;
		try {
			long fileLen = f.length();
			String range = header.getProperty("range");
			// Examples with a 1000-byte file: 'bytes=100-199' serves 100..199 (100 bytes),
			// 'bytes=500-' serves 500..999, and 'bytes=-300' serves the last 300 bytes, 700..999.
			if (range != null && range.startsWith("bytes=")) {
				range = range.substring("bytes=".length());
				int minus = range.indexOf('-');
				// A range with no '-' keeps these defaults, so the whole file is sent as 206.
				long startFrom = 0, endAt = -1;
				try {
					if (minus > 0) {
						startFrom = Long.parseLong(range.substring(0, minus).trim());
						if (minus < range.length() - 1)
							endAt = Long.parseLong(range.substring(minus + 1).trim());
					} else if (minus == 0) {
						startFrom = Math.max(0, fileLen - Long.parseLong(range.substring(1).trim()));
					}
				} catch (NumberFormatException e) {
					// Unparsable numbers also fall back to the whole file, still answered as 206
					// with the range 0 to fileLen - 1.
					startFrom = 0;
					endAt = -1;
				}
				if (startFrom >= fileLen) {
					Response r = new Response(HTTP_RANGE_NOT_SATISFIABLE, MIME_PLAINTEXT, "");
					r.addHeader("Content-Range", "bytes */" + fileLen);
					return r;
				}
				// An open end, or one past the last byte, is clipped to fileLen - 1.
				if (endAt < 0 || endAt >= fileLen)
					endAt = fileLen - 1;
				long newLen = endAt - startFrom + 1;
				LimitedFileInputStream in = new LimitedFileInputStream(this, f, newLen);
				// The stream is asked to skip to the range start before it is handed out, so the
				// body begins at startFrom.
				in.skip(startFrom);
				Response r = new Response(HTTP_PARTIALCONTENT, mime, in);
				r.addHeader("Content-Length", "" + newLen);
				r.addHeader("Content-Range", "bytes " + startFrom + "-" + endAt + "/" + fileLen);
				r.addHeader("Accept-Ranges", "bytes");
				return r;
			}
			// Without a Range header starting with 'bytes=', the whole file is sent as 200, and
			// the reply still advertises byte ranges.
			Response r = new Response(HTTP_OK, mime, new LimitedFileInputStream(this, f, fileLen));
			r.addHeader("Content-Length", "" + fileLen);
			r.addHeader("Accept-Ranges", "bytes");
			return r;
		} catch (IOException e) {
			// An IOException while opening or skipping the file is reported as 403, not 500.
			return new Response(HTTP_FORBIDDEN, MIME_PLAINTEXT, "FORBIDDEN: Reading file failed.");
		}
	}

	/** Decodes %xx, leaving a literal '+' as it is; null when malformed. */
	static String decodePercent(String str) {
		try {
			// '+' is escaped first because URLDecoder would otherwise turn it into a space, so
			// 'a+b%20c' becomes 'a+b c'. A bad escape such as '%zz' makes URLDecoder throw, giving
			// null.
			return URLDecoder.decode(str.replace("+", "%2B"), "UTF-8");
		} catch (IllegalArgumentException e) {
			return null;
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}
}
