// Stand-in for the Word engine's converter base: reads a file into the document model on a worker thread.
package com.lanrobex.sdk.word.demo.office.word.convert;

import com.lanrobex.sdk.word.demo.io.DocumentSource;
import com.lanrobex.sdk.word.demo.office.word.model.DocumentLoader;
import com.lanrobex.sdk.word.demo.office.word.model.LoadingListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public abstract class DocumentConverter {

	private static final byte[] OLE2_SIGNATURE = { (byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0,
			(byte) 0xA1, (byte) 0xB1, 0x1A, (byte) 0xE1 };

	private volatile boolean aborted;

	public void abort() {
		aborted = true;
	}

	protected boolean isAborted() {
		return aborted;
	}

	public abstract boolean isEncrypted(File file) throws IOException;

	/** Reads the file into target, calling notifyLoad(0..10) and then finished, canceled or finishedWithError. */
	protected abstract void read(File file, DocumentLoader target, LoadingListener listener) throws Exception;

	public void load(final DocumentSource source, final DocumentLoader target, final LoadingListener listener)
			throws Exception {
		final File file = source.getFile();
		if (!file.canRead()) {
			throw new FileNotFoundException(file.getPath());
		}
		aborted = false;
		new Thread("word-convert") {
			@Override
			public void run() {
				try {
					target.clear();
					read(file, target, listener);
					if (aborted) {
						listener.canceled();
					} else {
						listener.notifyLoad(10);
						listener.finished();
					}
				} catch (Throwable t) {
					listener.finishedWithError(t);
				}
			}
		}.start();
	}

	/** True when the file is an OLE2 compound file (binary .doc, or an encrypted OOXML package). */
	protected static boolean isOle2(File file) throws IOException {
		byte[] head = new byte[OLE2_SIGNATURE.length];
		InputStream in = new FileInputStream(file);
		try {
			int n = 0;
			while (n < head.length) {
				int r = in.read(head, n, head.length - n);
				if (r < 0) {
					return false;
				}
				n += r;
			}
		} finally {
			in.close();
		}
		return java.util.Arrays.equals(head, OLE2_SIGNATURE);
	}
}
