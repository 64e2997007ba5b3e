/*
 * Photo remote-control panel that inflates its layout into itself from both constructors. It
 * exposes the ScaleImageView that shows the picture and forwards previous and next arrow clicks to
 * the BasePlayer set through setReceivedAction.
 */
package com.lanrobex.oliveboxclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanrobex.oliveboxclient.activity.ScaleImageView;
import com.lanrobex.oliveboxclient.media.BasePlayer;
import com.lanrobex.oliveboxclientforpersonal.R;

public class PhotoPlayView extends RelativeLayout implements View.OnClickListener {
	

	private LayoutInflater inflater;
	private Context context;
	private RelativeLayout root;
	private ScaleImageView scaleImageView;

	private ImageView prevButton;
	private ImageView nextButton;
	/**
	 * Non-null once construction ends, since init runs in both constructors.
	 */
	public ScaleImageView getScaleImageView() {
		return scaleImageView;
	}

	public PhotoPlayView(Context context) {
		super(context);
		init();
	}

	public PhotoPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		context = getContext();
		inflater = LayoutInflater.from(getContext());
		// Inflating with this view as root attaches the layout's views as children, and inflate
		// returns this view itself.
		root = (RelativeLayout) inflater.inflate(R.layout.remotecontrol_photo,
				this);
		
		// root is this view, so this lookup searches the same tree as the arrow lookups below.
		scaleImageView = (ScaleImageView) root.findViewById(R.id.scaleImageView);
		
		prevButton = (ImageView) findViewById(R.id.photoPrev);
		nextButton = (ImageView) findViewById(R.id.photoNext);
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Clicks are ignored until a player is set through setReceivedAction.
		if (action != null) {
			// Clicks from any other view id fall through and do nothing.
			switch (v.getId()){
			case R.id.photoPrev:
				action.playPrevious();
				break;
			case R.id.photoNext:
				action.playNext();
				break;
			}
		}
	}
	
	/**
	 * Stays null from construction until setReceivedAction. Passing null again disables both
	 * arrows.
	 */
	private BasePlayer action;

	public BasePlayer getReceivedAction() {
		return action;
	}

	/**
	 * Only stores the player; later arrow clicks use whichever player was set last.
	 */
	public void setReceivedAction(BasePlayer receivedAction) {
		this.action = receivedAction;
	}
}
