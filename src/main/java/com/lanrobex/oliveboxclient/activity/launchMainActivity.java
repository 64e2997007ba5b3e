/*
 * Splash screen that shows a title-less layout with an animated light image. After splashDelay
 * milliseconds, a posted StartMainRunnable opens the tab screen and finishes this one.
 */
package com.lanrobex.oliveboxclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.lanrobex.oliveboxclientforpersonal.R;

public class launchMainActivity extends Activity {
    /**
     * Set to 1500 ms, so the main screen opens about one and a half seconds after onCreate.
     */
    private final int splashDelay;

    public launchMainActivity() {
        splashDelay = 1500;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.launch_main);
        ImageView lightView = (ImageView) findViewById(R.id.light_iv);
        lightView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.loading_page));
        lightView.setVisibility(View.VISIBLE);
        Intent intent = new Intent();
        // The Handler is created on the main thread, so the posted runnable also runs there.
        Handler handler = new Handler();
        handler.postDelayed(new StartMainRunnable(this, intent), splashDelay);
    }
}
