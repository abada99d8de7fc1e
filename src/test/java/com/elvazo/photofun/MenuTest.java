/*
 * Covers the gallery's side menu: opening and closing it, choosing a language, the intents its
 * items start, and fetching a publisher id for the more-apps link. gallery() seeds photos, grants
 * storage, launches and taps continue before each menu test. serve() starts a local JDK HttpServer
 * that counts requests and points the static StaticMembersMoreApps.LINK_NA_MORE_APPS at it.
 * tearDown undoes the JVM-wide state the tests touch.
 */
package com.elvazo.photofun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannetia.StringValues;
import com.lorsarex.helper.StaticMembersMoreApps;
import com.sun.net.httpserver.HttpServer;

import entrydata.AppIdentifiers;
import entrydata.EntryData;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MenuTest {

    /**
     * Only serve() sets this. It stays null in tests that start no server, which is why tearDown
     * checks it.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        // Locale.setDefault is JVM-wide and the language test switches it to German, so it is set
        // back to US for the tests that follow.
        Locale.setDefault(Locale.US);
        if (server != null) {
            server.stop(0);
        }
        // The link is a static field, so it would otherwise keep pointing at this test's stopped
        // server.
        StaticMembersMoreApps.LINK_NA_MORE_APPS = "http://127.0.0.1:9/publisher_id.json";
    }

    private static MainActivity gallery() throws Exception {
        AppHost.putPhotos();
        AppHost.grantStorage();
        MainActivity activity = AppHost.launch().get();
        AppHost.tapContinue(activity);
        return activity;
    }

    private static boolean menuOpen(MainActivity activity) {
        // The menu counts as open while the click blocker behind it is visible.
        return activity.findViewById(R.id.settings_click_blocker).getVisibility() == View.VISIBLE;
    }

    private static void openMenu(MainActivity activity) {
        activity.findViewById(R.id.left_hamburger).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        assertTrue(menuOpen(activity));
    }

    @Test
    public void theHamburgerOpensTheSideMenuAndTheBlockerTheArrowAndBackCloseIt() throws Exception {
        MainActivity activity = gallery();

        openMenu(activity);
        activity.findViewById(R.id.settings_click_blocker).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        assertFalse(menuOpen(activity));

        openMenu(activity);
        activity.findViewById(R.id.settings_back_click).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        assertFalse(menuOpen(activity));

        openMenu(activity);
        AppHost.pressBack(activity);
        assertFalse(menuOpen(activity));
        // Back must close the menu without finishing the activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void choosingALanguageKeepsItSetsTheLocaleAndTheCaptionsFollow() throws Exception {
        MainActivity activity = gallery();
        openMenu(activity);
        activity.findViewById(R.id.choose_language_btn).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.choose_languageScreen).getVisibility());
        RecyclerView languages = activity.findViewById(R.id.choose_language_recycler);
        // The language list size is pinned at 25.
        assertEquals(25, languages.getAdapter().getItemCount());

        AppHost.clickItem(languages, 3, 0); // Deutsch
        AppHost.idle(Duration.ofSeconds(2));

        assertEquals("de", PreferenceManager.getDefaultSharedPreferences(activity).getString("key_choosen_language", null));
        assertEquals("de", Locale.getDefault().getLanguage());
        // Choosing a language recreates the activity, so the new instance is taken from the last
        // launch controller.
        MainActivity recreated = AppHost.lastLaunch.get();
        assertEquals("de", StringValues.currentUserLanguageCode);
        assertEquals("de", recreated.getResources().getConfiguration().locale.getLanguage());
        // there is no German caption file: the English captions stand in
        assertEquals("Friends make every day brighter", EntryData.listOfPredefinedCaptions.get(0).getCaptionTextValue());
    }

    private static Intent tapItem(MainActivity activity, int item) {
        activity.findViewById(item).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        // getNextStartedActivity removes the intent it returns, so each call sees the intent
        // started by this tap, provided each earlier tap started exactly one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachMenuItemSendsItsIntent() throws Exception {
        MainActivity activity = gallery();
        AppHost.idle(Duration.ofSeconds(2)); // the more-apps helper is made 1.5 s after the start

        Intent facebook = tapItem(activity, R.id.fb_like_btn);
        assertEquals(Uri.parse("http://www.facebook.com/" + EntryData.FBPageUserName), facebook.getData());

        Intent rate = tapItem(activity, R.id.rate_btn);
        assertEquals(Uri.parse("market://details?id=com.elvazo.photofun"), rate.getData());
        // Once the rate item has been used, it hides itself.
        assertEquals(View.GONE, activity.findViewById(R.id.rate_btn).getVisibility());

        // The share item wraps an ACTION_SEND in a chooser, and the inner stream is a content Uri
        // from the app's FileProvider.
        Intent chooser = tapItem(activity, R.id.share_btn_main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(BuildConfig.fileProvider, ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        Intent privacy = tapItem(activity, R.id.pp_btn_main);
        assertEquals(Uri.parse(AppIdentifiers.LINK_NA_PRIVACY_POLICY), privacy.getData());

        Intent moreApps = tapItem(activity, R.id.more_apps_btn);
        // No publisher id has been fetched and stored here, so the store link uses the default id
        // and is aimed at the store app's package.
        assertEquals(Uri.parse("https://play.google.com/store/apps/dev?id=" + StaticMembersMoreApps.DefaultPublisherId), moreApps.getData());
        assertEquals("com.android.vending", moreApps.getPackage());
    }

    private AtomicInteger serve(String body) throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back after start to build the
        // link.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/publisher_id.json", exchange -> {
            requests.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count of the UTF-8 body, not its character count.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The link must be set before AppHost.launch(), because the fetch happens after launch.
        StaticMembersMoreApps.LINK_NA_MORE_APPS = "http://127.0.0.1:" + server.getAddress().getPort() + "/publisher_id.json";
        return requests;
    }

    private static String publisherId() {
        // Falls back to the default id when nothing is stored, so an unchanged value cannot be
        // told apart from a stored default.
        return PreferenceManager.getDefaultSharedPreferences(AppHost.app()).getString(StaticMembersMoreApps.KLJUC_TERMIN_ZA_PRETRAGU_MORE_APPS, StaticMembersMoreApps.DefaultPublisherId);
    }

    @Test
    public void thePublisherIdIsFetchedAndKeptThreeDays() throws Exception {
        AtomicInteger requests = serve("{\"publisher_ID\": \"Acme+Studio\"}");
        AppHost.launch();
        // Waits until the id from the served JSON is stored, then requires that exactly one
        // request was made.
        assertTrue(AppHost.waitFor(() -> "Acme+Studio".equals(publisherId()), Duration.ofSeconds(10)));
        assertEquals(1, requests.get());
        long fetchedAt = PreferenceManager.getDefaultSharedPreferences(AppHost.app()).getLong(StaticMembersMoreApps.KLJUC_VREME_ZADNJE_USPESNE_PROVERE_MORE_APPS, -1);
        // The time of the successful fetch is stored and must be within a minute of now.
        assertTrue(System.currentTimeMillis() - fetchedAt < 60_000);

        // within three days, a new start fetches nothing
        AppHost.launch();
        // The condition never holds, so this only lets three seconds pass, giving the second
        // launch time to make a request.
        AppHost.waitFor(() -> false, Duration.ofSeconds(3));
        assertEquals(1, requests.get());
    }

    @Test
    public void aServerAnswerWithoutAnIdKeepsTheDefault() throws Exception {
        AtomicInteger requests = serve("{\"something_else\": 1}");
        AppHost.launch();
        // The server answered once, but the body has no publisher_ID field.
        assertTrue(AppHost.waitFor(() -> requests.get() == 1, Duration.ofSeconds(10)));
        AppHost.waitFor(() -> false, Duration.ofSeconds(1));

        assertEquals(StaticMembersMoreApps.DefaultPublisherId, publisherId());
        // Without an id, nothing is stored: the publisher id stays at the default and the fetch
        // time stays at the -1 fallback.
        assertEquals(-1, PreferenceManager.getDefaultSharedPreferences(AppHost.app()).getLong(StaticMembersMoreApps.KLJUC_VREME_ZADNJE_USPESNE_PROVERE_MORE_APPS, -1));
    }
}
