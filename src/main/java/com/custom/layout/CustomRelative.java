/*
 * A RelativeLayout that passes each size change on to one optional listener, set through
 * setCallback, after the base class has handled the change.
 */
package com.custom.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CustomRelative extends RelativeLayout {
    CustomRelativeSizeChanged callback = null;
    public CustomRelative(Context context) {
        super(context);
    }

    public CustomRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The null check lets the layout work before setCallback is called, or after it has been
        // given null.
        if(callback!=null)
        {
            callback.RelativeLayoutSizeChanged(w,h,oldw,oldh);
        }
    }

    public CustomRelative(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface CustomRelativeSizeChanged
    {
        void RelativeLayoutSizeChanged(int w, int h, int oldw, int oldh);
    }
    public void setCallback(CustomRelativeSizeChanged callback)
    {
        this.callback=callback;
    }
}
