// Stand-in for the Excel engine's load callbacks: progress 0..10000, loaded, failed, password events.
package com.lanrobex.sdk.view.excel.viewer.api.event;

public interface IProgressListener {

	void failed(Throwable throwable);

	void loaded();

	void setProgress(int progress);

	void encrypted();

	void wrongPassword();
}
