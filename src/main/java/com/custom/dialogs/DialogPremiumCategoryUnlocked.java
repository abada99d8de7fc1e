/*
 * Shows the dialog that follows unlocking a premium category: a header, which is either a Lottie
 * animation started on creation or a static image, and a green-tinted button. Both the button and
 * the colider_dialog view dismiss it, and the card consumes touches made on it.
 */
package com.custom.dialogs;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.R;

public class DialogPremiumCategoryUnlocked extends ParrentClassDialog {

    public static String PREMIUM_CATEGORY_DIALOG_UNLOCKED_TAG = "PREMIUM_CATEGORY_DIALOG_UNLOCKED_TAG";
    private static String parcelableKey = "dialog_parcelable_key";
    View coliderDialog;
    View actionBtn;
    LottieAnimationView package_image_anim;
    boolean withTopLottieView = true;
    View staticImageWrapper;

    /**
     * Stores the text as a String argument under parcelableKey.
     */
    public static DialogPremiumCategoryUnlocked newInstance(String text) {
        DialogPremiumCategoryUnlocked dialogFragment = new DialogPremiumCategoryUnlocked();
        Bundle bundle = new Bundle();
        bundle.putString(parcelableKey, text);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public DialogPremiumCategoryUnlocked() {
        setStyle(STYLE_NO_FRAME, R.style.DialogsTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_premium_category_unlocked, container);
        InitializeDialogView(view);
        return view;
    }

    private void InitializeDialogView(View view) {

        View whiteBackground = view.findViewById(R.id.white_bck_with_shadow);
        // Consuming every touch on the card keeps those touches from being passed on to parent
        // views.
        whiteBackground.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        coliderDialog = view.findViewById(R.id.colider_dialog);
        coliderDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CloseDialog();
            }
        });


        actionBtn = view.findViewById(R.id.action_btn);
        actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CloseDialog();
            }
        });
        // Tints the button background by multiplying its colours with the green resource colour.
        actionBtn.getBackground().setColorFilter(ContextCompat.getColor(ApplicationClass.getAppContext(), R.color.premium_dialog_action_btn_green), PorterDuff.Mode.MULTIPLY);


        package_image_anim = view.findViewById(R.id.package_image_anim);
        staticImageWrapper = view.findViewById(R.id.static_image_wrapper);

        // Both headers start hidden so exactly one is shown; the Lottie header is also started
        // here.
        staticImageWrapper.setVisibility(View.INVISIBLE);
        package_image_anim.setVisibility(View.INVISIBLE);

        if (withTopLottieView) {
            package_image_anim.setVisibility(View.VISIBLE);
            package_image_anim.playAnimation();
        }else
            staticImageWrapper.setVisibility(View.VISIBLE);

    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the host has saved its state,
     * where a plain dismiss would throw.
     */
    public void CloseDialog() {
        this.dismissAllowingStateLoss();
    }


}
