// Stand-in for the media box: a loopback-only program that answers the phone like the box does and journals every command it gets.
package stubs.box;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The box stand-in. Options come as key=value (or --key=value) arguments, else from the system
 * property box.&lt;key&gt;, else the default: host (127.0.0.1, loopback only), udp_port (12345),
 * name (the name it answers discovery with), seconds (lifetime, 600), tick_ms (progress period).
 * A port of 0 takes a free port; port(key) tells the bound one. Started in-process (from a test)
 * every port not given is 0.
 *
 * From a test: Box box = Box.start("udp_port=0"); ... box.waitFor("4101", 5000); box.stop();
 */
public class Box {
	private final Map<String, String> options = new HashMap<String, String>();
	private final Map<String, Integer> bound = new HashMap<String, Integer>();
	private final List<String> journal = new ArrayList<String>();
	private final List<Closeable> ports = new ArrayList<Closeable>();
	private final CountDownLatch stopped = new CountDownLatch(1);
	private final InetAddress host;
	/** Started from a test rather than main: every *_port not given defaults to 0 (a free port). */
	private boolean inProcess = true;

	private Box(String[] args) throws IOException {
		for (String a : args) {
			String s = a.startsWith("--") ? a.substring(2) : a;
			int eq = s.indexOf('=');
			if (eq > 0)
				options.put(s.substring(0, eq), s.substring(eq + 1));
		}
		host = InetAddress.getByName(option("host", "127.0.0.1"));
		if (!host.isLoopbackAddress())
			throw new IOException("the box stand-in binds loopback addresses only, not " + host);
	}

	/**
	 * Starts every port of the box. Each port is a class of this package with a static
	 * start(Box) that returns something to close on stop(): add one line per port here.
	 */
	private void startPorts() throws IOException {
		ports.add(UdpPort.start(this)); // UDP: discovery 8217 -> 8208, commands, URL fetches, media progress
		ports.add(MicPort.start(this)); // TCP: microphone bytes (mic_port, 5678)
		ports.add(FtpPort.start(this)); // FTP: the box's files (ftp_port, 2121; ftp_dir)
		ports.add(ControlPort.start(this)); // TCP: remote control key/mouse events (control_port, 8819)
	}

	public static Box start(String... args) throws IOException {
		return start(true, args);
	}

	private static Box start(boolean inProcess, String... args) throws IOException {
		final Box box = new Box(args);
		box.inProcess = inProcess;
		try {
			box.startPorts();
		} catch (IOException e) {
			box.stop();
			throw e;
		}
		Thread timer = new Thread("box-lifetime") {
			public void run() {
				try {
					if (!box.stopped.await(box.option("seconds", 600), TimeUnit.SECONDS))
						box.log("lifetime over");
				} catch (InterruptedException e) {
				}
				box.stop();
			}
		};
		timer.setDaemon(true);
		timer.start();
		box.log("box started on " + box.host.getHostAddress() + " " + box.bound);
		return box;
	}

	public static void main(String[] args) throws Exception {
		final Box box = start(false, args);
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				box.stop();
			}
		});
		box.stopped.await();
		System.exit(0);
	}

	public void stop() {
		synchronized (ports) {
			if (stopped.getCount() == 0)
				return;
			for (Closeable p : ports) {
				try {
					p.close();
				} catch (Exception e) {
					log("close failed: " + e);
				}
			}
			stopped.countDown();
		}
		log("box stopped");
	}

	public boolean isStopped() {
		return stopped.getCount() == 0;
	}

	public InetAddress host() {
		return host;
	}

	public String option(String key, String def) {
		String v = options.get(key);
		if (v == null)
			v = System.getProperty("box." + key);
		return v == null ? def : v;
	}

	public int option(String key, int def) {
		if (inProcess && key.endsWith("_port"))
			def = 0;
		return Integer.parseInt(option(key, String.valueOf(def)));
	}

	/** A port class tells the port it bound (useful when the option was 0). */
	public void bound(String key, int port) {
		synchronized (bound) {
			bound.put(key, port);
		}
	}

	public int port(String key) {
		synchronized (bound) {
			Integer p = bound.get(key);
			return p == null ? -1 : p;
		}
	}

	/** One journal line: printed to stdout and kept for tests. */
	public void log(String line) {
		synchronized (journal) {
			journal.add(line);
			journal.notifyAll();
		}
		System.out.println("[box] " + line);
	}

	public List<String> journal() {
		synchronized (journal) {
			return new ArrayList<String>(journal);
		}
	}

	/** The first journal line containing text, waiting up to timeoutMs for it; null if none came. */
	public String waitFor(String text, long timeoutMs) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		synchronized (journal) {
			while (true) {
				for (String line : journal)
					if (line.contains(text))
						return line;
				long left = end - System.currentTimeMillis();
				if (left <= 0)
					return null;
				journal.wait(left);
			}
		}
	}
}
