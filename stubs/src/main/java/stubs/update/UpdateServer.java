// Stand-in for the app's update server: answers the update check for one release and serves that release's file, on loopback only.
package stubs.update;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Serves one release: a POST (or GET) to any path but /files/... answers with the check JSON
 * {"resultCode":0,"result":{"VersionName":..,"VersionCode":..,"ForceUpdate":false,"UpdateURL":..}},
 * and GET /files/&lt;name&gt; sends the file with its Content-Length.
 *
 * From a test: UpdateServer s = UpdateServer.start(apk, "2.0", 2, 0); s.checkUrl(); ... s.stop();
 * As a program: UpdateServer &lt;file&gt; &lt;versionName&gt; &lt;versionCode&gt; [port, default 8090]
 */
public class UpdateServer {
	private final HttpServer server;
	private final File file;
	private final String versionName;
	private final int versionCode;
	private volatile int checks;
	private volatile int downloads;

	private UpdateServer(File file, String versionName, int versionCode, int port) throws IOException {
		this.file = file;
		this.versionName = versionName;
		this.versionCode = versionCode;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				serve(exchange);
			}
		});
		server.start();
	}

	public static UpdateServer start(File file, String versionName, int versionCode, int port) throws IOException {
		return new UpdateServer(file, versionName, versionCode, port);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** The URL the app's update_url setting takes. */
	public String checkUrl() {
		return "http://127.0.0.1:" + port() + "/Update?sort=4";
	}

	public String fileUrl() {
		return "http://127.0.0.1:" + port() + "/files/" + file.getName();
	}

	public int checks() {
		return checks;
	}

	public int downloads() {
		return downloads;
	}

	public void stop() {
		server.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		exchange.getRequestBody().close();
		byte[] body;
		if (path.startsWith("/files/")) {
			if (!path.equals("/files/" + file.getName()) || !file.isFile()) {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			body = Files.readAllBytes(file.toPath());
			exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
			downloads++;
			System.out.println("update server: sent " + file.getName() + " (" + body.length + " bytes)");
		} else {
			body = ("{\"resultCode\":0,\"result\":{\"VersionName\":\"" + versionName + "\",\"VersionCode\":"
					+ versionCode + ",\"ForceUpdate\":false,\"UpdateURL\":\"" + fileUrl() + "\"}}")
					.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			checks++;
			System.out.println("update server: " + exchange.getRequestMethod() + " " + path + " -> version "
					+ versionName + " (" + versionCode + ")");
		}
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 3) {
			System.err.println("usage: UpdateServer <file> <versionName> <versionCode> [port]");
			System.exit(2);
		}
		UpdateServer s = start(new File(args[0]), args[1], Integer.parseInt(args[2]),
				args.length > 3 ? Integer.parseInt(args[3]) : 8090);
		System.out.println("update server on " + s.checkUrl() + ", file at " + s.fileUrl());
		Thread.sleep(600 * 1000L); // ends on its own, as the box does
		s.stop();
	}
}
