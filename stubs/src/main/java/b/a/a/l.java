// Stand-in for the FTP client library's transfer listener (ftp4j's API under its obfuscated names): started, completed, aborted, failed, transferred.
package b.a.a;

public interface l {
	/** Transfer started. */
	void a();

	/** Transfer completed. */
	void b();

	/** Transfer aborted. */
	void c();

	/** Transfer failed. */
	void d();

	/** Bytes transferred since the last call. */
	void a(int bytes);
}
