/*
 * Shows predefined patterns in two grids, one for all patterns and one for favorites, both built
 * over the same EntryData.listOfPredefinedPatterns. Only one grid's wrapper is visible, chosen by
 * IntegerValues.activePaternsMode. A click on a pattern in either grid writes its id into the
 * ViewPagerPageData stored under the key for the current view pager page, commits it, and then
 * switches the activity to the editor fragment. The Back key dismisses open overlays first and
 * otherwise also returns to the editor. In onCreateView, SetActiveModeConfiguration runs after
 * both adapters are assigned, so its refresh reaches them.
 */
package com.zalnevan;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldeto.PredefinedPatternsAdapter;
import com.meldeto.PredefinedPatternsFavoritesAdapter;
import com.dorririx.StatedFragment;
import com.dorririx.ViewPagerPageData;
import com.dorririx.View_ID_Visibility;
import com.dorririx.complexprefs.ComplexPreferences;
import com.dorririx.recycler.decor.view.GridSpacingItemDecoration;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.MainActivity;
import com.elvazo.photofun.R;
import com.lannetia.Constants;
import com.lannetia.IntegerValues;
import com.lannetia.Keys;
import com.lannetia.Tags;
import com.lannetia.functions;

import entrydata.EntryData;

import java.util.ArrayList;

public class Patterns_Fragment extends StatedFragment {


    RecyclerView predefinedPatternsRecyclerView;
    RecyclerView predefinedPatternsFavoritesRecyclerView;
    private RelativeLayout wrapperForPatternContent;

    /**
     * Both adapters receive the same pattern list. The value returned by the favorites adapter's
     * refreshFavElementList is used as the number of favorites.
     */
    PredefinedPatternsAdapter adapterPredefinedPattern;
    PredefinedPatternsFavoritesAdapter adapterPredefinedPaternsFavorites;

    //  complex preferences

    ComplexPreferences complexPreferences;

    TextView noFavTxt;

    private RelativeLayout wrapperForFavoritesContent;


    public static Patterns_Fragment newInstance() {

        Patterns_Fragment fragment = new Patterns_Fragment();

        Bundle arguments = new Bundle();

        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View fragmentViewFinal = inflater.inflate(R.layout.fragment_patterns, container, false);

        // Opened once per view creation; both click handlers read and write page data through it.
        complexPreferences = ComplexPreferences.getComplexPreferences(ApplicationClass.getAppContext(), Keys.COMPLEX_PREFS_VIEW_PAGER_DATA, Context.MODE_PRIVATE);

        wrapperForPatternContent = (RelativeLayout) fragmentViewFinal.findViewById(R.id.patterns_wrapper);

        wrapperForFavoritesContent = (RelativeLayout) fragmentViewFinal.findViewById(R.id.favorite_wrapper);

        noFavTxt = (TextView) fragmentViewFinal.findViewById(R.id.no_fav_selected_txt);

        predefinedPatternsRecyclerView = (RecyclerView) fragmentViewFinal.findViewById(R.id.predefined_patterns_recycler_view);

        // setHasFixedSize tells RecyclerView that adapter changes do not alter the view's own
        // size, so it can skip relayout of the view itself.
        predefinedPatternsRecyclerView.setHasFixedSize(true);

        // adding item decoration to patterns recycler view

        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                Constants.RV_spasingBetweenElementsDPX, ApplicationClass.getAppContext().getResources().getDisplayMetrics()));

        // The spacing constant is in dp and is converted to whole pixels for the current screen;
        // for example, 8 dp at density 2.0 gives 16 px. The same px value is reused for the
        // favorites grid below.
        predefinedPatternsRecyclerView.addItemDecoration(new GridSpacingItemDecoration(Constants.RV_numberOfElementsInRow, px, true));

        // The column count matches the one given to the spacing decoration.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(ApplicationClass.getAppContext(), Constants.RV_numberOfElementsInRow);
        predefinedPatternsRecyclerView.setLayoutManager(layoutManager);

        predefinedPatternsRecyclerView.setItemAnimator(new DefaultItemAnimator());

        adapterPredefinedPattern = new PredefinedPatternsAdapter(EntryData.listOfPredefinedPatterns);
        adapterPredefinedPattern.setAdapterElementClicks(new PredefinedPatternsAdapter.adapterElementClicks() {
            @Override
            public void patternClicked(int patternClickedId) {
                functions.LogToConsole("Kliknut patern sa id-jem" + patternClickedId);

                // The key is the page-data prefix followed by the current page index, so index 2
                // reads and writes the entry whose key ends in "2". The object is read, given the
                // new pattern id, written back and committed before the fragment changes, so only
                // that page's stored pattern id is replaced.
                String prefixToFind = Keys.COMPLEX_PREFS_VIEW_PAGER_DATA_PREFIX + IntegerValues.currentViewPagerIndex;

                ViewPagerPageData viewPagerPageData = complexPreferences.getObject(prefixToFind, ViewPagerPageData.class);

                viewPagerPageData.setPaternID(patternClickedId);

                complexPreferences.putObject(prefixToFind, viewPagerPageData);
                complexPreferences.commit();

                MainActivity parrent = returnParrent();

                if (parrent != null) {
                    parrent.ChangeFragment(Tags.EDITOR_FRAGMENT_TAG);
                }
            }

            @Override
            public void favImagePatternClicked(int patternClickedId) {
                // Favorite-image clicks are only logged here and leave the page data untouched.
                functions.LogToConsole("Kliknut favimage captions-a sa id-jem" + patternClickedId);
            }
        });

        predefinedPatternsRecyclerView.setAdapter(adapterPredefinedPattern);

        // predefined patterns for favorites page


        predefinedPatternsFavoritesRecyclerView = (RecyclerView) fragmentViewFinal.findViewById(R.id.predefined_patterns_favs_recycler_view);

        predefinedPatternsFavoritesRecyclerView.setHasFixedSize(true);

        // The favorites grid uses the same spacing, column count and animator as the main grid.
        predefinedPatternsFavoritesRecyclerView.addItemDecoration(new GridSpacingItemDecoration(Constants.RV_numberOfElementsInRow, px, true));

        RecyclerView.LayoutManager layoutManager1 = new GridLayoutManager(ApplicationClass.getAppContext(), Constants.RV_numberOfElementsInRow);
        predefinedPatternsFavoritesRecyclerView.setLayoutManager(layoutManager1);

        predefinedPatternsFavoritesRecyclerView.setItemAnimator(new DefaultItemAnimator());

        adapterPredefinedPaternsFavorites = new PredefinedPatternsFavoritesAdapter(EntryData.listOfPredefinedPatterns);

        // The empty-favorites text is set from the initial count before the adapter is attached to
        // its view.
        SetVisibilityOfNoFavText(adapterPredefinedPaternsFavorites.refreshFavElementList());

        adapterPredefinedPaternsFavorites.setAdapterElementClicks(new PredefinedPatternsFavoritesAdapter.adapterElementClicks() {
            @Override
            public void patternClicked(int patternClickedId) {
                functions.LogToConsole("Kliknut patern sa id-jem" + patternClickedId);

                // This uses the same write path as the main grid, so clicking a pattern in either
                // grid stores the same data.
                String prefixToFind = Keys.COMPLEX_PREFS_VIEW_PAGER_DATA_PREFIX + IntegerValues.currentViewPagerIndex;

                ViewPagerPageData viewPagerPageData = complexPreferences.getObject(prefixToFind, ViewPagerPageData.class);

                viewPagerPageData.setPaternID(patternClickedId);

                complexPreferences.putObject(prefixToFind, viewPagerPageData);
                complexPreferences.commit();

                MainActivity parrent = returnParrent();

                if (parrent != null) {
                    parrent.ChangeFragment(Tags.EDITOR_FRAGMENT_TAG);
                }
            }

            @Override
            public void favImagePatternClicked(int patternClickedId) {
                functions.LogToConsole("Kliknut favimage captions-a sa id-jem" + patternClickedId);
            }

            @Override
            public void allFavsRemoved() {
                // The adapter calls this when its last favorite is removed. The text is only shown
                // here; SetVisibilityOfNoFavText hides it again whenever a later count is nonzero.
                noFavTxt.setVisibility(View.VISIBLE);
            }

        });

        predefinedPatternsFavoritesRecyclerView.setAdapter(adapterPredefinedPaternsFavorites);


        // set keyboard listener

        fragmentViewFinal.setFocusableInTouchMode(true);
        fragmentViewFinal.requestFocus();
        fragmentViewFinal.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                functions.LogToConsole("Onkey");

                // Every release of Back is consumed, even when no activity is found. The checks
                // run in this order: interstitial shown, wait loader, interstitial loader,
                // patterns tutorial, default text message. The first one that applies stops the
                // chain, and when none does, the activity switches to the editor fragment.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

                    // interstitial?

                    if (returnParrent() != null) {
                        if (returnParrent().isInterstitialShown())
                            return true;
                    }

                    functions.LogToConsole("On KEYCODE_BACK");

                    MainActivity parent = returnParrent();

                    if (parent != null) {


                        // if loader is active

                        if (parent != null && MainActivity.loaderWaitScreenactive) {

                            functions.LogToConsole("Loader je vidljiv");

                            return true;
                        }


                        // if loader for interstitial is active

                        if (parent != null && parent.isInterstitialLoaderScreenActive()) {
                            functions.LogToConsole("Loader za interstitial je vidljiv");
                            return true;
                        }

                        if (parent.hidePatternsTutWrapIfVisible())
                            return true;

                        if (parent.hideDefaultTextMessage())
                            return true;


                        functions.LogToConsole("parent je razlicit od null");

                        parent.ChangeFragment(Tags.EDITOR_FRAGMENT_TAG);

                    } else {
                        functions.LogToConsole("parent je  null");
                    }

                    return true;
                }
                // Other keys, and the press of Back itself, go to the view's default onKeyDown.
                return fragmentViewFinal.onKeyDown(keyCode, event);
            }
        });

        // setup header and footer of the fragment

        MainActivity parrent = returnParrent();

        // Applies the stored mode before the header and footer are set up. Both adapters already
        // exist at this point, so this call also refreshes them and the empty-favorites text.
        SetActiveModeConfiguration(IntegerValues.activePaternsMode);

        if (parrent != null)
            parrent.SetUpHeaderAndFooterForFragment(Tags.PATTERN_TEXT_FRAGMENT_TAG);

        parrent.ShowPatternsTutWraperIfNeded();

        return fragmentViewFinal;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Leaves the patterns screen for the editor, the same target used by Back and by a pattern
     * click.
     */
    public void RightHeaderBtnClicked() {
        functions.LogToConsole("Right header button clicked from patterns");

        MainActivity parrent = returnParrent();

        if (parrent != null) {
            parrent.ChangeFragment(Tags.EDITOR_FRAGMENT_TAG);
        }
    }


    @Override
    protected void onFirstTimeLaunched() {
        super.onFirstTimeLaunched();

        getArguments();
    }


    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);

        functions.LogToConsole("--------------> on onRestoreState called");

    }


    @Override
    protected void onSaveState(Bundle outState) {
        super.onSaveState(outState);
    }


    /**
     * Uses the attached activity and falls back to the static MainActivity.parrentInstance when
     * getActivity() returns null. The result is null only when both are null.
     */
    private MainActivity returnParrent() {

        MainActivity parrent = (MainActivity) getActivity();

        if (parrent == null) {
            parrent = MainActivity.parrentInstance;
        }

        return parrent;
    }

    /**
     * Scans the whole list without stopping early, so with duplicate ids the last match's resource
     * id is returned. It returns 0 when no pattern has the given id or the list is empty.
     */
    private int returnPatternR_ID(int patternID) {

        int pattern_r_id = 0;

        for (int i = 0; i < EntryData.listOfPredefinedPatterns.size(); i++) {
            if ((EntryData.listOfPredefinedPatterns.get(i)).getPatternID() == patternID) {
                pattern_r_id = (EntryData.listOfPredefinedPatterns.get(i)).getPattern_R_ID();
            }
        }

        return pattern_r_id;
    }

    /**
     * The text is hidden first and shown only for a count of exactly 0; any other value, negative
     * included, keeps it hidden.
     */
    private void SetVisibilityOfNoFavText(int favSize) {

        noFavTxt.setVisibility(View.GONE);

        if (favSize == 0) {
            noFavTxt.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Both wrappers start invisible, so a mode that matches neither known value leaves both hidden
     * and sends an empty list to the activity. In patterns mode, the pattern submenu's inactive
     * mask is made visible and the favorites mask is set to gone; favorites mode is the mirror
     * image.
     */
    public void SetActiveModeConfiguration(int activeMode) {

        wrapperForPatternContent.setVisibility(View.INVISIBLE);
        wrapperForFavoritesContent.setVisibility(View.INVISIBLE);


        ArrayList<View_ID_Visibility> viewsToChangeVisibilityFor = new ArrayList<>();

        if (activeMode == IntegerValues.Paterns_paterns_Active) {

            viewsToChangeVisibilityFor.add(new View_ID_Visibility(R.id.inactivemaskpattern_submenu, View.VISIBLE));
            viewsToChangeVisibilityFor.add(new View_ID_Visibility(R.id.inactivemaskpatterns_favorite_submenu, View.GONE));

            wrapperForPatternContent.setVisibility(View.VISIBLE);

        } else if (activeMode == IntegerValues.Paterns_favorites_Active) {
            viewsToChangeVisibilityFor.add(new View_ID_Visibility(R.id.inactivemaskpattern_submenu, View.GONE));
            viewsToChangeVisibilityFor.add(new View_ID_Visibility(R.id.inactivemaskpatterns_favorite_submenu, View.VISIBLE));

            wrapperForFavoritesContent.setVisibility(View.VISIBLE);

        }

        MainActivity parrent = returnParrent();

        if (parrent != null)
            parrent.setViewsVisibility(viewsToChangeVisibilityFor);


        // refresh recycler view

        if (adapterPredefinedPattern != null) {
            // The null checks let this public method run before the adapters are created without
            // touching them.
            adapterPredefinedPattern.notifyDataSetChanged();
        }

        if (adapterPredefinedPaternsFavorites != null) {
            // The favorites list is recounted before the grid is notified, so the empty-favorites
            // text matches the data the grid is about to show.
            SetVisibilityOfNoFavText(adapterPredefinedPaternsFavorites.refreshFavElementList());
            adapterPredefinedPaternsFavorites.notifyDataSetChanged();
        }


    }


}
