/*
 * Calls a listener when a Back key is released, before the input method handles the key, and then
 * passes the key on unchanged.
 */
package com.customedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/** The caption's edit text; it tells its listener when the user closes the keyboard with Back. */
public class KeyBoardLimiter extends EditText {

    public interface KeyBoardDownInterface {
        void OnKeyBoardDown();
    }

    private KeyBoardDownInterface keyBoardDownListener;

    public KeyBoardLimiter(Context context) {
        super(context);
    }

    public KeyBoardLimiter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyBoardDownListener(KeyBoardDownInterface listener) {
        keyBoardDownListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the up event counts, so one press calls the listener once. The super call still
        // runs, so Back keeps its usual effect.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && keyBoardDownListener != null) {
            keyBoardDownListener.OnKeyBoardDown();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
