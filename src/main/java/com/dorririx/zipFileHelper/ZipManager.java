/*
 * Packs files into a zip archive and pulls font files out of a zip stream. findFontsInZipFile
 * lists the entries whose names contain .otf or .ttf. unzipFont copies one such entry, matched by
 * name, into the font file that functions supplies, and returns success and path in a
 * ResultOfExtractionStruct. Both readers close the stream they are given, so each call needs its
 * own freshly opened stream of the archive.
 */
package com.dorririx.zipFileHelper;

import com.lannetia.functions;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipManager {

    /**
     * Size of the copy buffer and of each buffered stream.
     */
    private static final int  BUFFER_SIZE = 2048;

    /**
     * Each entry is named by the text after the last "/", so "/data/a/b.txt" becomes "b.txt" and a
     * name without "/" is kept whole. Two inputs with the same final name make putNextEntry throw
     * a ZipException for the duplicate. The outer finally closes the archive even when a file
     * fails to open.
     */
    public static void  zip(String[] _files, String zipFileName) throws IOException {
        BufferedInputStream origin = null;
        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
                new FileOutputStream(zipFileName)));
        try {
            byte data[] = new byte[BUFFER_SIZE];

            for (int i = 0; i < _files.length; i++) {
                FileInputStream fi = new FileInputStream(_files[i]);
                origin = new BufferedInputStream(fi, BUFFER_SIZE);

                try {

                    ZipEntry entry = new ZipEntry(_files[i].substring(_files[i].lastIndexOf("/") + 1));
                    out.putNextEntry(entry);
                    int count;

                    while ((count = origin.read(data, 0, BUFFER_SIZE)) != -1) {
                        out.write(data, 0, count);
                    }
                }
                finally {
                    origin.close();
                }
            }
        }
        finally {
            out.close();
        }
    }


    //<editor-fold desc="extractFontFromInputStream">
    public static ResultOfExtractionStruct unzipFont(InputStream zipfile, ZipEntry entry) {

        // A stream with no entry of that name leaves this failure result with an empty path
        // untouched.
        ResultOfExtractionStruct resultStruct = new ResultOfExtractionStruct(false, "");
        resultStruct.setResultSuccess(false);
        try {
            BufferedOutputStream dest = null;
            ZipInputStream zis = null;
            byte[] data = new byte[BUFFER_SIZE];


            zis = new ZipInputStream(
                    new BufferedInputStream(zipfile, BUFFER_SIZE));
            ZipEntry ze;


            try {
                // Only names are compared, so the entry argument can come from an earlier
                // findFontsInZipFile call on another stream of the same archive; the first match
                // ends the scan.
                while ((ze = zis.getNextEntry()) != null) {


                    if (ze.getName().equals(entry.getName())) {
                        functions.LogToConsole(" pronasao poklapanjeeeee");
                        //Ovo je vazan fajl koji moemo da unzipujemo i sa kojim funkcionse radimo

                        if (hasParentReference(entry.getName())) {
                            // The exception is caught below and reported as a false result.
                            throw new IOException("Invalid zip entry name: " + entry.getName());
                        }

                        // Only the file's own name: a font in a folder of the zip goes beside the
                        // others, where the font list looks.
                        File extractedFontFile = functions.createFinalFontFileForDownload(new File(entry.getName()).getName());

                        functions.LogToConsole("Ekstraktuje font u fajl: " + extractedFontFile);

                        // false opens the file for overwriting, so an existing font of the same
                        // name is replaced.
                        FileOutputStream fos = new FileOutputStream(extractedFontFile, false);

                        dest = new BufferedOutputStream(fos, BUFFER_SIZE);

                        try {
                            int count;
                            // Reads only the current entry's bytes; read returns -1 at the end of
                            // the entry, not of the archive.
                            while ((count = zis.read(data, 0, BUFFER_SIZE)) != -1) {
                                dest.write(data, 0, count);
                            }
                            zis.closeEntry();
                        } catch (IOException e) {
                            // no partial font is left beside the others
                            extractedFontFile.delete();
                            throw e;
                        } finally {
                            // This runs even when the copy throws, and closes the file even when
                            // the flush fails. The catch below then resets success to false, so
                            // success holds only after a full copy.
                            try { dest.flush(); } finally { dest.close(); }
                            resultStruct.setResultSuccess(true);
                            resultStruct.setExtractedFileAbsoluthpath(extractedFontFile.getAbsolutePath());
                        }

                        break;

                    }
                }
            } finally {
                // Closing the ZipInputStream also closes the caller's stream.
                zis.close();
            }


            return resultStruct;
        } catch (Exception e) {
            functions.LogToConsole("Greska kod ekstraktovanja fonta iz zip-a: " + e.toString());
            resultStruct.setResultSuccess(false);
            return resultStruct;
        }


    }
    //</editor-fold>

    private static boolean hasParentReference(String name) {
        // Splits on "/" or "\"; "a/../b.ttf" gives "a", "..", "b.ttf" and returns true, while
        // "..b.ttf" has no ".." segment and returns false.
        for (String part : name.split("[/\\\\]")) {
            if (part.equals("..")) {
                return true;
            }
        }
        return false;
    }

    //<editor-fold desc="Search Font Files In Zip File">
    public static ArrayList<ZipEntry> findFontsInZipFile(InputStream zipfile) throws IOException {

        ArrayList<ZipEntry> fontFiles = new ArrayList<>();
        ZipEntry ze;

        try {
            ZipInputStream zis = new ZipInputStream(
                    new BufferedInputStream(zipfile, BUFFER_SIZE));

            try {


                while ((ze = zis.getNextEntry()) != null) {

                    // The text can be anywhere in the name and the check is case-sensitive:
                    // "x.ttf.bak" is listed, "X.TTF" is not.
                    if (ze.getName().contains(".otf") || ze.getName().contains(".ttf")) {
                        fontFiles.add(ze);
                    }

                }
            } finally {
                // Closing here also closes the caller's stream.
                zis.close();
            }

        } catch (Exception e) {
            // A corrupt or cut archive is an error, not an archive with fewer fonts.
            functions.LogToConsole("Greska kod citanja sadrzaja zip fajla: " + e.toString());
            throw e;
        }


        // An archive with no matching names gives an empty list.
        return fontFiles;
    }
    //</editor-fold>

    //<editor-fold desc="Struct containing extracted file absolutePath">
    public static class ResultOfExtractionStruct {
        /**
         * Success flag and absolute path of the written font; the path stays empty on failure.
         */
        boolean resultSuccess = false;
        String extractedFileAbsoluthpath = "";
        public ResultOfExtractionStruct (boolean resultSuccess,String extractedFileAbsoluthpath) {
            this.resultSuccess = resultSuccess;
            this.extractedFileAbsoluthpath = extractedFileAbsoluthpath;
        }

        public boolean isResultSuccess() {
            return resultSuccess;
        }

        public String getExtractedFileAbsoluthpath() {
            return extractedFileAbsoluthpath;
        }

        public void setResultSuccess(boolean resultSuccess) {
            this.resultSuccess = resultSuccess;
        }

        public void setExtractedFileAbsoluthpath(String extractedFileAbsoluthpath) {
            this.extractedFileAbsoluthpath = extractedFileAbsoluthpath;
        }
    }
    //</editor-fold>

}
