// Stand-in for the Word engine's entry point: builds the document view for an Activity.
package com.lanrobex.sdk.word.demo.wrapper;

import android.app.Activity;

import com.lanrobex.sdk.word.demo.api.DocumentView;
import com.lanrobex.sdk.word.demo.view.OliveWordView;

public class WordViewerProxy {

	private final Activity activity;

	public WordViewerProxy(Activity activity) {
		this.activity = activity;
	}

	public DocumentView getWordView() {
		return new OliveWordView(activity);
	}
}
