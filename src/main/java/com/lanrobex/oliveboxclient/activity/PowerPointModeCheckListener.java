/*
 * Switches the presentation screen between drawing and browsing when the mode toggle changes. When
 * checked, the slide stops acting as an image view and the pen turns red. Remote option 1 is sent,
 * the functional zone slides in and the page list hides. When unchecked, the panels swap back and
 * no remote option is sent.
 */
package com.lanrobex.oliveboxclient.activity;

import android.graphics.Color;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclientforpersonal.R;

class PowerPointModeCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener{

	final PowerPointActivity activity;
	
	PowerPointModeCheckListener(PowerPointActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		if (flag) {
			activity.slideView.setIsImageView(false);
			activity.slideView.setCOLOR(Color.RED);
			RemoteControl.getInstance().sendOption(1);
			activity.functionalZone.setAnimation(AnimationUtils
					.loadAnimation(activity.getApplicationContext(),
							R.anim.left_functionalzone_in));
			activity.functionalZone.setVisibility(View.VISIBLE);
			activity.pageList.setVisibility(View.GONE);
			// presenting tracks the toggle's checked state.
			activity.presenting = true;
		} else {
			activity.slideView.setIsImageView(true);
			activity.functionalZone.setVisibility(View.GONE);
			// The page list reuses the functional zone's entry animation.
			activity.pageList.setAnimation(AnimationUtils.loadAnimation(
					activity.getApplicationContext(), R.anim.left_functionalzone_in));
			activity.pageList.setVisibility(View.VISIBLE);
			activity.presenting = false;
		}
	}
}
