// Stand-in for the PowerPoint engine: the session callbacks, delivered on the main thread.
package com.lanrobex.office.powerpoint;

public interface DocumentSessionStatusListener {
	void onSessionStarted();

	void onDocumentReady();

	void onDocumentException(Exception e);

	void onSessionEnded();
}
