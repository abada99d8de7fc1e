/*
 * Shows a frameless update prompt as a dialog fragment. newInstance packs a text string into the
 * fragment arguments, and onCreateView inflates the layout and wires its handlers. The install
 * button sends the user to the store through the main activity, and dismissing the dialog finishes
 * that activity.
 */
package com.custom.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvazo.photofun.MainActivity;
import com.elvazo.photofun.R;

public class DialogForceUpdate extends ParrentClassDialog {

	public static String FORCE_UPDATE_DIALOG_TAG = "FORCE_UPDATE_DIALOG_TAG";
	private static String parcelableKey = "dialog_parcelable_key";

	View coliderDialog;

	public DialogForceUpdate() {
		/* Frameless dialog using DialogsTheme */
		setStyle(STYLE_NO_FRAME, R.style.DialogsTheme);
	}

	public static DialogForceUpdate newInstance(String addedText) {
		DialogForceUpdate fragment = new DialogForceUpdate();
		Bundle args = new Bundle();
		args.putString(parcelableKey, addedText);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dialog_force_update, container);
		// Requires the fragment to come from newInstance, because a fragment built with the plain
		// constructor has no arguments bundle to read.
		String addedText = getArguments().getString(parcelableKey);
		InitializeDialogView(addedText, v);
		return v;
	}

	/* Initialize/findViewByid... all over the dialog */
	TextView dialogInstallBtn;

	private void InitializeDialogView(final String addedText, View v) {

		// Returning true consumes every touch on the white panel, so those touches never reach the
		// views behind it.
		v.findViewById(R.id.white_bck_with_shadow).setOnTouchListener(
				new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return true;
					}
				});

		coliderDialog = v.findViewById(R.id.colider_dialog);
		// Even an empty handler makes the view clickable, so taps on it are consumed and do
		// nothing.
		coliderDialog.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// do nothing
			}
		});
		dialogInstallBtn = (TextView) v.findViewById(R.id.install_btn);
		dialogInstallBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MainActivity.parrentInstance.GoToStoreToRate();
			}
		});
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);

		// Any failure here, such as a null parrentInstance, is swallowed so that the dismissal
		// itself still completes.
		try {
			MainActivity.parrentInstance.finish();
		} catch (Exception e) {
		}

	}
}
