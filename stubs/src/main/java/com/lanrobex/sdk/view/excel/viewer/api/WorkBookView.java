// Stand-in for the Excel engine's workbook view: the shown sheet's cells as a scrollable table of texts.
package com.lanrobex.sdk.view.excel.viewer.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

public class WorkBookView extends ScrollView {

	private final WorkBookViewController controller;
	private final TableLayout table;

	public WorkBookView(Context context) {
		super(context);
		table = new TableLayout(context);
		table.setBackgroundColor(Color.LTGRAY);
		HorizontalScrollView horizontal = new HorizontalScrollView(context);
		horizontal.addView(table);
		addView(horizontal);
		controller = new WorkBookViewController(this);
	}

	public WorkBookViewController getController() {
		return controller;
	}

	public View asView() {
		return this;
	}

	/** Fills the table with one sheet's rows (row-major cell texts). */
	void showCells(List<List<String>> rows) {
		table.removeAllViews();
		for (List<String> row : rows) {
			TableRow tableRow = new TableRow(getContext());
			for (String cell : row) {
				TextView text = new TextView(getContext());
				text.setText(cell);
				text.setTextColor(Color.BLACK);
				text.setBackgroundColor(Color.WHITE);
				text.setPadding(8, 4, 8, 4);
				TableRow.LayoutParams lp = new TableRow.LayoutParams();
				lp.setMargins(0, 0, 1, 1);
				tableRow.addView(text, lp);
			}
			table.addView(tableRow);
		}
		scrollTo(0, 0);
	}
}
