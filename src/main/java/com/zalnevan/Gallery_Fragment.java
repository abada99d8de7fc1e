/*
 * Builds the gallery grid screen, resets the image state held in the static Bitmaps fields, and
 * connects the grid, the enable button and the Back key to the parent MainActivity. The enable
 * button asks for the storage permission or, if it is already granted, refreshes the permission
 * notice. A scroll listener keeps the grid's position and direction in the fragment's fields and
 * uses them to ask the activity to move the header up or down. After the view exists,
 * onViewCreated updates the notice and loads the grid for
 * HelperMethods.currentIndexOfFolderInList.
 */
package com.zalnevan;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import com.cytedex.GridItemsHelper;
import com.cytedex.HelperMethods;
import com.dorririx.StatedFragment;
import com.dorririx.userpermissions.UserPermisionsHelper;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.MainActivity;
import com.elvazo.photofun.R;
import com.lannetia.Bitmaps;
import com.lannetia.Keys;
import com.lannetia.Tags;
import com.lannetia.functions;

/**
 * Gallery screen: a grid of images plus a notice shown while the storage permission is not
 * granted. Scroll events decide when the parent activity moves the gallery header up or down.
 */
public class Gallery_Fragment extends StatedFragment {

	GridView galleryGridView;
	View permissionNotifWrap;
	View enableBtn;

	/**
	 * mLastFirstVisibleItem holds the first visible position seen at the previous scroll-state
	 * change. currentlyReachedItem holds the position from the latest onScroll callback, so it
	 * updates far more often.
	 */
	int mLastFirstVisibleItem = 0;
	int currentlyReachedItem = 0;
	boolean userIsScrolling = false;
	boolean mIsScrollingdown = false;
	boolean cameraBtnHiden = false;

	public static Gallery_Fragment newInstance(boolean test_arg) {

		Gallery_Fragment fragment = new Gallery_Fragment();

		Bundle args = new Bundle();

		args.putBoolean(Keys.GALLERY_FRAG_ARG_KEY, test_arg);

		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		GridItemsHelper.CalculateGalleryRequiredItemWidth(ApplicationClass.getAppContext());

		final View fragmentViewFinal = inflater.inflate(R.layout.fragment_gallery, container, false);

		galleryGridView = (GridView) fragmentViewFinal.findViewById(R.id.gallery_gridView);

		permissionNotifWrap = fragmentViewFinal.findViewById(R.id.permission_notif_wrap);
		enableBtn = fragmentViewFinal.findViewById(R.id.enable_btn);

		enableBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The permission is checked on every click. If it was granted outside the app
				// since the notice appeared, the click only hides the notice and does not ask
				// again.
				boolean permissionGranted = MainActivity.parrentInstance.userPermisionsHelper.CheckIfUserPermmisionGranted(UserPermisionsHelper.STORAGE_PERMISSION_REQUEST_CODE);

				if (!permissionGranted) {
					MainActivity.parrentInstance.userPermisionsHelper.RequestUserPermission(UserPermisionsHelper.STORAGE_PERMISSION_REQUEST_CODE);
				} else {
					RefreshPermissionNotifVisibility();
				}
			}
		});

		galleryGridView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				// This runs on every scroll frame. onScrollStateChanged reads it to tell whether
				// the grid sits at its top.
				currentlyReachedItem = firstVisibleItem;

				// is the scroll at the bottom?
				if (firstVisibleItem + visibleItemCount == totalItemCount) {
					// the end of the list has been reached
					if (!cameraBtnHiden) {
						Log.d("Last", "Last");
						// The flag only flips when the grid crosses the bottom edge, so each log
						// line prints once per crossing. For example, first 20, visible 12 and
						// total 32 gives 32 == 32, which counts as the bottom. An empty grid gives
						// 0 + 0 == 0 and also counts as the bottom.
						cameraBtnHiden = true;
					}
				} else {
					if (cameraBtnHiden) {
						Log.d("Last", "Not Last");
						cameraBtnHiden = false;
					}
				}
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// Any state other than idle, that is touch scrolling or flinging, counts as the
				// user scrolling.
				if (scrollState == SCROLL_STATE_IDLE) {
					userIsScrolling = false;
				} else {
					userIsScrolling = true;
				}

				if (view.getId() == galleryGridView.getId()) {
					final int currentFirstVisibleItem = galleryGridView.getFirstVisiblePosition();

					// Direction comes from comparing the first visible position between state
					// changes, not between frames, and an unchanged position counts as downward.
					// Example: last 5 and now 9 sets it true; last 9 and now 3 sets it false.
					if (currentFirstVisibleItem >= mLastFirstVisibleItem) {
						mIsScrollingdown = true;
					} else if (currentFirstVisibleItem < mLastFirstVisibleItem) {
						mIsScrollingdown = false;
					}

					mLastFirstVisibleItem = currentFirstVisibleItem;

					// The header comes back down only once scrolling stops with the first item at
					// the top.
					if (!userIsScrolling && currentlyReachedItem == 0) {
						returnParrent().AnimGalleryHeaderDownIfNeded();
					}


				}

				// Example: a touch scroll with mIsScrollingdown true and currentlyReachedItem 9
				// moves the header up. At item 0 it stays where it is.
				if (userIsScrolling && mIsScrollingdown && currentlyReachedItem != 0) {
					returnParrent().AnimGalleryHeaderUpIfNeded();
				}


			}

		});

		HelperMethods.IntializeGalleryViewElements(fragmentViewFinal);

		Bundle arguments = getArguments();

		// The shared bitmaps are dropped each time the gallery view is created. The list entries
		// are nulled one by one before the field is cleared, so any other code still holding the
		// same list finds only nulls.
		Bitmaps.mainBitmap = null;
		Bitmaps.mainBitmapBlurred = null;
		Bitmaps.cropBitmapUri = null;

		if (Bitmaps.listOfBitmapsForBlurredScreen != null) {
			for (int i = 0; i < Bitmaps.listOfBitmapsForBlurredScreen.size(); i++) {
				Bitmaps.listOfBitmapsForBlurredScreen.set(i, null);
			}
		}


		Bitmaps.listOfBitmapsForBlurredScreen = null;


		if (arguments != null) {
			boolean testna_vrednost = arguments.getBoolean(Keys.GALLERY_FRAG_ARG_KEY, false);
			functions.LogToConsole("test_arg je " + testna_vrednost);
		} else {
			functions.LogToConsole("bundle je null");
		}

		MainActivity parrent = returnParrent();

		if (parrent != null)
			parrent.SetUpHeaderAndFooterForFragment(Tags.GALLERY_FRAGMENT_TAG);


		// set keyboard listener

		fragmentViewFinal.setFocusableInTouchMode(true);
		fragmentViewFinal.requestFocus();
		fragmentViewFinal.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				functions.LogToConsole("Onkey");

				// Only the release of Back is handled here. Each check below consumes the key when
				// its screen or dialog applies, in this order: interstitial, wait loader, language
				// chooser, settings, interstitial loader, rate dialog, default text message,
				// folder chooser. When none applies, the key reaches the view's default handling.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

					// interstitial?

					if (returnParrent() != null) {
						if (returnParrent().isInterstitialShown())
							return true;
					}


					MainActivity parent = returnParrent();


					if (parent != null && MainActivity.loaderWaitScreenactive) {

						functions.LogToConsole("Loader je vidljiv");

						return true;
					}

					// if choose language opened

					if (parent != null && parent.IsChooseLanguageScreenOpened()) {
						functions.LogToConsole("vidljiv je choose language screen");
						return true;
					}

					if (parent != null && parent.isSettingsOpened()) {
						functions.LogToConsole("vidljiv je settingsScreen screen");
						return true;
					}


					// if loader for interstitial is active

					if (parent != null && parent.isInterstitialLoaderScreenActive()) {
						functions.LogToConsole("Loader za interstitial je vidljiv");
						return true;
					}

					if (parent.hideRateDialogIorIIifShown()) {
						return true;
					}


					if (parent.hideDefaultTextMessage())
						return true;

					// hide folder chooser

					if (HelperMethods.folderChooserRL != null) {
						if (HelperMethods.folderChooserRL.getVisibility() == View.VISIBLE) {
							HelperMethods.HideFolderChooser();
							return true;
						}
					}

				}
				return fragmentViewFinal.onKeyDown(keyCode, event);
			}
		});

		return fragmentViewFinal;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The notice and the grid contents are set once the views exist. An exception from the
		// folder change is caught and does not stop view creation.
		RefreshPermissionNotifVisibility();

		try {
			HelperMethods.ChangeGalleryAdapterFolder(HelperMethods.currentIndexOfFolderInList);
		} catch (Exception ex) {

		}
	}

	public void LeftHeaderBtnClicked() {
		functions.LogToConsole("Left header button clicked from gallery");
	}


	@Override
	protected void onFirstTimeLaunched() {
		super.onFirstTimeLaunched();
	}


	@Override
	protected void onRestoreState(Bundle savedInstanceState) {
		super.onRestoreState(savedInstanceState);
	}


	@Override
	protected void onSaveState(Bundle outState) {
		super.onSaveState(outState);
	}


	/**
	 * Falls back to the static MainActivity.parrentInstance when the fragment has no activity, so
	 * late callbacks can still reach one. The result is null if that field is null too.
	 */
	private MainActivity returnParrent() {

		MainActivity parrent = (MainActivity) getActivity();

		if (parrent == null) {
			parrent = MainActivity.parrentInstance;
		}

		return parrent;

	}


	/**
	 * Hides the notice when the storage permission is granted and shows it otherwise. Any
	 * exception, for example from a null parrentInstance, is caught and leaves the visibility
	 * unchanged.
	 */
	public void RefreshPermissionNotifVisibility() {

		try {

			boolean permissionGranted = MainActivity.parrentInstance.userPermisionsHelper.CheckIfUserPermmisionGranted(UserPermisionsHelper.STORAGE_PERMISSION_REQUEST_CODE);

			if (permissionGranted) {
				permissionNotifWrap.setVisibility(View.GONE);
			} else {
				permissionNotifWrap.setVisibility(View.VISIBLE);
			}

		} catch (Exception ex) {

		}
	}

}
