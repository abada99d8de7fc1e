/*
 * Shows three font lists (system, downloaded and favorites) in RecyclerViews. One list is shown at
 * a time, chosen by IntegerValues.activeFontsMode through SetActiveModeConfiguration. Tapping a
 * font in any list looks up its file path in the font manager's all-fonts array. That path is
 * written into the ViewPagerPageData saved in ComplexPreferences for the current view pager page,
 * and the host activity then switches to the editor fragment. The back key and the right header
 * button first close overlays owned by MainActivity and only then return to the editor. State is
 * shared through statics on MainActivity (fontsManager, parrentInstance, loaderWaitScreenactive)
 * and IntegerValues, and the views used by SetActiveModeConfiguration are only assigned in
 * onCreateView, so it must not be called before then.
 */
package com.zalnevan;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldeto.DownloadedFontsAdapter;
import com.meldeto.FavoritesFontsAdapter;
import com.meldeto.SystemFontsAdapter;
import com.dorririx.StatedFragment;
import com.dorririx.ViewPagerPageData;
import com.dorririx.View_ID_Visibility;
import com.dorririx.complexprefs.ComplexPreferences;
import com.dorririx.objectsForCustomisationArrays.FontsAppObject;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.MainActivity;
import com.elvazo.photofun.R;
import com.lannetia.IntegerValues;
import com.lannetia.Keys;
import com.lannetia.Tags;
import com.lannetia.functions;

import java.util.ArrayList;

public class Fonts_Fragment extends StatedFragment {
    /**
     * Containers for the system, downloaded and favorites content; SetActiveModeConfiguration
     * makes at most one of them visible at a time.
     */
    private RelativeLayout wrapperForSystemFontsContent;
    private RelativeLayout wrapperForMyFontsContent;
    private RelativeLayout wrapperForFavoritesContent;

    /**
     * Made visible only when the downloaded fonts mode is active.
     */
    private Button howToInstallFontsBtn;

    /**
     * Opened in onCreateView and used by every FontClicked handler to read and write the
     * ViewPagerPageData of the current page.
     */
    ComplexPreferences complexPreferences;
    SystemFontsAdapter systemFontsAdapter;
    RecyclerView systemFontsRecyclerView;

    DownloadedFontsAdapter downloadedFontsAdapter;
    RecyclerView downloadedFontsRecyclerView;

    FavoritesFontsAdapter favoritesFontsAdapter;
    RecyclerView favoritesFontsRecyclerView;

    /**
     * Placeholder shown when the favorites list has no entries, either after a recount or when the
     * adapter reports that all favorites were removed.
     */
    TextView noFavTxt;

    @Override
    public void onResume() {

        super.onResume();

        // The downloaded list is rebuilt only when another part of the app has set
        // DownloadedFontListChanged to updateDownloadedFontsList, and only if the adapter already
        // exists from onCreateView.
        if ((downloadedFontsAdapter != null) && (IntegerValues.DownloadedFontListChanged == IntegerValues.updateDownloadedFontsList)) {
            if (returnParrent() != null) {

                if (MainActivity.fontsManager != null) {
                    // The array is regenerated before it is fetched, so the adapter receives the
                    // current set of downloaded fonts.
                    MainActivity.fontsManager.RegenerateArrayOfDownloadedFonts();

                    ArrayList<FontsAppObject> downloadedFonts = MainActivity.fontsManager.getDownloadedFontsAppObjectArrayList();
                    downloadedFontsAdapter.refreshDataForDownloadedFonts(downloadedFonts);
                }

            }


        }
        // The flag is reset on every resume, whether or not the refresh above ran, so a pending
        // change is consumed even when the adapter or activity was missing.
        IntegerValues.DownloadedFontListChanged=IntegerValues.dontUpdateDownloadedFontsList;

    }

    @Override
    protected void onFirstTimeLaunched() {

        getArguments();

        super.onFirstTimeLaunched();
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        functions.LogToConsole("--------------> on onRestoreState called from fav frag");
        super.onRestoreState(savedInstanceState);
    }

    @Override
    protected void onSaveState(Bundle savedInstanceState) {
        functions.LogToConsole("--------------> on onSavedState called from fav frag ");

        super.onSaveState(savedInstanceState);
    }


    public Fonts_Fragment() {
        // Required empty public constructor
    }


    /**
     * Creates the fragment with an empty arguments bundle; it takes no parameters.
     */
    public static Fonts_Fragment newInstance() {
        Fonts_Fragment fragment = new Fonts_Fragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        functions.LogToConsole("--------------> prolazi kroz on create view");

        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View returnView = inflater.inflate(R.layout.fragment_fonts, container, false);

        // Every handler below reads and writes the same preferences file, named by
        // Keys.COMPLEX_PREFS_VIEW_PAGER_DATA, in private mode.
        complexPreferences = ComplexPreferences.getComplexPreferences(ApplicationClass.getAppContext(), Keys.COMPLEX_PREFS_VIEW_PAGER_DATA, ApplicationClass.getAppContext().MODE_PRIVATE);

        howToInstallFontsBtn = returnView.findViewById(R.id.how_to_install_btn);

        noFavTxt = returnView.findViewById(R.id.no_fav_selected_txt);
        //setup Fonts Recycler View with Adapters

        systemFontsRecyclerView = (RecyclerView) returnView.findViewById(R.id.system_fonts_recycler_view);
        // Item changes are not expected to resize the RecyclerView, so layout can skip
        // re-measuring it when the adapter content changes.
        systemFontsRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager systemFontsLayoutManager = new LinearLayoutManager(ApplicationClass.getAppContext());
        systemFontsRecyclerView.setLayoutManager(systemFontsLayoutManager);


        systemFontsRecyclerView.setItemAnimator(new DefaultItemAnimator());

        returnParrent();

        // The system list is filled from the font manager's system fonts; clicks report a font ID,
        // which returnFontFilePath resolves against the all-fonts array.
        ArrayList<FontsAppObject> systemFontsArray = MainActivity.fontsManager.getSystemFontsAppObjectArrayList();

        systemFontsAdapter = new SystemFontsAdapter(systemFontsArray);

        systemFontsAdapter.setAdapterElementClicks(new SystemFontsAdapter.adapterElementClicks() {
            @Override
            public void FontClicked(int fontId) {

                functions.LogToConsole("Kliknut font sa id-jem" + fontId);

                // Resolves to an empty string when no font with this ID is found, and that empty
                // path is still saved below.
                String pathToFontuFile = returnFontFilePath(fontId);

                MainActivity parent = returnParrent();
                if (parent != null) {

                    // The key is the prefix followed by the current page index, so page 2 uses the
                    // prefix plus "2" and each page keeps its own font choice.
                    String currentViewPagerCustomisationDataObjectName = Keys.COMPLEX_PREFS_VIEW_PAGER_DATA_PREFIX + IntegerValues.currentViewPagerIndex;

                    // The object is read, changed and put back, then committed, so the editor
                    // fragment finds the new font path when it loads the page data.
                    ViewPagerPageData viewPagerPageData = complexPreferences.getObject(currentViewPagerCustomisationDataObjectName, ViewPagerPageData.class);

                    viewPagerPageData.setUserfontPath(pathToFontuFile);

                    complexPreferences.putObject(currentViewPagerCustomisationDataObjectName, viewPagerPageData);
                    complexPreferences.commit();


                    // Leaving for the editor right after the commit makes the chosen font take
                    // effect there.
                    parent.ChangeFragment(Tags.EDITOR_FRAGMENT_TAG);


                }


            }

            // Only logs here; favorite toggling itself is handled inside the adapter.
            @Override
            public void favImageFontClicked(int fontId) {
                functions.LogToConsole("Kliknut favimage fonta-a sa id-jem" + fontId);


            }

        });

        systemFontsRecyclerView.setAdapter(systemFontsAdapter);

        //downloaded fonts recycler view logic

        downloadedFontsRecyclerView = (RecyclerView) returnView.findViewById(R.id.downloaded_fonts_recycler_view);
        downloadedFontsRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager downloadedFontsLayoutManager = new LinearLayoutManager(ApplicationClass.getAppContext());
        downloadedFontsRecyclerView.setLayoutManager(downloadedFontsLayoutManager);


        downloadedFontsRecyclerView.setItemAnimator(new DefaultItemAnimator());

        returnParrent();

        ArrayList<FontsAppObject> downloadedFontsArray = MainActivity.fontsManager.getDownloadedFontsAppObjectArrayList();

        // Same click flow as the system list, but the list holds the downloaded fonts; onResume
        // later replaces its data when the downloaded list changes.
        downloadedFontsAdapter = new DownloadedFontsAdapter(downloadedFontsArray);

        downloadedFontsAdapter.setAdapterElementClicks(new DownloadedFontsAdapter.adapterElementClicks() {
            @Override
            public void FontClicked(int fontId) {

                functions.LogToConsole("Kliknut font sa id-jem" + fontId);

                String pathToFontuFile = returnFontFilePath(fontId);

                MainActivity parent = returnParrent();
                if (parent != null) {

                    String currentViewPagerCustomisationDataObjectName = Keys.COMPLEX_PREFS_VIEW_PAGER_DATA_PREFIX + IntegerValues.currentViewPagerIndex;

                    ViewPagerPageData viewPagerPageData = complexPreferences.getObject(currentViewPagerCustomisationDataObjectName, ViewPagerPageData.class);

                    viewPagerPageData.setUserfontPath(pathToFontuFile);

                    complexPreferences.putObject(currentViewPagerCustomisationDataObjectName, viewPagerPageData);
                    complexPreferences.commit();


                    parent.ChangeFragment(Tags.EDITOR_FRAGMENT_TAG);


                }


            }

            @Override
            public void favImageFontClicked(int fontId) {
                functions.LogToConsole("Kliknut favimage fonta-a sa id-jem" + fontId);


            }

        });

        downloadedFontsRecyclerView.setAdapter(downloadedFontsAdapter);

        //Favorites fonts recycler view logic

        favoritesFontsRecyclerView = (RecyclerView) returnView.findViewById(R.id.favorites_fonts_recycler_view);
        favoritesFontsRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager favoritesFontsLayoutManager = new LinearLayoutManager(ApplicationClass.getAppContext());
        favoritesFontsRecyclerView.setLayoutManager(favoritesFontsLayoutManager);


        favoritesFontsRecyclerView.setItemAnimator(new DefaultItemAnimator());

        returnParrent();

        ArrayList<FontsAppObject> allFonts = MainActivity.fontsManager.getAllFontsArray();

        // The favorites adapter is given every font. refreshFavElementList returns how many are
        // favorites, and that count decides whether the placeholder text shows.
        favoritesFontsAdapter = new FavoritesFontsAdapter(allFonts);

        //check for fav elements and set visibility of no fav txt accordingly
        int ret = favoritesFontsAdapter.refreshFavElementList();
        SetVisibilityOfNoFavText(ret);

        favoritesFontsAdapter.setAdapterElementClicks(new FavoritesFontsAdapter.adapterElementClicks() {
            @Override
            public void FontClicked(int fontId) {

                functions.LogToConsole("Kliknut font sa id-jem" + fontId);

                functions.LogToConsole("Kliknut font sa id-jem" + fontId);

                // Same save-and-switch flow as the other two lists.
                String pathToFontuFile = returnFontFilePath(fontId);

                MainActivity parent = returnParrent();
                if (parent != null) {

                    String currentViewPagerCustomisationDataObjectName = Keys.COMPLEX_PREFS_VIEW_PAGER_DATA_PREFIX + IntegerValues.currentViewPagerIndex;

                    ViewPagerPageData viewPagerPageData = complexPreferences.getObject(currentViewPagerCustomisationDataObjectName, ViewPagerPageData.class);

                    viewPagerPageData.setUserfontPath(pathToFontuFile);

                    complexPreferences.putObject(currentViewPagerCustomisationDataObjectName, viewPagerPageData);
                    complexPreferences.commit();


                    parent.ChangeFragment(Tags.EDITOR_FRAGMENT_TAG);


                }


            }

            @Override
            public void favImageFontClicked(int fontId) {
                functions.LogToConsole("Kliknut favimage  font-a iz favorita sa id-jem" + fontId);


            }

            // Called by the adapter when the last favorite is removed, so the placeholder appears
            // without a full recount.
            @Override
            public void allFavsRemoved() {

                noFavTxt.setVisibility(View.VISIBLE);


            }


        });

        favoritesFontsRecyclerView.setAdapter(favoritesFontsAdapter);

        wrapperForSystemFontsContent = returnView.findViewById(R.id.system_fonts_wrapper);
        wrapperForMyFontsContent = returnView.findViewById(R.id.my_fonts_wrapper);
        wrapperForFavoritesContent = returnView.findViewById(R.id.favorite_wrapper);

        // The root view must be focusable and focused to receive key events, which is how the back
        // key reaches the listener below.
        returnView.setFocusableInTouchMode(true);
        returnView.requestFocus();

        returnView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                functions.LogToConsole("Onkey");

                // Only the release of the back key is handled; the back key press and all other
                // keys go to the view's default onKeyDown at the end.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // handle back button's click listener
                    MainActivity parent = returnParrent();
                    // While an interstitial is shown, back is consumed and does nothing.
                    if (parent != null && parent.isInterstitialShown()){
                        return true;

                    }

                    functions.LogToConsole("On KEYCODE_BACK");
                    MainActivity holderAct = returnParrent();

                    if (holderAct != null) {


                        // Back is ignored while either loader screen is up, so the user cannot
                        // leave the fonts screen during loading.
                        if (MainActivity.loaderWaitScreenactive) {
                            functions.LogToConsole("Loader je vidljiv");
                            //do nothing as it must be visible
                            return true;
                        } else if (holderAct.isInterstitialLoaderScreenActive()) {
                            functions.LogToConsole("Loader za interstitial je vidljiv");
                            //do nothing as it must be visible
                            return true;
                        }

                        // check fonts layer first and how to install fonts one for visibility
                        boolean wasShown=holderAct.hideFontsTutWrapIfVisible();
                        if(wasShown){
                            return true;
                        }

                        wasShown=holderAct.hideHowToInstallFontsIfShown();
                        if(wasShown){
                            return true;
                        }

                        wasShown=holderAct.hideDefaultTextMessage();
                        if(wasShown){
                            return true;
                        }
                        functions.LogToConsole("parent je razlicit od null");


                        //no loader and nothing left to hide, go back to the editor
                        holderAct.ChangeFragment(Tags.EDITOR_FRAGMENT_TAG);

                    } else {
                        functions.LogToConsole("parent je  null");
                    }


                    // The back release is consumed even when no activity is available, so it never
                    // falls through to the default handling.
                    return true;
                }
                return returnView.onKeyDown(keyCode, event);

            }
        });


        // Applies the mode last stored in IntegerValues.activeFontsMode. This runs after the
        // wrappers and button are assigned above, because the method dereferences them.
        SetActiveModeConfiguration(IntegerValues.activeFontsMode);

        MainActivity parent = returnParrent();
        if (parent != null) {

            // The activity sets its header and footer for the fonts screen and shows the fonts
            // tutorial if needed.
            parent.SetUpHeaderAndFooterForFragment(Tags.FONTS_FRAGMENT_TAG);

            parent.ShowFontsTutWraperIfNeded();

        }


        return returnView;


    }

    /**
     * Hides the placeholder, then shows it again only for a count of zero; for example, 3
     * favorites leaves it GONE and 0 makes it VISIBLE.
     */
    private void SetVisibilityOfNoFavText(int numberOfFavs) {

        noFavTxt.setVisibility(View.GONE);

        if (numberOfFavs == 0) {

            noFavTxt.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Linear search of the all-fonts array for the first entry whose ID matches. It returns ""
     * when the manager is null or no ID matches.
     */
    public String returnFontFilePath(int fontId) {
        String ret = "";
        if (MainActivity.fontsManager != null) {


            ArrayList<FontsAppObject> fonts = MainActivity.fontsManager.getAllFontsArray();
            for (int i = 0; i < fonts.size(); i++) {
                if (fonts.get(i).getFontID() == fontId) {
                    ret = fonts.get(i).getFontFilePath();
                    break;
                }
            }
        }

        return ret;
    }


    /**
     * Hides all three wrappers and the install button, then shows the one wrapper that matches the
     * mode. It also builds a list of mask visibilities in which only the active tab's mask is
     * VISIBLE. A value that matches none of the three modes leaves everything hidden and the list
     * empty.
     */
    public void SetActiveModeConfiguration(int whatToSetActive) {
        wrapperForSystemFontsContent.setVisibility(View.INVISIBLE);
        wrapperForMyFontsContent.setVisibility(View.INVISIBLE);
        wrapperForFavoritesContent.setVisibility(View.INVISIBLE);

        howToInstallFontsBtn.setVisibility(View.INVISIBLE);

        ArrayList<View_ID_Visibility> viewsToChangeVisibilityFor = new ArrayList<View_ID_Visibility>();

        if (whatToSetActive == IntegerValues.Fonts_SystemFontsActive) {
            viewsToChangeVisibilityFor.add(new View_ID_Visibility(R.id.inactivemaskfonts_system_submenu, View.VISIBLE));
            viewsToChangeVisibilityFor.add(new View_ID_Visibility(R.id.inactivemaskfonts_my_sub_menue, View.INVISIBLE));
            viewsToChangeVisibilityFor.add(new View_ID_Visibility(R.id.inactivemaskfonts_favorite_submenu, View.INVISIBLE));

            wrapperForSystemFontsContent.setVisibility(View.VISIBLE);


        } else if (whatToSetActive == IntegerValues.Fonts_DownloadedFontsActive) {
            viewsToChangeVisibilityFor.add(new View_ID_Visibility(R.id.inactivemaskfonts_system_submenu, View.INVISIBLE));
            viewsToChangeVisibilityFor.add(new View_ID_Visibility(R.id.inactivemaskfonts_my_sub_menue, View.VISIBLE));
            viewsToChangeVisibilityFor.add(new View_ID_Visibility(R.id.inactivemaskfonts_favorite_submenu, View.INVISIBLE));

            howToInstallFontsBtn.setVisibility(View.VISIBLE);
            wrapperForMyFontsContent.setVisibility(View.VISIBLE);


        } else if (whatToSetActive == IntegerValues.Fonts_FavoritesFontsActive) {
            viewsToChangeVisibilityFor.add(new View_ID_Visibility(R.id.inactivemaskfonts_system_submenu, View.INVISIBLE));
            viewsToChangeVisibilityFor.add(new View_ID_Visibility(R.id.inactivemaskfonts_my_sub_menue, View.INVISIBLE));
            viewsToChangeVisibilityFor.add(new View_ID_Visibility(R.id.inactivemaskfonts_favorite_submenu, View.VISIBLE));

            wrapperForFavoritesContent.setVisibility(View.VISIBLE);


        }

        MainActivity parent = returnParrent();
        if (parent != null) {
            // The host activity applies the visibility list, looking up each view by its resource
            // ID.
            parent.setViewsVisibility(viewsToChangeVisibilityFor);


        }

        //refresh other adapters if active fonts mode is changed
        if (systemFontsAdapter != null) {
            systemFontsAdapter.notifyDataSetChanged();
        }
        if (downloadedFontsAdapter != null) {
            downloadedFontsAdapter.notifyDataSetChanged();
        }

        if (favoritesFontsAdapter != null) {
            int ret = favoritesFontsAdapter.refreshFavElementList();
            SetVisibilityOfNoFavText(ret);
            favoritesFontsAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    /**
     * The first press closes the how-to-install panel if it is open and stays on this screen;
     * otherwise it returns to the editor.
     */
    public void RightHeaderBtnClicked() {
        functions.LogToConsole("Right header button clicked from fonts");

        MainActivity parentActivity = returnParrent();


        if (parentActivity != null) {

            //The fonts panel is shown and the tip for getting new fonts is shown
            boolean closedHowToInstallFontsWrapper = parentActivity.hideHowToInstallFontsIfShown();
            if (closedHowToInstallFontsWrapper) {
                //click here is to close tip pane if it is shown, so return to avoid closing fragment
                return;
            }

            parentActivity.ChangeFragment(Tags.EDITOR_FRAGMENT_TAG);


        }
    }

    /**
     * getActivity() returns null while the fragment is detached, so this falls back to the static
     * MainActivity.parrentInstance. The result can still be null, which is why every caller checks
     * it.
     */
    private MainActivity returnParrent() {
        MainActivity parent = (MainActivity) getActivity();
        if (parent == null) {
            parent = MainActivity.parrentInstance;

        }
        return parent;
    }


}
