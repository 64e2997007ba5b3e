// Stand-in for the Word engine's view API: the view the app places on screen and the controller behind it.
package com.lanrobex.sdk.word.demo.api;

import android.view.View;

public interface DocumentView {

	DocumentViewController getController();

	View asView();

	void destroy();
}
