package entrydata;

/**
 * The app's accounts with outside services. Placeholders: fill in the real values before release.
 */
public class AppIdentifiers {

    public static String flurryID = "YOUR_FLURRY_API_KEY";

    public static String LINK_NA_PRIVACY_POLICY = "http://share-link.example/privacy";
}
