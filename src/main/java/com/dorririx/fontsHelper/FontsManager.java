/*
 * Builds and holds an in-memory list of font files the app can offer, gathered from three sources:
 * the "fonts" asset folder, a downloaded-fonts folder under the app's data directory, and
 * /system/fonts. Construction calls GenerateListOfFonts, which recreates the lists and scans the
 * three sources in turn. Each scanner turns every .ttf or .otf entry into a FontsAppObject and
 * passes it to AddNewFont, which files it by its font type. Callers read the result through the
 * getters or getAllFontsArray. RegenerateArrayOfDownloadedFonts rescans only the downloaded folder
 * after it changes.
 */
package com.dorririx.fontsHelper;

import android.content.res.AssetManager;

import com.dorririx.objectsForCustomisationArrays.FontsAppObject;
import com.elvazo.photofun.ApplicationClass;
import com.lannetia.StringValues;
import com.lannetia.functions;

import java.io.File;
import java.util.ArrayList;

public class FontsManager {
    /**
     * Holds both SYSTEM_FONT and LOCAL_FONT entries, because AddNewFont sends both types here;
     * after GenerateListOfFonts the asset fonts come first, then the /system/fonts entries.
     */
    private ArrayList<FontsAppObject> systemFontsAppObjectArrayList;
    private ArrayList<FontsAppObject> localFontsAppObjectArrayList;
    /**
     * Holds only DOWNLOADED_FONT entries, and it is the one list RegenerateArrayOfDownloadedFonts
     * replaces.
     */
    private ArrayList<FontsAppObject> downloadedFontsAppObjectArrayList;

    public ArrayList<FontsAppObject> getSystemFontsAppObjectArrayList() {
        return systemFontsAppObjectArrayList;
    }

    public ArrayList<FontsAppObject> getDownloadedFontsAppObjectArrayList() {
        return downloadedFontsAppObjectArrayList;
    }

    public FontsManager() {
        // Scanning runs synchronously, so creating a manager reads the asset list and two
        // directories on the calling thread.
        GenerateListOfFonts();
    }

    public ArrayList<FontsAppObject> getAllFontsArray(){

        // A fresh list is built on each call, so callers can reorder or trim it without touching
        // the manager's own lists; the FontsAppObject instances themselves are shared.
        ArrayList<FontsAppObject> allFontsArray = new ArrayList<>();

        for (int i = 0; i < systemFontsAppObjectArrayList.size(); i++) {

            allFontsArray.add(systemFontsAppObjectArrayList.get(i));

        }
        // Downloaded fonts follow the system and asset fonts, e.g. with 3 system or asset fonts
        // and 2 downloaded ones, indices 0 to 2 hold the former and 3 to 4 the latter.
        for (int i = 0; i < downloadedFontsAppObjectArrayList.size(); i++) {

            allFontsArray.add(downloadedFontsAppObjectArrayList.get(i));

        }

        return allFontsArray;
    }


    private void ResetListOfDownloadedFonts() {

        // The list is replaced rather than cleared, so a list reference a caller got earlier from
        // getDownloadedFontsAppObjectArrayList keeps its old contents.
        downloadedFontsAppObjectArrayList = new ArrayList<>();
    }


    public void AddNewFont(FontsAppObject fontsObjectToAdd) {

        // A font whose type is none of the three listed values is dropped without notice; a null
        // argument throws NullPointerException on getFontType.
        if (fontsObjectToAdd.getFontType() == FontsAppObject.FontType.SYSTEM_FONT
                || fontsObjectToAdd.getFontType() == FontsAppObject.FontType.LOCAL_FONT)

            systemFontsAppObjectArrayList.add(fontsObjectToAdd);
        else
            if (fontsObjectToAdd.getFontType() == FontsAppObject.FontType.DOWNLOADED_FONT)
            downloadedFontsAppObjectArrayList.add(fontsObjectToAdd);
    }


    private void addAlreadyDownloadedFonts() {

        // The folder sits under the directory returned by functions.getDataDir and is created on
        // first use.
        File f = new File(functions.getDataDir(ApplicationClass.getAppContext()) + File.separator + StringValues.folderNameForDownloadedFonts);
        // If the folder is missing and cannot be created, the scan stops and the downloaded list
        // stays as it was, which is empty right after a reset.
        if (!f.exists())
            if (!f.mkdirs()) return;


        functions.LogToConsole("/*********************** putanja za app folder ///\n\n\n");
        functions.LogToConsole(f.getAbsolutePath());
        functions.LogToConsole("/*********************** putanja za app folder ///\n\n\n");


        File[] files = f.listFiles();


        // listFiles returns null on an I/O error or when the path is not a directory; an empty
        // array lets the loop simply run zero times.
        if (files == null) files = new File[0];

        String absolutnaPutanja = "";

        String imeFonta = "";

        int uniqueIDFont;

        for (File file : files) {


            String imeFajla = file.getName();

            // endsWith is case-sensitive, so a file named Font.TTF is not picked up, and files
            // with any other extension are skipped.
            if (imeFajla.endsWith(".ttf")) {

                absolutnaPutanja = file.getAbsolutePath();

                // Cuts at the last occurrence of the extension, e.g. "My.Font.ttf" gives the name
                // "My.Font".
                imeFonta = imeFajla.subSequence(0, imeFajla.lastIndexOf(".ttf")).toString();
                // The ID is the hash of the absolute path, so the same file keeps the same ID
                // across scans and app runs, because String.hashCode depends only on the string's
                // characters.
                uniqueIDFont = generateUniqueIDForFont(absolutnaPutanja);

                functions.LogToConsole("///////////*************///////////////\n");
                functions.LogToConsole("downloadovan font TTF ime --->" + imeFonta);
                functions.LogToConsole("downloadovan font TTF absoluth path --->" + absolutnaPutanja);
                functions.LogToConsole("downloadovan font UniqueID --->" + uniqueIDFont);
                functions.LogToConsole("///////////*************///////////////\n");

                FontsAppObject fontsAppObject = new FontsAppObject(FontsAppObject.FontType.DOWNLOADED_FONT, imeFonta, absolutnaPutanja, uniqueIDFont);

                AddNewFont(fontsAppObject);

            } else if (imeFajla.endsWith(".otf")) {

                absolutnaPutanja = file.getAbsolutePath();

                imeFonta = imeFajla.subSequence(0, imeFajla.lastIndexOf(".otf")).toString();
                uniqueIDFont = generateUniqueIDForFont(absolutnaPutanja);

                functions.LogToConsole("///////////*************///////////////\n");
                functions.LogToConsole("downloadovan font OTF ime --->" + imeFonta);
                functions.LogToConsole("downloadovan font OTF absoluth path --->" + absolutnaPutanja);
                functions.LogToConsole("downloadovan font UniqueID --->" + uniqueIDFont);
                functions.LogToConsole("///////////*************///////////////\n");

                FontsAppObject fontsAppObject = new FontsAppObject(FontsAppObject.FontType.DOWNLOADED_FONT, imeFonta, absolutnaPutanja, uniqueIDFont);

                AddNewFont(fontsAppObject);
            }
        }
    }

    private void addSystemFonts() {

        // Reads the device's shared font directory directly; where it cannot be listed, listFiles
        // yields null and no system fonts are added.
        File systemFontDirectory = new File("/system/fonts/");
        File[] systemFonts = systemFontDirectory.listFiles();


        if (systemFonts == null) systemFonts = new File[0];

        String absolutnaPutanja = "";

        String imeFonta = "";

        int uniqueIDFont;

        for (File file : systemFonts) {


            String imeFajla = file.getName();

            if (imeFajla.endsWith(".ttf")) {

                absolutnaPutanja = file.getAbsolutePath();

                imeFonta = imeFajla.subSequence(0, imeFajla.lastIndexOf(".ttf")).toString();
                uniqueIDFont = generateUniqueIDForFont(absolutnaPutanja);

                functions.LogToConsole("///////////*************///////////////\n");
                functions.LogToConsole("sistemski font TTF ime --->" + imeFonta);
                functions.LogToConsole("sistemski font TTF absoluth path --->" + absolutnaPutanja);
                functions.LogToConsole("sistemski font UniqueID --->" + uniqueIDFont);
                functions.LogToConsole("///////////*************///////////////\n");

                // Extension handling and naming match the downloaded-font scan; only the font type
                // differs.
                FontsAppObject fontsAppObject = new FontsAppObject(FontsAppObject.FontType.SYSTEM_FONT, imeFonta, absolutnaPutanja, uniqueIDFont);

                AddNewFont(fontsAppObject);

            } else if (imeFajla.endsWith(".otf")) {

                absolutnaPutanja = file.getAbsolutePath();

                imeFonta = imeFajla.subSequence(0, imeFajla.lastIndexOf(".otf")).toString();
                uniqueIDFont = generateUniqueIDForFont(absolutnaPutanja);

                functions.LogToConsole("///////////*************///////////////\n");
                functions.LogToConsole("sistemski font OTF ime --->" + imeFonta);
                functions.LogToConsole("sistemski font OTF absoluth path --->" + absolutnaPutanja);
                functions.LogToConsole("sistemski font UniqueID --->" + uniqueIDFont);
                functions.LogToConsole("///////////*************///////////////\n");

                FontsAppObject fontsAppObject = new FontsAppObject(FontsAppObject.FontType.SYSTEM_FONT, imeFonta, absolutnaPutanja, uniqueIDFont);

                AddNewFont(fontsAppObject);
            }
        }
    }

    private void addLocalFonts() {

        String[] imenaSvihFontovaUAssets = null;
        AssetManager am = ApplicationClass.getAppContext().getResources().getAssets();
        try {

            // AssetManager.list returns bare entry names inside the "fonts" asset folder, without
            // the folder prefix.
            imenaSvihFontovaUAssets = am.list("fonts");
            String imeFonta = "";
            int uniqueIDFont;


            if (imenaSvihFontovaUAssets != null) {

                for (int i = 0; i < imenaSvihFontovaUAssets.length; i++) {

                    functions.LogToConsole("Ime fajla je " + imenaSvihFontovaUAssets[i]);

                    String imeFajla = imenaSvihFontovaUAssets[i];

                    if (imeFajla.endsWith(".ttf")) {

                        imeFonta = imeFajla.subSequence(0, imeFajla.lastIndexOf(".ttf")).toString();
                        // Here the ID is hashed from the bare asset file name rather than an
                        // absolute path, since asset entries are listed by name only.
                        uniqueIDFont = generateUniqueIDForFont(imeFajla);

                        functions.LogToConsole("///////////*************///////////////\n");
                        functions.LogToConsole("lokalni font TTF ime --->" + imeFonta);
                        functions.LogToConsole("lokalni font TTF absoluth path --->" + imeFajla);
                        functions.LogToConsole("lokalni font UniqueID --->" + uniqueIDFont);
                        functions.LogToConsole("///////////*************///////////////\n");

                        // The bare file name goes into the path slot, so the stored path is
                        // relative to the "fonts" asset folder rather than a file system path.
                        FontsAppObject fontsAppObject = new FontsAppObject(FontsAppObject.FontType.LOCAL_FONT, imeFonta, imeFajla, uniqueIDFont);
                        AddNewFont(fontsAppObject);
                    } else if (imeFajla.endsWith(".otf")) {
                        imeFonta = imeFajla.subSequence(0, imeFajla.lastIndexOf(".otf")).toString();
                        uniqueIDFont = generateUniqueIDForFont(imeFajla);

                        functions.LogToConsole("///////////*************///////////////\n");
                        functions.LogToConsole("lokalni font OTF ime --->" + imeFonta);
                        functions.LogToConsole("lokalni font OTF absoluth path --->" + imeFajla);
                        functions.LogToConsole("lokalni font UniqueID --->" + uniqueIDFont);
                        functions.LogToConsole("///////////*************///////////////\n");

                        FontsAppObject fontsAppObject = new FontsAppObject(FontsAppObject.FontType.LOCAL_FONT, imeFonta, imeFajla, uniqueIDFont);
                        AddNewFont(fontsAppObject);
                    }

                }
            }


        } catch (Exception e) {

        }
    }


    /**
     * ova metoda iznova pravi listu fontova
     * dodaće sve lokalne, sistemske i downloadovane fontove
     */
    public void GenerateListOfFonts() {
        // All lists are rebuilt from scratch on each call, so fonts added earlier through
        // AddNewFont are dropped; the order of the three scans below fixes the order inside the
        // system list, with asset fonts before /system/fonts entries.
        systemFontsAppObjectArrayList = new ArrayList<>();
        downloadedFontsAppObjectArrayList = new ArrayList<>();
        localFontsAppObjectArrayList = new ArrayList<>();

        addLocalFonts();
        addAlreadyDownloadedFonts();
        addSystemFonts();
    }

    private int generateUniqueIDForFont(String path) {
        return path.hashCode();
    }

    public void RegenerateArrayOfDownloadedFonts() {

        // Only the downloaded list is rebuilt while system and asset entries are kept, so
        // getAllFontsArray afterwards returns the old system fonts followed by the freshly scanned
        // downloads.
        ResetListOfDownloadedFonts();
        addAlreadyDownloadedFonts();

    }


}
