package com.elvazo.photofun;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.lannetia.Keys;

public class MainActivity extends AppCompatActivity {
    RelativeLayout fontsTutWrap;
    RelativeLayout colorsTutWrap;
    RelativeLayout patternsTutWrap;
    RelativeLayout blursTutWrap;
    SharedPreferences sp;

    /**
     * Returns true only when the overlay was visible and is now hidden.
     */
    public boolean hideFontsTutWrapIfVisible() {
        if(fontsTutWrap.getVisibility()== View.VISIBLE) {
            fontsTutWrap.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void ShowFontsTutWraperIfNeded() {
        // Both flags must be unset. The list-view flag is shared with the colors tutorial, so
        // whichever of the two shows first blocks the other for good.
        if(!sp.getBoolean(Keys.TUT_FONTS_SCREEN_SHOWN_KEY, false) && !sp.getBoolean(Keys.TUT_LIST_VIEW_TYPE_SHOWN_KEY, false)) {
            fontsTutWrap.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    hideFontsTutWrapIfVisible();
                    return true;
                }
            });
            // The flags are saved before the overlay appears, so it shows at most once even if the
            // screen closes while it is visible. apply() writes in the background.
            sp.edit().putBoolean(Keys.TUT_LIST_VIEW_TYPE_SHOWN_KEY, true).apply();
            sp.edit().putBoolean(Keys.TUT_FONTS_SCREEN_SHOWN_KEY, true).apply();
            fontsTutWrap.setVisibility(View.VISIBLE);
        }
    }

    public boolean hideColorsTutWrapIfVisible() {
        if(colorsTutWrap.getVisibility()== View.VISIBLE) {
            colorsTutWrap.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void ShowColorsTutWraperIfNeded() {
        // This shares the list-view flag with the fonts tutorial.
        if(!sp.getBoolean(Keys.TUT_COLORS_SCREEN_SHOWN_KEY, false) && !sp.getBoolean(Keys.TUT_LIST_VIEW_TYPE_SHOWN_KEY, false)) {
            colorsTutWrap.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    hideColorsTutWrapIfVisible();
                    return true;
                }
            });
            sp.edit().putBoolean(Keys.TUT_LIST_VIEW_TYPE_SHOWN_KEY, true).apply();
            sp.edit().putBoolean(Keys.TUT_COLORS_SCREEN_SHOWN_KEY, true).apply();
            colorsTutWrap.setVisibility(View.VISIBLE);
        }
    }

    public boolean hidePatternsTutWrapIfVisible() {
        if(patternsTutWrap.getVisibility()==View.VISIBLE) {
            patternsTutWrap.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void ShowPatternsTutWraperIfNeded() {
        // Patterns and blurs share the grid-view flag the same way, so only one of them is ever
        // shown.
        if(!sp.getBoolean(Keys.TUT_PATTERNS_SCREEN_SHOWN_KEY, false) && !sp.getBoolean(Keys.TUT_GRID_VIEW_TYPE_SHOWN_KEY, false)) {
            patternsTutWrap.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    hidePatternsTutWrapIfVisible();
                    return true;
                }
            });
            sp.edit().putBoolean(Keys.TUT_GRID_VIEW_TYPE_SHOWN_KEY, true).apply();
            sp.edit().putBoolean(Keys.TUT_PATTERNS_SCREEN_SHOWN_KEY, true).apply();
            patternsTutWrap.setVisibility(View.VISIBLE);
        }
    }

    public boolean hideBlursTutWrapIfVisible() {
        if(blursTutWrap.getVisibility()==View.VISIBLE) {
            blursTutWrap.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void ShowBlursTutWraperIfNeded() {
        // This shares the grid-view flag with the patterns tutorial.
        if(!sp.getBoolean(Keys.TUT_BLURS_SCREEN_SHOWN_KEY, false) && !sp.getBoolean(Keys.TUT_GRID_VIEW_TYPE_SHOWN_KEY, false)) {
            blursTutWrap.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    hideBlursTutWrapIfVisible();
                    return true;
                }
            });
            sp.edit().putBoolean(Keys.TUT_GRID_VIEW_TYPE_SHOWN_KEY, true).apply();
            sp.edit().putBoolean(Keys.TUT_BLURS_SCREEN_SHOWN_KEY, true).apply();
            blursTutWrap.setVisibility(View.VISIBLE);
        }
    }
}
