// Stand-in for the FTP client library's remote file entry (ftp4j's API under its obfuscated names), filled from a commons-net FTPFile.
package b.a.a;

import java.util.Date;

import org.apache.commons.net.ftp.FTPFile;

public class o {
	private final Date date;
	private final String name;
	private final int type;
	private final long size;

	o(FTPFile f) {
		date = f.getTimestamp() == null ? null : f.getTimestamp().getTime();
		name = f.getName();
		type = f.isDirectory() ? 1 : f.isSymbolicLink() ? 2 : 0;
		size = f.getSize();
	}

	/** Modified date, or null when the server gave none. */
	public Date a() {
		return date;
	}

	/** Name. */
	public String b() {
		return name;
	}

	/** Type: 0 file, 1 directory, 2 link. */
	public int c() {
		return type;
	}

	/** Size in bytes. */
	public long d() {
		return size;
	}
}
