// Stand-in for the Excel engine's entry point: builds the workbook view for an Activity.
package com.lanrobex.sdk.view.excel.viewer.api.proxy;

import android.app.Activity;

import com.lanrobex.sdk.view.excel.viewer.api.WorkBookView;

public class ExcelViewerProxy {

	private final Activity activity;

	public ExcelViewerProxy(Activity activity) {
		this.activity = activity;
	}

	public WorkBookView getExcelView() {
		return new WorkBookView(activity);
	}
}
