/*
 * A daemon thread that runs a blocking httpcore server. run sets up the response interceptors and
 * the URI mapping, opens the port, then accepts connections one at a time. It serves exactly one
 * request on each connection before shutting it down. stopServer clears running and closes the
 * socket, which ends the accept loop.
 */
package com.lanrobex.oliveboxclient.net.http;

import android.content.Context;

import com.lanrobex.oliveboxclient.util.AppLog;

import org.apache.http.HttpException;
import org.apache.http.impl.DefaultBHttpServerConnection;
import org.apache.http.protocol.HttpProcessor;
import org.apache.http.protocol.HttpService;
import org.apache.http.protocol.ImmutableHttpProcessor;
import org.apache.http.protocol.ResponseConnControl;
import org.apache.http.protocol.ResponseContent;
import org.apache.http.protocol.ResponseDate;
import org.apache.http.protocol.ResponseServer;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.UriHttpRequestHandlerMapper;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The httpcore server of ApacheHttpService: "/" is the welcome page, "/dir..." browses the
 * phone's files. One request per connection, served on this thread.
 */
public class HttpServerThread extends Thread {
	private final Context context;
	private final String serverName;
	private final String rootPath;
	private final int port;
	private volatile boolean running = true;
	private ServerSocket serverSocket;

	public HttpServerThread(Context context, String serverName, String rootPath, int port) {
		super(serverName);
		this.context = context;
		this.serverName = serverName;
		this.rootPath = rootPath;
		this.port = port;
		setDaemon(true);
	}

	@Override
	public void run() {
		// These interceptors add the Date, Server (serverName), Content-Length or
		// Transfer-Encoding, and Connection headers to every response.
		HttpProcessor processor = new ImmutableHttpProcessor(new ResponseDate(),
				new ResponseServer(serverName), new ResponseContent(), new ResponseConnControl());
		UriHttpRequestHandlerMapper registry = new UriHttpRequestHandlerMapper();
		registry.register("/", new HomePageHandler(context, rootPath));
		// The trailing '*' makes this a prefix pattern, so '/dir' and everything under it reach
		// FileBrowseHandler, while '/' alone goes to the home page.
		registry.register("/dir*", new FileBrowseHandler(rootPath));
		HttpService service = new HttpService(processor, registry);
		try {
			serverSocket = new ServerSocket(port);
			serverSocket.setReuseAddress(true);
			while (running) {
				Socket socket = serverSocket.accept();
				// 8 KB is the connection's buffer size.
				DefaultBHttpServerConnection conn = new DefaultBHttpServerConnection(8 * 1024);
				try {
					conn.bind(socket);
					service.handleRequest(conn, new BasicHttpContext());
				} catch (HttpException e) {
					AppLog.logException(e);
				} catch (IOException e) {
					AppLog.logException(e);
				} finally {
					// The connection is shut down after one request whatever happens, so it is
					// never reused, and the next client is accepted only after this one is done.
					conn.shutdown();
				}
			}
		} catch (IOException e) {
			// When stopServer closes the socket, accept throws; with running already false, that
			// exception is expected and not logged.
			if (running)
				AppLog.logException(e);
		}
	}

	public synchronized void stopServer() {
		running = false;
		if (serverSocket != null) {
			try {
				serverSocket.close();
			} catch (IOException e) {
				AppLog.logException(e);
			}
		}
	}
}
