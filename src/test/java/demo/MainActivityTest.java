/*
 * Launches MainActivity under Robolectric and drives it the way the game script does, through the
 * static onCallFromJavascript entry point, then checks views, ad state and what went back to the
 * script. Posted ad callbacks and delayed countdowns run only when idle moves the main looper's
 * clock on, so call idles 100 ms after each script call. Replies to the script come from the
 * ConchJNI log, and engine lifecycle comes from the GameEngine log. Static state is reset around
 * each test because it outlives a single launch.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.reward.RewardAd;
import com.sui.oceanfarm.huawei.R;

import eldetia.game.config.config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowActivity;

/** The main page and the game script's calls. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The two replies sent back to the script: a granted reward, and no video available.
     */
    private static final String REWARDED = "window.videoCallBack()";
    private static final String NO_VIDEO = "window.noVideoCallBack()";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startMainPage() {
        // Both fields are static and survive from one test to the next, so zeroing them keeps an
        // earlier test's reward misses from changing the replies here.
        MainActivity.noVideoTime = 0;
        MainActivity.isCanGewReward = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Lets the ad loads posted during setup finish, so the banner, interstitial and reward ad
        // are ready before any test body runs.
        idle(100);
    }

    @After
    public void resetSettings() {
        // Both flags are static, and some tests turn them on; later tests would otherwise get
        // video ads or a real network check.
        VideoOperator.serveVideoAds(false);
        config.GetInstance().m_bCheckNetwork = false;
    }

    private static void idle(long millis) {
        // Runs every task posted or delayed up to millis from now, including tasks posted by those
        // tasks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** What the game's script was told, as the engine stand-in logs it. */
    private static List<String> game() {
        return logs("ConchJNI");
    }

    private void call(String name, String para) {
        MainActivity.onCallFromJavascript(name, para);
        idle(100);
    }

    private ViewGroup container(int id) {
        return activity.findViewById(id);
    }

    private int bannerVisibility() {
        return activity.findViewById(R.id.hw_banner_view).getVisibility();
    }

    // Main screen and lifecycle

    @Test
    public void mainScreenSetsUpEngineAdsAndSplash() {
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(container(R.id.game_container).getChildAt(0) instanceof AbsoluteLayout);
        assertTrue(logs("GameEngine").containsAll(Arrays.asList(
                "option localize=true", "option gameUrl=http://stand.alone.version/index.js")));
        assertEquals(View.VISIBLE, bannerVisibility());
        assertTrue(MainActivity.interstitialAd.isLoaded());
        assertNotNull(MainActivity.rewardAd);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SplashDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void lifecycleReachesTheEngine() {
        controller.pause().resume().pause().stop().destroy();
        // setup already created, started and resumed the page, which gives init 3 and the first
        // resume; the chain adds pause, resume, pause and destroy, and stop logs nothing.
        assertEquals(Arrays.asList("option localize=true", "option gameUrl=http://stand.alone.version/index.js",
                "init 3", "resume", "pause", "resume", "pause", "destroy"), logs("GameEngine"));
    }

    // Interstitial

    @Test
    public void interstShowsLoadedAdAndLoadsTheNextAfterClose() {
        // Deliberately not idled: show clears the loaded flag at once, while the close callback
        // and the next load run only during the idle below.
        MainActivity.onCallFromJavascript("interst", "");
        assertFalse(MainActivity.interstitialAd.isLoaded());
        idle(100);
        assertTrue(MainActivity.interstitialAd.isLoaded());
    }

    @Test
    public void interstWithNoAdLoadedLoadsOne() {
        MainActivity.interstitialAd = new InterstitialAd(activity);
        call("interst", "");
        assertTrue(MainActivity.interstitialAd.isLoaded());
    }

    // Reward ad

    @Test
    public void rewardGrantsAndBringsBannerBack() {
        // Hiding the banner first means the later VISIBLE check shows that the reward path itself
        // brings it back.
        call("hidebanner", "");
        call("reward", "");
        assertEquals(Arrays.asList(REWARDED), game());
        assertEquals(View.VISIBLE, bannerVisibility());
    }

    @Test
    public void rewardMissesAnswerByCounter() {
        // Each pass is a miss, because the call works on the old ad and the idle then finds the
        // new one not ready; from a zero counter, misses one and two still grant and the third
        // replies NO_VIDEO.
        for (int i = 0; i < 3; i++) {
            MainActivity.onCallFromJavascript("reward", "");
            // The ad that loads is no longer the one that is asked whether it is ready.
            MainActivity.rewardAd = new RewardAd(activity, "not ready");
            idle(100);
        }
        assertEquals(Arrays.asList(REWARDED, REWARDED, NO_VIDEO), game());

        // After the reset, a reward that plays and then one miss are expected to give REWARDED and
        // then NO_VIDEO, unlike the two free grants from zero above.
        MainActivity.noVideoTime = 0;
        call("reward", "");
        MainActivity.onCallFromJavascript("reward", "");
        MainActivity.rewardAd = new RewardAd(activity, "not ready");
        idle(100);
        assertEquals(Arrays.asList(REWARDED, REWARDED, NO_VIDEO, REWARDED, NO_VIDEO), game());
    }

    @Test
    public void rewardThatFailsToLoadAnswersByCounter() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, three calls are expected to reply like three misses: two grants
        // and then NO_VIDEO.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (int i = 0; i < 3; i++) {
            call("reward", "");
        }
        assertEquals(Arrays.asList(REWARDED, REWARDED, NO_VIDEO), game());
    }

    // Banner and big banner

    @Test
    public void bannerShowsAndHidebannerClearsBigBanner() {
        call("bigbanner", "show");
        assertEquals(1, container(R.id.game_container3).getChildCount());
        // hidebanner empties the big banner container as well as hiding the small banner, and
        // banner then shows the small one again.
        call("hidebanner", "");
        assertEquals(0, container(R.id.game_container3).getChildCount());
        assertEquals(View.INVISIBLE, bannerVisibility());
        call("banner", "");
        assertEquals(View.VISIBLE, bannerVisibility());
    }

    private int bigBannerMediaHeightDp() {
        call("bigbanner", "show");
        assertEquals(View.INVISIBLE, bannerVisibility());
        View media = container(R.id.game_container3).findViewById(R.id.ad_media);
        // Converts pixels to dp by dividing by the display density and rounding; for example, 400
        // px at density 2.0 gives 200.
        return Math.round(media.getLayoutParams().height / activity.getResources().getDisplayMetrics().density);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void bigBannerOnTallScreenIsLargeAndCloses() {
        // A height to width ratio of 780 / 360 ≈ 2.17 gets 200 dp of media; the 640 / 360 ≈ 1.78
        // screen below gets 100 dp.
        assertEquals(200, bigBannerMediaHeightDp());
        container(R.id.game_container3).findViewById(R.id.ad_call_close3).performClick();
        assertEquals(0, container(R.id.game_container3).getChildCount());
        call("bigbanner", "hide");
        assertEquals(View.VISIBLE, bannerVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void bigBannerOnWideRatioScreenIsSmall() {
        assertEquals(100, bigBannerMediaHeightDp());
    }

    @Test
    public void bigBannerVideoEndLeavesNativeInterstitialAndGameAlone() {
        // The native interstitial loads before video is turned on, and each VideoOperator reads
        // the flag when it is made, so only the big banner's ad plays a video.
        call("navite", "");
        VideoOperator.serveVideoAds(true);
        call("bigbanner", "show");
        // At VIDEO_LENGTH the big banner's video ends; that end is expected to leave both ads on
        // screen and send nothing to the script.
        idle(VideoOperator.VIDEO_LENGTH);
        assertEquals(1, container(R.id.game_container3).getChildCount());
        assertEquals(View.VISIBLE, container(R.id.game_container2).getChildAt(0).getVisibility());
        assertTrue(game().isEmpty());
    }

    // Native interstitial

    @Test
    public void naviteShowsNativeInterstitialThatCloses() {
        call("navite", "");
        ViewGroup interstitials = container(R.id.game_container2);
        assertEquals(1, interstitials.getChildCount());
        interstitials.findViewById(R.id.ad_call_close).performClick();
        assertEquals(0, interstitials.getChildCount());
    }

    // Vibration

    @Test
    public void shakeCallsVibrate() {
        // Read back as the last duration on the vibrator's shadow: 30, 60 and 80 ms.
        String[] names = {"shake", "short", "shakelong"};
        long[] millis = {30, 60, 80};
        for (int i = 0; i < names.length; i++) {
            call(names[i], "");
            assertEquals(millis[i], shadowOf(MainActivity.vibrator).getMilliseconds());
        }
    }

    // Native reward video

    private TextView startNativeRewardVideo() {
        VideoOperator.serveVideoAds(true);
        // Turning video on first makes the loaded native ad play a video, which drives the
        // countdown in close_txt_lab.
        activity.initHuaweiNativeAd("reward");
        idle(100);
        return container(R.id.game_container2).findViewById(R.id.close_txt_lab);
    }

    @Test
    public void nativeRewardCountsDownThenCloseRewards() {
        TextView countdown = startNativeRewardVideo();
        idle(1000);
        // After one second the label shows count_down with 4, and at five seconds it asks for the
        // close click, still before the 8000 ms video end.
        assertEquals(activity.getString(R.string.count_down, "4"), countdown.getText().toString());
        idle(4000);
        assertEquals("Bonus Achieved Click X", countdown.getText().toString());
        container(R.id.game_container2).findViewById(R.id.ad_call_close2).performClick();
        assertEquals(0, container(R.id.game_container2).getChildCount());
        assertEquals(Arrays.asList(REWARDED), game());
    }

    @Test
    public void nativeRewardClosedBeforeCountdownFails() {
        startNativeRewardVideo();
        idle(2000);
        container(R.id.game_container2).findViewById(R.id.ad_call_close2).performClick();
        // Idling past VIDEO_LENGTH shows that the early close alone decides the reply, because
        // VideoOperator ends a video only while its view is attached.
        idle(10000);
        assertEquals(Arrays.asList("window.videoCallBackFail()"), game());
    }

    @Test
    public void nativeRewardVideoEndClearsAndRewards() {
        startNativeRewardVideo();
        // With no close click, the video ending at VIDEO_LENGTH clears the container and grants
        // the reward.
        idle(VideoOperator.VIDEO_LENGTH);
        assertEquals(0, container(R.id.game_container2).getChildCount());
        assertEquals(Arrays.asList(REWARDED), game());
    }

    // Network check

    @Test
    public void networkCheckFollowsConfigFlag() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With m_bCheckNetwork false the check reports a network even though none is active; only
        // with the flag on does it follow the active network.
        assertTrue(activity.isOpenNetwork(activity));
        config.GetInstance().m_bCheckNetwork = true;
        assertFalse(activity.isOpenNetwork(activity));
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(activity.isOpenNetwork(activity));
    }

    @Test
    public void settingNetworkOpensWirelessSettingsOrFinishes() {
        // Request code 7 is expected back with the wireless settings intent; the negative button
        // instead finishes the page.
        activity.settingNetwork(activity, 7);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        assertEquals(7, settings.requestCode);
        assertFalse(activity.isFinishing());

        activity.settingNetwork(activity, 7);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(activity.isFinishing());
    }
}
