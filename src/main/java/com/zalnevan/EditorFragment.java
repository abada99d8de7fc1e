/*
 * An Android fragment that shows the user's cropped photo inside a border over a blurred copy of
 * itself, with a pattern layer, a tinted mask and a paged caption strip, and that switches between
 * an edit mode and a share mode. onCreateView inflates the views and reads the saved page data,
 * and onViewCreated hides the content until the first layout pass runs InitializeEditorFrag. That
 * pass loads and blurs the bitmaps, derives every margin from the measured wrapper, and installs
 * the pager adapter and scroll listener. Scrolling fades the mask, and settling on a new page
 * re-blurs the background and rebuilds the pattern. The header buttons and the back key move
 * between the two modes, and the move to share mode hands margins and text data to the activity as
 * fractions of the wrapper. Most state is shared through static fields on helper classes and
 * through preferences keyed by page index.
 */
package com.zalnevan;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.meldeto.EditorFragViewPagerAdapter;
import com.custom.adapter.CustomViewPager;
import com.custom.autoresize.text.AutoResizeTextView;
import com.custom.image.AlphaMaskView;
import com.custom.image.BluredView;
import com.custom.image.PatternView;
import com.flurry.android.FlurryAgent;
import com.dorririx.MainImageMarginsPercentige;
import com.dorririx.StatedFragment;
import com.dorririx.UserTextViewData;
import com.dorririx.ViewPagerPageData;
import com.dorririx.complexprefs.ComplexPreferences;
import com.dorririx.objectsForCustomisationArrays.MappedBluredBitmapObject;
import com.dorririx.objectsForCustomisationArrays.PredefinedPatternsObject;
import com.dorririx.util.Utils;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.MainActivity;
import com.elvazo.photofun.R;
import com.lannetia.Bitmaps;
import com.lannetia.Constants;
import com.lannetia.FloatValues;
import com.lannetia.IntegerValues;
import com.lannetia.Keys;
import com.lannetia.StringValues;
import com.lannetia.Tags;
import com.lannetia.functions;

import entrydata.EntryData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Keeps the current mode and the pixel layout computed once per layout pass in fields, because the
 * scroll listener, the centering animations and the share export all reuse them after
 * InitializeEditorFrag has filled them in.
 */
public class EditorFragment extends StatedFragment {

	/**
	 * Mode values compared against currentlyActiveModeInEditorFragment; this class only ever
	 * assigns these two.
	 */
	static public int EditModeActive=1;
	static public int ShareModeActive=2;

	/**
	 * Starts in edit mode, is written to the saved-state bundle in onSaveState and read back in
	 * onRestoreState, becomes share mode at the end of ProceedToFinalShareScreen, and returns to
	 * edit mode through the back key or the left header button.
	 */
	int currentlyActiveModeInEditorFragment=EditorFragment.EditModeActive;
	
	
	// special zasivljeni fotic
	
	BluredView finalBlurred_imageView;
	// full alpha imgView
	ImageView finalUnchanged_imageView;
	
	/**
	 * Its measured width and height are the reference for every margin, ratio and scale factor
	 * below. It stays INVISIBLE until the bitmaps are set.
	 */
	RelativeLayout master_wrapper_for_content;

	
	/**
	 * Its background colour is rewritten on every scroll callback, and its AnimActive flag holds
	 * the mask at its maximum while its own fade runs.
	 */
	AlphaMaskView alpha_mask;
    //-----text properties -------------

    // Margine teksta u pixelima ekrana
    int leftMarginUserText;
    /**
     * The four user-text margins are set in setMarginsFormainImageView, passed to the pager
     * adapter's constructor, and later divided by the wrapper size when share data is built.
     */
    int bottomMarginUserText;
    int rightMarginUserText;
    int topMarginUserText;
	
	// ------- viewpager --------------------
	
	
	CustomViewPager editorViewPager;
	
	// ----------Centering and positioning user text properties -----------
	AnimationSet CenterImageMarginAnim=null;
	AnimationSet StandardPositionImageMarginAnim=null;
	
	
    //----------------Margine orginal imageView ----------------------
    // relative layout kome je background ivica i u kome se nalazi originalni imageView, (kojem se skaliraju margine)
    
    RelativeLayout originalImageWrapper;
    /**
     * Pixel size of the source bitmap as returned by functions.returnWidthHeightMainImageBitmap,
     * used only to get the aspect ratio.
     */
    int mainImageHeight;
    int mainImageWidth;
    
    // aspekt ratio glavne fotografije
    float mainImageAspectRatio;
	
    // margine za fotografiju na ekranu
    int topMarginMainImage;
    /**
     * Margins of originalImageWrapper inside the wrapper. In each orientation top + height +
     * bottom adds up to the wrapper height, because the bottom margin is taken as the remainder.
     */
    int bottomMarginMainImage;
    int leftMarginMainImage;
    int rightMarginMainImage;
    
    // stvarne dimenzije applied matrice u pixelima ekrana fotografije na ekranu
    int onScreenMainImageWidth;
    /**
     * Size the photo gets on screen after scaling to the wrapper. The centering animations and the
     * share export read it again later.
     */
    int onScreenMainImageHeight;
    
    // Boarder paddigs, se primenjuje mainImageMargin u odnosu na maxWidtOfimage  (u pixelima ekrana)
    int marginformainImageBorder=10;
    
    
    //----------Final pattern ImageView-------------------
    PatternView patternView;
    
    
    //---ViewPager ------------------------
    EditorFragViewPagerAdapter editorViewPagerAdapter;

	
	
	
	/**
	 * Created in onCreateView, so onCreateView must run before the scroll listener or SetBitmaps
	 * reads page data from it. Each page's ViewPagerPageData is stored under the prefix plus the
	 * page index.
	 */
	ComplexPreferences complexPreferences;
	
	/**
	 * Default shared preferences. They hold the current pager index and the "do not show this
	 * again" choice for the default-text dialog.
	 */
	SharedPreferences sp;
	
	// -----------Additional variales to make animations smooth--------------
	boolean userScrolingRight=true;
	/**
	 * currentPage and settledPage are adapter positions, which include the adapter's free-space
	 * offset, not page-data indexes. settledPage is the position at the last idle state and
	 * decides whether idle must rebuild the background.
	 */
	int currentPage=0;
	int settledPage=0;
	/**
	 * Alpha of the mask colour, in the 0–255 range used by Color.argb.
	 */
	int currentAlpha=255;
	/**
	 * Computed once at construction with alpha 255. onCreateView applies it, and
	 * SetAdapterForEditorText then replaces it with a fully transparent colour.
	 */
	int currentAlphaMaskColor=Color.argb(currentAlpha, Constants.redComponent, Constants.greenComponent, Constants.blueComponent);
	/**
	 * Set when a new page is selected and cleared when scrolling becomes idle. While set, the
	 * scroll offset no longer drives the mask.
	 */
	boolean alphaAnimLocked=false;
	
	boolean pagerInitialized=false;
	
	// ------- Listener for the view pager---------
	
	ViewPager.OnPageChangeListener listenerForViewPager=new ViewPager.OnPageChangeListener() {
		
		// Last scroll state reported to this listener. Here it only chooses which log line
		// onPageSelected prints.
		int previousState=0;
		
		@Override
		public void onPageSelected(int pageIndex) {
			
			// Turns the adapter position into a page-data index. For example, position 7 with 5
			// predefined dots gives index 2. Every later preference lookup and view tag uses this
			// index.
			IntegerValues.currentViewPagerIndex=(pageIndex%IntegerValues.numberOfPredefinedDots);
			// Saved at once, so the selected page survives leaving the screen.
			sp.edit().putInt(Keys.CURRENT_VIEW_PAGER_INDEX, IntegerValues.currentViewPagerIndex).apply();
			
			
			
			// Moves the pagination dot in the activity to the same index.
			MainActivity mainActivity=returnParrent();
			if(mainActivity!=null){
				mainActivity.ActivateDotInPaginationWrap(IntegerValues.currentViewPagerIndex);
			}
			
			functions.LogToConsole("--------------> onPageSelected "+pageIndex);
			
			// Updated before the following scroll callbacks, which compare their position against
			// it to find the direction of the drag.
			currentPage=pageIndex;
			
			alphaAnimLocked=true;
			
			if(previousState==CustomViewPager.SCROLL_STATE_SETTLING){
				functions.LogToConsole("test test test sad ga cepaj");
			}
			else{
				functions.LogToConsole("test test test sad ga ne cepaj");
			}
			
		}
		
		@Override
		public void onPageScrolled(int position, float ofset , int offsetPixels) {
						
			functions.LogToConsole("Ofset is pagescrolled iznad  je "+ofset+" currentPage je "+currentPage+",a  position je "+position);
			
			// ViewPager reports the leftmost visible page as position. When that equals the
			// current page, the user is dragging toward the next page. Otherwise the previous page
			// is entering from the left.
			if(currentPage==position){
				userScrolingRight=true;
			}
			else{
				userScrolingRight=false;
			}
			
			// ---------- update alpha values for the alpha layer--------------------------------
			
			functions.LogToConsole("Ofset is pagescrolled je "+ofset);			
			
			
			// Both branches give the same distance-based value. Dragging right with offset 0.25
			// gives round(0.75*255)=191, and dragging left with offset 0.75 (a quarter of the way
			// out) gives round(0.75*255)=191 as well.
			if(userScrolingRight){
				currentAlpha=Math.round((1-ofset)*0xFF);
			}
			else{
				currentAlpha=Math.round(ofset*0xFF);
			}
			
			// Once a new page is selected, or while the mask's own animation runs, the mask is
			// held at its maximum. The scroll offset stops driving it until the idle handler below
			// has unlocked it, swapping the background when the page changed.
			if(alphaAnimLocked||alpha_mask.AnimActive == true){
				
				currentAlpha=Constants.alphaMaskMaxValue;
				currentAlphaMaskColor=Color.argb(currentAlpha, Constants.redComponent, Constants.greenComponent, Constants.blueComponent);
				
			}
			else{
				
				// Inverting makes alpha 0 on the resting page and 255 at the neighbouring page.
				// The 191 above becomes 64, then it is capped at alphaMaskMaxValue.
				currentAlpha=0xFF-currentAlpha;
				
				if(currentAlpha>Constants.alphaMaskMaxValue){
					currentAlpha=Constants.alphaMaskMaxValue;
				}
				
				currentAlphaMaskColor=Color.argb(currentAlpha, Constants.redComponent, Constants.greenComponent, Constants.blueComponent);
			}
			
			// Applied on every scroll callback, whichever branch set the colour.
			alpha_mask.setBackgroundColor(currentAlphaMaskColor);				
			
		}
		
		@Override
		public void onPageScrollStateChanged(int state) {
			
			// Only the transition to idle does any work. Dragging and settling states only record
			// previousState below.
			if(state==ViewPager.SCROLL_STATE_IDLE){
				
				// The page really changed since the last idle state, so the background and pattern
				// must be rebuilt for the new index.
				if(settledPage!=currentPage){
					
					functions.LogToConsole("The pager is in state ViewPager.SCROLL_STATE_IDLE, so should regenerate views");
					
					// Can be null only if both getActivity and MainActivity.parrentInstance are
					// null.
					MainActivity mainAcitivity=returnParrent();
					
					
					// ----------- redraw the background image -----------------------------
					
					ViewPagerPageData viewPagerPageData=complexPreferences.getObject(Keys.COMPLEX_PREFS_VIEW_PAGER_DATA_PREFIX+IntegerValues.currentViewPagerIndex, ViewPagerPageData.class);
					
					// ------------------------------ Apply the blur on background
					
					int radius=returnRadius(viewPagerPageData.getBackgroundID());					
														
					// The blur runs only on a loaded, unrecycled main bitmap. Otherwise the
					// existing mainBitmapBlurred is set on the view unchanged. returnRadius gives
					// 0 when no background matches the saved ID.
					if(Bitmaps.mainBitmap!=null  &&  !Bitmaps.mainBitmap.isRecycled()){
						// ---------------- Blur the image -------------------------------------------
						
						Bitmaps.mainBitmapBlurred= MainActivity.getBlurredBitmap(mainAcitivity, Bitmaps.mainBitmap , radius, 1f);							
						
					}
					
					finalBlurred_imageView.setImageBitmap(Bitmaps.mainBitmapBlurred);
					
					
					// --------- set the patern ImageView ---------------------
					
					PredefinedPatternsObject returnPatternObject = returnPatternObject(viewPagerPageData.getPaternID());
					// returnPatternObject yields null when the saved pattern ID has no match, and
					// that null is passed straight to the pattern view.
					patternView.RegenerateFillForPattern(returnPatternObject,1f);
					
					// --------------- after the change regenerate the views ---
					
					alphaAnimLocked=false;
					// Clearing the lock and starting the mask animation happen together. While
					// AnimActive is true, onPageScrolled still pins the mask at its maximum.
					alpha_mask.SetAnimActive(true);
				}
				else if(alphaAnimLocked){
					// Dragged back to the page it left: the background stays, and the mask fades.
					alphaAnimLocked=false;
					alpha_mask.SetAnimActive(true);
				}
				
				// Records the position just settled on, so a later idle on the same page only
				// unlocks and does not rebuild.
				settledPage=currentPage;
				
				
			}
			
			// Stored after the state is handled, so onPageSelected sees the state that preceded
			// the selection.
			previousState=state;
			
		}
	};
	
	// --------------- general fragment variables ------------------
	
	boolean fragInitalized=false;
	
	
	@Override
	protected void onFirstTimeLaunched() {
		
		// On a fresh launch the header and footer are always set up for the editor, since the mode
		// field still holds its default.
		super.onFirstTimeLaunched();
		
		// ------------ set up footers and headers --------------
		
		MainActivity mainActivity=returnParrent();
		if(mainActivity!=null){
			mainActivity.SetUpHeaderAndFooterForFragment(Tags.EDITOR_FRAGMENT_TAG);
		}
		
	}
	
	@Override
	protected void onRestoreState(Bundle savedInstanceState) {

		// On restore, the header depends on the restored mode, so a fragment recreated in share
		// mode shows the share header.
		super.onRestoreState(savedInstanceState);
		
		//-----------------------restore the variables ---------------
		
		if(savedInstanceState!=null){
		
			// A bundle without the key leaves the mode at its edit-mode default.
			if(savedInstanceState.containsKey(Keys.EDITOR_FRAG_EDIT_OR_SHARE_ACTIVE)){
				currentlyActiveModeInEditorFragment=savedInstanceState.getInt(Keys.EDITOR_FRAG_EDIT_OR_SHARE_ACTIVE);
			}
			
		}
		
		// -------------- setup the headers ---------
		
		MainActivity mainActivity=returnParrent();
		if(mainActivity!=null){
			if(currentlyActiveModeInEditorFragment==EditorFragment.EditModeActive){
				
				mainActivity.SetUpHeaderAndFooterForFragment(Tags.EDITOR_FRAGMENT_TAG);
			}
			else{
				mainActivity.SetUpHeaderAndFooterForFragment(Tags.SHARE_FRAGMENT_TAG);
			}
		}	
	}
	
	
	@Override
	protected void onSaveState(Bundle outState) {
		
		// ---- save the crucial variables ------
		
		outState.putInt(Keys.EDITOR_FRAG_EDIT_OR_SHARE_ACTIVE, currentlyActiveModeInEditorFragment);
		
		// The mode is written before the superclass saves, so it is in the bundle whatever the
		// superclass does with it.
		super.onSaveState(outState);
	}
	
	
	public EditorFragment() {

	}
	
	
	/**
	 * Creates the fragment with an empty argument bundle. Nothing is read from the arguments in
	 * this class.
	 */
	public static EditorFragment newInstance() {
		EditorFragment fragment = new EditorFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}
	
	//-------------- Blur - specific methods ----------------------
	
	
	private int  returnRadius(int backgroundID){
		// Linear scan over the predefined backgrounds without an early exit. If IDs repeat, the
		// last match wins, and an unknown ID gives radius 0.
		int foundRadius=0;
		int index=0;
		while(index<EntryData.listOfPredefinedBackgrounds.size()){
			if(EntryData.listOfPredefinedBackgrounds.get(index).getBackgroundID()==backgroundID){
				foundRadius=EntryData.listOfPredefinedBackgrounds.get(index).getBlurRadius();
			}
			index++;
		}
		return foundRadius;
	}
	
	// -------------- Pattern specific methods ---------------------
	
	private PredefinedPatternsObject returnPatternObject(int patternID){
		// Same scan for patterns: the last match wins, and an unknown ID returns null.
		PredefinedPatternsObject foundObject=null;
		int index=0;
		while(index<EntryData.listOfPredefinedPatterns.size()){
			if(EntryData.listOfPredefinedPatterns.get(index).getPatternID()==patternID){
				foundObject=EntryData.listOfPredefinedPatterns.get(index);
			}
			index++;
		}		
		return foundObject;
	}

	
	
	/**
	 * Runs before onViewCreated and sets up everything the later steps read: preferences, views,
	 * the mask colour and the back-key handling. It also writes the placeholder caption when the
	 * user text is empty.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// ------------- Analyse the possible currentTextDefaultState ----------------
		
		
		String localizedText=ApplicationClass.getAppContext().getResources().getString(R.string.tap_here_to_add_caption);
		
		// When the activity's runtime text view gives a non-null string, it replaces the resource
		// string as the placeholder caption.
		String runtimeLocalizedText=Utils.GetLocalizedTextFromTextView(MainActivity.parrentInstance.runtimeLocaleFixer, R.id.tap_here_to_add_caption_fix_txt);
		
		if(runtimeLocalizedText!=null){
			Log.i("test_locale", "runtimeLocaleFixer!=null");
			localizedText=runtimeLocalizedText;
		}
		
		// If the user text is empty, assume that is the default text.
		if(StringValues.currentUserText.equals("")){
			
			// The placeholder becomes the user text and is flagged as default. That flag later
			// decides centering in share mode, a zero text area in the export, and the
			// confirmation dialog.
			StringValues.currentUserText=localizedText;
			
			returnParrent();
			MainActivity.isCurrentTextDefaultText=true;
		}
		

		functions.LogToConsole("number 4 Current user text is: "+StringValues.currentUserText);
		
		
		View currentView = inflater.inflate(R.layout.fragment_editor, container, false);
		
		// -------define a complexPrefsObject ----------------------------
		
		
		
		complexPreferences=ComplexPreferences.getComplexPreferences(ApplicationClass.getAppContext(), Keys.COMPLEX_PREFS_VIEW_PAGER_DATA, Context.MODE_PRIVATE);
		
		
		// Page data for the index stored in IntegerValues. Here it only provides the pattern to
		// draw before any layout has happened.
		ViewPagerPageData viewPagerPageData=complexPreferences.getObject(Keys.COMPLEX_PREFS_VIEW_PAGER_DATA_PREFIX+IntegerValues.currentViewPagerIndex, ViewPagerPageData.class);
		
		sp=PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getAppContext());
		
		// ------------------ Define the view pager ------------------------
		
		editorViewPager=(CustomViewPager)currentView.findViewById(R.id.editorViewPager);

		// Paging is switched on here. SetAdapterForEditorText sets it again according to the mode.
		editorViewPager.setPagingEnabled(true);
		
		//----------- Position the blurred_ imageView ------------------
		
		finalBlurred_imageView=(BluredView)currentView.findViewById(R.id.blurredImage);
		
		
		
		// -------------- Generate the patern from the predefined list -------------------------
		
		patternView= (PatternView)currentView.findViewById(R.id.patternView);
				
		// The first pattern fill uses GenerateFillForPattern. Later page changes use
		// RegenerateFillForPattern, both at scale 1f.
		int pattern=viewPagerPageData.getPaternID();
		
		PredefinedPatternsObject patternOdject=returnPatternObject(pattern);							
		
		// ----------- Generate the textPattern we selected from the list ----------------------
		
		patternView.GenerateFillForPattern(patternOdject, 1f);


		//----------- Position the UnChangedImage imageView ------------------
		
		finalUnchanged_imageView=(ImageView)currentView.findViewById(R.id.originalImage);
		
		
		// Both wrappers are needed before layout: the outer one to measure, the inner one to
		// receive the computed margins and border.
		master_wrapper_for_content=(RelativeLayout)currentView.findViewById(R.id.master_wrapper_for_content);
		originalImageWrapper=(RelativeLayout)currentView.findViewById(R.id.originalImageWrapper);
		
		alpha_mask=(AlphaMaskView)currentView.findViewById(R.id.alpha_mask);
		
		// Applies the field's colour, which still has alpha 255 at this point, until
		// SetAdapterForEditorText makes the mask transparent.
		alpha_mask.setBackgroundColor(currentAlphaMaskColor);
		
		// --------- set the back pressed listener {do the back stack } ---------------------
		
		currentView.setFocusableInTouchMode(true);
		// A view gets key events only while it has focus, so the root is made focusable in touch
		// mode and focused for the back key to reach the listener below.
		currentView.requestFocus();
		currentView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				
				functions.LogToConsole("Onkey");
				
				// Only the key-up of BACK is handled. The key-down and all other keys fall through
				// to the view's own onKeyDown at the end.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP  ) {
					
					// Until the first layout pass has finished initialization, back is consumed
					// and does nothing.
					if(fragInitalized==false){
						return true;
					}
					
					
					// The overlay checks run in a fixed order, and each returns as soon as one
					// consumes the key. Each back press therefore closes at most one loader,
					// tutorial, dialog or share screen before the mode logic is reached.
					if(returnParrent()!=null && returnParrent().isInterstitialShown()){
						return true;
					}
					
					MainActivity mainActivity=returnParrent();
					if(mainActivity!=null){
						
						if(MainActivity.loaderWaitScreenactive){
							functions.LogToConsole("Loader je vidljiv");
							return true;
						}
						if(mainActivity.isInterstitialLoaderScreenActive()){
							functions.LogToConsole("Loader za interstitial je vidljiv");
							return true;
						}
						
						if(mainActivity.hideMainTutWrapIfVisible()){
							return true;
						}
						
						if(mainActivity.hideDefaultTextMessage()){
							return true;
						}
						
						if(mainActivity.hideInstaDialogIfShown()){
							return true;
						}
						
						if(mainActivity.hideFinalShareScreenIfShown()){
							return true;
						}
						
						
						// In share mode, back returns to edit mode inside this fragment. The same
						// steps run in LeftHeaderBtnClicked.
						if(currentlyActiveModeInEditorFragment==ShareModeActive){
							
							// Raise the flag, necesary for restoring the state of app to same state before going to edit mode
							
							currentlyActiveModeInEditorFragment=EditorFragment.EditModeActive;
							// ---------------- Do the back animation from ShareToEditor --------------
							mainActivity.doTheBackAnimFromShareToEditorScreen();

							editorViewPager.setPagingEnabled(true);
							editorViewPagerAdapter.setClickOnUserTextEnabled(true);
						
							// With the default caption the image was centered and the text hidden,
							// so it is animated back and the text appears when the animation ends.
							// A real caption is shown at once and the image is reset without a
							// visible move.
							if(MainActivity.isCurrentTextDefaultText){
								AnimateStandardPositionForUserImage();
							}
							else{
								setUserTextVisibility(true);
								SetStandardPositionForUserImage();
							}
							
						}
						else{
							// In edit mode, back leaves the editor for the crop screen.
							mainActivity.ChangeFragment(Tags.CROP_FRAGMENT_TAG);
						}					
					}
					 // return true to prevent further propagation of the key event
					return true;
				}
		
				 // let system handle all other key events
				return currentView.onKeyDown(keyCode, event);
			}
		});
				
		// Asks the activity to show the tutorial overlay when it decides one is needed.
		returnParrent().ShowMainTutWraperIfNeded();
		
		
		return currentView;
	}
	
	
	/**
	 * INVISIBLE rather than GONE keeps the wrapper in layout. It is still measured, so the global
	 * layout listener reads real sizes while nothing is visible.
	 */
	private void setMainWrapperVisibility(boolean isVisible){
		if(isVisible){
			master_wrapper_for_content.setVisibility(View.VISIBLE);
		}
		else{
			master_wrapper_for_content.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Reset on every view creation, so back and header clicks are ignored until this view's
		// layout pass has run initialization.
		fragInitalized=false;
		
		functions.LogToConsole("prolazi kroz onView created");
		
		// ------ setuj na invisible ------
		
		setMainWrapperVisibility(false);
		
		// ------------ initialize once the wrapper has been laid out -------------

		master_wrapper_for_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			// Suppresses the deprecation warning for removeGlobalOnLayoutListener, the name used
			// below API 16.
			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				// The listener removes itself first, so initialization runs once per view even
				// though global layout fires on every later layout change.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					master_wrapper_for_content.getViewTreeObserver()
							.removeGlobalOnLayoutListener(this);
				} else {
					master_wrapper_for_content.getViewTreeObserver()
							.removeOnGlobalLayoutListener(this);
				}
				
				functions.LogToConsole("--------------->   Ucitao linearni layout  <---------");
				
				// At this point the wrapper has non-zero width and height, which every margin
				// calculation divides or multiplies by.
				InitializeEditorFrag();
				
				// Set after initialization even if it has already navigated to the gallery on an
				// error.
				fragInitalized=true;
			}
		});
	}

	
	/**
	 * Needs a parent activity, the main bitmap and its size. On any failure it switches to the
	 * gallery fragment. SetBitmaps must come first because the preview blurs below read
	 * Bitmaps.mainBitmap.
	 */
	public void InitializeEditorFrag(){

		MainActivity parrent=returnParrent();
		// Assumed failed until the bitmap size is known and the margins are applied.
		boolean errorInLoading=true;
		
		if(parrent!=null){
			
			// Ucitaj bitmap (Blurovan i nepromenjen, da li ce opet morati da se skalira)
			// ------------- SET THE bitmaps for various views-----
			SetBitmaps();
			
			// ---------- load calculated margins ------
			
			int[] returnWidthHeightMainImageBitmap=functions.returnWidthHeightMainImageBitmap(parrent);
			
			// A null result means the bitmap's size could not be found, which counts as a loading
			// error.
			if(returnWidthHeightMainImageBitmap!=null){
				
				//------------ and get and calculate the photoFinalAspect ratio ------------------
				
				float rawWrapperHeight=(float)master_wrapper_for_content.getHeight();
				float rawWrapperWith=(float)master_wrapper_for_content.getWidth();
				// Height over width of the wrapper. A 1000×1600 wrapper gives 1.6.
				FloatValues.finalImageAspectRatio=(rawWrapperHeight/rawWrapperWith);
				// Wrapper width and height come first and bitmap width and height second, matching
				// the parameter order.
				setMarginsFormainImageView(master_wrapper_for_content.getWidth(),master_wrapper_for_content.getHeight(),returnWidthHeightMainImageBitmap[0],returnWidthHeightMainImageBitmap[1]);
				
				// ------------ Calculate the approxiamet dimensions of the photo for every single background option ...
				
				GeneratePriviewBitmapsForEveryBackgroundOption();
				
				errorInLoading=false;
					
			}
			else{
				functions.LogToConsole("Nije vratio visinu sirinu");
			}
			
		}
		else{
			functions.LogToConsole("Roditelj je null");
		}
		
		if(errorInLoading){
			
			functions.LogToConsole("Greska kod inicijalizacije editor fragmenta");
			if(parrent!=null){
				// Without a parent there is nothing to navigate with, so a null parent only logs.
				parrent.ChangeFragment(Tags.GALLERY_FRAGMENT_TAG);
			}
		}
	}
	
	
	
	/**
	 * Loads the main bitmap when it is missing or recycled, blurs it with the radius of the
	 * current page's background, and sets both image views. It switches to the gallery when either
	 * bitmap is unusable, and otherwise shows the content after a delay.
	 */
	public void SetBitmaps(){
		MainActivity mainActivity=returnParrent();
		
		boolean errorInBitmapLoading=true;
		
		if(mainActivity!=null){
			// A recycled bitmap is reloaded like a missing one.
			if(Bitmaps.mainBitmap==null || Bitmaps.mainBitmap.isRecycled()){
				functions.returnBitmapFromUri(mainActivity);
			}
			

			//----------Blur specific part, SET THE bLURED-------
			
			if(Bitmaps.mainBitmap!=null && !Bitmaps.mainBitmap.isRecycled()){

						// The blur radius comes from the saved page's background ID, so the
						// blurred layer matches the page shown when the screen opens.
						ViewPagerPageData viewPagerPageData=complexPreferences.getObject(Keys.COMPLEX_PREFS_VIEW_PAGER_DATA_PREFIX+IntegerValues.currentViewPagerIndex, ViewPagerPageData.class);
						int radius=returnRadius(viewPagerPageData.getBackgroundID());							
						// ---------------- Blur the image -------------------------------------------
						Bitmaps.mainBitmapBlurred= MainActivity.getBlurredBitmap(mainActivity, Bitmaps.mainBitmap, radius, 1f);
						
					
					
					// ------------- When this is completed set the data to the imageView --------------
					
					finalUnchanged_imageView.setImageBitmap(Bitmaps.mainBitmap);
					
					// Success requires a usable blurred bitmap. An unchanged image alone is not
					// enough.
					if(Bitmaps.mainBitmapBlurred!=null && !Bitmaps.mainBitmapBlurred.isRecycled() ){
						
						finalBlurred_imageView.setImageBitmap(Bitmaps.mainBitmapBlurred);
					
						errorInBitmapLoading=false;
					}	
			}
		}
		
			
		if(errorInBitmapLoading){
			if(mainActivity!=null){
				functions.LogToConsole("Greska kod postavljanja bitmapa");
				mainActivity.ChangeFragment(Tags.GALLERY_FRAGMENT_TAG);
			}
		}
		else{
			
			// A no-argument Handler posts to the calling thread's looper. Called from the layout
			// callback, this shows the wrapper on the UI thread 300 ms later.
			final Handler handler=new Handler();
			final Runnable r=new Runnable() {
				
				@Override
				public void run() {
							setMainWrapperVisibility(true);				
						} 
			};		
			handler.postDelayed(r, 300);
			
		}	
	}
	
	// ---------- method for generating one set of bitmaps for various background options ------------
	
	private void GeneratePriviewBitmapsForEveryBackgroundOption(){
		
		// Keeps Bitmaps.listOfBitmapsForBlurredScreen index-aligned with
		// EntryData.listOfPredefinedBackgrounds. Each slot holds a preview blur at that
		// background's radius, mapped to its background ID.
		MainActivity parrent=returnParrent();
		
		
		if(Bitmaps.listOfBitmapsForBlurredScreen==null){
			Bitmaps.listOfBitmapsForBlurredScreen=new ArrayList<MappedBluredBitmapObject>();
		}
		
		int index=0;
		while(index<EntryData.listOfPredefinedBackgrounds.size()){
			// An existing slot is replaced only when a parent activity exists. A missing slot is
			// appended unconditionally. Slots past the number of backgrounds are left as they are.
			if(Bitmaps.listOfBitmapsForBlurredScreen.size()>index){
				// add new blurred bitmap, but only if parrent is different from null
				if(parrent!=null){
					Bitmaps.listOfBitmapsForBlurredScreen.set(index, new MappedBluredBitmapObject(MainActivity.getBlurredBitmapForPreview(ApplicationClass.getAppContext(),Bitmaps.mainBitmap,EntryData.listOfPredefinedBackgrounds.get(index).getBlurRadius()),EntryData.listOfPredefinedBackgrounds.get(index).getBackgroundID()));	
				}
			}
			else{
				
				// the listOfBackgrounds is generated from entryData and is here for the first time
				
				Bitmaps.listOfBitmapsForBlurredScreen.add(index, new MappedBluredBitmapObject(MainActivity.getBlurredBitmapForPreview(ApplicationClass.getAppContext(),Bitmaps.mainBitmap,EntryData.listOfPredefinedBackgrounds.get(index).getBlurRadius()),EntryData.listOfPredefinedBackgrounds.get(index).getBackgroundID()));
			}
			index++;
		}
	}

	
	
	//----------Methods for margins of mainImage ---------------
	
	// This function sets the margins for the mainImage and blurred,vibrant images
	
	public void setMarginsFormainImageView(int marginWrapperWidth,int marginWrapperHeight,int imageOriginalWidth,int imageOriginalHeight){
		
		// Sizes the photo to fit the wrapper by orientation, derives the text area around it,
		// picks the border drawable, insets the image inside the border, and finally rebuilds the
		// pager adapter with the new text margins. Called from InitializeEditorFrag with the
		// wrapper's measured size.
		functions.LogToConsole("----> Setovanje margina mainview STARTED <------");

		functions.LogToConsole("Sirina master wrappera je:"+Integer.toString(marginWrapperWidth));
		functions.LogToConsole("Visina master wrappera je:"+Integer.toString(marginWrapperHeight));
		
		
		// ------ get main image aspect ratio -------
		mainImageHeight=imageOriginalHeight;
		mainImageWidth=imageOriginalWidth;		
		// Height over width. A 3000×4000 photo gives 1.333.
		mainImageAspectRatio=(float)mainImageHeight/(float)mainImageWidth;
		
		
		// ------ check on which side align the image height or width
		
		if(mainImageHeight>=Math.round(mainImageWidth*0.95f)){
			// The photo counts as portrait when its height is at least 95% of its width, so nearly
			// square landscape photos are laid out as portrait. For 1000×960, round(950)=950 ≤ 960
			// gives portrait.
			IntegerValues.currentUserPhotoOrientation=IntegerValues.photoPortatait;
		}
		else{
			IntegerValues.currentUserPhotoOrientation=IntegerValues.photoLandscape;
		}
		
		
		if(IntegerValues.currentUserPhotoOrientation==IntegerValues.photoPortatait){
			
			// -------- PORTAIR ON SCREEN SIZE FOR MAIN IMAGE ------------
			
			onScreenMainImageHeight=Math.round(marginWrapperHeight*Constants.mainImagePortaritFactorHeight);
			// In portrait, height comes from a share of the wrapper height and width follows from
			// the aspect ratio. If that height were 1200 on a 1000-wide wrapper with ratio 1.333,
			// width would be 900 and each side margin 50.
			onScreenMainImageWidth=Math.round(onScreenMainImageHeight/mainImageAspectRatio);
			
			leftMarginMainImage=Math.round((float)(marginWrapperWidth-onScreenMainImageWidth)/2f);
			rightMarginMainImage=leftMarginMainImage;
			topMarginMainImage=Math.round(marginWrapperHeight*Constants.mainImagePortaritFactorTopMargin);
			// The bottom margin is the remainder, so rounding never leaves the three heights short
			// of or over the wrapper height.
			bottomMarginMainImage=marginWrapperHeight-onScreenMainImageHeight-topMarginMainImage;
		}
		else{
			// --------- LANDSCAPE ON SCREEN SIZE FOR MAIN IMAGE ---------
			
			// closer right and left margins
			leftMarginMainImage=Math.round(marginWrapperWidth*Constants.landscapeImageLeftMargin);
			rightMarginMainImage=leftMarginMainImage;
			// In landscape, width is the wrapper width minus both side margins. With 1000 and
			// margins of 50, width is 900, and a 0.75 ratio gives height 675.
			onScreenMainImageWidth=Math.round(marginWrapperWidth-2*rightMarginMainImage);
			onScreenMainImageHeight=Math.round(onScreenMainImageWidth*mainImageAspectRatio);
			
			// The top margin is a third of the height left after the photo and a reserved text
			// band. The bottom margin then takes the other two thirds.
			topMarginMainImage=Math.round(((float)marginWrapperHeight-(float)onScreenMainImageHeight-(float)Math.round(marginWrapperHeight*Constants.userTextHeightLandscapeFactorHeight))/3f);
			bottomMarginMainImage=marginWrapperHeight-onScreenMainImageHeight-topMarginMainImage;
		}
		
		
		final RelativeLayout.LayoutParams originalImageWrapperParamsOBJ = (RelativeLayout.LayoutParams) originalImageWrapper.getLayoutParams();
		originalImageWrapperParamsOBJ.setMargins(leftMarginMainImage, topMarginMainImage, rightMarginMainImage, bottomMarginMainImage);
		// The layout params are set again so the new margins take effect on the next layout.
		originalImageWrapper.setLayoutParams(originalImageWrapperParamsOBJ);
		
		
		functions.LogToConsole("gornja margina wrappera je:"+Integer.toString(topMarginMainImage));
		functions.LogToConsole("donja margina wrappera je:"+Integer.toString(bottomMarginMainImage));
		
		functions.LogToConsole("----> Setovanje margina mainview FINISHED <------");
		
		// ----------- Set margins for USER_TEXT ----------------------
		functions.LogToConsole("----> Setovanje margina USERS_TEXT_STARTED <------");
		
		// In portrait, text starts a fixed gap below the photo and has a fixed bottom margin. Both
		// orientations use the landscape factors for the side margins.
		if(IntegerValues.currentUserPhotoOrientation==IntegerValues.photoPortatait){
			
			// Sirina i visina teksta zavise od orjentacije izgleda
			
			// ako je rijec o portairnom modu, text ce dobiti fiksnu visinu
			
			topMarginUserText=topMarginMainImage+onScreenMainImageHeight+Math.round(marginWrapperHeight*Constants.userTextFactorPortaritTopMargin);			
			leftMarginUserText=Math.round(marginWrapperWidth*Constants.userTextFactorLandscapeLeftMargin);
			rightMarginUserText=Math.round(marginWrapperWidth*Constants.userTextFactorLandscapeRightMargin);
			bottomMarginUserText=Math.round(marginWrapperHeight*Constants.userTextFactorPortaritBottomMargin);
			
		}
		else{
			// In landscape, text starts one top-margin gap below the photo and keeps the same gap
			// at the bottom.
			topMarginUserText=topMarginMainImage+onScreenMainImageHeight+topMarginMainImage;			
			leftMarginUserText=Math.round(marginWrapperWidth*Constants.userTextFactorLandscapeLeftMargin);
			rightMarginUserText=Math.round(marginWrapperWidth*Constants.userTextFactorLandscapeRightMargin);
			bottomMarginUserText=topMarginMainImage;
		}
		
		// --------------- set globals for the preview text -----------------
		
		IntegerValues.PrivewTextHeightPixels=marginWrapperHeight-(topMarginUserText+bottomMarginUserText);
		IntegerValues.userPriviewTextLeftMargin=leftMarginUserText;
		IntegerValues.userPriviewTextRightMargin=rightMarginUserText;
		
		// ------ select the appropriate boarder image for the photo set width corectly-------------------
		
		// --------boarderimage ---------
		// select apropriate boarder image which will be used as wrapper for main_image
		
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
			// Crop options 1 to 5 select fixed border drawables. Any other value lets
			// functions.returnApropriateBoarderID choose by width over height, which is the
			// inverse of mainImageAspectRatio.
			if(IntegerValues.currentUserCropOptionIndex==1){
				originalImageWrapper.setBackground(ApplicationClass.getAppContext().getResources().getDrawable(R.drawable.border_1_1));
			}
			else if(IntegerValues.currentUserCropOptionIndex==2){
				originalImageWrapper.setBackground(ApplicationClass.getAppContext().getResources().getDrawable(R.drawable.border_3_4));
			}
			else if(IntegerValues.currentUserCropOptionIndex==3){
				originalImageWrapper.setBackground(ApplicationClass.getAppContext().getResources().getDrawable(R.drawable.border_9_16));
			}
			else if(IntegerValues.currentUserCropOptionIndex==4){
				originalImageWrapper.setBackground(ApplicationClass.getAppContext().getResources().getDrawable(R.drawable.border_4_3));
			}
			else if(IntegerValues.currentUserCropOptionIndex==5){
				originalImageWrapper.setBackground(ApplicationClass.getAppContext().getResources().getDrawable(R.drawable.border_16_9));
			}
			else{
				originalImageWrapper.setBackground(ApplicationClass.getAppContext().getResources().getDrawable(functions.returnApropriateBoarderID(1f/mainImageAspectRatio)));
			}
		}
		else{
			// Below API 16, setBackground is unavailable, so the same choices go through
			// setBackgroundDrawable.
			if(IntegerValues.currentUserCropOptionIndex==1){
				originalImageWrapper.setBackgroundDrawable(ApplicationClass.getAppContext().getResources().getDrawable(R.drawable.border_1_1));
			}
			else if(IntegerValues.currentUserCropOptionIndex==2){
				originalImageWrapper.setBackgroundDrawable(ApplicationClass.getAppContext().getResources().getDrawable(R.drawable.border_3_4));
			}
			else if(IntegerValues.currentUserCropOptionIndex==3){
				originalImageWrapper.setBackgroundDrawable(ApplicationClass.getAppContext().getResources().getDrawable(R.drawable.border_9_16));
			}
			else if(IntegerValues.currentUserCropOptionIndex==4){
				originalImageWrapper.setBackgroundDrawable(ApplicationClass.getAppContext().getResources().getDrawable(R.drawable.border_4_3));
			}
			else if(IntegerValues.currentUserCropOptionIndex==5){
				originalImageWrapper.setBackgroundDrawable(ApplicationClass.getAppContext().getResources().getDrawable(R.drawable.border_16_9));
			}
			else{
				originalImageWrapper.setBackgroundDrawable(ApplicationClass.getAppContext().getResources().getDrawable(functions.returnApropriateBoarderID(1f/mainImageAspectRatio)));
			}
		}
		
		// The border padding is a share of the photo's larger on-screen side: its height in
		// portrait and its width in landscape.
		if(IntegerValues.currentUserPhotoOrientation==IntegerValues.photoPortatait){
			marginformainImageBorder=Math.round(onScreenMainImageHeight*Constants.boarderPaddingPercentige);
		}
		else{
			marginformainImageBorder=Math.round(onScreenMainImageWidth*Constants.boarderPaddingPercentige);
		}
		
		final RelativeLayout.LayoutParams originalImageParamsOBJ = (RelativeLayout.LayoutParams) finalUnchanged_imageView.getLayoutParams();
		// Equal margins on all four sides inset the photo inside its wrapper, so the border
		// background shows around it.
		originalImageParamsOBJ.setMargins(marginformainImageBorder, marginformainImageBorder, marginformainImageBorder, marginformainImageBorder);
		finalUnchanged_imageView.setLayoutParams(originalImageParamsOBJ);  			
		
		// The adapter is rebuilt last because its constructor takes the text margins just
		// computed.
		SetAdapterForEditorText();
		
	}

	
	/**
	 * Replaces the pager adapter, moves it to the stored page without firing the listener, resets
	 * the mask, then attaches the listener and applies the text and position state of the current
	 * mode.
	 */
	private void SetAdapterForEditorText(){
		
		// ------------------ Define and set the viewpager -----------------
		
		
		editorViewPagerAdapter=new EditorFragViewPagerAdapter(leftMarginUserText, topMarginUserText, rightMarginUserText, bottomMarginUserText);
		
		editorViewPager.setAdapter(editorViewPagerAdapter);
			
		// Adapter positions are shifted by the adapter's free-space element count. Both fields get
		// the same value, so the first idle state does not rebuild the background.
		currentPage=EditorFragViewPagerAdapter.leftAndRightPositionFreeSpaceElements+IntegerValues.currentViewPagerIndex;
		settledPage=EditorFragViewPagerAdapter.leftAndRightPositionFreeSpaceElements+IntegerValues.currentViewPagerIndex;
		
		// ------- Set smooth animations for - user photo -------------------
		
		editorViewPager.setCurrentItem(EditorFragViewPagerAdapter.leftAndRightPositionFreeSpaceElements+IntegerValues.currentViewPagerIndex);		
		
		// Alpha max minus max is 0, so the mask starts fully transparent.
		currentAlpha=Constants.alphaMaskMaxValue;
		currentAlphaMaskColor=Color.argb(Constants.alphaMaskMaxValue-currentAlpha, Constants.redComponent, Constants.greenComponent, Constants.blueComponent);
		
		alpha_mask.setBackgroundColor(currentAlphaMaskColor);
		
		editorViewPager.addOnPageChangeListener(listenerForViewPager);
		
		//----------set the initial position for user text ---------------
		if(currentlyActiveModeInEditorFragment==EditorFragment.EditModeActive){
			editorViewPager.setPagingEnabled(true);
			editorViewPagerAdapter.setClickOnUserTextEnabled(true);
			
			setUserTextVisibility(true);
			
			
			SetStandardPositionForUserImage();
		}
		else{
			editorViewPager.setPagingEnabled(false);
			editorViewPagerAdapter.setClickOnUserTextEnabled(false);
			
			if(MainActivity.isCurrentTextDefaultText){
				
				setUserTextVisibility(false);
				centerUserImage();
			}
		}
	}
	
	
	/**
	 * Prefers the attached activity and falls back to MainActivity.parrentInstance when detached.
	 * The result can still be null.
	 */
	private MainActivity returnParrent(){
		MainActivity myParrentActivity=(MainActivity)getActivity();
		
		if(myParrentActivity==null){
			myParrentActivity=MainActivity.parrentInstance;
		}
		return myParrentActivity;
	}


	
	/**
	 * Does nothing until initialized. In edit mode it goes to the crop screen. In share mode it
	 * first closes the final share screen if shown, and otherwise returns to edit mode.
	 */
	public void LeftHeaderBtnClicked(){
		
		
		
		if(!fragInitalized){
			return;
		}
		
		MainActivity mainActivity=returnParrent();
		
		// Left btn has different functions on different screens of this fragment
		// You can always go to crop
		
		if(currentlyActiveModeInEditorFragment==EditorFragment.EditModeActive){
			
			functions.LogToConsole("Left header button clicked from edit mode");
			
			// Records an analytics event before the navigation.
			FlurryAgent.logEvent("Editor_screen_left_header_btn_clicked");
			
			
			// Change fragment to crop fragment
			mainActivity.ChangeFragment(Tags.CROP_FRAGMENT_TAG);
			

			
		}
		else {
			
			if(mainActivity.hideFinalShareScreenIfShown()){
				return;
			}
			
			functions.LogToConsole("Left header button clicked from share mode");
			
			FlurryAgent.logEvent("Share_screen_left_header_btn_clicked");
			
			// Raise the flag, necesary for restoring the state of app to same state before going to edit mode
			
			currentlyActiveModeInEditorFragment=EditorFragment.EditModeActive;
		
			
			// ---------------- Do the back animation from ShareToEditor --------------
			mainActivity.doTheBackAnimFromShareToEditorScreen();
			
			editorViewPager.setPagingEnabled(true);
			editorViewPagerAdapter.setClickOnUserTextEnabled(true);
			
			if(MainActivity.isCurrentTextDefaultText){
				AnimateStandardPositionForUserImage();
			}
			else{
				setUserTextVisibility(true);
				SetStandardPositionForUserImage();
			}
			
		}
    		
	}
	
	
	//---------------- Centering and standard positioning methods for teh user's image -------------------

	
	public void setEditorFragAdapterTextVisibility(boolean isVisible){
	}
	
	public void setUserTextVisibility(boolean isVisible){
		
		
		// The adapter flag covers text views it creates later. The live view for the current page,
		// if it exists, is changed directly below.
		editorViewPagerAdapter.setUserTextVisible(isVisible);
		
		
		String currentTxtViewTag=Tags.TAG_FOR_AUTORESIZE_TXT_VIEW_PREFIX+IntegerValues.currentViewPagerIndex;
		
		// The tag is the prefix plus the page-data index. findViewWithTag returns null when that
		// page's view is not created, in which case only the adapter flag changes.
		AutoResizeTextView currentAutoResizeTxtView=(AutoResizeTextView)editorViewPager.findViewWithTag(currentTxtViewTag);
		
		
		if(currentAutoResizeTxtView!=null){
			if(isVisible){
				currentAutoResizeTxtView.setVisibility(View.VISIBLE);
			}
			else{
				currentAutoResizeTxtView.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	/** Method for centering the user image*/
	public void centerUserImage(){
		
		// Moves the photo wrapper by a translate animation, not by margins. getTop still returns
		// the laid-out position, because view animations do not change layout. For a 1600-high
		// wrapper, a 1200-high photo and top 100, it centers at 200 and slides down 100 px over
		// 300 ms.
		int wrapperHeight=master_wrapper_for_content.getHeight();
		float centeredTopMargin=(wrapperHeight-onScreenMainImageHeight)/2f;
		
		centeredTopMargin=Math.round(centeredTopMargin);
		
		int top=originalImageWrapper.getTop();
		
		int differenceInMargins=Math.round(centeredTopMargin-top);
		
		// No animation runs when the photo is at least as tall as the wrapper.
		if(centeredTopMargin>0){
			CenterImageMarginAnim=new AnimationSet(false);
			// fillAfter keeps the photo at its centered offset after the 300 ms ends.
			CenterImageMarginAnim.setFillAfter(true);
			
			TranslateAnimation tr=new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, differenceInMargins);
			tr.setDuration(300);
			
			CenterImageMarginAnim.addAnimation(tr);
			
			originalImageWrapper.startAnimation(CenterImageMarginAnim);
		}
	}
	
	
	/** Method for restoring the user image on standard possition*/
	public void AnimateStandardPositionForUserImage(){

		// The reverse of centerUserImage: it starts at the same computed offset and animates to
		// zero. The caption is shown only when the animation ends.
		int wrapperHeight=master_wrapper_for_content.getHeight();
		float centeredTopMargin=(wrapperHeight-onScreenMainImageHeight)/2f;
		
		centeredTopMargin=Math.round(centeredTopMargin);
		
		int top=originalImageWrapper.getTop();
		int differenceInMargins=Math.round(centeredTopMargin-top);
		
		CenterImageMarginAnim=new AnimationSet(false);
		CenterImageMarginAnim.setFillAfter(true);
		
		TranslateAnimation tr=new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, differenceInMargins, Animation.ABSOLUTE, 0);
		tr.setDuration(300);
		
		CenterImageMarginAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				
				setUserTextVisibility(true);
				
			}
		});
		
		CenterImageMarginAnim.addAnimation(tr);
		
		originalImageWrapper.startAnimation(CenterImageMarginAnim);	
	}
	
	/** Method for restoring the user image on standard possition*/
	public void SetStandardPositionForUserImage(){
		// A zero-distance 100 ms animation with fillAfter replaces any centered offset still held,
		// so the photo snaps back to its laid-out position.
		CenterImageMarginAnim=new AnimationSet(false);
		CenterImageMarginAnim.setFillAfter(true);

		TranslateAnimation tr=new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
		tr.setDuration(100);
		CenterImageMarginAnim.addAnimation(tr);
		originalImageWrapper.startAnimation(CenterImageMarginAnim);	
	}
	
	
	/** Method for showing the default text screen*/
	public void ShowMessage_DefaultText(){
		// The activity shows the default-caption dialog. No null check is made on the parent here.
		MainActivity mainActivity=returnParrent();
		mainActivity.SetVisibility_DefaultTextMessage(true);
	}
	
	/** Method for proceeding to the share stage */
	public void ProceedToFinalShareScreen(){
		
		// Clears the saved and animation-shown flags so the coming share screen starts fresh.
		returnParrent().setFinalImageSaved(false);
		returnParrent().setAlphaAnimShownOnce(false);
		
		//----- update the name of the current file --------------------
		SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
	    // The name is the current date and time to the second in the given pattern, with ".png"
	    // appended.
	    String filename= timeStampFormat.format(new Date());
	    filename=filename+".png";	
	    StringValues.curentFileNameForSaveAndShare=filename;
		
		// ---------take out margins in percentage ---------
		
		MainActivity parrentActivity=returnParrent();
		
		// Without a parent activity, nothing is exported and the mode stays as it is.
		if(parrentActivity!=null){
		
			// ---------- last margins for mainImage
			
			float lastLeftMarginMainImageRelativeToTotalView=(float)leftMarginMainImage/(float)master_wrapper_for_content.getWidth();
			float lastTopMarginMainImageRelativeToTotalView=(float)topMarginMainImage/(float)master_wrapper_for_content.getHeight();
			float lastRightMarginMainImageRelativeToTotalView=(float)rightMarginMainImage/(float)master_wrapper_for_content.getWidth();
			float lastBottomMarginMainImageRelativeToTotalView=(float)bottomMarginMainImage/(float)master_wrapper_for_content.getHeight();
			
			// ---------------- set the top and bottom margin to something we know will work when text is set to default options ----------------
			
			if(MainActivity.isCurrentTextDefaultText){
				// With the default caption, the photo is exported vertically centered, matching
				// centerUserImage. (1600−1200)/2=200 gives 0.125 for both top and bottom.
				int topMargin=Math.round(((float)master_wrapper_for_content.getHeight()-(float)onScreenMainImageHeight)/2f);
		
				lastTopMarginMainImageRelativeToTotalView=(float)topMargin/(float)master_wrapper_for_content.getHeight();
				lastBottomMarginMainImageRelativeToTotalView=lastTopMarginMainImageRelativeToTotalView;
			}
			
			MainImageMarginsPercentige mainImageMargins=new MainImageMarginsPercentige(lastLeftMarginMainImageRelativeToTotalView,lastTopMarginMainImageRelativeToTotalView,lastRightMarginMainImageRelativeToTotalView,lastBottomMarginMainImageRelativeToTotalView);
			
			// ----------- last preview user text information layouts the user will see---------------
			float leftMarginUserTextRelToTotal=(float)leftMarginUserText/(float)master_wrapper_for_content.getWidth();
			float topMarginUserTextPercentageRelToTotal=(float)topMarginUserText/(float)master_wrapper_for_content.getHeight();
			
			// Text area size is the wrapper minus the text margins on each axis, then turned into
			// fractions below.
			float totalTextWidth=master_wrapper_for_content.getWidth()-leftMarginUserText-rightMarginUserText;
			float totalTextHeight=master_wrapper_for_content.getHeight()-topMarginUserText-bottomMarginUserText;
			
			float finalTextWidthRel=totalTextWidth/(float)master_wrapper_for_content.getWidth();
			float finalTextHeightRel=totalTextHeight/(float)master_wrapper_for_content.getHeight();
			
			// ------------ Default text gets no text area ---------
			
			if(MainActivity.isCurrentTextDefaultText){
				// A default caption is exported with zero width and height, so no text area is
				// reserved for it.
				finalTextHeightRel=finalTextWidthRel=0;
			}
			
			
			String currentUserText=StringValues.currentUserText;
			
			ViewPagerPageData viewPagerPageData=complexPreferences.getObject(Keys.COMPLEX_PREFS_VIEW_PAGER_DATA_PREFIX+IntegerValues.currentViewPagerIndex, ViewPagerPageData.class);
			String TextFont=viewPagerPageData.getUserfontPath();
			int currentTextColor=viewPagerPageData.getTextColor();
			
			
			// Calculating user text size for final image
			
			
			float actualFinalImageAspectRatio=(float)master_wrapper_for_content.getHeight()/master_wrapper_for_content.getWidth();
			int heightFinalImage=Constants.heifht_for_final_image_save;
			
			// Ratio of saved-image height to wrapper height. Every on-screen pixel size is
			// multiplied by it, for example 2.0 if the saved height were twice a 1600 px wrapper.
			float scaleFactor=(float)heightFinalImage/(float)master_wrapper_for_content.getHeight();
			
			float currentUserTextSizeFinal;
			
			// ------Automatic calculation of the currentUserTextSizeFinal -------------------------------
			String tagForCurentAutoResizeTextView=Tags.TAG_FOR_AUTORESIZE_TXT_VIEW_PREFIX+IntegerValues.currentViewPagerIndex;
			AutoResizeTextView curentAutoResizeTextView=(AutoResizeTextView)editorViewPager.findViewWithTag(tagForCurentAutoResizeTextView);
			// in pixels
			currentUserTextSizeFinal=functions.SpToPx(ApplicationClass.getAppContext(), Constants.maxUserTextSizeInSP);
			if(curentAutoResizeTextView!=null){
				
				currentUserTextSizeFinal=curentAutoResizeTextView.getTextSize();
				functions.LogToConsole("curentAutoResizeTextView is different from null, currentUserTextSize is: "+currentUserTextSizeFinal);
			}
			
			// The on-screen text size in pixels is scaled to the saved image's height.
			float scaledUserTextSizeFinal=currentUserTextSizeFinal*scaleFactor; 
			
			functions.LogToConsole("Scale faktor je "+scaleFactor);
			functions.LogToConsole("Velicina teksta iz fragmenta je "+scaledUserTextSizeFinal);
			functions.LogToConsole("Vrednost teksta iz fragmenta je "+currentUserText);
			
			UserTextViewData userTextData=new UserTextViewData(leftMarginUserTextRelToTotal,topMarginUserTextPercentageRelToTotal,finalTextWidthRel,finalTextHeightRel,currentUserText,TextFont,currentTextColor,scaledUserTextSizeFinal);
			
			// ------------- Generate the data for the final share screen ---------------
			
			parrentActivity.GenerateDataForShareScreen(actualFinalImageAspectRatio,heightFinalImage, mainImageMargins, mainImageAspectRatio, userTextData,scaleFactor);
			
			// Default and upper limit for the preview height.
			int defaultHeightForPriview=900;
			
			int finalImageHeightPixelsVariable=defaultHeightForPriview;
			
			// With a known screen height, the preview height is 70% of it divided by display
			// density. 1920×0.7=1344 at density 3.0 gives 448. Any exception keeps the default of
			// 900.
			if(IntegerValues.mainScreenHeight>0){
				

				
				try {
					float dpiPhone=ApplicationClass.getAppContext().getResources().getDisplayMetrics().density;
					finalImageHeightPixelsVariable=Math.round(((float)IntegerValues.mainScreenHeight*0.7f)/dpiPhone);
				} catch (Exception e) {
					finalImageHeightPixelsVariable=defaultHeightForPriview;
				}
				

			}
			
			// The result never exceeds the default.
			if(finalImageHeightPixelsVariable>defaultHeightForPriview){
				finalImageHeightPixelsVariable=defaultHeightForPriview;
			}
			
			Log.i("test_za_visinu", "height is: "+finalImageHeightPixelsVariable);
			
			// The preview's own scale factor. 448 over a 1600 px wrapper gives 0.28, and it scales
			// the text size in the preview data.
			float priviewScaleFactor=(float)finalImageHeightPixelsVariable/master_wrapper_for_content.getHeight();
			
			UserTextViewData userTextDataPriview=new UserTextViewData(leftMarginUserTextRelToTotal,topMarginUserTextPercentageRelToTotal,finalTextWidthRel,finalTextHeightRel,currentUserText,TextFont,currentTextColor,priviewScaleFactor*currentUserTextSizeFinal);
			
			// The preview is rendered with the same margins and aspect ratio as the full export,
			// only smaller, and its Uri is kept in Bitmaps.
			Bitmaps.priviewFinalShareScreenBitmapUri=functions.GeneratePriviewForFinalShareScreen("priview_image.PNG",actualFinalImageAspectRatio,finalImageHeightPixelsVariable, mainImageMargins, mainImageAspectRatio, userTextDataPriview,priviewScaleFactor);
			
			
			// The mode switches only after both the full and the preview data are built. The
			// header changes and paging and text taps are locked while sharing.
			currentlyActiveModeInEditorFragment=EditorFragment.ShareModeActive;
			
			parrentActivity.SetUpHeaderAndFooterForFragment(Tags.SHARE_FRAGMENT_TAG);
			editorViewPager.setPagingEnabled(false);
			editorViewPagerAdapter.setClickOnUserTextEnabled(false);
			
			
			// A default caption is hidden and the photo is centered, matching the centered export.
			if(MainActivity.isCurrentTextDefaultText){
				setUserTextVisibility(false);
				centerUserImage();
			}				
			
		}	
	}
	
	/**
	 * Does nothing until initialized. In edit mode it proceeds to sharing, or with the default
	 * caption first shows a dialog unless the user chose not to see it again. In share mode it
	 * only logs.
	 */
	public void RightHeaderBtnClicked(){
		
		if(!fragInitalized){
			return;
		}
		
		if(currentlyActiveModeInEditorFragment==EditorFragment.EditModeActive){
			
			// The save and more-apps buttons of the share screen are enabled before either path is
			// taken.
			returnParrent().ShareScreenSetSaveMoreAppsBtn(true);
			
			if(!MainActivity.isCurrentTextDefaultText) {
				ProceedToFinalShareScreen();
			}
			else{
				// The stored "do not show again" flag defaults to false, so the dialog appears
				// until the user turns it off.
				if(!sp.getBoolean(Keys.SHARED_PREFS_DO_NOT_SHOW_THIS_AGAIN_CHECKED, false)){
					
					// Show default text dialog, if user checks that he doesn't want to see this dialog more, proceed directly to share screen
					ShowMessage_DefaultText();
				}
				else{
					ProceedToFinalShareScreen();
				}
			}
		}
		else {
			// If the current possition is share mode, you can't do anything on the rights button for the target fragment
			functions.LogToConsole("Right header button clicked from share screen");
		}

	}
	
	
}
