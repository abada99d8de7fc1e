/*
 * Shrinks the text size one pixel at a time until a StaticLayout of the text fits the view's inner
 * box. The search runs from the max size (or the current size when the max is 0) down to the min.
 * Changes to the text, the sizes or the bounds only set needsResize and request a layout, and
 * onLayout runs the search. If the text still overflows at the min size, it is cut to the lines
 * that fit before the listener hears of the change.
 */
package com.custom.autoresize.text;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text, between the min and max sizes set on it, until it fits its
 * box. If it does not fit at the min size, the text is cut to what fits, and the listener is told
 * that the view changed its own text.
 */
public class AutoResizeTextView extends TextView {

    public interface OnTextResizeListener {
        void onTextResize(TextView textView, float oldSize, float newSize, boolean textChanged);
    }

    private OnTextResizeListener resizeListener;
    private float minTextSize = 12;
    private float maxTextSize = 0;
    private boolean needsResize = true;
    /**
     * Guards resizeText's own setText and setTextSize calls, whose onTextChanged would otherwise
     * request another resize.
     */
    private boolean resizing = false;

    public AutoResizeTextView(Context context) {
        super(context);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnResizeListener(OnTextResizeListener listener) {
        resizeListener = listener;
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        requestResize();
    }

    public void setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
        requestResize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        requestResize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            requestResize();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (needsResize) {
            // The compound paddings include any compound drawables, so this is the space the text
            // itself gets.
            resizeText(right - left - getCompoundPaddingLeft() - getCompoundPaddingRight(),
                    bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom());
        }
    }

    private void requestResize() {
        if (resizing) {
            return;
        }
        needsResize = true;
        requestLayout();
        invalidate();
    }

    private void resizeText(int width, int height) {
        CharSequence text = getText();
        // Returns before needsResize is cleared, so a box of zero size waits for a later layout.
        if (text == null || width <= 0 || height <= 0) {
            return;
        }
        needsResize = false;
        float oldSize = getTextSize();
        // With maxTextSize 0 the search starts at the current size, so the text only ever shrinks.
        float size = maxTextSize > 0 ? maxTextSize : oldSize;
        TextPaint paint = new TextPaint(getPaint());
        // Example: with a start of 40, a min of 12 and text that fits at 31, the sizes 40, 39 and
        // so on down to 31 are tried. The clamp keeps a fractional min, say 12.5, from being
        // stepped past.
        while (size > minTextSize && textHeight(text, paint, width, size) > height) {
            size = Math.max(size - 1, minTextSize);
        }
        boolean textChanged = false;
        if (textHeight(text, paint, width, size) > height) {
            // even the smallest size is too big: keep the lines that fit
            paint.setTextSize(size);
            StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), true);
            // The line that the box's bottom edge falls in is only partly visible, so the line
            // above it is the last one kept. Index 0 keeps one line even when that line overflows.
            int lastLine = Math.max(layout.getLineForVertical(height) - 1, 0);
            // The trim drops a trailing space or line break, and toString keeps no spans.
            text = text.subSequence(0, layout.getLineEnd(lastLine)).toString().trim();
            textChanged = true;
        }
        resizing = true;
        if (textChanged) {
            setText(text);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        resizing = false;
        if (resizeListener != null) {
            resizeListener.onTextResize(this, oldSize, size, textChanged);
        }
    }

    private int textHeight(CharSequence text, TextPaint paint, int width, float size) {
        paint.setTextSize(size);
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), true).getHeight();
    }
}
