/*
 * A loading overlay that starts its whole animation as soon as it is built. It inflates its
 * layout, fades in the logo and the spinner wrapper, and spins the preloader image without end. It
 * then runs three chained two-second color animators over the color pairs. When the third animator
 * ends, the spinner is stopped and hidden and the continue button appears. The button becomes
 * clickable 300 ms later and reports clicks to the OnContinueClickListener. CloseLoader and
 * ShowLoader only toggle the view's visibility.
 */
package com.custom.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elvazo.photofun.R;

public class LoaderView extends RelativeLayout {


    /**
     * Each animator is started by the end of the one before it: set1 starts set2, set2 starts
     * set3, and the end of set3 reveals the button. The chain therefore runs once per
     * StartAnimSequence call and does not loop.
     */
    ValueAnimator colorAnimationSet1;
    ValueAnimator colorAnimationSet2;
    ValueAnimator colorAnimationSet3;

    int colorOneStart;
    int colorOneEnd;

    int colorTwoStart;
    int colorTwoEnd;

    int colorTreeStart;
    int colorTreeEnd;


    /**
     * Each array holds two colors, {start, end}, read from resources. ArgbArrayEvaluator blends
     * these arrays index by index.
     */
    Integer[] firstSetOfColors;
    Integer[] secondSetOfColors;
    Integer[] thirdSetOfColors;


    private OnContinueClickListener onContinueClickListener=null;
    private boolean continueButtonshown=false;

    int waitTime=7000;

    public void setOnContinueClickListener(OnContinueClickListener onContinueClickListener)
    {
        this.onContinueClickListener=onContinueClickListener;
    }

    Context context;

    public LoaderView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Needs the context field, which every constructor assigns before calling init. It must also
     * run before StartAnimSequence, because that method adds listeners to the animators built
     * here.
     */
    private void initializeColors()
    {
        colorOneStart = ContextCompat.getColor(context, R.color.colorOneStart);
        colorOneEnd = ContextCompat.getColor(context, R.color.colorOneEnd);

        colorTwoStart = ContextCompat.getColor(context, R.color.colorTwoStart);
        colorTwoEnd = ContextCompat.getColor(context, R.color.colorTwoEnd);

        colorTreeStart = ContextCompat.getColor(context, R.color.colorTreeStart);
        colorTreeEnd = ContextCompat.getColor(context, R.color.colorTreeEnd);

        firstSetOfColors=new Integer[]{colorOneStart,colorOneEnd};
        secondSetOfColors=new Integer[]{colorTwoStart,colorTwoEnd};
        thirdSetOfColors=new Integer[]{colorTreeStart,colorTreeEnd};

        // The pairs rotate from first to second, second to third, and third back to first, so the
        // colors finish where they began.
        colorAnimationSet1  = ValueAnimator.ofObject(new ArgbArrayEvaluator(),firstSetOfColors,secondSetOfColors);
        colorAnimationSet2  = ValueAnimator.ofObject(new ArgbArrayEvaluator(),secondSetOfColors,thirdSetOfColors);
        colorAnimationSet3  = ValueAnimator.ofObject(new ArgbArrayEvaluator(),thirdSetOfColors,firstSetOfColors);

    }

    public LoaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    DisplayMetrics dm;
    private View continueButton;
    private void init()
    {
        initializeColors();
        // Inflating with this view as the parent makes the layout's children children of the
        // loader, so the findViewById calls below can find them.
        inflate(context, R.layout.loader_view, this);

        continueButton= findViewById(R.id.continueButtonBg);

        continueButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onContinueClickListener!=null)
                {
                    onContinueClickListener.ContinueButtonClicked();
                }
            }
        });

        // The button stays disabled until 300 ms after the third color animation ends, so any
        // earlier tap does nothing.
        continueButton.setEnabled(false);

        // During construction this view has no parent yet, so getRootView() returns the loader
        // itself. The empty listener makes the loader consume taps, so they don't reach the views
        // beneath it.
        getRootView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        dm = context.getResources().getDisplayMetrics();
        StartAnimSequence();

    }


    public void setWaitTime(int waitTime)
    {
        this.waitTime=waitTime;
    }

    public void CloseLoader()
    {
        setVisibility(GONE);
    }

    public void ShowLoader()
    {
        setVisibility(VISIBLE);
    }

    /**
     * Timeline: the logo fades in over 300 ms. The preloader wrapper fades in over 1000 ms after a
     * 300 ms offset. The spinner turns once every 500 ms. The continue button appears after the
     * three color steps, about 6000 ms in all.
     */
    void StartAnimSequence()
    {
        final ImageView preloaderIMG = (ImageView) findViewById(R.id.preloaderIMG);

        final TextView continueText = (TextView) findViewById(R.id.continueTEXT);
        ImageView logo = (ImageView) findViewById(R.id.appBrandingLogo);
        findViewById(R.id.appBrandingWrapper);


        AlphaAnimation anim1 = new AlphaAnimation(0.0f, 1.0f);
        AlphaAnimation anim2 = new AlphaAnimation(0.0f, 1.0f);

        anim1.setDuration(300);
        anim2.setDuration(300);
        anim2.setStartOffset(300);

        logo.setVisibility(View.VISIBLE);
        logo.setAnimation(anim1);
        anim1.start();

        final RelativeLayout pwrapper = (RelativeLayout) findViewById(R.id.preloaderWrapper);

        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(1000);
        pwrapper.setVisibility(View.VISIBLE);
        pwrapper.setAnimation(anim);
        // The offset is set before start(), so the wrapper's fade begins as the logo's 300 ms fade
        // ends.
        anim.setStartOffset(300);
        anim.start();


        // Rotates about the image's center (0.5, 0.5 of its own size). The linear interpolator
        // keeps the speed steady across each 500 ms restart, with no easing at the joins.
        final RotateAnimation rotateAnim = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.setDuration(500);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setRepeatMode(Animation.RESTART);
        preloaderIMG.setAnimation(rotateAnim);
        rotateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rotateAnim.start();


        View mainLoaderWrapper = findViewById(R.id.main_loader_wrapper);

        colorAnimationSet1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
            }

        });

        colorAnimationSet2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
            }

        });

        colorAnimationSet3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
            }

        });

        // The end of each animator starts the next one, which is what makes the three animators
        // run in sequence.
        colorAnimationSet1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                colorAnimationSet2.start();
            }
        });
        colorAnimationSet2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                colorAnimationSet3.start();
            }
        });

        colorAnimationSet3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                // clearAnimation stops the infinite rotation. Hiding the image alone would leave
                // the animation running.
                preloaderIMG.clearAnimation();
                preloaderIMG.setVisibility(View.INVISIBLE);

                continueButton.setVisibility(View.VISIBLE);
                // The Handler is created inside the animator callback, so it posts to the looper
                // of that same thread. It reveals the text and enables the button 300 ms after the
                // button itself appears.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        continueText.setVisibility(View.VISIBLE);
                        continueButton.setEnabled(true);

                    }
                },300);



            }
        });


        colorAnimationSet1.setDuration(2000);
        colorAnimationSet2.setDuration(2000);
        colorAnimationSet3.setDuration(2000);
        // The background is a gradient from the top-left to the bottom-right, built from the first
        // color pair, which is the pair set1 starts from.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR,new int[] {colorOneStart,colorOneEnd});

       gd.setCornerRadius(0f);

        mainLoaderWrapper.setBackgroundDrawable(gd);
        // Starting set1 starts the whole chain, ending about 3 × 2000 = 6000 ms later.
        colorAnimationSet1.start();
    }


    /**
     * Blends each array index with ArgbEvaluator. For example, at fraction 0.5, {a1, b1} to {a2,
     * b2} gives {mid(a1, a2), mid(b1, b2)}. Arrays of unequal length throw
     * ArrayIndexOutOfBoundsException rather than being cut to the shorter one.
     */
    public class ArgbArrayEvaluator implements TypeEvaluator<Integer[]> {

        ArgbEvaluator evaluator;

        public ArgbArrayEvaluator() {
            evaluator = new ArgbEvaluator();
        }

        @Override
        public Integer[] evaluate(float fraction, Integer[] startValue, Integer[] endValue) {

            if(startValue.length != endValue.length)
                throw new ArrayIndexOutOfBoundsException();

            Integer[] rangeValue = new Integer[startValue.length];

            for(int z = 0; z < startValue.length; z++){
                rangeValue[z] = (Integer) evaluator.evaluate(fraction, startValue[z], endValue[z]);
            }

            return rangeValue;
        }
    }


    /**
     * Called only from the continue button's click handler, which can fire only after the delayed
     * enable.
     */
    public interface OnContinueClickListener
    {
       public void ContinueButtonClicked();
    }

}
