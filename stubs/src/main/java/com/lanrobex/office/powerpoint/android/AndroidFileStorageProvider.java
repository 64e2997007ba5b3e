// Stand-in for the PowerPoint engine's Android provider; the stand-in needs nothing from it.
package com.lanrobex.office.powerpoint.android;

import android.content.Context;

public class AndroidFileStorageProvider {
	public AndroidFileStorageProvider(Context context) {
	}
}
