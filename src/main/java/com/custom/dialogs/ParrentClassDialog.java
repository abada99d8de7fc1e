package com.custom.dialogs;

import androidx.fragment.app.DialogFragment;

/** The base of the app's dialogs. */
public class ParrentClassDialog extends DialogFragment {
}
