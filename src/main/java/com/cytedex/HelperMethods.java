/*
 * Builds and drives the gallery screen. It scans external storage for DCIM and Pictures folders
 * that directly hold PNG or JPEG files, lets the user pick one from a slide-up list, and fills an
 * image grid with that folder's pictures, newest first. All state lives in static fields, so
 * IntializeGalleryViewElements must bind the views before ChangeGalleryAdapterFolder rescans the
 * folders, builds the image list and calls setujAdapter to attach both adapters. Tapping a grid
 * image hands its Uri to the crop screen. Tapping the trailing list entry calls
 * ChoosePictureFromGallery, and tapping another folder reloads the grid.
 */
package com.cytedex;

import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorririx.userpermissions.UserPermisionsHelper;
import com.flurry.android.FlurryAgent;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.MainActivity;
import com.elvazo.photofun.R;
import com.lannetia.Bitmaps;
import com.lannetia.Constants;
import com.lannetia.IntegerValues;
import com.lannetia.Tags;
import com.lannetia.functions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class HelperMethods {

    /**
     * Images of the folder currently shown. ChangeGalleryAdapterFolder rebuilds it, then
     * setujAdapter passes it to the grid adapter.
     */
    private static ArrayList<ObjectForGalleryAdapter> galleryObjectList;
    static TextView currentFolderName;
    static GridView imageGalleryGridView;
    static RelativeLayout imaGallerymask;

    public static RelativeLayout folderChooserRL;

    static ListView chooseFolderListView;

    /**
     * Index into ListOfDirectoriesWithImages of the folder shown in the grid. It is reset to 0
     * when a rescan returns no more entries than this index.
     */
    public static int currentIndexOfFolderInList = 0;

    /**
     * Once true, getListOfDirectories no longer moves currentIndexOfFolderInList to a folder named
     * Camera, so the user's later choice survives rescans.
     */
    public static boolean initialPositionForFolderSet;

    static RelativeLayout clickAreaForChangingFolder;

    static GalleryElementsAdapter galleryElementsAdapter;

    static ChooseFolderListAdapter chooseFolderListAdapter;

    /**
     * Folder list from the latest scan plus one trailing gallery entry. The index passed to the
     * folder list click callback refers into this list.
     */
    private static ArrayList<ObjectForFolderList> ListOfDirectoriesWithImages;

    /**
     *
     * @param input_text
     *            (input_text is the String to be converted)
     * @return path inside the external storage folder
     *         "ktdsopffi_GALLERY_PRIVIEW", named by the hashCode of input_text
     */
    public static String GenerateHashnameForPriview(String input_text) {
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/ktdsopffi_GALLERY_PRIVIEW");
        // The directory is created on the first call, so callers can write straight to the
        // returned path.
        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        // Only the int hash becomes the file name, so inputs with equal hashCode share one path:
        // "Aa" and "BB" both give 2112. A negative hash gives a name starting with "-".
        int hash = input_text.hashCode();
        return myDir.getAbsolutePath() + File.separator + Integer.toString(hash);
    }

    public static void IntializeGalleryViewElements(View parrentView) {

        // The footer and label are looked up in the activity, while the list, chooser and grid
        // come from parrentView, so parrentView must already contain those ids.
        clickAreaForChangingFolder = (RelativeLayout) MainActivity.parrentInstance.findViewById(R.id.gallery_footer);
        currentFolderName = (TextView) MainActivity.parrentInstance.findViewById(R.id.gallery_label);

        chooseFolderListView = (ListView) parrentView.findViewById(R.id.choose_folder_listView);
        folderChooserRL = (RelativeLayout) parrentView.findViewById(R.id.folder_chooser_rl);

        imageGalleryGridView = (GridView) parrentView.findViewById(R.id.gallery_gridView);
        imaGallerymask = (RelativeLayout) parrentView.findViewById(R.id.grid_view_mask);

        MainActivity.DisableSystemSoundForClick(clickAreaForChangingFolder);
        clickAreaForChangingFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /**
                 * ask for the storage permission first; any error thrown by
                 * the permission check is ignored
                 */
                try {
                    // If storage permission is missing, it is requested and the click ends without
                    // toggling. A later click, after permission is granted, opens the chooser.
                    if (!MainActivity.parrentInstance.userPermisionsHelper
                            .CheckIfUserPermmisionGranted(UserPermisionsHelper.STORAGE_PERMISSION_REQUEST_CODE)) {
                        MainActivity.parrentInstance.userPermisionsHelper.RequestUserPermission(UserPermisionsHelper.STORAGE_PERMISSION_REQUEST_CODE);
                        return;
                    }
                } catch (Exception er) {

                }

                MainActivity.PlayButtonClick();
                // Toggles the chooser: if it is visible it slides down, otherwise it slides up.
                if (folderChooserRL.getVisibility() == View.VISIBLE) {
                    HideFolderChooser();
                } else {
                    ShowFolderChooser();
                }

            }
        });

        // The chooser starts hidden. Tapping its background, set up below, closes it again.
        folderChooserRL.setVisibility(View.GONE);
        MainActivity.DisableSystemSoundForClick(folderChooserRL);
        folderChooserRL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MainActivity.PlayButtonClick();
                HideFolderChooser();

            }
        });

        // Loads the remembered folder. This also runs setujAdapter, which needs every view bound
        // above.
        ChangeGalleryAdapterFolder(currentIndexOfFolderInList);
    }

    /**
     * Sets up the image grid and the folder list with their adapters and click
     * callbacks.
     */
    public static void setujAdapter() {
        // The spacing constants are in dp and are converted to pixels with the display density.
        // For example, 4 dp at density 2.0 gives 8 px after rounding.
        DisplayMetrics metrics = ApplicationClass.getAppContext().getResources().getDisplayMetrics();
        float horizontalSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                Constants.HORIZONTAL_SPASING_GRID_VIEW_GALLERY_DP, metrics);
        float verticalSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                Constants.VERTICAL_SPASING_GRID_VIEW_GALLERY_DP, metrics);

        imageGalleryGridView.setHorizontalSpacing(Math.round(horizontalSpacing));
        imageGalleryGridView.setVerticalSpacing(Math.round(verticalSpacing));
        imageGalleryGridView.setNumColumns(Constants.NUMBER_OF_COLUMNS_GALLERY_GRIDVIEW);
        functions.LogToConsole("galleryObjectList size of element witdh: " + IntegerValues.GalleryGridElementWidth);
        // galleryObjectList must already have been filled by ChangeGalleryAdapterFolder, because
        // the adapter is built straight from it.
        galleryElementsAdapter = new GalleryElementsAdapter(ApplicationClass.getAppContext(), galleryObjectList,
                IntegerValues.GalleryGridElementWidth);
        functions.LogToConsole("galleryObjectList size: " + galleryObjectList.size());
        imageGalleryGridView.setAdapter(galleryElementsAdapter);

        galleryElementsAdapter.setClickcallback(new GalleryElementsAdapter.gridAdapterCallback() {

            @Override
            public void ImageClicked(String path, boolean isThisCamera) {
                if (isThisCamera) {
                    MainActivity.parrentInstance.pickFromCamera();
                    FlurryAgent.logEvent("Gallery_screen_take_picture_clicked");
                } else {
                    // check existance
                    File file1 = new File(path);
                    // The file may have been removed since the scan. In that case a toast is shown
                    // and the gallery screen is requested again instead of cropping.
                    if (file1.exists()) {
                        // The chosen image reaches the crop screen through the shared
                        // Bitmaps.mainBitmapUri field, so it is set before the fragment changes.
                        Bitmaps.mainBitmapUri = Uri.fromFile(file1);
                        MainActivity.parrentInstance.ChangeFragment(Tags.CROP_FRAGMENT_TAG);
                        functions.LogToConsole("Idi u krop fragment");
                    } else {
                        functions.LogToConsole("Greska pri kliku na sliku");
                        Toast.makeText(ApplicationClass.getAppContext(),
                                ApplicationClass.getAppContext().getString(R.string.problem_getting_image),
                                Toast.LENGTH_SHORT).show();
                        MainActivity.parrentInstance.ChangeFragment(Tags.GALLERY_FRAGMENT_TAG);
                    }
                    FlurryAgent.logEvent("Gallery_screen_image_from_gallery_clicked");
                }

            }
        });

        chooseFolderListAdapter = new ChooseFolderListAdapter(ApplicationClass.getAppContext(),
                ListOfDirectoriesWithImages, currentIndexOfFolderInList);
        chooseFolderListView.setAdapter(chooseFolderListAdapter);
        chooseFolderListAdapter.setClickcallback(new ChooseFolderListAdapter.ChooseFolderCallback() {

            @Override
            public void ItemClicked(int indexOfItem) {
                // The trailing entry appended by ChangeGalleryAdapterFolder is flagged
                // isThisgalleryElement. It opens the gallery picker instead of loading a folder.
                if (ListOfDirectoriesWithImages.get(indexOfItem).isThisgalleryElement) {
                    MainActivity.parrentInstance.ChoosePictureFromGallery();
                    FlurryAgent.logEvent("Gallery_screen_choose_from_gallery_clicked");
                } else if (currentIndexOfFolderInList != indexOfItem) {
                    currentIndexOfFolderInList = indexOfItem;
                    ChangeGalleryAdapterFolder(currentIndexOfFolderInList);
                    FlurryAgent.logEvent("Gallery_screen_predefined_folder_clicked");
                }
                HideFolderChooser();

            }
        });

    }

    /**
     * Scans four roots in order: the primary DCIM subfolders, primary Pictures and its subfolders,
     * then the same two under SECONDARY_STORAGE, which are marked fromSdCard. The result is sorted
     * by name.
     */
    public static ArrayList<ObjectForFolderList> getListOfDirectories() {
        ArrayList<ObjectForFolderList> listOfDirectories = new ArrayList<ObjectForFolderList>();

        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        String pathPriCelePutanje = file.getAbsolutePath();

        File newdir = new File(pathPriCelePutanje);

        ArrayList<File> files = new ArrayList<File>();
        if (newdir.exists() && newdir.isDirectory()) {
            for (File file1 : newdir.listFiles() != null ? newdir.listFiles() : new File[0]) {
                // Folders whose name starts with a dot are skipped. A folder is kept only if it
                // directly holds at least one image, because listimagesFirstLevel does not descend
                // into subfolders.
                if (file1.isDirectory() && !file1.getName().substring(0, 1).equals(".")) {
                    // files is a scratch list shared by all checks, so it is cleared before each
                    // folder is tested.
                    files.clear();
                    listimagesFirstLevel(file1.getAbsolutePath(), files);

                    if (files.size() > 0) {
                        if (file1.getName().equalsIgnoreCase("camera")) {
                        }
                        listOfDirectories.add(new ObjectForFolderList(false, false, file1));
                    }
                }
            }
        }

        // get pictures folder
        files.clear();
        File PicturesPublicDirectory = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (PicturesPublicDirectory.exists() && PicturesPublicDirectory.isDirectory()) {
            // Pictures itself is added only when its top level holds images. Its subfolders are
            // tested and added separately just below.
            listimagesFirstLevel(PicturesPublicDirectory.getAbsolutePath(), files);
            if (files.size() > 0) {
                listOfDirectories.add(new ObjectForFolderList(false, false, PicturesPublicDirectory));
            }

            for (File file1 : PicturesPublicDirectory.listFiles() != null ? PicturesPublicDirectory.listFiles()
                    : new File[0]) {
                if (file1.isDirectory() && !file1.getName().substring(0, 1).equals(".")) {
                    files.clear();
                    listimagesFirstLevel(file1.getAbsolutePath(), files);

                    if (files.size() > 0) {
                        listOfDirectories.add(new ObjectForFolderList(false, false, file1));
                    }
                }
            }
        }
        // If the variable is unset, getenv returns null and the paths become "null/DCIM" and
        // "null/Pictures". These are then tested like any other path.
        final String SECONDARY_STORAGE_FOLDER_NAME = System.getenv("SECONDARY_STORAGE");
        String external_sdcard_input_folder = SECONDARY_STORAGE_FOLDER_NAME + "/DCIM";
        files.clear();
        newdir = new File(external_sdcard_input_folder);
        if (newdir.exists() && newdir.isDirectory()) {
            for (File file1 : newdir.listFiles() != null ? newdir.listFiles() : new File[0]) {
                if (file1.isDirectory() && !file1.getName().substring(0, 1).equals(".")) {
                    files.clear();
                    listimagesFirstLevel(file1.getAbsolutePath(), files);

                    if (files.size() > 0) {
                        if (file1.getName().equalsIgnoreCase("camera")) {
                        }
                        listOfDirectories.add(new ObjectForFolderList(false, true, file1));
                    }
                }
            }
        }
        files.clear();
        String external_sdcard_input_folder1 = SECONDARY_STORAGE_FOLDER_NAME + "/Pictures";
        file = new File(external_sdcard_input_folder1);
        if (file.exists() && file.isDirectory()) {
            listimagesFirstLevel(file.getAbsolutePath(), files);
            if (files.size() > 0) {
                listOfDirectories.add(new ObjectForFolderList(false, true, file));
            }

            // add other folders
            for (File file1 : file.listFiles() != null ? file.listFiles() : new File[0]) {
                if (file1.isDirectory() && !file1.getName().substring(0, 1).equals(".")) {
                    files.clear();
                    listimagesFirstLevel(file1.getAbsolutePath(), files);

                    if (files.size() > 0) {
                        listOfDirectories.add(new ObjectForFolderList(false, true, file1));
                    }
                }
            }
        }


        if (listOfDirectories.size() > 0) {

            // After sorting, indexes follow case-insensitive alphabetical order.
            // currentIndexOfFolderInList and the list adapter both rely on these indexes.
            listOfDirectories = OrderObjectForFolderList(listOfDirectories);

            // Before the first completed scan, the current index moves to a folder named Camera.
            // If several match, such as one on each storage, the loop keeps overwriting, so the
            // last match in sorted order wins.
            for (int i = 0; i < listOfDirectories.size(); i++) {
                String imeFoldera = "" + listOfDirectories.get(i).getFile().getName().toString();
                if (initialPositionForFolderSet == false) {
                    if (imeFoldera.equalsIgnoreCase("Camera")) {
                        currentIndexOfFolderInList = i;
                    }
                }
            }
        }
        // This is set even when no folders were found, so the Camera preference applies to the
        // first scan only.
        initialPositionForFolderSet = true;
        return listOfDirectories;
    }

    /**
     * Recursively collects PNG and JPEG files from the folder and every subfolder, skipping
     * folders whose name contains ".thumbnails".
     */
    static public void listimages(String ImagePath, ArrayList<File> listaFajlova) {
        File filepath1 = new File(ImagePath);

        // listFiles returns null for an unreadable path or a path that is not a directory. The
        // empty array turns that case into a no-op.
        for (File file : filepath1.listFiles() != null ? filepath1.listFiles() : new File[0]) {
            if (file.isFile()) {
                String fileName = file.getName();
                // The extension is matched anywhere in the name, not only at its end, so
                // "a.jpg.bak" is collected as well.
                if (fileName.contains(".png") || fileName.contains(".PNG")) {
                    listaFajlova.add(file);
                }

                else if (fileName.contains(".JPG") || fileName.contains(".jpg") || fileName.contains(".jpeg")
                        || fileName.contains(".JPEG")) {
                    listaFajlova.add(file);
                }
            } else if (file.isDirectory()) {
                if (!file.getName().contains(".thumbnails")) {
                    listimages(file.getAbsolutePath(), listaFajlova);
                }
            }
        }
    }

    /**
     * Same matching as listimages, but only at the top level. Subfolders of a Pictures root are
     * listed as their own entries, so their images are not repeated here.
     */
    static public void listimagesForPictureFolderOnly(String ImagePath, ArrayList<File> listaFajlova) {
        File filepath1 = new File(ImagePath);

        for (File file : filepath1.listFiles() != null ? filepath1.listFiles() : new File[0]) {

            if (file.isFile()) {
                String fileName = file.getName();

                if (fileName.contains(".png") || fileName.contains(".PNG")) {
                    listaFajlova.add(file);
                }

                else if (fileName.contains(".JPG") || fileName.contains(".jpg") || fileName.contains(".jpeg")
                        || fileName.contains(".JPEG")) {
                    listaFajlova.add(file);
                }
            }
        }
    }

    /**
     * Each file is wrapped in a Pair, so lastModified is read once per file rather than on every
     * comparison. A new list is returned, newest first.
     */
    public static ArrayList<File> OrderFilesByDateModified(ArrayList<File> files) {
        ArrayList<File> resultList = new ArrayList<File>();

        Pair[] pairArray = new Pair[files.size()];

        for (int i = 0; i < files.size(); i++) {
            pairArray[i] = new Pair(files.get(i));
        }

        // Arrays.sort on objects is stable, so files with equal timestamps keep their scan order.
        Arrays.sort(pairArray);
        for (int i = 0; i < files.size(); i++) {
            resultList.add(pairArray[i].f);
        }

        return resultList;

    }

    /**
     * Same approach as OrderFilesByDateModified, using PairII to sort folder entries by name.
     */
    public static ArrayList<ObjectForFolderList> OrderObjectForFolderList(ArrayList<ObjectForFolderList> files) {
        ArrayList<ObjectForFolderList> resultList = new ArrayList<ObjectForFolderList>();

        PairII[] pairArray = new PairII[files.size()];

        for (int i = 0; i < files.size(); i++) {
            pairArray[i] = new PairII(files.get(i));
        }

        Arrays.sort(pairArray);
        for (int i = 0; i < files.size(); i++) {
            resultList.add(pairArray[i].f);
        }

        return resultList;

    }

    /**
     * this class is only for ordering the pictures in a folder before they are
     * shown in grid view gallery by last modified date, newest first
     *
     */
    static class Pair implements Comparable {
        /**
         * f is the wrapped file, and t is its lastModified time, captured when the Pair is built.
         */
        public File f;
        public long t;

        public Pair(File file) {
            f = file;
            t = file.lastModified();
        }

        /**
         * Reversed comparison: a later time sorts first. With t=200 and u=100 the result is -1.
         * Comparing instead of subtracting avoids truncating a long difference to int.
         */
        public int compareTo(Object o) {
            long u = ((Pair) o).t;
            return t > u ? -1 : t == u ? 0 : 1;
        }
    }

    /**
     * this class is only for ordering the list of folders by name, in
     * alphabetical order ignoring case
     *
     */
    static class PairII implements Comparable {
        public ObjectForFolderList f;
        public String t;

        public PairII(ObjectForFolderList objectForFolderList) {
            f = objectForFolderList;
            t = objectForFolderList.getFile().getName();
        }

        public int compareTo(Object o) {
            String u = ((PairII) o).t;

            // The comparison ignores case, so "camera" and "Camera" tie and keep their scan order.
            return t.compareToIgnoreCase(u);
        }
    }

    /**
     *
     * @param position
     *            u this method ( position ) represent the index ( position) of
     *            the folder from which we want to get images and put it into
     *            galleryObjectList
     */
    public static void ChangeGalleryAdapterFolder(int position) {
        // Every call rescans storage, so the folder list reflects files added or removed since the
        // last visit.
        galleryObjectList = new ArrayList<ObjectForGalleryAdapter>();
        ListOfDirectoriesWithImages = getListOfDirectories();

        // The gallery entry is always appended last. The list is therefore never empty, and index
        // 0 is always valid.
        ListOfDirectoriesWithImages.add(new ObjectForFolderList(true, false, null));

        // An index beyond the current list falls back to 0 and is stored. For example, position 5
        // with 3 entries becomes 0.
        if (ListOfDirectoriesWithImages.size() <= position) {
            currentIndexOfFolderInList = 0;
            position = 0;
        }

        // The label shows the gallery string resource for the trailing entry, otherwise the
        // folder's own name.
        if (ListOfDirectoriesWithImages.get(position).isThisgalleryElement) {
            currentFolderName.setText(ApplicationClass.getAppContext().getResources().getString(R.string.gallery_label));
        } else {
            currentFolderName.setText(ListOfDirectoriesWithImages.get(position).getFile().getName());
        }

        // For the gallery entry, no images are listed and the grid gets an empty list.
        if (ListOfDirectoriesWithImages.get(position).isThisgalleryElement) {

            Camera.getNumberOfCameras();

        } else {
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            final String SECONDARY_STORAGE_FOLDER_NAME = System.getenv("SECONDARY_STORAGE");
            String external_sdcard_input_folder = SECONDARY_STORAGE_FOLDER_NAME + "/Pictures";

            File externalLocation = new File(external_sdcard_input_folder);
            ArrayList<File> listFiles = new ArrayList<File>();

            boolean primaryDirectoryIsPictures = false;
            boolean secondaryDirectoryIsPictures = false;

            // These flags record whether each Pictures root exists, so the path comparison below
            // only matches a real directory.
            if (file.exists() && file.isDirectory()) {
                primaryDirectoryIsPictures = true;
            }

            if (externalLocation.exists() && externalLocation.isDirectory()) {
                secondaryDirectoryIsPictures = true;
            }

            // the Pictures roots list only their own images, other folders are scanned recursively
            if ((primaryDirectoryIsPictures
                    && ListOfDirectoriesWithImages.get(position).getFile().getAbsolutePath().equals(file.getAbsolutePath()))
                    || (secondaryDirectoryIsPictures && ListOfDirectoriesWithImages.get(position).getFile()
                    .getAbsolutePath().equals(externalLocation.getAbsolutePath()))) {

                listimagesForPictureFolderOnly(ListOfDirectoriesWithImages.get(position).getFile().getAbsolutePath(),
                        listFiles);
            } else {
                listimages(ListOfDirectoriesWithImages.get(position).getFile().getAbsolutePath(), listFiles);
            }

            // The grid shows images newest first, ordered by last-modified time.
            listFiles = OrderFilesByDateModified(listFiles);

            String fileForCameraName = "WMWMWMWMWMWMWMWMWMWMWMWMW";
            Camera.getNumberOfCameras();

            // Each image becomes a cell marked as not a camera cell, all with the same label text.
            for (int i = 0; i < listFiles.size(); i++) {

                ObjectForGalleryAdapter objectForGalleryAdapter = new ObjectForGalleryAdapter(listFiles.get(i),
                        fileForCameraName, false);
                galleryObjectList.add(objectForGalleryAdapter);
            }
        }

        // setujAdapter recreates both adapters around the new lists and registers their click
        // callbacks again.
        setujAdapter();
    }

    /**
     * Collects only the top-level PNG and JPEG files. getListOfDirectories uses it to decide
     * whether a folder qualifies.
     */
    public static void listimagesFirstLevel(String ImagePath, ArrayList<File> listaFajlova) {
        File filepath1 = new File(ImagePath);

        for (File file : filepath1.listFiles() != null ? filepath1.listFiles() : new File[0]) {

            if (file.isFile()) {
                String fileName = file.getName();

                if (fileName.contains(".png") || fileName.contains(".PNG")) {
                    listaFajlova.add(file);
                }

                else if (fileName.contains(".JPG") || fileName.contains(".jpg") || fileName.contains(".jpeg")
                        || fileName.contains(".JPEG")) {
                    listaFajlova.add(file);
                }
            }
        }
    }

    /**
     * this method did not check if animation is played or not
     */
    private static void ShowFolderChooser() {

        SlideUpFolderListForGallery();
    }

    /**
     * this method did not check if animation is played or not
     */
    public static void HideFolderChooser() {
        SlideDownFolderListForGallery();
    }

    public static void SlideDownFolderListForGallery() {
        Animation anim = AnimationUtils.loadAnimation(ApplicationClass.getAppContext(),
                R.anim.transition_down_folder_chooser_list);

        chooseFolderListView.clearAnimation();
        chooseFolderListView.setAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The chooser is hidden only when the slide-down ends, so it stays visible while
                // the list moves out.
                folderChooserRL.setVisibility(View.GONE);
            }
        });
        chooseFolderListView.startAnimation(anim);
    }

    public static void SlideUpFolderListForGallery() {
        // The chooser is made visible before the animation starts, so the slide-up can be seen.
        // Nothing happens when it ends.
        folderChooserRL.setVisibility(View.VISIBLE);

        Animation anim = AnimationUtils.loadAnimation(ApplicationClass.getAppContext(),
                R.anim.transition_up_folder_chooser_list);

        chooseFolderListView.clearAnimation();
        chooseFolderListView.setAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
        chooseFolderListView.startAnimation(anim);
    }

}
