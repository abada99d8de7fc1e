/*
 * Robolectric tests of the app's ad slots when no ad can load, on a 360 by 640 dp xhdpi screen.
 * One test reads private fields by reflection and waits until the first screen's banner has been
 * tried and has stopped loading. It then expects no banner view and an empty native ad wrapper.
 * The other test taps Continue with test photos present and no ad loaded. It expects no
 * interstitial shown, no ad activity started and the gallery visible.
 */
package com.elvazo.photofun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.dorririx.BottomFixedAd.NBannerSBannerAdManager;
import com.dorririx.bannerhelper.BannerHelper;
import com.lannetia.Tags;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdsTest {

    /** The ads SDK gives up on a load after a minute of its clock: the clock runs fast while the SDK's threads work. */
    private static boolean waitForAds(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // Thirty seconds of real time, because the SDK loads on its own threads. Each turn also
        // moves the main looper's clock by one second, so its callbacks and timeouts come due.
        long end = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void theFirstScreensAdSlotStaysEmptyWhenItsAdsFailToLoad() throws Exception {
        AppHost.grantStorage();
        MainActivity activity = AppHost.launch().get();
        AppHost.tapContinue(activity);
        NBannerSBannerAdManager topAds = (NBannerSBannerAdManager) AppHost.value(activity, MainActivity.class, "adsFirstScreenAbove");

        // the native ad fails, so the banner is tried; then the banner fails too
        assertTrue(waitForAds(() -> (Boolean) AppHost.value(topAds, NBannerSBannerAdManager.class, "bannerInitialLoadStarted")));
        BannerHelper banner = (BannerHelper) AppHost.value(topAds, NBannerSBannerAdManager.class, "bannerHelper");
        Object bannerView = AppHost.value(banner, BannerHelper.class, "adMobbannerView");
        // The banner must have stopped loading, whether or not it failed, before its absence
        // proves anything.
        assertTrue(waitForAds(() -> !((com.google.android.gms.ads.AdView) bannerView).isLoading()));

        assertEquals(null, banner.getAdMobbannerView());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.native_ads_wrapper)).getChildCount());
    }

    @Test
    public void theEntryInterstitialWithNoAdLetsTheAppGoOnToTheGallery() throws Exception {
        AppHost.putPhotos();
        AppHost.grantStorage();
        MainActivity activity = AppHost.launch().get();

        AppHost.tapContinue(activity);

        assertFalse(activity.isInterstitialShown());
        Intent started = shadowOf(activity).getNextStartedActivity();
        // A null means no activity was started. Otherwise, the next started activity must not be
        // the ads SDK's AdActivity.
        assertTrue(started == null || !started.getComponent().getClassName().contains("AdActivity"));
        assertNotNull(AppHost.shown(activity, Tags.GALLERY_FRAGMENT_TAG));
    }
}
