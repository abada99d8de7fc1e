package com.custom.autoresize.text;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.lannetia.functions;

//class used to shrink the text size until the text fits on a single line
public class AutoResizeSingleLineTextView extends TextView implements
		TextWatcher {

	private Paint mTestPaint;
	private boolean needResize = true;

	public AutoResizeSingleLineTextView(Context context) {
		super(context);
		mTestPaint = new Paint();
		addTextChangedListener(this);
	}

	public AutoResizeSingleLineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTestPaint = new Paint();
		addTextChangedListener(this);
	}

	public AutoResizeSingleLineTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		mTestPaint = new Paint();

		addTextChangedListener(this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		functions.LogToConsole("custom text poziva  onMeasure");

		// Runs after the default measure so the measured width and line count are current.
		calculateTextSize(getMeasuredWidth(), getHeight());
	}

	/**
	 * Reduces the text size one pixel at a time until the text fits on a
	 * single line.
	 * 
	 */
	private void calculateTextSize(int multilineWidth, int multilineHeight) {

		// Once the text fits on one line, the flag stays false until the text changes, so later
		// measures and size changes skip resizing.
		if (needResize == false)
			return;

		mTestPaint.set(getPaint());
		mTestPaint
				.measureText(getText().toString());
		// An unlaid-out text reports zero lines and also counts as fitting.
		if (getLineCount() <= 1) {
			needResize = false;
			functions.LogToConsole("custom text Nema potrebe za smanjivanjem teksta");
			return;
		}

		functions.LogToConsole("custom text Pokusava da smanji tekst");

		// Shrinks by one pixel, truncating fractions (23.5 px becomes 22), then measures again at
		// the same width: the new size drops the layout, and the measure rebuilds it and repeats the
		// line-count check.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (getTextSize() - 1));

		measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		calculateTextSize(5, 3);
	}

	public void afterTextChanged(Editable editable) {

	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		needResize = true;
	}

}
