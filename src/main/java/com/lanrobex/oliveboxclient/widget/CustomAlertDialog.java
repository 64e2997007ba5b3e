/*
 * Builds a confirmation dialog whose title, message, button labels, click handlers and optional
 * embedded view are gathered by setters and applied to the inflated layout once, in onCreate.
 * Apart from setMessage, the setters only store a field, so they take effect only if called before
 * the dialog is first shown. When the embedded view contains an EditText, OK stays disabled until
 * that field holds non-blank text.
 */
package com.lanrobex.oliveboxclient.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanrobex.oliveboxclientforpersonal.R;

public class CustomAlertDialog extends Dialog {
	private View.OnClickListener okListener = null;
	private View.OnClickListener cancelListener = null;
	private View customView;
	private CharSequence title;

	private CharSequence message;

	private CharSequence okText;

	private CharSequence cancelText;

	private View container;

	private TextView titleView;

	private TextView messageView;

	private FrameLayout customPanel;

	public CustomAlertDialog(Context context) {
		super(context);
	}

	public CustomAlertDialog(Context context, int theme) {
		super(context, theme);
	}

	Button okButton;

	private Button cancelButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.olive_alert_dialog_metting);

		customPanel = (FrameLayout) getWindow().findViewById(
				R.id.customPanel);
		okButton = (Button) getWindow().findViewById(R.id.btOk);
		cancelButton = (Button) getWindow().findViewById(R.id.btCancel);
		container = findViewById(R.id.llContainer);
		titleView = (TextView) getWindow().findViewById(R.id.tvMeetTitle);
		messageView = (TextView) getWindow().findViewById(R.id.tvMessage);

		// Without a title, the header shows the meeting_normal_title string.
		if (this.title != null) {
			titleView.setText(this.title);
		} else {
			titleView.setText(getContext().getString(
					R.string.meeting_normal_title));
		}
		if (this.message != null) {
			messageView.setText(this.message);
		}
		if (this.okText != null) {
			okButton.setText(this.okText);
		}
		if (this.cancelText != null) {
			cancelButton.setText(this.cancelText);
		}

		// With no listener at all, the whole button row is hidden; otherwise each button that has
		// a listener is made visible and wired.
		if (okListener == null && cancelListener == null) {
			container.setVisibility(View.GONE);
		} else {
			if (okListener != null) {
				okButton.setVisibility(View.VISIBLE);
				okButton.setOnClickListener(okListener);
			}
			if (cancelListener != null) {
				cancelButton.setVisibility(View.VISIBLE);
				cancelButton.setOnClickListener(cancelListener);
			}
		}
		// 添加自定义布局
		if (this.customView != null) {
			messageView.setVisibility(View.GONE);
			// The custom view takes the message's place. OK starts disabled only when an EditText
			// was found, and the watcher enables it as text is typed.
			boolean hasEdtiText = attachEditTextWatcher(this.customView);
			if (hasEdtiText) {
				okButton.setEnabled(false);
			}
			customPanel.addView(this.customView);
		}
		getWindow().getDecorView().setBackgroundDrawable(null);
	}

	public void setOkListener(View.OnClickListener okListener) {
		this.okListener = okListener;
	}

	public void setCancelListener(View.OnClickListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	public void setCustomView(View customView) {
		this.customView = customView;
	}

	/**
	 * Unlike Dialog.setTitle, this only stores the text, which onCreate reads once; a later call
	 * leaves a created dialog's title unchanged.
	 */
	@Override
	public void setTitle(CharSequence title) {
		this.title = title;
	}

	public void setOkText(CharSequence okText) {
		this.okText = okText;
	}

	public void setCancelText(CharSequence cancelText) {
		this.cancelText = cancelText;
	}

	/**
	 * The one setter that also updates the live view, so the message can change while the dialog
	 * is showing.
	 */
	public void setMessage(CharSequence message) {
		this.message = message;
		if (messageView != null) {
			messageView.setText(this.message);
		}
	}

	/**
	 * Walks the tree depth-first and attaches a watcher only to the first EditText found,
	 * returning true at once. For example, a LinearLayout holding a TextView and then an EditText
	 * returns false for the first child and true for the second.
	 */
	public boolean attachEditTextWatcher(View view) {
		boolean result = false;
		if (view instanceof EditText) {
			final EditText edt = (EditText) view;
			edt.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {

					// Text made only of spaces, such as "   ", trims to length 0 and keeps OK
					// disabled.
					if (edt.getText().toString().trim().length() > 0) {
						okButton.setEnabled(true);
					} else {
						okButton.setEnabled(false);
					}
				}
			});
			result = true;
			return result;
		} else {
			if (view instanceof ViewGroup) {
				ViewGroup viewGroup = (ViewGroup) view;
				for (int i = 0; i < viewGroup.getChildCount(); i++) {
					View v = viewGroup.getChildAt(i);
					result = attachEditTextWatcher(v);
					if (result) {
						return result;
					}
				}
			}
		}
		return result;
	}
}
