/*
 * Shows a screen for picking a text color for the current view-pager page, with a full vertical
 * list and a favorites list that both receive EntryData.listOfPredefinedColors. A tap in either
 * list maps the color id to its value through returnColorValueForID. It stores that value as the
 * text color of the ViewPagerPageData kept in ComplexPreferences, under a key built from
 * IntegerValues.currentViewPagerIndex, and switches the host MainActivity to the editor fragment.
 * SetActiveModeConfiguration picks which list's wrapper is visible and refreshes both adapters, so
 * onCreateView must have bound the wrappers and noFavTxt first. The back key and the right header
 * button also lead to the editor.
 */
package com.zalnevan;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldeto.PredefinedColorsAdapter;
import com.meldeto.PredefinedColorsFavoritesAdapter;
import com.dorririx.StatedFragment;
import com.dorririx.ViewPagerPageData;
import com.dorririx.View_ID_Visibility;
import com.dorririx.complexprefs.ComplexPreferences;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.MainActivity;
import com.elvazo.photofun.R;
import com.lannetia.IntegerValues;
import com.lannetia.Keys;
import com.lannetia.Tags;
import com.lannetia.functions;

import entrydata.EntryData;

import java.util.ArrayList;

public class Color_Fragment extends StatedFragment {


    /**
     * Containers for the full list and the favorites list; SetActiveModeConfiguration makes both
     * INVISIBLE, then shows at most one of them.
     */
    private RelativeLayout wrapperForColorContent;
    private RelativeLayout wrapperForFavoritesContent;

    /**
     * Opened in onCreateView; both lists' click callbacks read and write page data through it, so
     * it must be assigned before any click.
     */
    ComplexPreferences complexPreferences;




    /**
     * Label for an empty favorites list; set from the adapter's count and forced visible by
     * allFavsRemoved.
     */
    TextView noFavTxt;

    RecyclerView predefinedColorsRecyclerView;
    RecyclerView predefinedColorsFavoritesRecyclerView;


    /**
     * Assigned only in onCreateView and null before that, hence the null checks in
     * SetActiveModeConfiguration.
     */
    PredefinedColorsAdapter adapterPredefinedColors;
    PredefinedColorsFavoritesAdapter adapterPredefinedColorsFavorites;

    @Override
    protected void onFirstTimeLaunched() {
        super.onFirstTimeLaunched();

        getArguments();
    }

    /**
     * Only logs beyond the base class; header and footer are set up in onCreateView.
     */
    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        functions.LogToConsole("--------------> on onRestoreState called");
    }//end func onrestorestate

    @Override
    protected void onSaveState(Bundle outState) {
        super.onSaveState(outState);
    }//end func onSaveState



    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static Color_Fragment newInstance() {
        Color_Fragment myFragment = new Color_Fragment();

        Bundle args = new Bundle();

        myFragment.setArguments(args);

        return myFragment;
    }//end func newInstance

    /**
     * Order matters here: inflate, set up the full list, set up the favorites list, attach the
     * back-key listener, then apply the active mode, which uses the wrappers, label and adapters
     * assigned above it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View fragmentViewFinal =  inflater.inflate(R.layout.fragment_color, container, false);

        // Same store name as Backgrounds_Fragment, so both screens work on the same page data
        // objects.
        complexPreferences = ComplexPreferences.getComplexPreferences(ApplicationClass.getAppContext(), Keys.COMPLEX_PREFS_VIEW_PAGER_DATA,  ApplicationClass.getAppContext().MODE_PRIVATE);



        wrapperForColorContent = (RelativeLayout)fragmentViewFinal.findViewById(R.id.colors_wrapper);
        wrapperForFavoritesContent = (RelativeLayout)fragmentViewFinal.findViewById(R.id.favorite_wrapper);



        noFavTxt = (TextView)fragmentViewFinal.findViewById(R.id.no_fav_selected_txt);
        predefinedColorsRecyclerView =   (RecyclerView) fragmentViewFinal.findViewById(R.id.predefined_colors_recycler_view);


        predefinedColorsRecyclerView.setHasFixedSize(true);

        // A LinearLayoutManager lays the colors out in one vertical column, with no spacing
        // decoration, unlike the background grid.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ApplicationClass.getAppContext());

        predefinedColorsRecyclerView.setLayoutManager(mLayoutManager);
        predefinedColorsRecyclerView.setItemAnimator(new DefaultItemAnimator());


        adapterPredefinedColors = new PredefinedColorsAdapter(EntryData.listOfPredefinedColors);
        adapterPredefinedColors.setAdapterElementClicks(new PredefinedColorsAdapter.adapterElementClicks() {
            @Override
            public void ColorClicked(int elemetnID) {
                functions.LogToConsole("Kliknut color sa id-jem" + elemetnID);
                // An id not found in the list yields 0, and that 0 is what gets stored as the text
                // color.
                int ColorValue = returnColorValueForID(elemetnID);

                // store the chosen text color in the current page data
                String prefixToFindForColor = Keys.COMPLEX_PREFS_VIEW_PAGER_DATA_PREFIX + IntegerValues.currentViewPagerIndex;
                ViewPagerPageData vpd = complexPreferences.getObject(prefixToFindForColor, ViewPagerPageData.class);
                vpd.setTextColor(ColorValue);
                complexPreferences.putObject(prefixToFindForColor, vpd);
                complexPreferences.commit();
                //ovo trebamo napraviti pois vratiti se u editor fragment
                MainActivity m = returnParrent();
                if(m != null){ //ja mislim da ovo nikad ne moze biti null ali ko zna :D
                    m.ChangeFragment(Tags.EDITOR_FRAGMENT_TAG);
                }
            }

            @Override
            public void favImageColorClicked(int elemetnID) {
                functions.LogToConsole("Kliknut favimage captions-a sa id-jem" + elemetnID);
            }
        });



        predefinedColorsRecyclerView.setAdapter(adapterPredefinedColors);





        predefinedColorsFavoritesRecyclerView =   (RecyclerView) fragmentViewFinal.findViewById(R.id.predefined_colors_favs_recycler_view);


        predefinedColorsFavoritesRecyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManagerFav = new LinearLayoutManager(ApplicationClass.getAppContext());

        predefinedColorsFavoritesRecyclerView.setLayoutManager(mLayoutManagerFav);
        predefinedColorsFavoritesRecyclerView.setItemAnimator(new DefaultItemAnimator());


        adapterPredefinedColorsFavorites = new PredefinedColorsFavoritesAdapter(EntryData.listOfPredefinedColors);

        // The count returned by refreshFavElementList decides the label: 0 shows it, any other
        // value hides it.
        SetVisibilityOfNoFavText(adapterPredefinedColorsFavorites.refreshFavElementList());
        adapterPredefinedColorsFavorites.setAdapterElementClicks(new PredefinedColorsFavoritesAdapter.adapterElementClicks() {
            @Override
            public void ColorClicked(int elemetnID) {
                functions.LogToConsole("Kliknut color sa id-jem" + elemetnID);
                int ColorValue = returnColorValueForID(elemetnID);

                // store the chosen text color in the current page data
                String prefixToFindForColor = Keys.COMPLEX_PREFS_VIEW_PAGER_DATA_PREFIX + IntegerValues.currentViewPagerIndex;
                ViewPagerPageData vpd = complexPreferences.getObject(prefixToFindForColor, ViewPagerPageData.class);
                vpd.setTextColor(ColorValue);
                complexPreferences.putObject(prefixToFindForColor, vpd);
                complexPreferences.commit();
                //ovo trebamo napraviti pois vratiti se u editor fragment
                MainActivity m = returnParrent();
                if(m != null){ //ja mislim da ovo nikad ne moze biti null ali ko zna :D
                    m.ChangeFragment(Tags.EDITOR_FRAGMENT_TAG);
                }
            }

            @Override
            public void favImageColorClicked(int elemetnID) {
                functions.LogToConsole("Kliknut favimage  captions-a iz favorita sa id-jem" + elemetnID);
            }

            @Override
            public void allFavsRemoved() {
                noFavTxt.setVisibility(View.VISIBLE);
            }
        });



        predefinedColorsFavoritesRecyclerView.setAdapter(adapterPredefinedColorsFavorites);



        MainActivity m = returnParrent();

        if(m != null){ //ja mislim da ovo nikad ne moze biti null ali ko zna :D
            m.SetUpHeaderAndFooterForFragment( Tags.COLOR_TEXT_FRAGMENT_TAG);

        }

        // The root view must be focusable in touch mode and hold focus for its OnKeyListener to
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
                        if (m != null) { //ja mislim da ovo nikad ne moze biti null ali ko zna :D
                            if (MainActivity.loaderWaitScreenactive) {
                                functions.LogToConsole("Loader je vidljiv");
                                return true;
                            }

                            if (m.isInterstitialLoaderScreenActive()) {
                                functions.LogToConsole("Loader za interstitial je vidljiv");
                                return true;
                            }

                            // A true result ends handling here, so that press does not also change
                            // the fragment.
                            if (m.hideColorsTutWrapIfVisible()) {
                                return true;
                            }

                            if (m.hideDefaultTextMessage()) {
                                return true;
                            }
                            functions.LogToConsole("parent je razlicit od null");
                            m.ChangeFragment(Tags.EDITOR_FRAGMENT_TAG);

                        } else {
                            functions.LogToConsole("parent je  null");
                        }
                        return true;
                    }
                }
                return fragmentViewFinal.onKeyDown(keyCode, event);
            }
        } );



            // Shows whichever tab IntegerValues.activeColorMode names; it must come after the
            // wrappers and adapters are assigned.
            SetActiveModeConfiguration(IntegerValues.activeColorMode);



        // Header and footer are set again after the mode configuration, followed by
        // ShowColorsTutWraperIfNeded.
        if(m != null) {
            m.SetUpHeaderAndFooterForFragment(Tags.COLOR_TEXT_FRAGMENT_TAG);
            m.ShowColorsTutWraperIfNeded();
        }

        return fragmentViewFinal;
    }//end func oncreateview

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }





    /**
     * Switches to the editor without writing any page data; only the click callbacks save a color.
     */
    public void RightHeaderBtnClicked(){
        functions.LogToConsole("Right header button clicked from color");
        MainActivity m = returnParrent();
        if(m != null){
            m.ChangeFragment(Tags.EDITOR_FRAGMENT_TAG);
        }

    }//end func



    /**
     * Casts getActivity() to MainActivity, so this fragment expects that activity as host; callers
     * still null-check the result.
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
     * Linear scan with no early exit, so with duplicate ids the last match wins, and with no match
     * or an empty list the result stays 0. Example: entries with ids 5 and 7, asked for 7, return
     * the second entry's color value.
     */
    private int returnColorValueForID(int ID){
        int value = 0;

        for(int i=0; i < EntryData.listOfPredefinedColors.size(); i++){
            if(EntryData.listOfPredefinedColors.get(i).getColorID() == ID ){
                value= EntryData.listOfPredefinedColors.get(i).getColorValue();
            }
        }

        return value;
    }


    /**
     * Hides the label first and shows it only for a count of exactly 0; a count of 2 leaves it
     * GONE.
     */
    private void SetVisibilityOfNoFavText( int brojFavElemenata){
        noFavTxt.setVisibility(View.GONE);
        if(brojFavElemenata == 0){
            noFavTxt.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Hides both wrappers, then shows the one matching activeModeID and hands the host a mask
     * visibility list. An id matching neither constant leaves both wrappers INVISIBLE and passes
     * an empty list. Adapters are refreshed only when assigned, but the wrapper fields must
     * already be bound.
     */
    public void SetActiveModeConfiguration(int activeModeID){
        wrapperForColorContent.setVisibility(View.INVISIBLE);
        wrapperForFavoritesContent.setVisibility(View.INVISIBLE);


        ArrayList<View_ID_Visibility> elementiZaPromijeniti = new ArrayList<>();

        // Color-list mode shows the color submenu mask and hides the favorites mask; favorites
        // mode does the reverse.
        if(activeModeID == IntegerValues.Colors_color_Active){
            elementiZaPromijeniti.add(new View_ID_Visibility(R.id.inactivemaskcolor_submenu, View.VISIBLE));
            elementiZaPromijeniti.add(new View_ID_Visibility(R.id.inactivemaskcolors_favorite_submenu, View.GONE));
            wrapperForColorContent.setVisibility(View.VISIBLE);
        }
        else if(activeModeID == IntegerValues.Colors_favorites_Active){
            elementiZaPromijeniti.add(new View_ID_Visibility(R.id.inactivemaskcolor_submenu, View.GONE));
            elementiZaPromijeniti.add(new View_ID_Visibility(R.id.inactivemaskcolors_favorite_submenu, View.VISIBLE));
            wrapperForFavoritesContent.setVisibility(View.VISIBLE);
        }

        MainActivity m = returnParrent();

        if(m != null) {
            m.setViewsVisibility(elementiZaPromijeniti);
        }


        if(adapterPredefinedColors != null) {
            adapterPredefinedColors.notifyDataSetChanged();
        }

        // The favorites count is recomputed on each mode change, so the empty label matches the
        // current favorites before the list redraws.
        if(adapterPredefinedColorsFavorites != null) {
            SetVisibilityOfNoFavText(adapterPredefinedColorsFavorites.refreshFavElementList());
            adapterPredefinedColorsFavorites.notifyDataSetChanged();
        }
    }
}
