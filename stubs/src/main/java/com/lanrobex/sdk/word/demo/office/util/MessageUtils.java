// Stand-in for the Word engine's message helper: shows a short toast.
package com.lanrobex.sdk.word.demo.office.util;

import android.app.Activity;
import android.widget.Toast;

public class MessageUtils {

	public static void showMessage(Activity activity, String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}
}
