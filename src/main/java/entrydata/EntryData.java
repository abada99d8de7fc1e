/*
 * Builds a set of shared static catalogs: captions parsed from JSON files in the caption_jsons
 * asset folder, a fixed table of 544 named colors, 35 pattern drawables each paired with a blend
 * constant, six background entries, and ten default page configurations. Each Generate or Set
 * method assigns a brand-new ArrayList to its field before filling it, so calling one again
 * discards earlier contents rather than appending to them. Every list except the caption list
 * stays null until its method has run at least once. The caption builder is the only one that
 * reads external data, and it swallows failures, so a bad asset yields a shorter or empty list
 * rather than an exception. The page-defaults method also writes its pages into preferences once,
 * guarded by a boolean flag, and sets a shared dot count; the remaining fields are plain public
 * values and an array of package names.
 */
package entrydata;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.dorririx.ViewPagerPageData;
import com.dorririx.complexprefs.ComplexPreferences;
import com.dorririx.objectsForCustomisationArrays.PredefinedBackgroundsObject;
import com.dorririx.objectsForCustomisationArrays.PredefinedCaptionsObject;
import com.dorririx.objectsForCustomisationArrays.PredefinedColorsObject;
import com.dorririx.objectsForCustomisationArrays.PredefinedPatternsObject;
import com.dorririx.util.Utils;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.R;
import com.lannetia.IntegerValues;
import com.lannetia.Keys;
import com.lannetia.StringValues;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Has only static members, and nothing shown creates an instance. All state lives in static
 * fields, so every caller in the process shares the same lists, and a rebuild by any caller
 * replaces the list that all later readers of the field see.
 */
public class EntryData {

    /**
     * Starts as an empty list rather than null, so code that reads it before the generator runs
     * sees zero captions instead of hitting null. The generator assigns a new instance, so a
     * reference captured earlier keeps pointing at the old, empty list.
     */
    public static ArrayList<PredefinedCaptionsObject> listOfPredefinedCaptions = new ArrayList<>();
    /**
     * Null until GenerateArrayOfPredefinedColors runs. Afterwards it holds 544 entries whose ids
     * run 1 to 544 in the order added, so the entry with id n sits at index n - 1.
     */
    public static ArrayList<PredefinedColorsObject> listOfPredefinedColors;
    /**
     * Null until GenerateArrayOfPredefinedPatterns runs; then holds 35 entries with ids 1 to 35,
     * again one less than each id gives the index.
     */
    public static ArrayList<PredefinedPatternsObject> listOfPredefinedPatterns;
    /**
     * Null until GenerateArrayOfPredefinedBackgrounds runs; then holds six entries.
     */
    public static ArrayList<PredefinedBackgroundsObject> listOfPredefinedBackgrounds;

    /**
     * Public and non-final, so its starting value can be reassigned at run time; nothing in this
     * class reads or changes it after initialization.
     */
    public static int numberOfEntriesForRateScreen = 4;
    /**
     * A plain string held in a non-final public field; this class never reads it, so its value
     * matters only to whoever uses it elsewhere.
     */
    public static String folder_name_for_save = "ElvaZo";

    /**
     * Null until SetDefaultStatesForPredefinedViewPagerPages runs. That method always refills it
     * with the same ten literal pages, whatever was saved to preferences before.
     */
    public static ArrayList<ViewPagerPageData> listOfDataForViewPagerPages;

    /**
     * Package-private and false as initialized, so by default every file in caption_jsons is read
     * and captions of all languages land in one list. Code in the same package can set it to true
     * before calling the generator so that only one file is read.
     */
    static boolean singleLanguageMode = false;

    /**
     * Rebuilds listOfPredefinedCaptions from JSON assets. Each file is read as an object whose
     * keys are category names, each mapping to an object with a "quotes" object of id-to-text
     * pairs. Every pair whose id parses as an int becomes one PredefinedCaptionsObject holding the
     * text, the first two letters of the file name as language code, the id and the category. For
     * example, en.json holding {"Love":{"quotes":{"3":"Hi"}}} adds one caption: text Hi, language
     * en, id 3, category Love.
     */
    public static void GenerateArrayOfPredefinedCaptions() {
        // Assigned before the try, so a failure anywhere below still leaves a fresh list, possibly
        // empty or holding only the captions added before the failure, and never the previous
        // run's entries.
        listOfPredefinedCaptions = new ArrayList<>();
        // The outer try covers listing, reading and parsing. Any exception it catches ends the
        // whole build at that point, with no retry and no report, so files later in the listing
        // are not read either. Examples are a file that is not valid JSON, or a category without a
        // "quotes" object.
        try {

            String[] assetJsonFileNameArray_toRead;
            // Names come back relative to caption_jsons, for example en.json, which is why the
            // folder prefix is added again when each file is loaded below.
            String[] assetJsonFileNameArray_original = Utils.listAssetFiles("caption_jsons");

            // With the flag false, this branch is skipped and every listed name is read.
            if (singleLanguageMode) {
                // Use the file matching the user's language, falling back to English
                assetJsonFileNameArray_toRead = new String[1];
                // Preset before the search, so that when no listed name matches, en.json is the
                // name requested, whether or not it appears in the listing.
                assetJsonFileNameArray_toRead[0] = "en.json";
                // A linear scan over the listing; the first exact match replaces the preset and
                // the loop stops, so at most one name is ever chosen.
                for (String assetJsonFileNameSet : assetJsonFileNameArray_original) {
                    // The comparison is exact and case-sensitive on the whole name: a language
                    // code of de matches de.json but not DE.json or de-DE.json. If
                    // currentUserLanguageCode is null, Java string concatenation produces
                    // "null.json" rather than throwing.
                    if (assetJsonFileNameSet.equals(StringValues.currentUserLanguageCode + ".json")) {
                        assetJsonFileNameArray_toRead[0] = assetJsonFileNameSet;
                        break;
                    }
                }
            } else {
                // The listed array is used as returned, in its order and with its original case.
                assetJsonFileNameArray_toRead = assetJsonFileNameArray_original;
            }


            // Files are handled in array order and their captions are appended in that order, so
            // the first listed file's captions come first. Nothing here removes duplicates: the
            // same id in two files, or in two categories of one file, yields separate entries.
            for (String assetJsonFileName : assetJsonFileNameArray_toRead) {

                // Rebuilds the asset path, for example caption_jsons/fr.json, because the listing
                // returned bare names.
                String pathAndFilename = "caption_jsons" + "/" + assetJsonFileName;
                // Reads the whole file into one string through ApplicationClass.getAppContext(),
                // so this method takes no Context argument but needs that call to return a usable
                // context whenever the method runs.
                String jsonString = Utils.loadJSONFromAsset(ApplicationClass.getAppContext(), pathAndFilename);


                // Parses the whole file at once; malformed text, or a top-level array instead of
                // an object, throws JSONException, which only the outer catch handles.
                JSONObject jObj = new JSONObject(jsonString);

                // Top-level keys are treated as category names; they are visited in whatever order
                // the JSONObject's key iterator yields.
                Iterator<String> categories = jObj.keys();

                while (categories.hasNext()) {

                    // The JSON key itself is stored unchanged in every caption of this category;
                    // no translation or trimming is applied.
                    String categoryName = categories.next();

                    // getJSONObject throws if a category's value is not an object. Because this
                    // call sits outside the inner try, that aborts the entire build, not just this
                    // category.
                    JSONObject categoryInConsideration = jObj.getJSONObject(categoryName);

                    // Likewise, a category with no "quotes" member, or one whose "quotes" value is
                    // not an object, aborts the whole build from here.
                    JSONObject quotesJsonObject = categoryInConsideration.getJSONObject("quotes");
                    // Each key of the quotes object is an id as text, and its value is the caption
                    // string.
                    Iterator<String> quoteIds = quotesJsonObject.keys();


                    while (quoteIds.hasNext()) {
                        // The raw key string is kept for the text lookup below; only the parsed
                        // int goes into the caption.
                        String quoteIdString = quoteIds.next();

                        // The inner try isolates a single quote, so a failure while building one
                        // caption skips only that quote and the loop moves on to the next key.
                        try {
                            // Integer.parseInt accepts an optional sign and decimal digits only.
                            // 12 and -4 parse, and 007 parses to 7, so keys 007 and 7 would give
                            // two captions with the same id. Keys such as 12a, 1.5, an empty key,
                            // or 3000000000 (beyond int range) throw NumberFormatException, and
                            // that quote is skipped.
                            int quoteID = Integer.parseInt(quoteIdString);

                            // Takes the first two characters of the file name as the language
                            // code: en.json gives en, and pt-BR.json gives pt. A file name shorter
                            // than two characters makes substring throw; the inner catch then
                            // skips each quote of that file one by one.
                            String languageCodeFromFileName = assetJsonFileName.substring(0, 2);

                            // Looks up the caption text by the same key string the iterator
                            // returned, so the key is present in the object.
                            String caption_text_to_use = quotesJsonObject.getString(quoteIdString);

                            // Argument order is text, language code, id, category; swapping the
                            // two strings would still compile, so keep the order as written.
                            PredefinedCaptionsObject pco = new PredefinedCaptionsObject(caption_text_to_use, languageCodeFromFileName, quoteID, categoryName);
                            // Reached only when every step above succeeded for this quote, so the
                            // list never holds a caption built from partial data.
                            listOfPredefinedCaptions.add(pco);

                        } catch (Exception e) {
                            // entries with non-numeric ids are skipped
                        }

                    }

                }


            }

        } catch (Exception e) {

        }
    }


    /**
     * Refills listOfPredefinedColors with a hard-coded table of 544 named colors. Each entry pairs
     * a packed color int from Color.parseColor with a display name and an id. The ids are literals
     * running 1 to 544 in the order added, so list index equals id minus 1, as long as new entries
     * are appended with the next id. No asset or preference is read, so every call produces the
     * same list.
     */
    public static void GenerateArrayOfPredefinedColors() {
        // A new list on each call: calling twice leaves 544 entries, not 1088, and any reference
        // to the previous list keeps the old objects.
        EntryData.listOfPredefinedColors = new ArrayList<>();
        // Constructor arguments are color int, name, id. Color.parseColor with a #rrggbb string
        // fills the alpha byte as fully opaque, so none of these colors carry transparency. A
        // malformed string would throw IllegalArgumentException here, uncaught, leaving the list
        // only partly filled.
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#5d8aa8"), "Air Force blue", 1));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f0f8ff"), "Alice blue", 2));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e32636"), "Alizarin crimson", 3));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#efdecd"), "Almond", 4));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e52b50"), "Amaranth", 5));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffbf00"), "Amber", 6));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff033e"), "American rose", 7));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#9966cc"), "Amethyst", 8));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#a4c639"), "Android Green", 9));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f2f3f4"), "Anti-flash white", 10));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#cd9575"), "Antique brass", 11));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#915c83"), "Antique fuchsia", 12));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#faebd7"), "Antique white", 13));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#008000"), "Ao", 14));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#8db600"), "Apple green", 15));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fbceb1"), "Apricot", 16));
        // Shares its value with Cyan (id 164), Electric cyan (id 243) and Waterspout (id 534).
        // Distinct ids and names map to one color int, so the color alone cannot tell these
        // entries apart; only the id can.
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#00ffff"), "Aqua", 17));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#7fffd4"), "Aquamarine", 18));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#4b5320"), "Army green", 19));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e9d66b"), "Arylide yellow", 20));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#b2beb5"), "Ash grey", 21));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#87a96b"), "Asparagus", 22));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff9966"), "Atomic tangerine", 23));
        // The same hex value appears again for Brown (id 77) and Red brown (id 477), so three
        // entries produce equal color ints.
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#a52a2a"), "Auburn", 24));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fdee00"), "Aureolin", 25));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#6e7f80"), "AuroMetalSaurus", 26));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff2052"), "Awesome", 27));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#007fff"), "Azure", 28));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f0ffff"), "Azure mist/web", 29));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#89cff0"), "Baby blue", 30));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#a1caf1"), "Baby blue eyes", 31));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f4c2c2"), "Baby pink", 32));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#21abcd"), "Ball Blue", 33));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fae7b5"), "Banana Mania", 34));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffe135"), "Banana yellow", 35));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#848482"), "Battleship grey", 36));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#98777b"), "Bazaar", 37));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#bcd4e6"), "Beau blue", 38));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#9f8170"), "Beaver", 39));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f5f5dc"), "Beige", 40));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffe4c4"), "Bisque", 41));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#3d2b1f"), "Bistre", 42));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fe6f5e"), "Bittersweet", 43));
        // Color.parseColor gives 0xFF000000 for this entry, a nonzero int, because the alpha byte
        // is filled in; black is therefore distinct from an int that was never set.
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#000000"), "Black", 44));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffebcd"), "Blanched Almond", 45));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#318ce7"), "Bleu de France", 46));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ace5ee"), "Blizzard Blue", 47));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#faf0be"), "Blond", 48));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#0000ff"), "Blue", 49));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#a2a2d0"), "Blue Bell", 50));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#6699cc"), "Blue Gray", 51));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#0d98ba"), "Blue green", 52));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#8a2be2"), "Blue purple", 53));
        // Has the same hex value as the previous entry, Blue purple. Adjacent entries can be
        // identical in color and differ only in name and id.
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#8a2be2"), "Blue violet", 54));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#de5d83"), "Blush", 55));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#79443b"), "Bole", 56));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#0095b6"), "Bondi blue", 57));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e3dac9"), "Bone", 58));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#cc0000"), "Boston University Red", 59));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#006a4e"), "Bottle green", 60));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#873260"), "Boysenberry", 61));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#0070ff"), "Brandeis blue", 62));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#b5a642"), "Brass", 63));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#cb4154"), "Brick red", 64));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#1dacd6"), "Bright cerulean", 65));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#66ff00"), "Bright green", 66));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#bf94e4"), "Bright lavender", 67));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#c32148"), "Bright maroon", 68));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff007f"), "Bright pink", 69));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#08e8de"), "Bright turquoise", 70));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#d19fe8"), "Bright ube", 71));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f4bbff"), "Brilliant lavender", 72));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff55a3"), "Brilliant rose", 73));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fb607f"), "Brink pink", 74));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#004225"), "British racing green", 75));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#cd7f32"), "Bronze", 76));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#a52a2a"), "Brown", 77));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffc1cc"), "Bubble gum", 78));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e7feff"), "Bubbles", 79));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f0dc82"), "Buff", 80));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#480607"), "Bulgarian rose", 81));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#800020"), "Burgundy", 82));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#deb887"), "Burlywood", 83));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#cc5500"), "Burnt orange", 84));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e97451"), "Burnt sienna", 85));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#8a3324"), "Burnt umber", 86));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#bd33a4"), "Byzantine", 87));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#702963"), "Byzantium", 88));
        // Names beginning with two capitals, such as CG Blue and CG Red, sit ahead of Cadet
        // because uppercase letters have lower character codes than lowercase ones. The ids simply
        // follow the written position; no sorting happens at run time.
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#007aa5"), "CG Blue", 89));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e03c31"), "CG Red", 90));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#536872"), "Cadet", 91));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#5f9ea0"), "Cadet blue", 92));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#91a3b0"), "Cadet grey", 93));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#006b3c"), "Cadmium green", 94));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ed872d"), "Cadmium orange", 95));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e30022"), "Cadmium red", 96));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fff600"), "Cadmium yellow", 97));
        // Names are free text and may contain accented letters, as here and in Halayà úbe (id
        // 304); nothing restricts them to ASCII.
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#a67b5b"), "Café au lait", 98));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#4b3621"), "Café noir", 99));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#1e4d2b"), "Cal Poly Pomona green", 100));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#a3c1ad"), "Cambridge Blue", 101));
        // Desert (id 228), Fallow (id 254) and Lion (id 381) reuse this exact value, so four names
        // share one color.
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#c19a6b"), "Camel", 102));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#78866b"), "Camouflage green", 103));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffff99"), "Canary", 104));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffef00"), "Canary yellow", 105));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff0800"), "Candy apple red", 106));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e4717a"), "Candy pink", 107));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#00bfff"), "Capri", 108));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#592720"), "Caput mortuum", 109));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#c41e3a"), "Cardinal", 110));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#00cc99"), "Caribbean green", 111));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff0040"), "Carmine", 112));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#eb4c42"), "Carmine pink", 113));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff0038"), "Carmine red", 114));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffa6c9"), "Carnation pink", 115));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#b31b1b"), "Carnelian", 116));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#99badd"), "Carolina blue", 117));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ed9121"), "Carrot orange", 118));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ace1af"), "Celadon", 119));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#b2ffff"), "Celeste", 120));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#4997d0"), "Celestial blue", 121));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#de3163"), "Cerise", 122));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ec3b83"), "Cerise pink", 123));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#007ba7"), "Cerulean", 124));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#2a52be"), "Cerulean blue", 125));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#a0785a"), "Chamoisee", 126));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fad6a5"), "Champagne", 127));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#36454f"), "Charcoal", 128));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#7fff00"), "Chartreuse", 129));
        // Same value as Cerise (id 122); the two entries differ only in name and id.
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#de3163"), "Cherry", 130));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffb7c5"), "Cherry blossom pink", 131));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#cd5c5c"), "Chestnut", 132));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#d2691e"), "Chocolate", 133));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffa700"), "Chrome yellow", 134));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#98817b"), "Cinereous", 135));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e34234"), "Cinnabar", 136));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#d2691e"), "Cinnamon", 137));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e4d00a"), "Citrine", 138));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fbcce7"), "Classic rose", 139));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#0047ab"), "Cobalt", 140));
        // Chocolate (id 133) and Cinnamon (id 137) have this same hex string, giving three equal
        // color ints.
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#d2691e"), "Cocoa brown", 141));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#6f4e37"), "Coffee", 142));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#9bddff"), "Columbia blue", 143));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#002e63"), "Cool black", 144));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#8c92ac"), "Cool grey", 145));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#b87333"), "Copper", 146));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#996666"), "Copper rose", 147));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff3800"), "Coquelicot", 148));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff7f50"), "Coral", 149));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f88379"), "Coral pink", 150));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff4040"), "Coral red", 151));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#893f45"), "Cordovan", 152));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fbec5d"), "Corn", 153));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#b31b1b"), "Cornell Red", 154));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#9aceeb"), "Cornflower", 155));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#6495ed"), "Cornflower blue", 156));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fff8dc"), "Cornsilk", 157));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fff8e7"), "Cosmic latte", 158));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffbcd9"), "Cotton candy", 159));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fffdd0"), "Cream", 160));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#dc143c"), "Crimson", 161));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#990000"), "Crimson Red", 162));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#be0032"), "Crimson glory", 163));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#00ffff"), "Cyan", 164));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffff31"), "Daffodil", 165));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f0e130"), "Dandelion", 166));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#00008b"), "Dark blue", 167));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#654321"), "Dark brown", 168));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#5d3954"), "Dark byzantium", 169));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#a40000"), "Dark candy apple red", 170));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#08457e"), "Dark cerulean", 171));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#986960"), "Dark chestnut", 172));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#cd5b45"), "Dark coral", 173));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#008b8b"), "Dark cyan", 174));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#536878"), "Dark electric blue", 175));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#b8860b"), "Dark goldenrod", 176));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#a9a9a9"), "Dark gray", 177));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#013220"), "Dark green", 178));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#1a2421"), "Dark jungle green", 179));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#bdb76b"), "Dark khaki", 180));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#483c32"), "Dark lava", 181));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#734f96"), "Dark lavender", 182));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#8b008b"), "Dark magenta", 183));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#003366"), "Dark midnight blue", 184));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#556b2f"), "Dark olive green", 185));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff8c00"), "Dark orange", 186));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#9932cc"), "Dark orchid", 187));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#779ecb"), "Dark pastel blue", 188));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#03c03c"), "Dark pastel green", 189));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#966fd6"), "Dark pastel purple", 190));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#c23b22"), "Dark pastel red", 191));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e75480"), "Dark pink", 192));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#003399"), "Dark powder blue", 193));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#872657"), "Dark raspberry", 194));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#8b0000"), "Dark red", 195));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e9967a"), "Dark salmon", 196));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#560319"), "Dark scarlet", 197));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#8fbc8f"), "Dark sea green", 198));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#3c1414"), "Dark sienna", 199));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#483d8b"), "Dark slate blue", 200));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#2f4f4f"), "Dark slate gray", 201));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#177245"), "Dark spring green", 202));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#918151"), "Dark tan", 203));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffa812"), "Dark tangerine", 204));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#483c32"), "Dark taupe", 205));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#cc4e5c"), "Dark terra cotta", 206));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#00ced1"), "Dark turquoise", 207));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#9400d3"), "Dark violet", 208));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#00693e"), "Dartmouth green", 209));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#555555"), "Davy grey", 210));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#d70a53"), "Debian red", 211));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#a9203e"), "Deep carmine", 212));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ef3038"), "Deep carmine pink", 213));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e9692c"), "Deep carrot orange", 214));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#da3287"), "Deep cerise", 215));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fad6a5"), "Deep champagne", 216));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#b94e48"), "Deep chestnut", 217));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#704241"), "Deep coffee", 218));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#c154c1"), "Deep fuchsia", 219));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#004b49"), "Deep jungle green", 220));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#9955bb"), "Deep lilac", 221));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#cc00cc"), "Deep magenta", 222));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffcba4"), "Deep peach", 223));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff1493"), "Deep pink", 224));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff9933"), "Deep saffron", 225));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#00bfff"), "Deep sky blue", 226));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#1560bd"), "Denim", 227));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#c19a6b"), "Desert", 228));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#edc9af"), "Desert sand", 229));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#696969"), "Dim gray", 230));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#1e90ff"), "Dodger blue", 231));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#d71868"), "Dogwood rose", 232));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#85bb65"), "Dollar bill", 233));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#967117"), "Drab", 234));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#00009c"), "Duke blue", 235));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e1a95f"), "Earth yellow", 236));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#c2b280"), "Ecru", 237));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#614051"), "Eggplant", 238));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f0ead6"), "Eggshell", 239));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#1034a6"), "Egyptian blue", 240));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#7df9ff"), "Electric blue", 241));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff003f"), "Electric crimson", 242));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#00ffff"), "Electric cyan", 243));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#00ff00"), "Electric green", 244));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#6f00ff"), "Electric indigo", 245));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f4bbff"), "Electric lavender", 246));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ccff00"), "Electric lime", 247));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#bf00ff"), "Electric purple", 248));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#3f00ff"), "Electric ultramarine", 249));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#8f00ff"), "Electric violet", 250));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffff00"), "Electric yellow", 251));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#50c878"), "Emerald", 252));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#96c8a2"), "Eton blue", 253));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#c19a6b"), "Fallow", 254));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#801818"), "Falu red", 255));
        // Equal in value to Fuchsia (id 281) and Magenta (id 386).
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff00ff"), "Famous", 256));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#b53389"), "Fandango", 257));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f400a1"), "Fashion fuchsia", 258));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e5aa70"), "Fawn", 259));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#4d5d53"), "Feldgrau", 260));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#71bc78"), "Fern", 261));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#4f7942"), "Fern green", 262));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff2800"), "Ferrari Red", 263));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#6c541e"), "Field drab", 264));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ce2029"), "Fire engine red", 265));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#b22222"), "Firebrick", 266));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e25822"), "Flame", 267));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fc8eac"), "Flamingo pink", 268));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f7e98e"), "Flavescent", 269));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#eedc82"), "Flax", 270));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fffaf0"), "Floral white", 271));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffbf00"), "Fluorescent orange", 272));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff1493"), "Fluorescent pink", 273));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ccff00"), "Fluorescent yellow", 274));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff004f"), "Folly", 275));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#228b22"), "Forest green", 276));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#a67b5b"), "French beige", 277));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#0072bb"), "French blue", 278));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#86608e"), "French lilac", 279));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f64a8a"), "French rose", 280));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff00ff"), "Fuchsia", 281));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff77ff"), "Fuchsia pink", 282));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e48400"), "Fulvous", 283));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#cc6666"), "Fuzzy Wuzzy", 284));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#dcdcdc"), "Gainsboro", 285));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e49b0f"), "Gamboge", 286));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f8f8ff"), "Ghost white", 287));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#b06500"), "Ginger", 288));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#6082b6"), "Glaucous", 289));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e6e8fa"), "Glitter", 290));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffd700"), "Gold", 291));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#996515"), "Golden brown", 292));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fcc200"), "Golden poppy", 293));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffdf00"), "Golden yellow", 294));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#daa520"), "Goldenrod", 295));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#a8e4a0"), "Granny Smith Apple", 296));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#808080"), "Gray", 297));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#465945"), "Gray asparagus", 298));
        // Matches Electric green (id 244) exactly, just as Yellow (id 542) matches Electric yellow
        // (id 251).
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#00ff00"), "Green", 299));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#1164b4"), "Green Blue", 300));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#adff2f"), "Green yellow", 301));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#a99a86"), "Grullo", 302));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#00ff7f"), "Guppie green", 303));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#663854"), "Halayà úbe", 304));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#446ccf"), "Han blue", 305));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#5218fa"), "Han purple", 306));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e9d66b"), "Hansa yellow", 307));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#3fff00"), "Harlequin", 308));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#c90016"), "Harvard crimson", 309));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#da9100"), "Harvest Gold", 310));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#808000"), "Heart Gold", 311));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#df73ff"), "Heliotrope", 312));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f400a1"), "Hollywood cerise", 313));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f0fff0"), "Honeydew", 314));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#49796b"), "Hooker green", 315));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff1dce"), "Hot magenta", 316));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff69b4"), "Hot pink", 317));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#355e3b"), "Hunter green", 318));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fcf75e"), "Icterine", 319));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#b2ec5d"), "Inchworm", 320));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#138808"), "India green", 321));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#cd5c5c"), "Indian red", 322));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e3a857"), "Indian yellow", 323));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#4b0082"), "Indigo", 324));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#002fa7"), "International Klein Blue", 325));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff4f00"), "International orange", 326));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#5a4fcf"), "Iris", 327));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f4f0ec"), "Isabelline", 328));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#009000"), "Islamic green", 329));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fffff0"), "Ivory", 330));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#00a86b"), "Jade", 331));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f8de7e"), "Jasmine", 332));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#d73b3e"), "Jasper", 333));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#a50b5e"), "Jazzberry jam", 334));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fada5e"), "Jonquil", 335));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#bdda57"), "June bud", 336));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#29ab87"), "Jungle green", 337));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e8000d"), "KU Crimson", 338));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#4cbb17"), "Kelly green", 339));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#c3b091"), "Khaki", 340));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#087830"), "La Salle Green", 341));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#d6cadd"), "Languid lavender", 342));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#26619c"), "Lapis lazuli", 343));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fefe22"), "Laser Lemon", 344));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#a9ba9d"), "Laurel green", 345));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#cf1020"), "Lava", 346));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e6e6fa"), "Lavender", 347));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ccccff"), "Lavender blue", 348));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fff0f5"), "Lavender blush", 349));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#c4c3d0"), "Lavender gray", 350));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#9457eb"), "Lavender indigo", 351));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ee82ee"), "Lavender magenta", 352));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e6e6fa"), "Lavender mist", 353));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fbaed2"), "Lavender pink", 354));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#967bb6"), "Lavender purple", 355));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fba0e3"), "Lavender rose", 356));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#7cfc00"), "Lawn green", 357));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fff700"), "Lemon", 358));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fff44f"), "Lemon Yellow", 359));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fffacd"), "Lemon chiffon", 360));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#bfff00"), "Lemon lime", 361));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f56991"), "Light Crimson", 362));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e68fac"), "Light Thulian pink", 363));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fdd5b1"), "Light apricot", 364));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#add8e6"), "Light blue", 365));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#b5651d"), "Light brown", 366));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e66771"), "Light carmine pink", 367));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f08080"), "Light coral", 368));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#93ccea"), "Light cornflower blue", 369));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e0ffff"), "Light cyan", 370));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f984ef"), "Light fuchsia pink", 371));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fafad2"), "Light goldenrod yellow", 372));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#d3d3d3"), "Light gray", 373));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#90ee90"), "Light green", 374));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f0e68c"), "Light khaki", 375));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#c8a2c8"), "Lilac", 376));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#bfff00"), "Lime", 377));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#32cd32"), "Lime green", 378));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#195905"), "Lincoln green", 379));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#faf0e6"), "Linen", 380));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#c19a6b"), "Lion", 381));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#534b4f"), "Liver", 382));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e62020"), "Lust", 383));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#18453b"), "MSU Green", 384));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffbd88"), "Macaroni and Cheese", 385));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff00ff"), "Magenta", 386));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#aaf0d1"), "Magic mint", 387));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f8f4ff"), "Magnolia", 388));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#c04000"), "Mahogany", 389));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fbec5d"), "Maize", 390));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#6050dc"), "Majorelle Blue", 391));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#0bda51"), "Malachite", 392));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#979aaa"), "Manatee", 393));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff8243"), "Mango Tango", 394));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#74c365"), "Mantis", 395));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#800000"), "Maroon", 396));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e0b0ff"), "Mauve", 397));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#915f6d"), "Mauve taupe", 398));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ef98aa"), "Mauvelous", 399));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#73c2fb"), "Maya blue", 400));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#0067a5"), "Medium Persian blue", 401));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#66ddaa"), "Medium aquamarine", 402));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#af4035"), "Medium carmine", 403));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f3e5ab"), "Medium champagne", 404));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#035096"), "Medium electric blue", 405));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#1c352d"), "Medium jungle green", 406));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fdbcb4"), "Melon", 407));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#191970"), "Midnight blue", 408));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#004953"), "Midnight green", 409));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffc40c"), "Mikado yellow", 410));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#3eb489"), "Mint", 411));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#faebd7"), "Moccasin", 412));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#967117"), "Mode beige", 413));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#73a9c2"), "Moonstone blue", 414));
        // Digits inside a name are ordinary text; the id is always the separate last argument.
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ae0c00"), "Mordant red 19", 415));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#addfad"), "Moss green", 416));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#30ba8f"), "Mountain Meadow", 417));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#997a8d"), "Mountbatten pink", 418));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#c54b8c"), "Mulberry", 419));
        // Repeats the value of Anti-flash white (id 10), just as Office green (id 430) repeats Ao
        // (id 14).
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f2f3f4"), "Munsell", 420));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f6adc6"), "Nadeshiko pink", 421));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#2a8000"), "Napier green", 422));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fada5e"), "Naples yellow", 423));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#000080"), "Navy blue", 424));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffa343"), "Neon Carrot", 425));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fe59c2"), "Neon fuchsia", 426));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#059033"), "North Texas Green", 427));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#0077be"), "Ocean Boat Blue", 428));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#cc7722"), "Ochre", 429));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#008000"), "Office green", 430));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#cfb53b"), "Old gold", 431));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#796878"), "Old lavender", 432));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#673147"), "Old mauve", 433));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#c08081"), "Old rose", 434));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#808000"), "Olive", 435));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#6b8e23"), "Olive Drab", 436));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#bab86c"), "Olive Green", 437));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#9ab973"), "Olivine", 438));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#0f0f0f"), "Onyx", 439));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#b784a7"), "Opera mauve", 440));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffa500"), "Orange", 441));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f8d568"), "Orange Yellow", 442));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#da70d6"), "Orchid", 443));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#654321"), "Otter brown", 444));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff6e4a"), "Outrageous Orange", 445));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#78184a"), "Pansy purple", 446));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffefd5"), "Papaya whip", 447));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#50c878"), "Paris Green", 448));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#aec6cf"), "Pastel blue", 449));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#800080"), "Patriarch", 450));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#536878"), "Payne grey", 451));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffe5b4"), "Peach", 452));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#d1e231"), "Pear", 453));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#eae0c8"), "Pearl", 454));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e6e200"), "Peridot", 455));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ccccff"), "Periwinkle", 456));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#32127a"), "Persian indigo", 457));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#df00ff"), "Phlox", 458));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fddde6"), "Piggy pink", 459));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffc0cb"), "Pink", 460));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fc74fd"), "Pink Flamingo", 461));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#93c572"), "Pistachio", 462));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e5e4e2"), "Platinum", 463));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#dda0dd"), "Plum", 464));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#cc8899"), "Puce", 465));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff7518"), "Pumpkin", 466));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#800080"), "Purple", 467));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#69359c"), "Purple Heart", 468));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fe4eda"), "Purple pizzazz", 469));
        // Shares its value with Air Force blue, the very first entry (id 1), so repeats are not
        // limited to neighboring entries.
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#5d8aa8"), "Rackley", 470));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e30b5d"), "Raspberry", 471));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#915f6d"), "Raspberry glace", 472));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#d68a59"), "Raw Sienna", 473));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff33cc"), "Razzle dazzle rose", 474));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff0000"), "Red", 475));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff5349"), "Red Orange", 476));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#a52a2a"), "Red brown", 477));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#d70040"), "Rich carmine", 478));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#0892d0"), "Rich electric blue", 479));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#b666d2"), "Rich lilac", 480));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff007f"), "Rose", 481));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#674846"), "Rose ebony", 482));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#aa98a9"), "Rose quartz", 483));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#905d5d"), "Rose taupe", 484));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ab4e52"), "Rose vale", 485));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#65000b"), "Rosewood", 486));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#d40000"), "Rosso corsa", 487));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e0115f"), "Ruby", 488));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff6700"), "Safety orange", 489));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff8c69"), "Salmon", 490));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#c2b280"), "Sand", 491));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#967117"), "Sand dune", 492));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ecd540"), "Sandstorm", 493));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#0f52ba"), "Sapphire", 494));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#704214"), "Sepia", 495));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#8a795d"), "Shadow", 496));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#c0c0c0"), "Silver", 497));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#87ceeb"), "Sky blue", 498));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#cf71af"), "Sky magenta", 499));
        // Same value as Dark powder blue (id 193).
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#003399"), "Smalt", 500));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fffafa"), "Snow", 501));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#a7fc00"), "Spring bud", 502));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#00ff7f"), "Spring green", 503));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#990000"), "Stizza", 504));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e4d96f"), "Straw", 505));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffcc33"), "Sunglow", 506));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fad6a5"), "Sunset", 507));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#fd5e53"), "Sunset Orange", 508));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f28500"), "Tangerine", 509));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffcc00"), "Tangerine yellow", 510));
        // Dark lava (id 181) and Dark taupe (id 205) have this same hex string.
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#483c32"), "Taupe", 511));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#8b8589"), "Taupe gray", 512));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#008080"), "Teal", 513));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e2725b"), "Terra cotta", 514));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ff6347"), "Tomato", 515));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#746cc0"), "Toolbox", 516));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#deaa88"), "Tumbleweed", 517));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#66424d"), "Tuscan red", 518));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#8a496b"), "Twilight lavender", 519));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#3cd070"), "UFO Green", 520));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#635147"), "Umber", 521));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#5b92e5"), "United Nations blue", 522));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ae2029"), "Upsdell red", 523));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f3e5ab"), "Vanilla", 524));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#c5b358"), "Vegas gold", 525));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#c80815"), "Venetian red", 526));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#43b3ae"), "Verdigris", 527));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#e34234"), "Vermilion", 528));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#a020f0"), "Veronica", 529));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ee82ee"), "Violet", 530));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f75394"), "Violet Red", 531));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#40826d"), "Viridian", 532));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#004242"), "Warm black", 533));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#00ffff"), "Waterspout", 534));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#645452"), "Wenge", 535));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f5deb3"), "Wheat", 536));
        // Color.parseColor turns #ffffff into 0xFFFFFFFF, which as a Java int is -1. Code
        // comparing it should compare whole int values, not test the sign.
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffffff"), "White", 537));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#f5f5f5"), "White smoke", 538));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#722f37"), "Wine", 539));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#c9a0dc"), "Wisteria ", 540));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#738678"), "Xanadu", 541));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#ffff00"), "Yellow", 542));
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#0014a8"), "Zaffre", 543));
        // The highest id is 544. A color appended after this entry should take 545 to keep index
        // equal to id minus 1; reusing an existing id would leave two entries answering to one
        // number.
        EntryData.listOfPredefinedColors.add(new PredefinedColorsObject(Color.parseColor("#2c1608"), "Zinnwaldite brown", 544));
    }

    /**
     * Refills listOfPredefinedPatterns with 35 drawable-backed patterns. Each carries a drawable
     * resource id, a pattern id from 1 to 35 in insertion order, and one of three blend constants
     * from PredefinedPatternsObject. The blend constant is chosen per entry here and is not
     * derived from the drawable, so the suffix in the resource name and the constant passed must
     * be kept in step by hand.
     */
    public static void GenerateArrayOfPredefinedPatterns() {
        // A new list each call, so repeated calls do not stack duplicate patterns.
        EntryData.listOfPredefinedPatterns = new ArrayList<>();

        // R.drawable fields are generated constants, so removing or renaming a drawable stops this
        // code from compiling rather than failing at run time. Patterns 1 and 2 use noBlendMode.
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt1_noblend, 1, PredefinedPatternsObject.noBlendMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt2_noblend, 2, PredefinedPatternsObject.noBlendMode));
        // The first screenMode entry. By count the table holds 6 screen, 21 multiply and 8
        // no-blend entries.
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt3_screen, 3, PredefinedPatternsObject.screenMode));
        // The first multiplyMode entry. Multiply entries run unbroken from 11 to 21 and from 29 to
        // 32.
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt4_multiply, 4, PredefinedPatternsObject.multiplyMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt5_screen, 5, PredefinedPatternsObject.screenMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt6_screen, 6, PredefinedPatternsObject.screenMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt7_screen, 7, PredefinedPatternsObject.screenMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt8_multiply, 8, PredefinedPatternsObject.multiplyMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt9_multiply, 9, PredefinedPatternsObject.multiplyMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt10_screen, 10, PredefinedPatternsObject.screenMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt11_multiply, 11, PredefinedPatternsObject.multiplyMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt12_multiply, 12, PredefinedPatternsObject.multiplyMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt13_multiply, 13, PredefinedPatternsObject.multiplyMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt14_multiply, 14, PredefinedPatternsObject.multiplyMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt15_multiply, 15, PredefinedPatternsObject.multiplyMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt16_multiply, 16, PredefinedPatternsObject.multiplyMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt17_multiply, 17, PredefinedPatternsObject.multiplyMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt18_multiply, 18, PredefinedPatternsObject.multiplyMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt19_multiply, 19, PredefinedPatternsObject.multiplyMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt20_multiply, 20, PredefinedPatternsObject.multiplyMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt21_multiply, 21, PredefinedPatternsObject.multiplyMode));
        // The last screenMode entry; every screen pattern has an id of 22 or lower.
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt22_screen, 22, PredefinedPatternsObject.screenMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt23_multiply, 23, PredefinedPatternsObject.multiplyMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt24_multiply, 24, PredefinedPatternsObject.multiplyMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt25_multiply, 25, PredefinedPatternsObject.multiplyMode));
        // Drawables with the _normal suffix also get noBlendMode, like the _noblend ones at ids 1
        // and 2, so both suffixes map to the one constant.
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt26_normal, 26, PredefinedPatternsObject.noBlendMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt27_normal, 27, PredefinedPatternsObject.noBlendMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt28_normal, 28, PredefinedPatternsObject.noBlendMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt29_multiply, 29, PredefinedPatternsObject.multiplyMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt30_multiply, 30, PredefinedPatternsObject.multiplyMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt31_multiply, 31, PredefinedPatternsObject.multiplyMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt32_multiply, 32, PredefinedPatternsObject.multiplyMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt33_normal, 33, PredefinedPatternsObject.noBlendMode));
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt34_normal, 34, PredefinedPatternsObject.noBlendMode));
        // The last id is 35. Ids are literals, so an appended pattern should take 36 to keep index
        // equal to id minus 1.
        EntryData.listOfPredefinedPatterns.add(new PredefinedPatternsObject(R.drawable.patt35_normal, 35, PredefinedPatternsObject.noBlendMode));
    }

    /**
     * Refills listOfPredefinedBackgrounds with six entries, each built from two int literals. The
     * second argument runs 1 to 6 in insertion order, while the first takes the values 1, 9, 17,
     * 25, 33 and 45.
     */
    public static void GenerateArrayOfPredefinedBackgrounds() {
        // Replaced rather than cleared, so a caller still holding the old list is not affected by
        // this rebuild.
        EntryData.listOfPredefinedBackgrounds = new ArrayList<>();

        // The first argument is not derived from the second anywhere in this method; each pair is
        // written out, so changing one value changes only its own entry.
        EntryData.listOfPredefinedBackgrounds.add(new PredefinedBackgroundsObject(1, 1));
        EntryData.listOfPredefinedBackgrounds.add(new PredefinedBackgroundsObject(9, 2));
        EntryData.listOfPredefinedBackgrounds.add(new PredefinedBackgroundsObject(17, 3));
        EntryData.listOfPredefinedBackgrounds.add(new PredefinedBackgroundsObject(25, 4));
        EntryData.listOfPredefinedBackgrounds.add(new PredefinedBackgroundsObject(33, 5));
        // In the first argument, the gap is 8 between consecutive entries up to 33 and 12 for this
        // last one. Nothing here computes these values, so keep each literal as written.
        EntryData.listOfPredefinedBackgrounds.add(new PredefinedBackgroundsObject(45, 6));
    }

    /**
     * Resets listOfDataForViewPagerPages to ten fixed page configurations. While the first-run
     * flag in the default preferences is unset, it also saves each page through ComplexPreferences
     * under a numbered key, then sets the flag so later calls skip the save. It finishes by
     * setting IntegerValues.numberOfPredefinedDots to 10, the number of pages added here. The
     * in-memory list is rebuilt from literals every time; anything saved earlier is neither read
     * back nor merged by this method.
     */
    public static void SetDefaultStatesForPredefinedViewPagerPages() {
        // A new list on each call, so the defaults below replace whatever a caller changed in the
        // previous list object.
        EntryData.listOfDataForViewPagerPages = new ArrayList<>();

        // Each page gets a font file name, an opaque white color from parseColor, and two int
        // literals. The font name is kept verbatim, spaces and commas included.
        EntryData.listOfDataForViewPagerPages.add(new ViewPagerPageData("Action Is, Shaded JL.ttf", Color.parseColor("#ffffff"), 28, 6));
        EntryData.listOfDataForViewPagerPages.add(new ViewPagerPageData("Brewsky.ttf", Color.parseColor("#ffffff"), 33, 4));
        EntryData.listOfDataForViewPagerPages.add(new ViewPagerPageData("Chalk Line Outline.ttf", Color.parseColor("#ffffff"), 12, 5));
        EntryData.listOfDataForViewPagerPages.add(new ViewPagerPageData("CloisterBlack.ttf", Color.parseColor("#ffffff"), 17, 3));
        // Pages are indexed by their position in this sequence, so reordering these lines changes
        // which stored key each default page is saved under.
        EntryData.listOfDataForViewPagerPages.add(new ViewPagerPageData("Dancing Script.ttf", Color.parseColor("#ffffff"), 34, 6));
        EntryData.listOfDataForViewPagerPages.add(new ViewPagerPageData("Freshman.ttf", Color.parseColor("#ffffff"), 29, 2));
        EntryData.listOfDataForViewPagerPages.add(new ViewPagerPageData("Jacked_Font.ttf", Color.parseColor("#ffffff"), 25, 4));
        EntryData.listOfDataForViewPagerPages.add(new ViewPagerPageData("GrandHotel-Regular.ttf", Color.parseColor("#ffffff"), 23, 6));
        EntryData.listOfDataForViewPagerPages.add(new ViewPagerPageData("HennyPenny-Regular.ttf", Color.parseColor("#ffffff"), 32, 5));
        // The tenth and last page, so the list is indexed 0 to 9. The save loop below takes its
        // bound from the list size, while the dot count at the end is a separate literal.
        EntryData.listOfDataForViewPagerPages.add(new ViewPagerPageData("JerseyLetters.ttf", Color.parseColor("#ffffff"), 14, 4));


        // Opens the app's default preferences, which hold only the first-run flag; the page
        // objects go to the separate ComplexPreferences store opened below.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getAppContext());

        // Store the default page data only on first run
        if (!sharedPreferences.getBoolean(Keys.KEY_USER_CUSTOMISATION_INITIALY_SET, false)) {

            // Opened with MODE_PRIVATE and only on the first-run path; later calls never touch
            // this store.
            ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(ApplicationClass.getAppContext(), Keys.COMPLEX_PREFS_VIEW_PAGER_DATA, Context.MODE_PRIVATE);
            // The bound comes from the list just built, so adding or removing a default page
            // changes how many keys are written.
            for (int i = 0; i < EntryData.listOfDataForViewPagerPages.size(); i++) {
                // Each key is the prefix followed by the index as text: with a prefix P, page 0 is
                // stored under P0 and page 9 under P9. Page order in the list therefore decides
                // which stored slot each default lands in.
                complexPreferences.putObject(Keys.COMPLEX_PREFS_VIEW_PAGER_DATA_PREFIX + i, listOfDataForViewPagerPages.get(i));
                // commit is called once per page, inside the loop, rather than once after it, so
                // each page's write is finished before the next one starts.
                complexPreferences.commit();
            }

            // The flag is set only after the loop and written with apply, which saves it in the
            // background. If any page write throws first, the flag stays unset and the next call
            // writes all ten pages again.
            sharedPreferences.edit().putBoolean(Keys.KEY_USER_CUSTOMISATION_INITIALY_SET, true).apply();
        }

        // Runs on every call, first run or not. The value 10 matches the ten pages added above,
        // but it is a separate literal that will not change by itself if the page count does.
        IntegerValues.numberOfPredefinedDots = 10;
    }

    /**
     * A plain public, non-final string; nothing in this class reads it, and other code can
     * reassign it at run time.
     */
    public static String FBPageUserName = "examplepage";
    /**
     * Kept as a String, so no numeric format is checked here; like the field above, it is unused
     * within this class.
     */
    public static String FBPageID = "YOUR_FB_PAGE_ID";

    /**
     * Seventeen Android package names in a public, mutable array. The order is kept exactly as
     * written, and nothing here checks whether any of these packages is installed.
     */
    public static String[] listOfOptionalpackagesForDefaultshare = {

            "com.facebook.orca",
            "com.viber.voip",
            "com.dropbox.android",
            "com.skype.raider",
            "com.google.android.talk",
            "com.whatsapp",
            "com.google.android.apps.plus",
            "jp.naver.line.android",
            "com.tencent.mm",
            "com.google.android.apps.messaging",
            "com.kakao.talk",
            "kik.android",
            "com.snapchat.android",
            "com.linecorp.conference",
            "com.bbm",
            "com.sgiggle.production",
            "com.chopchat.mobile"

    };


}
