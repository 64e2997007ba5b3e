/*
 * A background thread that prepares its own Looper so it can show the long exit-error toast
 * through the owning CrashHandler's context, then keeps looping.
 */
package com.lanrobex.oliveboxclient;

import android.os.Looper;
import android.widget.Toast;

import com.lanrobex.oliveboxclientforpersonal.R;

class ExitErrorToastThread extends Thread{
	final CrashHandler owner;
	ExitErrorToastThread(CrashHandler owner){
		super();
		this.owner=owner;
	}
	@Override
	public void run() {
		Looper.prepare();
		Toast.makeText(owner.context, owner.context.getString(R.string.error_exit_procedure), Toast.LENGTH_LONG).show();
		Looper.loop();
	}
}
