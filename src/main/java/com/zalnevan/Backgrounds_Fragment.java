/*
 * Shows a screen for picking a background for the current view-pager page, with a full grid and a
 * favorites grid that both receive EntryData.listOfPredefinedBackgrounds. onCreateView builds both
 * RecyclerViews and wires their click callbacks. A pick writes the chosen id into the
 * ViewPagerPageData kept in ComplexPreferences, under a key built from
 * IntegerValues.currentViewPagerIndex, then asks MainActivity to switch to the editor fragment.
 * SetActiveModeConfiguration shows one of the two wrappers and refreshes both adapters, so
 * onCreateView must have bound the wrappers and noFavTxt before it runs. The back key and the
 * right header button also lead to the editor, with the host found through returnParrent.
 */
package com.zalnevan;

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

import com.meldeto.PredefinedBackgroundsAdapter;
import com.meldeto.PredefinedBackgroundsFavoritesAdapter;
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

public class  Backgrounds_Fragment extends StatedFragment {

    /**
     * Containers for the full grid and the favorites grid; SetActiveModeConfiguration makes both
     * INVISIBLE, then shows at most one of them.
     */
    private RelativeLayout wrapperForBackgroundContent;
    private RelativeLayout wrapperForFavoritesContent;


    /**
     * Label for an empty favorites list; SetVisibilityOfNoFavText sets it from the adapter's
     * count, and the allFavsRemoved callback forces it visible.
     */
    TextView noFavTxt;

    RecyclerView predefinedBackgroundsRecyclerView;
    RecyclerView predefinedBackgroundsFavoritesRecyclerView;

    /**
     * Opened in onCreateView; both grids' click callbacks read and write page data through it, so
     * it must be assigned before any click arrives.
     */
    ComplexPreferences complexPreferences;

    /**
     * Assigned only in onCreateView and null before that, which is why SetActiveModeConfiguration
     * checks each one before refreshing it.
     */
    PredefinedBackgroundsAdapter adapterPredefinedBackgrounds;
    PredefinedBackgroundsFavoritesAdapter adapterPredefinedFavoritesBackgrounds;

    @Override
    protected void onFirstTimeLaunched() {
        super.onFirstTimeLaunched();
    }

    /**
     * Besides the base work, re-applies this fragment's header and footer on the host and calls
     * BringSoftKeyBoardDown, so a restored screen gets the same host setup as a fresh one.
     */
    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        functions.LogToConsole("--------------> on onRestoreState called");

        MainActivity m = returnParrent();
        if(m != null){
            m.SetUpHeaderAndFooterForFragment(Tags.BACKGROUNDS_TEXT_FRAGMENT_TAG);
            m.BringSoftKeyBoardDown();
        }

    }//end func onrestorestate

    @Override
    protected void onSaveState(Bundle outState) {
        super.onSaveState(outState);
    }//end func onSaveState



    /**
     * Creates the fragment with an empty argument Bundle; no argument is read back in this class.
     */
    public static Backgrounds_Fragment newInstance() {
        Backgrounds_Fragment myFragment = new Backgrounds_Fragment();

        Bundle args = new Bundle();
        myFragment.setArguments(args);

        return myFragment;
    }//end func newInstance

    /**
     * Order matters here: inflate, set up the full grid, set up the favorites grid, attach the
     * back-key listener, then apply the active mode, because SetActiveModeConfiguration uses the
     * wrappers, the label and the adapters assigned above it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View fragmentViewFinal = inflater.inflate(R.layout.fragment_backgrounds, container, false);

        // Uses the application context and the same store name as Color_Fragment, so both screens
        // read and write the same page data objects.
        complexPreferences = ComplexPreferences.getComplexPreferences(ApplicationClass.getAppContext(), Keys.COMPLEX_PREFS_VIEW_PAGER_DATA,  ApplicationClass.getAppContext().MODE_PRIVATE);

        wrapperForBackgroundContent = (RelativeLayout)fragmentViewFinal.findViewById(R.id.backgrounds_wrapper);
        wrapperForFavoritesContent = (RelativeLayout)fragmentViewFinal.findViewById(R.id.favorite_wrapper);



        noFavTxt = (TextView)fragmentViewFinal.findViewById(R.id.no_fav_selected_txt);
        predefinedBackgroundsRecyclerView =   (RecyclerView) fragmentViewFinal.findViewById(R.id.predefined_backgrounds_recycler_view);

        predefinedBackgroundsRecyclerView.setHasFixedSize(true);
        // Converts the spacing constant from dp to pixels for the current display density and
        // rounds it; for example, 8 dp at density 2.0 gives 16 px. The same pixel value is reused
        // for the favorites grid.
        int spacingPixels = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Constants.RV_spasingBetweenElementsDPX, ApplicationClass.getAppContext().getResources().getDisplayMetrics()));

        // The decoration gets the same column count as the GridLayoutManager created next, so its
        // spacing lines up with the grid's columns.
        predefinedBackgroundsRecyclerView.addItemDecoration(new GridSpacingItemDecoration(Constants.RV_numberOfElementsInRow, spacingPixels, true));

        RecyclerView.LayoutManager  mLayoutManager = new GridLayoutManager(ApplicationClass.getAppContext(), Constants.RV_numberOfElementsInRow);

        predefinedBackgroundsRecyclerView.setLayoutManager(mLayoutManager);
        predefinedBackgroundsRecyclerView.setItemAnimator(new DefaultItemAnimator());

        adapterPredefinedBackgrounds = new PredefinedBackgroundsAdapter(EntryData.listOfPredefinedBackgrounds);
        adapterPredefinedBackgrounds.setAdapterElementClicks(new PredefinedBackgroundsAdapter.adapterElementClicks() {
            @Override
            public void backgroundClicked(int elemetnID) {
                functions.LogToConsole("Kliknut background sa id-jem" + elemetnID);
                String prefixToFind = Keys.COMPLEX_PREFS_VIEW_PAGER_DATA_PREFIX + IntegerValues.currentViewPagerIndex;
                ViewPagerPageData vpd = complexPreferences.getObject(prefixToFind, ViewPagerPageData.class);
                vpd.setBackgroundID(elemetnID);
                complexPreferences.putObject(prefixToFind, vpd);
                complexPreferences.commit();
                MainActivity m = returnParrent();
                if(m != null){ //ja mislim da ovo nikad ne moze biti null ali ko zna :D
                    m.ChangeFragment(Tags.EDITOR_FRAGMENT_TAG);
                }
            }

            @Override
            public void favImageBackgroundClicked(int elemetnID) {
                functions.LogToConsole("Kliknut favimage captions-a sa id-jem" + elemetnID);
            }
        });
        predefinedBackgroundsRecyclerView.setAdapter(adapterPredefinedBackgrounds);



        predefinedBackgroundsFavoritesRecyclerView =   (RecyclerView) fragmentViewFinal.findViewById(R.id.predefined_backgrounds_favs_recycler_view);

        predefinedBackgroundsFavoritesRecyclerView.setHasFixedSize(true);

        predefinedBackgroundsFavoritesRecyclerView.addItemDecoration(new GridSpacingItemDecoration(Constants.RV_numberOfElementsInRow, spacingPixels, true));

        RecyclerView.LayoutManager checkmLayoutManager = new GridLayoutManager(ApplicationClass.getAppContext(), Constants.RV_numberOfElementsInRow);

        predefinedBackgroundsFavoritesRecyclerView.setLayoutManager(checkmLayoutManager);
        predefinedBackgroundsFavoritesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapterPredefinedFavoritesBackgrounds = new PredefinedBackgroundsFavoritesAdapter(EntryData.listOfPredefinedBackgrounds);
        // The count returned by refreshFavElementList decides the label: 0 shows it, any other
        // value hides it.
        SetVisibilityOfNoFavText(adapterPredefinedFavoritesBackgrounds.refreshFavElementList());
        adapterPredefinedFavoritesBackgrounds.setAdapterElementClicks(new PredefinedBackgroundsFavoritesAdapter.adapterElementClicks() {
            @Override
            public void backgroundClicked(int elemetnID) {
                functions.LogToConsole("Kliknut patern sa id-jem" + elemetnID);
                String prefixToFind = Keys.COMPLEX_PREFS_VIEW_PAGER_DATA_PREFIX + IntegerValues.currentViewPagerIndex;
                ViewPagerPageData vpd = complexPreferences.getObject(prefixToFind, ViewPagerPageData.class);
                vpd.setBackgroundID(elemetnID);
                complexPreferences.putObject(prefixToFind, vpd);
                complexPreferences.commit();
                MainActivity m = returnParrent();
                if(m != null){ //ja mislim da ovo nikad ne moze biti null ali ko zna :D
                    m.ChangeFragment(Tags.EDITOR_FRAGMENT_TAG);
                }
            }

            @Override
            public void favImageBackgroundClicked(int elemetnID) {
                functions.LogToConsole("Kliknut favimage captions-a sa id-jem" + elemetnID);
            }

            @Override
            public void allFavsRemoved() {
                noFavTxt.setVisibility(View.VISIBLE);
            }
        });
        predefinedBackgroundsFavoritesRecyclerView.setAdapter(adapterPredefinedFavoritesBackgrounds);

        MainActivity m = returnParrent();

        if(m != null){ //ja mislim da ovo nikad ne moze biti null ali ko zna :D
            m.SetUpHeaderAndFooterForFragment(Tags.BACKGROUNDS_TEXT_FRAGMENT_TAG);

        }

        // The root view has to be focusable in touch mode and hold focus for its OnKeyListener to
        // receive the back key.
        fragmentViewFinal.setFocusableInTouchMode(true);
        fragmentViewFinal.requestFocus();
        fragmentViewFinal.setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {

                functions.LogToConsole("Onkey");
                if( keyCode == KeyEvent.KEYCODE_BACK )
                {
                    if(event.getAction() == KeyEvent.ACTION_UP) {
                        if(returnParrent() != null){
                            if(returnParrent().isInterstitialShown()){
                                return true; //ne radi nista
                            }
                        }

                        functions.LogToConsole("On KEYCODE_BACK");
                        MainActivity m = returnParrent();
                        if(m != null){ //ja mislim da ovo nikad ne moze biti null ali ko zna :D
                            if(MainActivity.loaderWaitScreenactive){
                                functions.LogToConsole("Loader je vidljiv");
                                return true;
                            }

                            if(m.isInterstitialLoaderScreenActive()){
                                functions.LogToConsole("Loader za interstitial je vidljiv");
                                return true;
                            }

                            // A true result ends handling here, so that press does not also change
                            // the fragment.
                            if(m.hideBlursTutWrapIfVisible()){
                                return true;
                            }


                            if( m.hideDefaultTextMessage()){
                                return true;
                            }


                            functions.LogToConsole("parent je razlicit od null");
                            m.ChangeFragment(Tags.EDITOR_FRAGMENT_TAG);
                        }
                        else{
                            functions.LogToConsole("parent je  null");
                        }

                        return true;
                    }

                }
                return fragmentViewFinal.onKeyDown(keyCode, event);
            }
        } );

            // Shows whichever tab IntegerValues.activeBackgroundsMode names; it has to come after
            // both wrappers and both adapters are assigned above.
            SetActiveModeConfiguration(IntegerValues.activeBackgroundsMode);


        // Header and footer are set again here, after the mode configuration, followed by
        // ShowBlursTutWraperIfNeded.
        if(m != null) {
            m.SetUpHeaderAndFooterForFragment(Tags.BACKGROUNDS_TEXT_FRAGMENT_TAG);
            m.ShowBlursTutWraperIfNeded();
        }

        return fragmentViewFinal;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }



    /**
     * Switches to the editor without writing any page data; a pick is only saved by the click
     * callbacks.
     */
    public void RightHeaderBtnClicked(){
        functions.LogToConsole("Right header button clicked from patterns");
        MainActivity m = returnParrent();
        if(m != null){
            m.ChangeFragment(Tags.EDITOR_FRAGMENT_TAG);
        }

    }//end func



    /**
     * Casts getActivity() to MainActivity, so this fragment expects to be hosted by that activity;
     * callers still null-check the result before use.
     */
    private MainActivity  returnParrent(){
        MainActivity parent = (MainActivity) getActivity();

        if(parent == null) {
            // fall back to the static instance when the fragment is detached
            parent = MainActivity.parrentInstance;
        }

        return parent;
    }


    /**
     * Hides the label first and shows it only for a count of exactly 0; a count of 3 leaves it
     * GONE.
     */
    private void SetVisibilityOfNoFavText( int brojFavElemenata){
        noFavTxt.setVisibility(View.GONE);
        if(brojFavElemenata == 0){
            noFavTxt.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds the list of mask visibilities the host applies along with the wrapper change. An id
     * matching neither mode constant leaves both wrappers INVISIBLE and passes an empty list. The
     * adapter null checks let this run before they exist, but the wrapper fields must already be
     * bound.
     */
    public void SetActiveModeConfiguration(int activeModeID){
        wrapperForBackgroundContent.setVisibility(View.INVISIBLE);
        wrapperForFavoritesContent.setVisibility(View.INVISIBLE);


        ArrayList<View_ID_Visibility> elementiZaPromijeniti = new ArrayList<>();

        // Full-grid mode shows the background submenu mask and hides the favorites mask; favorites
        // mode does the reverse.
        if(activeModeID == IntegerValues.Backgrounds_background_Active){
            elementiZaPromijeniti.add(new View_ID_Visibility(R.id.inactivemaskbackground_submenu, View.VISIBLE));
            elementiZaPromijeniti.add(new View_ID_Visibility(R.id.inactivemasbackground_favorite_submenu, View.GONE));
            wrapperForBackgroundContent.setVisibility(View.VISIBLE);
        }
        else if(activeModeID == IntegerValues.Backgrounds_favorites_Active){
            elementiZaPromijeniti.add(new View_ID_Visibility(R.id.inactivemaskbackground_submenu, View.GONE));
            elementiZaPromijeniti.add(new View_ID_Visibility(R.id.inactivemasbackground_favorite_submenu, View.VISIBLE));
            wrapperForFavoritesContent.setVisibility(View.VISIBLE);
        }

        MainActivity m = returnParrent();

        if(m != null) {
            m.setViewsVisibility(elementiZaPromijeniti);
        }


        if(adapterPredefinedBackgrounds != null) {
            adapterPredefinedBackgrounds.notifyDataSetChanged();
        }

        // The favorites count is recomputed on each mode change, so the empty label matches the
        // current favorites before the list redraws.
        if(adapterPredefinedFavoritesBackgrounds != null) {
            SetVisibilityOfNoFavText(adapterPredefinedFavoritesBackgrounds.refreshFavElementList());
            adapterPredefinedFavoritesBackgrounds.notifyDataSetChanged();
        }
    }
}
