// Stand-in for the Word engine's converter callbacks (implemented by OliveWordViewController).
package com.lanrobex.sdk.word.demo.office.word.model;

public interface LoadingListener {

	void canceled();

	void finishedWithError(Throwable throwable);

	String providePassword();

	boolean finished();

	void notifyLoad(int progress);
}
