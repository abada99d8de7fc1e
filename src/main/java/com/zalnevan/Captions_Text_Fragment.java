/*
 * Runs a captions screen with three modes: browsing caption categories and their captions, a
 * text-edit preview, and a favourites list. The active mode lives in the static
 * IntegerValues.activeCaptionsMode, and the chosen text lives in StringValues.currentUserText, so
 * the mode and text survive the view being recreated. Categories come from a per-language JSON
 * asset. Captions are filtered from the shared EntryData.listOfPredefinedCaptions and fall back to
 * English when a language has none. Picking a caption stores its text, refreshes the hidden
 * preview, hands the text to MainActivity and switches to the editor fragment. When the keyboard
 * comes up, the preview is centred in the measured wrapper so the activity can lay its edit box
 * over the same rectangle.
 */
package com.zalnevan;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldeto.PredefinedCaptionsAdapter;
import com.meldeto.PredefinedCaptionsCategoryAdapter;
import com.meldeto.PredefinedCaptionsFavoritesAdapter;
import com.custom.autoresize.text.AutoResizeTextView;
import com.custom.image.AlphaMaskViewPriviewTextType;
import com.custom.layout.CustomRelative;
import com.flurry.android.FlurryAgent;
import com.dorririx.StatedFragment;
import com.dorririx.ViewPagerPageData;
import com.dorririx.View_ID_Visibility;
import com.dorririx.complexprefs.ComplexPreferences;
import com.dorririx.objectsForCustomisationArrays.PredefinedCaptionsObject;
import com.dorririx.util.Utils;
import com.models.CaptionCategoryModel;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.MainActivity;
import com.elvazo.photofun.R;
import com.lannetia.Constants;
import com.lannetia.IntegerValues;
import com.lannetia.Keys;
import com.lannetia.StringValues;
import com.lannetia.Tags;
import com.lannetia.functions;

import entrydata.EntryData;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Screen state is split between the views held here and static values shared with MainActivity and
 * other screens. Those static values are read on create, on resume and in the click handlers.
 */
public class Captions_Text_Fragment extends StatedFragment {

	/**
	 * SetActiveModeConfiguration hides all three wrappers and then shows at most one of them. In
	 * text-edit mode none is shown until BringPriviewTextForTypingInFront makes the text-edit
	 * wrapper visible.
	 */
	private RelativeLayout wrapperForCaptionsContent, wrapperForFavoritesContent;
	
    private CustomRelative  wrapperForTextEditContent;
    RecyclerView predefinedCaptionsRecyclerView, predefinedCaptionsCategoriesRecyclerView,predefinedCaptionsFavoritesRecyclerView;
    PredefinedCaptionsAdapter adapterPredefinedCaptions;
    public AlphaMaskViewPriviewTextType alphaMaskForPriviewTypetext;
    /**
     * Starts as the screen width and is replaced by the measured text-edit wrapper height 200 ms
     * after the keyboard comes up. BringPriviewTextForTypingInFront uses it to centre the preview
     * vertically.
     */
    int newHeightAfterKeyboardFortextEditTextView = IntegerValues.mainScreenWidth;
    /**
     * Opened in onCreateView and read once, to get the page data of the current view pager index.
     */
    ComplexPreferences complexPreferences;
    private AutoResizeTextView currentUserText_tv;
    PredefinedCaptionsCategoryAdapter adapterPredefinedCaptionsCategory;
    PredefinedCaptionsFavoritesAdapter adapterPredefinedCaptionsFavorites;
    TextView noFavTxt;

    /**
     * Resets the height to the screen width value that is current at first launch, since the field
     * initializer read it when the object was constructed.
     */
    @Override
    protected void onFirstTimeLaunched() {
        super.onFirstTimeLaunched();

        newHeightAfterKeyboardFortextEditTextView = IntegerValues.mainScreenWidth;
    }
    
    /**
     * Only logs and delegates. This fragment writes nothing into the bundle, because its mode and
     * text are kept in static values.
     */
    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
    	functions.LogToConsole("--------------> on onRestoreState called");
        super.onRestoreState(savedInstanceState);

    }
    
    @Override
    protected void onSaveState(Bundle outState) {
    	functions.LogToConsole("--------------> on onSavedState called from captions frag ");
        super.onSaveState(outState);

    }
    
	/**
	 * Takes no arguments; everything the fragment shows comes from static values and preferences.
	 */
	public static Captions_Text_Fragment newInstance() {

		Captions_Text_Fragment fragment = new Captions_Text_Fragment();

		return fragment;
	}
	@Override
	public void onResume() {
		functions.LogToConsole("------------>Prolazi i steluje usao u OnResume");
		super.onResume();
		// Only in text-edit mode: reapplies that mode, reloads the shared text into the preview,
		// and asks the activity to raise the keyboard. The keyboard request is posted 200 ms later
		// on the main looper rather than made during onResume.
		if(IntegerValues.activeCaptionsMode==IntegerValues.Captions_TextEditModeActive)
				{
					SetActiveModeConfiguration(IntegerValues.Captions_TextEditModeActive);
					SetUserPrivewTextValue(StringValues.currentUserText);
					new Handler().postDelayed(new Runnable() {
					        @Override
					        public void run() {
					            returnParrent().BringSoftKeyBoardUp();
					        }
					}, 200);
					
				}
	
	}
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The activity may be null here, so returnParrent is used, which falls back to the static
		// instance. The left header button starts hidden because the category list, not a caption
		// list, is shown first.
		MainActivity parentActivity = returnParrent();
		if(parentActivity!=null){
			parentActivity.SetUpHeaderAndFooterForFragment(Tags.CAPTIONS_TEXT_FRAGMENT_TAG);
			parentActivity.BringSoftKeyBoardDown();
			returnParrent().SetLeftHeaderBtnVisibilityFromCaptionsFrag(false);
		}
		functions.LogToConsole("--------------> prolazi kroz on create view");
		final View fragmentViewFinal = inflater.inflate(R.layout.fragment_text_captions,
				container, false);
		
		// Alpha mask drawn over the preview in text-edit mode. StartUserTextFadeAnimation turns
		// its animation on.
		alphaMaskForPriviewTypetext = (AlphaMaskViewPriviewTextType) fragmentViewFinal.findViewById(R.id.alphaMaskForPriviewTypetext);
		complexPreferences = ComplexPreferences.getComplexPreferences(
				ApplicationClass.getAppContext(),
				Keys.COMPLEX_PREFS_VIEW_PAGER_DATA, Context.MODE_PRIVATE);

		noFavTxt = (TextView) fragmentViewFinal.findViewById(R.id.no_fav_selected_txt);
		
		 // Vertical category list with fixed size. It is the visible list when the fragment opens.
		 predefinedCaptionsCategoriesRecyclerView = (RecyclerView) fragmentViewFinal.findViewById(R.id.predefined_caption_categories_recycler_view);
		 predefinedCaptionsCategoriesRecyclerView
			        .setHasFixedSize(true);
		 RecyclerView.LayoutManager categoriesLayoutManager = new LinearLayoutManager(
			        ApplicationClass.getAppContext());
		 predefinedCaptionsCategoriesRecyclerView.setLayoutManager(categoriesLayoutManager);
		 predefinedCaptionsCategoriesRecyclerView.setItemAnimator(new DefaultItemAnimator());
		 
		 // May be empty if neither the language file nor the English file can be parsed; the
		 // adapter then shows no categories.
		 ArrayList<CaptionCategoryModel> categoriesArray = returnListOfCategoriesForSpecificLanguageCode(StringValues.currentUserLanguageCode);
		 adapterPredefinedCaptionsCategory = new PredefinedCaptionsCategoryAdapter(categoriesArray);
		 // An unlocked category builds a new captions adapter first, and then slides the lists, so
		 // the captions list already has data when it appears. A locked category goes to the
		 // premium dialog on the static activity instance instead.
		 adapterPredefinedCaptionsCategory.setAdapterElementClicks(new PredefinedCaptionsCategoryAdapter.adapterElementClicks() {
			    @Override
			    public void CategoryClicked(CaptionCategoryModel category) {
			        functions.LogToConsole("Kliknuta kategorija captions-a: " + category.getCategoryName());
			     
			        if(category.isCategoryUnlocked()){
			        	
			        	SetAdapterForSpecificLanguageCategoryCaptions(category.getCategoryName());
			            		 //na klik kategorije vrsi se animacija ka listi qoutova
			        	StartAnimCategoryToCaptions();
			        	
			        }else{
			            MainActivity.parrentInstance.ShowPremiumCategoryDialog(category);
			        }
			        
			       
			        
			    }
			});
			
		 predefinedCaptionsCategoriesRecyclerView.setAdapter(adapterPredefinedCaptionsCategory);
		 predefinedCaptionsCategoriesRecyclerView.setVisibility(View.VISIBLE);
		 
		 
		 //podesavam instancu za qoutove
		 predefinedCaptionsRecyclerView = (RecyclerView) fragmentViewFinal.findViewById(R.id.predefined_caption_recycler_view);
		 predefinedCaptionsRecyclerView
			        .setHasFixedSize(true);
		 RecyclerView.LayoutManager predefinedCaptionsLayoutManager = new LinearLayoutManager(
			        ApplicationClass.getAppContext());
		 predefinedCaptionsRecyclerView.setLayoutManager(predefinedCaptionsLayoutManager);
		 predefinedCaptionsRecyclerView.setItemAnimator(new DefaultItemAnimator());
		 predefinedCaptionsRecyclerView.setVisibility(View.INVISIBLE);
		 
		 predefinedCaptionsFavoritesRecyclerView = (RecyclerView) fragmentViewFinal.findViewById(R.id.predefined_caption_favs_recycler_view);
		 predefinedCaptionsFavoritesRecyclerView
			        .setHasFixedSize(true);
		 RecyclerView.LayoutManager predefinedCaptionsFavLayoutManager = new LinearLayoutManager(
			        ApplicationClass.getAppContext());
		 predefinedCaptionsFavoritesRecyclerView.setLayoutManager(predefinedCaptionsFavLayoutManager);
		 predefinedCaptionsFavoritesRecyclerView.setItemAnimator(new DefaultItemAnimator());
		 
		 // The favourites adapter receives the whole caption list. The int returned by
		 // refreshFavElementList is treated as the favourites count, so 0 shows the
		 // empty-favourites text.
		 adapterPredefinedCaptionsFavorites = new PredefinedCaptionsFavoritesAdapter(EntryData.listOfPredefinedCaptions);
		 SetVisibilityOfNoFavText(adapterPredefinedCaptionsFavorites.refreshFavElementList());
		// A favourite click runs the same steps as a click in the category captions list.
		// allFavsRemoved only shows the empty text; SetActiveModeConfiguration hides it again when
		// favourites exist.
		adapterPredefinedCaptionsFavorites.setAdapterElementClicks(new PredefinedCaptionsFavoritesAdapter.adapterElementClicks() {
		    @Override
		    public void CaptionClicked(int captionID) {
		        MainActivity.isCurrentTextDefaultText = false;
		        functions.LogToConsole("Kliknut captions sa id-jem"+captionID);
		        String textForCaption = returnCaptionValueForID(captionID);
		        // The shared text is written before the preview update and before the fragment
		        // change, so the editor reads the new caption and not the old one.
		        StringValues.currentUserText = textForCaption;
		        functions.LogToConsole("number 2 Current user text is: "+StringValues.currentUserText);
		        
		        SetUserPrivewTextValue(textForCaption);
		        MainActivity activityFromFrag = returnParrent();
		       
		        
		        if(activityFromFrag!=null){
		        	activityFromFrag.SetEditTextHelperValue(textForCaption);
		        	activityFromFrag.ChangeFragment(Tags.EDITOR_FRAGMENT_TAG);
		        	
		        	
		        }
		    }
		    
		    @Override
		    public void favImageCaptionClicked(int captionID) {
		    	functions.LogToConsole("Kliknut favimage  captions-a iz favorita sa id-jem"+captionID);
		    }
		    
		    @Override
		    public void allFavsRemoved() {
		        // Only turns the message on. Hiding it again is left to SetVisibilityOfNoFavText.
		        noFavTxt.setVisibility(View.VISIBLE);
		    }
		});
			
		 predefinedCaptionsFavoritesRecyclerView.setAdapter(adapterPredefinedCaptionsFavorites);
		
		
		// Minimum size is the maximum divided by Constants.factorForRedusingTextSize. For example,
		// if functions.SpToPx returns 96 and the factor is 3, the text may shrink from 96 px down
		// to 32 px. SetUserPrivewTextValue recomputes the same pair of values.
		float maxUserTextSizeInSP;
		maxUserTextSizeInSP = Constants.maxUserTextSizeInSP;
		
		float maxUserTextSize = functions.SpToPx(ApplicationClass.getAppContext(), maxUserTextSizeInSP);
		float usersTextMinSize = maxUserTextSize / Constants.factorForRedusingTextSize;

		currentUserText_tv = (AutoResizeTextView) fragmentViewFinal
				.findViewById(R.id.current_text);
		
		// This text view is only ever set INVISIBLE or GONE here. It serves as a measuring
		// surface: its auto-resized size reaches the activity through the resize listener and
		// through getTextSize in BringPriviewTextForTypingInFront.
		currentUserText_tv.setVisibility(TextView.INVISIBLE);
		functions.LogToConsole("Vracena vrednost za left marginu je"+IntegerValues.userPriviewTextLeftMargin);
		functions.LogToConsole("Vracena vrednost za right marginu je"+IntegerValues.userPriviewTextRightMargin);
		currentUserText_tv.setMinTextSize(usersTextMinSize);
		functions.LogToConsole("User mintext size is "+usersTextMinSize);
		currentUserText_tv.setMaxTextSize(maxUserTextSize);
		// The page data is keyed by the prefix plus the current view pager index. For example,
		// index 2 reads the prefix followed by "2".
		ViewPagerPageData viewPagerPageData = complexPreferences.getObject(Keys.COMPLEX_PREFS_VIEW_PAGER_DATA_PREFIX+IntegerValues.currentViewPagerIndex, ViewPagerPageData.class);
		Typeface defaultTypeface = null;
		
		String userSelectedTypefacePath = viewPagerPageData.getUserfontPath();
		// A null or empty path leaves the default typeface. A path containing "/" is loaded as a
		// file; any other value is treated as a file name under the fonts asset folder.
		if(userSelectedTypefacePath!=null&&!userSelectedTypefacePath.equals("")){
				if(userSelectedTypefacePath.contains("/")){
					//putanja sa "/" je fajl, inace je font iz assets-a
					defaultTypeface = Typeface.createFromFile(userSelectedTypefacePath);
				}else{
					defaultTypeface = Typeface.createFromAsset(ApplicationClass.getAppContext().getAssets(),
				            "fonts/"+userSelectedTypefacePath);
				}
		}

		// The same typeface goes to the hidden preview and to the activity's edit text, so both
		// measure and draw text with one font.
		if(defaultTypeface!=null){
			currentUserText_tv.setTypeface(defaultTypeface);
			returnParrent().SetEditTextTypeFaceFont(defaultTypeface);
		}
		
		// Size is reset to the maximum before the text is set, and the resize listener forwards
		// each old/new size and the text-changed flag to the activity.
		currentUserText_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxUserTextSize);
		SetUserPrivewTextValue(StringValues.currentUserText);
		
		// Setting a listener, even an empty one, makes the view clickable, so taps on the preview
		// are consumed by it.
		currentUserText_tv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}
		});

		currentUserText_tv.setOnResizeListener(new AutoResizeTextView.OnTextResizeListener() {
			@Override
			public void onTextResize(TextView textView, float oldSize, float newSize, boolean textChanged) {
				returnParrent().AutoResizeTextChanged(textView,oldSize,newSize, textChanged);
				
			}
		});

		wrapperForCaptionsContent = (RelativeLayout) fragmentViewFinal.findViewById(R.id.captions_wrapper);
		
		wrapperForTextEditContent = (CustomRelative) fragmentViewFinal.findViewById(R.id.text_edit_wrapper);
		
		wrapperForFavoritesContent = (RelativeLayout) fragmentViewFinal.findViewById(R.id.favorite_wrapper);
		
		// The size-change callback only logs; layout decisions rely on the delayed height read in
		// SoftwareKeyboardBroughtUp.
		wrapperForTextEditContent.setCallback(new CustomRelative.CustomRelativeSizeChanged() {
            @Override
            public void RelativeLayoutSizeChanged(int w, int h, int oldw, int oldh) {
            	functions.LogToConsole("New width je"+w+", new height je: "+h);
            	functions.LogToConsole("Old width je"+oldw+", Old height je: "+oldh);
            }
        });
		
		
		// The system click sound is turned off for this wrapper, and the activity's own click
		// sound plays instead. A tap on the wrapper also hides the copy/paste option.
		MainActivity.DisableSystemSoundForClick(wrapperForTextEditContent);
		wrapperForTextEditContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			MainActivity.PlayButtonClick();
				 returnParrent().setVisibilityOfCopyPasteOption(false);
			}
		});
		
		// The root view must be focusable in touch mode and hold focus, or its key listener will
		// not receive the back key.
		fragmentViewFinal.setFocusableInTouchMode(true);
		fragmentViewFinal.requestFocus();
        fragmentViewFinal.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
            	functions.LogToConsole("Onkey");
            	
                // Back is handled on key-up only, and every back path returns true. The checks run
                // in order: an interstitial on screen or a visible tutorial wrapper consumes the
                // key. In captions mode with the caption list visible, the list slides back to the
                // categories. Otherwise an active loader, an interstitial loader or a default-text
                // message consumes the key, and only when none applies does the screen switch to
                // the editor.
                if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP )
                {
                    		//dok je interstitial prikazan, back se ignorise
							if(returnParrent()!=null){
								if(returnParrent().isInterstitialShown()){
									return true;
								}
							}
				    functions.LogToConsole("On KEYCODE_BACK");
				    
				    final MainActivity activityFromFrag = returnParrent();
				    
				    if(activityFromFrag.hideCaptionTutWrapIfVisible()){
				    	return true;
				    }
							if(IntegerValues.activeCaptionsMode==IntegerValues.Captions_CaptionsModeActive&&predefinedCaptionsRecyclerView.getVisibility() ==RecyclerView.VISIBLE){
								functions.LogToConsole("Upaljena je  lista qoutova, ugasi je i upali listu kategorija");
								StartAnimCaptionsToCategory();
							}else{
								if(activityFromFrag!=null){
									if(MainActivity.loaderWaitScreenactive){
									  functions.LogToConsole("Loader je vidljiv");
									  return true;
									}
									if(activityFromFrag.isInterstitialLoaderScreenActive()){
									  functions.LogToConsole("Loader za interstitial je vidljiv");
									  return true;
									}
									if(activityFromFrag.hideDefaultTextMessage()){
										return true;
									}
									functions.LogToConsole("parent je razlicit od null");
									activityFromFrag.ChangeFragment(Tags.EDITOR_FRAGMENT_TAG);
									
								}else{
									functions.LogToConsole("parent je  null");
								}
								
							}
                
                return true;
                }
                // Every other key, both down and up events, is passed to the root view's
                // onKeyDown.
                return  fragmentViewFinal.onKeyDown(keyCode, event);
            }});
        
        
		
			// Runs last because it touches the wrappers, the alpha mask and both adapters, which
			// all have to exist by this point.
			SetActiveModeConfiguration(IntegerValues.activeCaptionsMode);
			SetUserPrivewTextValue(StringValues.currentUserText);

		return fragmentViewFinal;
	
	}
	
	/**
	 * Loads caption_jsons/<code>.json and, when that load throws or returns null,
	 * caption_jsons/en.json. Each top-level key is a category name whose object holds a
	 * "category_id" string and an optional "premium" boolean, which defaults to false. For
	 * example, {"Fun":{"category_id":"4"}} yields one model with id "4", name "Fun" and premium
	 * false. A parse error stops the loop but keeps the categories already added.
	 */
	private ArrayList<CaptionCategoryModel> returnListOfCategoriesForSpecificLanguageCode(String languageCode){
		
        ArrayList<CaptionCategoryModel> returnCategoriesList = new ArrayList<>();


        String loadedJSONFromAsset = null;

        try
        {
            loadedJSONFromAsset = Utils.loadJSONFromAsset(ApplicationClass.getAppContext(), "caption_jsons/"+languageCode+".json");

        }
        catch (Exception e1)
        {

        }


        try
        {
            if (loadedJSONFromAsset==null){
                loadedJSONFromAsset = Utils.loadJSONFromAsset(ApplicationClass.getAppContext(), "caption_jsons/en.json");
            }

            JSONObject jsonObject = new JSONObject(loadedJSONFromAsset);
            Iterator<String> categoryNames = jsonObject.keys();//get category name

            while (categoryNames.hasNext()){
                String keyName = categoryNames.next();
                //process the sub items under keyName
                JSONObject categoryObject = jsonObject.getJSONObject(keyName);
                String categoryID = categoryObject.getString("category_id");
                boolean isPremiumContent = false;
                if(categoryObject.has("premium")){
                    isPremiumContent = categoryObject.getBoolean("premium");
                }
                CaptionCategoryModel captionCategoryModel = new CaptionCategoryModel(categoryID,keyName,isPremiumContent);
                returnCategoriesList.add(captionCategoryModel);
            }

        }
        catch (Exception e)
        {

        }

		
		return returnCategoriesList;
	}
	
	
	/**
	 * Falls back to English when the current language has no captions in this category. Each call
	 * replaces the adapter, so the list always shows only the last category opened.
	 */
	private void SetAdapterForSpecificLanguageCategoryCaptions(String categoryName){
		ArrayList<PredefinedCaptionsObject> captionsArray = returnListOfCaptionsForSpecificLanguageCodeAndCategory(StringValues.currentUserLanguageCode,categoryName);
		if( captionsArray.size()==0){
			captionsArray =returnListOfCaptionsForSpecificLanguageCodeAndCategory(StringValues.EngleshLanguageCode,categoryName);
		}
		
		  adapterPredefinedCaptions = new PredefinedCaptionsAdapter(captionsArray);
		  adapterPredefinedCaptions.setAdapterElementClicks(new PredefinedCaptionsAdapter.adapterElementClicks() {
			    @Override
			    public void CaptionClicked(int captionID) {
			        MainActivity.isCurrentTextDefaultText = false;
			        functions.LogToConsole("Kliknut captions sa id-jem"+captionID);
			        String textForCaption = returnCaptionValueForID(captionID);
			        StringValues.currentUserText = textForCaption;
			        functions.LogToConsole("number 1 Current user text is: "+StringValues.currentUserText);
			        
			        SetUserPrivewTextValue(textForCaption);
			        MainActivity activityFromFrag = returnParrent();
			       
			        
			        if(activityFromFrag!=null){
			        	activityFromFrag.SetEditTextHelperValue(textForCaption);
			        	activityFromFrag.ChangeFragment(Tags.EDITOR_FRAGMENT_TAG);
			        	
			        	
			        }
			        
			    }
			    
			    @Override
			    public void favImageCaptionClicked(int captionID) {
			        functions.LogToConsole("Kliknut favimage captions-a sa id-jem"+captionID);
			    }
			});
		  
		  predefinedCaptionsRecyclerView.setAdapter(adapterPredefinedCaptions);

		
	}
	/**
	 * Linear scan of the shared caption list that keeps its order. An entry is kept only when both
	 * its language code and its category name equal the arguments.
	 */
	private ArrayList<PredefinedCaptionsObject> returnListOfCaptionsForSpecificLanguageCodeAndCategory(String languageCode,String categoryName){
		
		
		ArrayList<PredefinedCaptionsObject> listOfCaptionsForCurrentLanguageCode = new ArrayList<>();
		for(int i=0;i<EntryData.listOfPredefinedCaptions.size();i++){
			if(EntryData.listOfPredefinedCaptions.get(i).getCaption_language_code().equals(languageCode)&&EntryData.listOfPredefinedCaptions.get(i).getCategoryName().equals(categoryName)){
				listOfCaptionsForCurrentLanguageCode.add(EntryData.listOfPredefinedCaptions.get(i));
			}
		}
		
		return listOfCaptionsForCurrentLanguageCode;
	}
	
	
	
	
	/**
	 * Hides the message first, then shows it only for a count of exactly 0. For example, 0 gives
	 * VISIBLE and 3 gives GONE.
	 */
	private void SetVisibilityOfNoFavText(int numberOfFavs){
		noFavTxt.setVisibility(View.GONE);
		boolean visibilityOfTxt = (numberOfFavs==0)?true:false;
		if(visibilityOfTxt){
			noFavTxt.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Scans the whole list without stopping early, so with duplicate IDs the last match wins. With
	 * no match, the initial empty string is returned.
	 */
	private String returnCaptionValueForID(int captionID){
		String TextForCaptionWithSpecifiedID = "";
		for(int ii=0;ii<EntryData.listOfPredefinedCaptions.size();ii++){
			if(EntryData.listOfPredefinedCaptions.get(ii).getCaptionID()==captionID){
				TextForCaptionWithSpecifiedID =  EntryData.listOfPredefinedCaptions.get(ii).getCaptionTextValue();
			}
		}
		
		return TextForCaptionWithSpecifiedID;
	}
	
	
	/**
	 * Stores the mode in the static field, then hides every wrapper and the mask. It builds a list
	 * in which the chosen mode's submenu mask is VISIBLE and the other two are INVISIBLE, and
	 * passes that list to the activity. An unknown mode leaves everything hidden and sends an
	 * empty list.
	 */
	public void SetActiveModeConfiguration(int activeMode){
		
		IntegerValues.activeCaptionsMode = activeMode;
		wrapperForCaptionsContent.setVisibility(View.INVISIBLE);
		wrapperForTextEditContent.setVisibility(View.INVISIBLE);
		wrapperForFavoritesContent.setVisibility(View.INVISIBLE);
		alphaMaskForPriviewTypetext.setVisibility(View.INVISIBLE);
		
		ArrayList<View_ID_Visibility> idsForvisibility = new ArrayList<View_ID_Visibility>();
		
		if(activeMode==IntegerValues.Captions_CaptionsModeActive){
			idsForvisibility.add(new View_ID_Visibility(R.id.inactivemaskcaptions_captions_submenu,View.VISIBLE));
			idsForvisibility.add(new View_ID_Visibility(R.id.inactivemaskcaptions_text_submenu,View.INVISIBLE));
			idsForvisibility.add(new View_ID_Visibility(R.id.inactivemaskcaptions_favorite_submenu,View.INVISIBLE));

			wrapperForCaptionsContent.setVisibility(View.VISIBLE);
		}else if(activeMode==IntegerValues.Captions_TextEditModeActive){
			idsForvisibility.add(new View_ID_Visibility(R.id.inactivemaskcaptions_captions_submenu,View.INVISIBLE));
			idsForvisibility.add(new View_ID_Visibility(R.id.inactivemaskcaptions_text_submenu,View.VISIBLE));
			idsForvisibility.add(new View_ID_Visibility(R.id.inactivemaskcaptions_favorite_submenu,View.INVISIBLE));

			alphaMaskForPriviewTypetext.setVisibility(View.VISIBLE);
			// In text-edit mode only the alpha mask appears here. The text-edit wrapper stays
			// hidden until the keyboard callback positions the preview.
			wrapperForTextEditContent.setVisibility(View.INVISIBLE);
		}else if(activeMode==IntegerValues.Captions_FavoriteModeActive){
			idsForvisibility.add(new View_ID_Visibility(R.id.inactivemaskcaptions_captions_submenu,View.INVISIBLE));
			idsForvisibility.add(new View_ID_Visibility(R.id.inactivemaskcaptions_text_submenu,View.INVISIBLE));
			idsForvisibility.add(new View_ID_Visibility(R.id.inactivemaskcaptions_favorite_submenu,View.VISIBLE));

			wrapperForFavoritesContent.setVisibility(View.VISIBLE);
		}
		MainActivity activityFromFrag = returnParrent();
		if(activityFromFrag!=null){
			
			activityFromFrag.setViewsVisibility(idsForvisibility);
			
		}
		
		// Refreshes both lists on every mode change. The favourites count is recomputed so the
		// empty message matches the current favourites.
		if(adapterPredefinedCaptions!=null){
			adapterPredefinedCaptions.notifyDataSetChanged();
		}
		
		if(adapterPredefinedCaptionsFavorites!=null){
			SetVisibilityOfNoFavText(adapterPredefinedCaptionsFavorites.refreshFavElementList());
			adapterPredefinedCaptionsFavorites.notifyDataSetChanged();
		}
		
	}
	

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	
	/**
	 * Outside text-edit mode this goes to the editor. In text-edit mode it only lowers the
	 * keyboard and stays on this screen.
	 */
	public void RightHeaderBtnClicked(){
		functions.LogToConsole("Right header button clicked from captions");
		MainActivity activityFromFrag = returnParrent();
		if(IntegerValues.activeCaptionsMode!=IntegerValues.Captions_TextEditModeActive){
			activityFromFrag.ChangeFragment(Tags.EDITOR_FRAGMENT_TAG);
		}else {
			activityFromFrag.BringSoftKeyBoardDown();
		}
		
	}
	
	
	
	/**
	 * getActivity is null while the fragment is detached, so this falls back to the static
	 * activity instance. The result is null only when both are null.
	 */
	private MainActivity returnParrent(){
		MainActivity parent = (MainActivity) getActivity();
		if(parent==null){
			parent = MainActivity.parrentInstance;
		}
		return parent;
	}
	/**
	 * Recomputes the size limits with the same formula as onCreateView and resets the size to the
	 * maximum before setting the text. The view ends INVISIBLE, and the resize listener is
	 * installed again so changes keep reaching the activity.
	 */
	public void SetUserPrivewTextValue(String textToset){
		float maxUserTextSizeInSP;
		maxUserTextSizeInSP = Constants.maxUserTextSizeInSP;
		
		float maxUserTextSize = functions.SpToPx(ApplicationClass.getAppContext(), maxUserTextSizeInSP);
		float usersTextMinSize = maxUserTextSize / Constants.factorForRedusingTextSize;
		currentUserText_tv.setVisibility(View.GONE);
		currentUserText_tv.setVisibility(View.INVISIBLE);
		currentUserText_tv.setMinTextSize(usersTextMinSize);
		currentUserText_tv.setMaxTextSize(maxUserTextSize);
		currentUserText_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxUserTextSize);
		currentUserText_tv.setText(textToset);
		currentUserText_tv.setOnResizeListener(new AutoResizeTextView.OnTextResizeListener() {
			@Override
			public void onTextResize(TextView textView, float oldSize, float newSize, boolean textChanged) {
				returnParrent().AutoResizeTextChanged(textView,oldSize,newSize, textChanged);
			}
		});
		
		
	}
	/**
	 * Does nothing until a category has been opened, because the captions adapter is created only
	 * then.
	 */
	public void notifyadapterThatcaptionsarrayIsChanged(){
		if(adapterPredefinedCaptions!=null){
			adapterPredefinedCaptions.regenerateArrayForCaptions();
		}
	}
/**
 * The wrapper height is read 200 ms after the keyboard callback, so the stored height is whatever
 * the wrapper measures at that later moment. The preview is then positioned and the fade animation
 * started.
 */
public void SoftwareKeyboardBroughtUp(final int ammountOfSpaceForButtonsUnderkeyboard){
		
		
		new Handler().postDelayed(new Runnable() {
	        @Override
	        public void run() {
	        	 newHeightAfterKeyboardFortextEditTextView =  wrapperForTextEditContent.getHeight();
	        	BringPriviewTextForTypingInFront(true);

	        }
	   }, 200);
	}
private void BringPriviewTextForTypingInFront(boolean accompanieAlphaMaskAnimationStart){
		
		RelativeLayout.LayoutParams param = ((RelativeLayout.LayoutParams) currentUserText_tv.getLayoutParams());
		// Top and bottom margins split the height difference evenly. For example, with a wrapper
		// of 900 px and a preview of 300 px, each margin is 300 px. Math.abs keeps the margin
		// positive when the preview is taller: 300 px against 400 px gives 50 px.
		int userTextTopMargin = Math.abs(newHeightAfterKeyboardFortextEditTextView- IntegerValues.PrivewTextHeightPixels) / 2;
		int userTextBottomMargin = userTextTopMargin;
		int userTextLeftMargin = IntegerValues.userPriviewTextLeftMargin;
		int userTextRightMargin = IntegerValues.userPriviewTextRightMargin;
		
		param.setMargins(userTextLeftMargin, userTextTopMargin, userTextRightMargin, userTextBottomMargin);
		currentUserText_tv.setLayoutParams(param);
		// The shared text and size limits are applied again after the margins change. getTextSize
		// below then reports the view's size as it stands at this point.
		SetUserPrivewTextValue(StringValues.currentUserText);
		
		int textContainerHeight = IntegerValues.PrivewTextHeightPixels;
		// Width is the screen width minus both side margins. For example, 1080 - 40 - 40 gives
		// 1000 px, and the activity places its edit text in that rectangle at the same offsets.
		int textContainerWidth = IntegerValues.mainScreenWidth  -userTextLeftMargin - userTextRightMargin;
		
		returnParrent().BringEditTextInFront(textContainerWidth, textContainerHeight, userTextLeftMargin, userTextTopMargin, currentUserText_tv.getTextSize());
		functions.LogToConsole("Nakon podizanja tatstaure, IntegerValues.PrivewTextHeightPixels =  "+IntegerValues.PrivewTextHeightPixels);
		functions.LogToConsole("Nakon podizanja tatstaure, current_wrapperHeight =  "+newHeightAfterKeyboardFortextEditTextView);
		functions.LogToConsole("Nakon podizanja tatstaure, topMargin =  "+userTextTopMargin);
		functions.LogToConsole("Nakon podizanja tatstaure, bottomMargin =  "+userTextBottomMargin);
		
		// Both branches show the text-edit wrapper; only the true branch also starts the delayed
		// fade of the alpha mask.
		if(accompanieAlphaMaskAnimationStart){
			StartUserTextFadeAnimation();
			wrapperForTextEditContent.setVisibility(View.VISIBLE);
		}else{
			wrapperForTextEditContent.setVisibility(View.VISIBLE);
		}
		
		
		
	}

/**
 * Turns on the alpha mask animation 200 ms after the call, posted on the main looper.
 */
public void StartUserTextFadeAnimation(){
	
	new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
        	alphaMaskForPriviewTypetext.SetAnimActive(true);

        }
   }, 200);
	
}
/**
 * Logs an event through FlurryAgent. Unlike the back key, it checks only the caption list's
 * visibility and not the active mode.
 */
public void LeftHeaderBtnClicked(){
	FlurryAgent.logEvent("Captions_screen_left_header_btn_clicked");
		
			if(predefinedCaptionsRecyclerView.getVisibility()==RecyclerView.VISIBLE){
				functions.LogToConsole("Upaljena je  lista qoutova, ugasi je i upali listu kategorija");
				StartAnimCaptionsToCategory();
			}
	
	
}


/**
 * Runs two animations in a chain: the category list slides out, and when it ends the list is
 * hidden and the captions list slides in. The captions list becomes visible as its animation
 * starts. When that animation ends, the left header button is shown and the activity may show the
 * caption tutorial.
 */
private void StartAnimCategoryToCaptions(){
	final Animation anim2 = AnimationUtils.loadAnimation(ApplicationClass.getAppContext(), R.anim.transition_right_to_left_in);
	
	anim2.setAnimationListener(new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
			predefinedCaptionsRecyclerView.setVisibility(View.VISIBLE);		
		}
		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}
		@Override
		public void onAnimationEnd(Animation animation) {
			
			returnParrent().SetLeftHeaderBtnVisibilityFromCaptionsFrag(true);
			returnParrent().ShowCaptionTutWraperIfNeded();
			
		}
	});

	final Animation animation1 = AnimationUtils.loadAnimation(ApplicationClass.getAppContext(), R.anim.transition_left_to_right_out);
	predefinedCaptionsCategoriesRecyclerView.clearAnimation();
	predefinedCaptionsCategoriesRecyclerView.setAnimation(animation1);
	
	animation1.setAnimationListener(new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
			
		}
		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}
		@Override
		public void onAnimationEnd(Animation animation) {
			predefinedCaptionsCategoriesRecyclerView.setVisibility(RecyclerView.INVISIBLE);
			predefinedCaptionsRecyclerView.clearAnimation();
			predefinedCaptionsRecyclerView.setAnimation(anim2);
			predefinedCaptionsRecyclerView.startAnimation(anim2);
			
		}
	});
	predefinedCaptionsCategoriesRecyclerView.startAnimation(animation1);


}


/**
 * The category list is hidden at once and the left header button is removed before anything
 * animates. The captions list then slides out; when it ends it is hidden and the category list
 * slides back in, becoming visible as that animation starts.
 */
private void StartAnimCaptionsToCategory(){
	predefinedCaptionsCategoriesRecyclerView.setVisibility(View.INVISIBLE);

	returnParrent().SetLeftHeaderBtnVisibilityFromCaptionsFrag(false);
		final Animation anim = AnimationUtils.loadAnimation(ApplicationClass.getAppContext(), R.anim.transition_left_to_right_in);
		
		anim.setAnimationListener(new Animation.AnimationListener() {
	
			@Override
			public void onAnimationStart(Animation animation) {
				predefinedCaptionsCategoriesRecyclerView.setVisibility(View.VISIBLE);
				
			}
	
			@Override
			public void onAnimationRepeat(Animation animation) {
	
				
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				
			}
		});

		final Animation animation1 = AnimationUtils.loadAnimation(ApplicationClass.getAppContext(), R.anim.transition_right_to_left_out);
		predefinedCaptionsRecyclerView.clearAnimation();
		predefinedCaptionsRecyclerView.setAnimation(animation1);

		animation1.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				predefinedCaptionsRecyclerView.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				predefinedCaptionsRecyclerView.setVisibility(RecyclerView.INVISIBLE);
				predefinedCaptionsCategoriesRecyclerView.clearAnimation();
				predefinedCaptionsCategoriesRecyclerView.setAnimation(anim);
				predefinedCaptionsCategoriesRecyclerView.startAnimation(anim);
			
				
			}
		});
		predefinedCaptionsRecyclerView.startAnimation(animation1);


}

	
}
