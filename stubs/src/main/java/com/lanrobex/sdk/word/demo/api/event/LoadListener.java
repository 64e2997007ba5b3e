// Stand-in for the Word engine's load callbacks to the app.
package com.lanrobex.sdk.word.demo.api.event;

public interface LoadListener {

	void onWrongPassword();

	void onError(String message, Throwable throwable);

	void onProgressChanged(int progress);
}
