package com.dorririx;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: onFirstTimeLaunched when a fragment starts without saved state,
 * onRestoreState with the bundle filled by onSaveState when it is re-created.
 */
public class StatedFragment extends Fragment {

    private static final String STATED_FRAGMENT_STATE_KEY = "STATED_FRAGMENT_STATE_KEY";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle savedState = savedInstanceState == null ? null : savedInstanceState.getBundle(STATED_FRAGMENT_STATE_KEY);
        if (savedState == null) {
            onFirstTimeLaunched();
        } else {
            onRestoreState(savedState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle state = new Bundle();
        onSaveState(state);
        outState.putBundle(STATED_FRAGMENT_STATE_KEY, state);
    }

    protected void onFirstTimeLaunched() {
    }

    protected void onRestoreState(Bundle savedInstanceState) {
    }

    protected void onSaveState(Bundle outState) {
    }
}
