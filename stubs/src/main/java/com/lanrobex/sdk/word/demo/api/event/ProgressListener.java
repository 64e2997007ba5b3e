// Stand-in for the Word engine's print progress callback (pages written so far).
package com.lanrobex.sdk.word.demo.api.event;

public interface ProgressListener {

	void onProgress(int progress);
}
