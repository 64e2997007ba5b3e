// Stand-in for the media box's UDP side: answers discovery, decodes and journals commands, fetches the URLs it is sent, reports media progress.
package stubs.box;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The box's UDP port (option udp_port). Datagrams: int sessionKey, int version, int type, then the
 * payload of the type (big-endian; a string is an int byte length and the bytes).
 */
class UdpPort implements Closeable, Runnable {
	/** type -> "name field..." ; field = kind:label, kinds i int, l long, f float, s string, b byte, c char. */
	private static final Map<Integer, String> TYPES = new HashMap<Integer, String>();
	static {
		String[] t = { "8217", "discovery", "4097", "video i:kind s:url l:ms", "4099", "audio i:kind s:url l:ms",
				"4101", "photo s:url", "4102", "auth s:user i:level s:token", "4113", "zoom-in i:value",
				"4115", "zoom-out i:value", "4117", "drag i:height i:width i:left i:top",
				"4118", "rect f:x0 f:y0 f:x1 f:y1 i:color i:target i:width i:height i:extra",
				"4120", "volume i:value", "4128", "paint-open i:value", "4130", "signal i:value",
				"4132", "keyed-long s:key s:label l:value", "4134", "media-mode b:mode s:url", "4146", "level i:value",
				"4150", "reset", "4162", "level-alt i:value", "4168", "time l:value", "4176", "heartbeat",
				"4178", "time-alt l:value", "4192", "count i:value", "4194", "ppt-page s:pptUrl i:page s:pageUrl",
				"4196", "stroke f:x0 f:y0 f:x1 f:y1 i:color i:target i:width i:height i:extra",
				"4198", "ppt-mode i:value", "4200", "stroke-end i:id", "4208", "strokes-clear i:id",
				"4210", "stroke-undo i:id", "4212", "empty", "4214", "point i:kind f:x f:y",
				"4216", "word i:type s:json", "4224", "excel i:kind s:json", "4226", "char c:value" };
		for (int i = 0; i < t.length; i += 2)
			TYPES.put(Integer.valueOf(t[i]), t[i + 1]);
	}
	private static final Pattern URL_IN_JSON = Pattern.compile("\"url\"\\s*:\\s*\"([^\"]*)\"");

	private final Box box;
	private final DatagramSocket socket;
	private final Thread thread;
	private MediaTicker ticker;

	private UdpPort(Box box) throws IOException {
		this.box = box;
		socket = new DatagramSocket(null);
		socket.setReuseAddress(true);
		socket.bind(new InetSocketAddress(box.host(), box.option("udp_port", 12345)));
		box.bound("udp_port", socket.getLocalPort());
		thread = new Thread(this, "box-udp");
		thread.setDaemon(true);
		thread.start();
	}

	static Closeable start(Box box) throws IOException {
		return new UdpPort(box);
	}

	public void close() {
		socket.close();
		synchronized (this) {
			if (ticker != null)
				ticker.finish();
		}
	}

	public void run() {
		byte[] buf = new byte[1024];
		while (!socket.isClosed()) {
			DatagramPacket p = new DatagramPacket(buf, buf.length);
			try {
				socket.receive(p);
			} catch (IOException e) {
				break;
			}
			try {
				handle(new DataInputStream(new ByteArrayInputStream(p.getData(), 0, p.getLength())),
						p.getLength(), p.getSocketAddress());
			} catch (IOException e) {
				box.log("bad datagram from " + p.getSocketAddress() + ": " + e);
			}
		}
	}

	private void handle(DataInputStream in, int length, SocketAddress from) throws IOException {
		if (length < 12) {
			box.log("short datagram (" + length + " bytes) from " + from);
			return;
		}
		in.readInt();
		in.readInt();
		int type = in.readInt();
		String spec = TYPES.get(type);
		if (spec == null) {
			box.log(type + " unknown, " + (length - 12) + " payload bytes");
			return;
		}
		String[] fields = spec.split(" ");
		Map<String, Object> values = new HashMap<String, Object>();
		StringBuilder line = new StringBuilder().append(type).append(' ').append(fields[0]);
		for (int i = 1; i < fields.length; i++) {
			String label = fields[i].substring(2);
			Object v;
			try {
				v = read(in, fields[i].charAt(0));
			} catch (EOFException e) {
				line.append(" (ends before ").append(label).append(')');
				break;
			}
			values.put(label, v);
			line.append(' ').append(label).append('=').append(v);
		}
		box.log(line.toString());
		react(type, values, from);
	}

	private static Object read(DataInputStream in, char kind) throws IOException {
		switch (kind) {
		case 'i': return in.readInt();
		case 'l': return in.readLong();
		case 'f': return in.readFloat();
		case 'b': return in.readUnsignedByte();
		case 'c': return in.readChar();
		default:
			int len = in.readInt();
			if (len <= 0)
				return "";
			byte[] b = new byte[len];
			in.readFully(b);
			return new String(b, "UTF-8");
		}
	}

	private void react(int type, Map<String, Object> v, SocketAddress from) throws IOException {
		switch (type) {
		case 8217:
			send(8208, from, box.option("name", "Olive-BoxStandIn"), null);
			box.log("8208 reply name=" + box.option("name", "Olive-BoxStandIn") + " to " + from);
			break;
		case 4097:
		case 4099:
			media(type, v, from);
			break;
		case 4101:
			fetchLater((String) v.get("url"), null);
			break;
		case 4194:
			fetchLater((String) v.get("pptUrl"), (String) v.get("pageUrl"));
			break;
		case 4216:
		case 4224:
			Object kind = type == 4216 ? v.get("type") : v.get("kind");
			if (Integer.valueOf(1).equals(kind) && v.get("json") != null) {
				Matcher m = URL_IN_JSON.matcher((String) v.get("json"));
				if (m.find())
					fetchLater(m.group(1).replace("\\/", "/"), null);
			}
			break;
		default:
			break;
		}
	}

	/** kind 1 start (fetch, then duration and progress), 2 pause, 3 stop, 4 resume. */
	private synchronized void media(int type, Map<String, Object> v, final SocketAddress to) {
		Object kind = v.get("kind");
		if (Integer.valueOf(1).equals(kind)) {
			if (ticker != null)
				ticker.finish();
			final String url = (String) v.get("url");
			Long ms = (Long) v.get("ms");
			ticker = new MediaTicker(type == 4097 ? 4182 : 4184, url, ms == null ? 0 : ms, to);
			ticker.start();
		} else if (ticker != null) {
			if (Integer.valueOf(2).equals(kind))
				ticker.pause(true);
			else if (Integer.valueOf(4).equals(kind))
				ticker.pause(false);
			else if (Integer.valueOf(3).equals(kind)) {
				ticker.finish();
				ticker = null;
			}
		}
	}

	private void fetchLater(final String url1, final String url2) {
		Thread t = new Thread("box-fetch") {
			public void run() {
				fetch(url1);
				if (url2 != null)
					fetch(url2);
			}
		};
		t.setDaemon(true);
		t.start();
	}

	/** GETs url from the phone (loopback hosts only) and journals status and byte count; -1 on failure. */
	long fetch(String url) {
		if (url == null || !url.startsWith("http://")) {
			box.log("fetch skipped (not http): " + url);
			return -1;
		}
		try {
			URL u = new URL(url);
			if (!InetAddress.getByName(u.getHost()).isLoopbackAddress()) {
				box.log("fetch skipped (not loopback): " + url);
				return -1;
			}
			HttpURLConnection c = (HttpURLConnection) u.openConnection();
			c.setConnectTimeout(5000);
			c.setReadTimeout(10000);
			int status = c.getResponseCode();
			long n = 0;
			InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
			if (in != null) {
				byte[] b = new byte[8192];
				int r;
				while ((r = in.read(b)) != -1)
					n += r;
				in.close();
			}
			c.disconnect();
			box.log("fetch " + url + " status=" + status + " bytes=" + n);
			return status < 400 ? n : -1;
		} catch (IOException e) {
			box.log("fetch " + url + " failed: " + e);
			return -1;
		}
	}

	/** Sends one datagram: the 12-byte header, then an optional int and a string. */
	void send(int type, SocketAddress to, String text, Integer first) throws IOException {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bout);
		out.writeInt(1);
		out.writeInt(1);
		out.writeInt(type);
		if (first != null)
			out.writeInt(first);
		byte[] s = text.getBytes("UTF-8");
		out.writeInt(s.length);
		out.write(s);
		byte[] data = bout.toByteArray();
		if (!socket.isClosed())
			socket.send(new DatagramPacket(data, data.length, to));
	}

	/**
	 * A playing medium: fetches it, sends its duration (event 6, from the byte count at 16 kB/s
	 * for audio or 128 kB/s for video, at least 10 s), then progress (event 8) every tick_ms of
	 * playing time until stop, the end, or the box's end.
	 */
	private class MediaTicker extends Thread {
		private final int replyType;
		private final String url;
		private final SocketAddress to;
		private long position;
		private boolean paused;
		private boolean done;

		MediaTicker(int replyType, String url, long startMs, SocketAddress to) {
			super("box-media");
			setDaemon(true);
			this.replyType = replyType;
			this.url = url;
			this.position = startMs;
			this.to = to;
		}

		synchronized void pause(boolean p) {
			paused = p;
			box.log((p ? "media paused at " : "media resumed at ") + position);
		}

		synchronized void finish() {
			done = true;
			notifyAll();
		}

		public void run() {
			long bytes = fetch(url);
			long duration = Math.max(10000, bytes <= 0 ? 0 : bytes * 1000 / (replyType == 4184 ? 16000 : 128000));
			int tick = box.option("tick_ms", 1000);
			try {
				send(replyType, to, "{\"meetingDuration\":" + duration + "}", 6);
				box.log(replyType + " duration=" + duration);
				synchronized (this) {
					while (!done && position < duration) {
						wait(tick);
						if (done)
							break;
						if (!paused) {
							position = Math.min(duration, position + tick);
							send(replyType, to, "{\"progress\":" + position + "}", 8);
							box.log(replyType + " progress=" + position);
						}
					}
				}
			} catch (Exception e) {
				box.log("media reports ended: " + e);
			}
		}
	}
}
