/*
 * Runs the update check off the UI thread and posts the outcome to the caller's Handler.
 * doInBackground builds the request from AppInfo, queries UpdateApiClient and applies
 * DefaultUpdatePolicy. onPostExecute then runs on the UI thread and sends a Message whose obj is
 * the result. A null obj means there is no newer version or the check failed; otherwise obj is a
 * four-string array.
 */
package com.lanrobex.oliveboxclient.update;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.device.AppDeviceInfo;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.UUID;

public final class UpdateTask extends AsyncTask<String, Integer, String[]>{

    @Override  
    protected String[] doInBackground(String... params) { 
        return checkUpdate(params);
    } 
    @Override  
	protected void onPostExecute(String[] result) { 
    	deliverResult(result);
    }
    
	private final String updateUrl = "http://updates.example/UpgradeSystem/BoxClient.update.txt";
	private Context context;
	private Handler handler;
	public static final int TIMEOUT_MS = 3000;

	public UpdateTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	protected String[] checkUpdate(String... params) {
		// Stays null unless the policy says to update, so the handler sees a failed check and an
		// up-to-date app the same way.
		String [] resultData=null;
		try {
			// A caller may pass its own check URL; the update_url setting overrides both.
			URI uri = new URI(OApplication.setting("update_url",
					params.length > 0 ? params[0] : updateUrl));
			UUID productId = UUID.fromString("00000000-0000-0000-0000-000000000000");

			AppInfo appInfo = AppDeviceInfo.create(context);

			SimpleUpdateRequest request = new SimpleUpdateRequest(uri,
					productId);
			UpdateApiClient client = new UpdateApiClient(appInfo);
			PublishProductInfo result = client.requestUpdateInfo(request);

			DefaultUpdatePolicy policy = new DefaultUpdatePolicy();
			
			// result: remote version name, force flag, update path, local version name
			if (policy.shouldUpdate(result, appInfo)) {
				// For example, remote version code 6 against local 5 fills the array, while 5
				// against 5 leaves it null.
				resultData = new String[]{ "0.0.0", "false", "", "" };
				resultData[0] = result.getVersionName();
				resultData[1] = Boolean.toString(result.isForceUpdate());
				// getUpdatePath is never null here, because parseResponse always builds a URL.
				resultData[2] = result.getUpdatePath().toString();
				resultData[3] = appInfo.getVersionName();
				
			} 

		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (UpdateException e) {
			e.printStackTrace();
		}

		return resultData;
	}
	

	protected void deliverResult(String[] result) {
        super.onPostExecute(result);
        Log.e("UpdateTask", "result: -----------"+result);
		// The message keeps the default what of 0, so receivers must tell outcomes apart by obj.
		Message updatemsg = new Message();
    	updatemsg.obj = result;
    	handler.sendMessage(updatemsg);   	
	}

}
