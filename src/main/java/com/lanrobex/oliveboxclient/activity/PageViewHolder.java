/*
 * Keeps the page number text view of one slide list row, so PageListAdapter can set its label and
 * background.
 */
package com.lanrobex.oliveboxclient.activity;

import android.view.View;
import android.widget.TextView;

import com.lanrobex.oliveboxclientforpersonal.R;

class PageViewHolder {
    final PageListAdapter adapter;
    TextView pageNumView;

    public PageViewHolder(PageListAdapter pageListAdapter, View view) {
        adapter = pageListAdapter;// ref the outer control
        pageNumView = (TextView) view.findViewById(R.id.tvPageNum);
    }
}
