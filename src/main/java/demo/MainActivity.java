/*
 * Hosts a game engine's view in a full-screen activity and answers named requests from the game's
 * script with ads, banner changes and vibration. Results go back to the script through
 * ConchJNI.RunJS callbacks such as window.videoCallBack. onCreate shows the splash, builds the
 * engine, inflates the banners layout and starts the interstitial and banner loads, in that order.
 * onCallFromJavascript is the dispatch point: it posts view work to the UI thread and routes each
 * request to the reward, interstitial, banner or native-ad path. Native ads share mutable state:
 * huawei_navite_showad picks how a loaded ad is laid out, and a five-second countdown sets
 * isCanGewReward, which decides what the reward close button reports.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsTools;
import com.sui.oceanfarm.huawei.R;

import eldetia.game.IMarket.IPlugin;
import eldetia.game.IMarket.IPluginRuntimeProxy;
import eldetia.game.Market.GameEngine;
import eldetia.game.browser.ConchJNI;
import eldetia.game.config.config;

/**
 * Hosts the EldeTia game view and serves calls from the game script for ads and vibration. Most
 * static helpers reach the activity through app, so they need onCreate to have run first.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Created in initEngine; the lifecycle overrides forward to it only after isLoad has been set.
     */
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;

    public static final int AR_CHECK_UPDATE = 1;
    /**
     * Holds game_container with the engine view; locals of the same name in later methods shadow
     * it and refer to game_container2 or game_container3.
     */
    public static FrameLayout gameContainer;

    /**
     * Assigned in onCreate before initEngine, so countDownTimer, the dislike handler and the other
     * static callbacks can reach views through it.
     */
    private static MainActivity app;
    /**
     * Set only at the end of initEngine's engine setup, so pause, resume and destroy skip mPlugin
     * if setup never got that far.
     */
    boolean isLoad = false;
    boolean isExit = false;


    /**
     * Static so the static script handler can vibrate without an instance; assigned in onCreate.
     */
    public static Vibrator vibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("5", "==========onCreateonCreateonCreateonCreate：");
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set; initEngine calls
        // setContentView, so this must stay ahead of it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Both activity references are set before the splash and initEngine, so code reached from
        // there on can use them.
        JSBridge.mMainActivity = this;
        app = this;
        mSplashDialog = new SplashDialog(MainActivity.this);
        MainActivity.mSplashDialog.showSplash();
        vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);

        HiAnalyticsTools.enableLog();
        HiAnalytics.getInstance(this);


        initEngine();
    }

    public void initEngine() {
        // The proxy and options must be given to the plugin before game_plugin_init, and its view
        // is read only after init.
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(3);
        View v = mPlugin.game_plugin_get_view();
        // The banners layout supplies game_container, game_container2, game_container3 and
        // hw_banner_view, so every ad lookup must come after this call.
        this.setContentView(R.layout.banners);
        gameContainer = this.findViewById(R.id.game_container);
        gameContainer.addView(v);

        // Set before the ad setup, so lifecycle forwarding is enabled even if ad initialization
        // throws.
        isLoad = true;
        initHuaweiAds();

        // The result is discarded here; onNativeAdLoaded repeats the check when choosing a
        // big-banner layout.
        isFullScreenPhone();//是否为全面屏手机

    }


    /**
     * With m_bCheckNetwork false no check is made and true is returned; otherwise true only when
     * an active network exists and is both available and connected, and false when there is none.
     */
    public boolean isOpenNetwork(Context context) {
        if(config.GetInstance().m_bCheckNetwork)
        {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(connManager.getActiveNetworkInfo() != null && connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected())
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return true;
        }
    }

    /**
     * context must be an Activity because both buttons cast it; requestCode comes back through
     * onActivityResult, which only logs it.
     */
    public void settingNetwork(final Context context, final int requestCode)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The title reports a failed connection and the message asks whether to open network
        // settings.
        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                Intent intent = null;
                try
                {
                    // Above API 10 the public wireless-settings action is used; older releases
                    // address the settings component directly. A failure to start it is only
                    // printed.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    }
                    else
                    {
                        intent = new Intent();
                        ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                        intent.setComponent(component);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity)context).startActivityForResult(intent, requestCode);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining closes the dialog and finishes the activity, so the user leaves the
                // app.
                dialog.cancel();
                ((Activity)context).finish();
            }
        });
        AlertDialog dialog = builder.create();
        // Outside touches cannot dismiss the dialog, so one of the two buttons must be chosen.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Both overloads do nothing; the callback of the second is never invoked.
     */
    public void checkApkUpdate(Context context)
    {

    }

    public void checkApkUpdate(Context context, ValueCallback<Integer> cb)
    {

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        Log.e("5","==========onActivityResult：" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onPause()
    {
        Log.e("5","===========onPauseonPause==");
        super.onPause();
        // mPlugin is called only once initEngine has created it and attached its view; onResume
        // and onDestroy use the same guard.
        if(isLoad)
        {
            mPlugin.game_plugin_onPause();
        }
    }

    @Override
    protected void onResume()
    {
        Log.e("5","===========onResumeonResume==");
        super.onResume();
        if(isLoad)
        {
            mPlugin.game_plugin_onResume();
        }
    }

    @Override
    protected void onDestroy()
    {
        Log.e("5","===========onDestroyonDestroy==");
        super.onDestroy();
        if(isLoad)
        {
            mPlugin.game_plugin_onDestory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        return super.onKeyDown(keyCode,event);
    }

    /**
     * Static so the static script handler and the reward listeners can reach them.
     */
    public static InterstitialAd interstitialAd;
    public static BannerView  bannerView;
    public static SplashDialog mSplashDialog;

    /**
     * Ad unit IDs for the loaders; the four native IDs are chosen by kind in initHuaweiNativeAd.
     */
    public static String huawei_reward = "YOUR_REWARD_AD_ID";
    public static String huawei_interst = "YOUR_INTERSTITIAL_AD_ID";
    public static String huawei_banner = "YOUR_BANNER_AD_ID";

    public  static String huawei_navite_reward = "YOUR_NATIVE_AD_ID";
    public  static String huawei_navite_interst = "YOUR_NATIVE_AD_ID";
    public  static String huawei_navite_banner = "YOUR_NATIVE_AD_ID";
    public  static String huawei_navite_big_banner = "YOUR_NATIVE_AD_ID";

    public static RewardAd rewardAd;
    /**
     * Set true by the countdown's onFinish or by any timeoutHandler message, reset on each video
     * start; onClick reads it to pick the reward-close callback.
     */
    public static boolean isCanGewReward = false;
    public static Boolean isBannerLoad = false;
    /**
     * Count of reward misses kept by showRewardAdsNew; it is set to 4 whenever a ready reward ad
     * is shown.
     */
    public static Integer noVideoTime = 0;
    public void reloadRewardAds()
    {

    }

    /**
     * The reward ad is only constructed here and loaded per request. The interstitial starts
     * loading at once and reloads after each close, so a later "interst" request can find one
     * ready.
     */
    public void initHuaweiAds()
    {


        //激励视频
        rewardAd = new RewardAd(this, huawei_reward);
        //插屏
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdId(huawei_interst);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("5","==========interst=onAdLoaded==：");
            }
            @Override
            public void onAdFailed(int errorCode) {
                Log.e("5","==========interst=onAdFailed==：" + errorCode);
            }
            @Override
            public void onAdOpened() {
            }
            @Override
            public void onAdClicked() {
            }
            @Override
            public void onAdLeave() {

            }

            @Override
            public void onAdClosed() {
                // Reloading on close prepares the next interstitial, since a shown one cannot be
                // shown again.
                AdParam adParam = new AdParam.Builder().build();
                interstitialAd.loadAd(adParam);
            }
        });
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);


        // Must follow setContentView, because the banner is looked up by view ID.
        initHuaweiBanner();
    }

    /**
     * The aspect test uses the long side over the short side, so orientation does not matter. For
     * 2340x1080 the ratio is about 2.17, giving true; for 1920x1080 it is about 1.78, giving
     * false.
     */
    private Boolean isFullScreenPhone() {
        //默认非全面屏
        Boolean FullScreenNotch = false;
        Display mDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        mDisplay.getMetrics(metrics);
        if (metrics.widthPixels > metrics.heightPixels) { //说明是横屏
            // The float cast avoids integer division, which would give 2 for 2340/1080 and 1 for
            // 1920/1080.
            if ((float) metrics.widthPixels / metrics.heightPixels > 1.9) {
                FullScreenNotch = true;
            }
        } else {  //竖视角
            if ((float) metrics.heightPixels / metrics.widthPixels > 1.9) {
                FullScreenNotch = true;
            }
        }
        return FullScreenNotch;
    }
    /**
     * The smart size fits the banner to the screen width; the load starts at once and the listener
     * only logs.
     */
    public void initHuaweiBanner()
    {
        bannerView = findViewById(R.id.hw_banner_view);
        bannerView.setAdId(huawei_banner);
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_SMART);
        AdParam adParam = new AdParam.Builder().build();
        bannerView.loadAd(adParam);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdFailed(int errorCode) {
                Log.e("5","===========bannerView==onAdFailed");
            }
            @Override
            public void onAdOpened() {
                Log.e("5","===========bannerView==onAdOpened");
            }
            @Override
            public void onAdClicked() {
                Log.e("5","===========bannerView==onAdClicked");
            }
            @Override
            public void onAdLeave() {
              Log.e("5","===========bannerView==onAdLeave");
            }

            @Override
            public void onAdClosed() {
                Log.e("5","===========bannerView==onAdClosed");
            }
        });
    }


    public static Integer showBannerTime = 0;
    public static Integer showInterstTime = 0;

    /**
     * Clears game_container3 only; unlike tryClearBannerAll it neither destroys bigBannerNativeAd
     * nor hides bannerView.
     */
    public static void tryClearNaviteBanner()
    {
        app.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                FrameLayout gameContainer = app.findViewById(R.id.game_container3);
                gameContainer.removeAllViews();
            }
        });
    }
    /**
     * Removes the native interstitial or reward view from game_container2 but does not destroy
     * globalNativeAd; the dislike and video-end paths do that.
     */
    public void tryClearNaviteAll()
    {
        app.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                FrameLayout gameContainer = app.findViewById(R.id.game_container2);
                gameContainer.removeAllViews();
            }
        });
    }

    /**
     * Removes and destroys the native big banner and hides the standard banner with INVISIBLE, so
     * its layout space is kept.
     */
    public void tryClearBannerAll()
    {
        app.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                FrameLayout gameContainer = app.findViewById(R.id.game_container3);
                gameContainer.removeAllViews();
                // Null check because no big banner may have loaded yet.
                if (app.bigBannerNativeAd != null) {
                    app.bigBannerNativeAd.destroy();
                }
                bannerView.setVisibility(View.INVISIBLE);
            }
        });
    }

    public static Boolean isFirstFailBanner = false;
    public static Boolean isFirstFailInterst = false;




    /**
     * Requests a fresh reward ad on every call and shows it as soon as it loads. If it fails to
     * load, or loads but is not ready, the miss counter decides the answer. Starting from 0, the
     * first two misses still grant the reward through videoCallBack, and the third and later ones
     * send noVideoCallBack.
     */
    public static void showRewardAdsNew()
    {
        // A new listener per call, so each load's outcome answers the request that started it.
        RewardAdLoadListener listener = new RewardAdLoadListener() {

            @Override
            public void onRewardedLoaded() {
                Log.e("5","===========onRewardedLoaded==：");
                //激励视频
                JSBridge.mMainActivity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run() {
                        // A load callback can still find the ad not ready; that case counts as a
                        // miss below.
                        if (rewardAd.isLoaded()) {
                            // Once any ad has been shown, the next miss raises 4 to 5 and gets
                            // noVideoCallBack, so the two free grants apply only before the first
                            // shown ad.
                            noVideoTime = 4;
                            rewardAd.show(app, new RewardAdStatusListener() {
                                @Override
                                public void onRewardAdOpened() {

                                    Log.e("5","===========onRewardAdOpened==：");
                                }
                                @Override
                                public void onRewardAdFailedToShow(int errorCode) {

                                    Log.e("5","===========onRewardAdFailedToShow==：");
                                }
                                @Override
                                public void onRewardAdClosed() {

                                    Log.e("5","===========onRewardAdClosed==：");
                                }
                                @Override
                                public void onRewarded(Reward reward) {
                                    Log.e("5","===========onRewarded==：");
                                    // The reward reaches the script only here; closing the ad
                                    // without earning it sends no callback.
                                    ConchJNI.RunJS("window.videoCallBack()");
                                    app.runOnUiThread(new Runnable()
                                    {
                                        @Override
                                        public void run() {

                                            // After a reward the standard banner is made visible
                                            // again and reloaded.
                                            bannerView.setVisibility(View.VISIBLE);
                                            AdParam adParam = new AdParam.Builder().build();
                                            bannerView.loadAd(adParam);

                                        }
                                    });

                                }
                            });
                        }
                        else {
                            // Example: misses taking the count 0→1 and 1→2 still grant the reward;
                            // 2→3 and later get noVideoCallBack.
                            noVideoTime++;
                            if(noVideoTime<=2) {
                                Log.e("5", "===========onRewardedLoaded==no ads videoCallBack：");
                                ConchJNI.RunJS("window.videoCallBack()");
                            }
                            else
                            {
                                Log.e("5", "===========onRewardedLoaded==no ads noVideoCallBack：");
                                ConchJNI.RunJS("window.noVideoCallBack()");
                            }




                        }
                    }
                });
            }
            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                Log.e("5","===========onRewardAdFailedToLoad==：" + errorCode);
                noVideoTime++;
                // Same counting rule as the not-ready branch.
                ConchJNI.RunJS(noVideoTime <= 2 ? "window.videoCallBack()" : "window.noVideoCallBack()");
                }
        };
        // A fresh load per call; no previously loaded reward ad is reused.
        rewardAd.loadAd(new AdParam.Builder().build(), listener);
    }



    /**
     * name selects the action and para is read only for "bigbanner"; unknown names and
     * "naviteclose" do nothing.
     */
    public static void onCallFromJavascript(String name, final String para)
    {
        Log.e("5","==============从javascript调2用：" + name + "___" + para);

        if("interst".equals(name))
        {
            app.runOnUiThread(new Runnable()
            {
                @Override
                public void run() {

                    // When no interstitial is loaded nothing shows this time; a load starts so a
                    // later request can show one.
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show(app);
                    } else {
                        AdParam adParam = new AdParam.Builder().build();
                        interstitialAd.loadAd(adParam);
                    }


                    // The banner is reloaded on every interstitial request, whether or not the
                    // interstitial showed.
                    bannerView.loadAd(new AdParam.Builder().build());
                }
            });
        }

        else  if("reward".equals(name))
        {
            showRewardAdsNew();
        }

        else  if("banner".equals(name))
        {

            app.runOnUiThread(new Runnable()
            {
                @Override
                public void run() {
                    // VISIBLE undoes the INVISIBLE set by tryClearBannerAll or by a big-banner
                    // load.
                    bannerView.setVisibility(View.VISIBLE);
                    AdParam adParam = new AdParam.Builder().build();
                    bannerView.loadAd(adParam);

                }
            });
        }
        else  if("bigbanner".equals(name))
        {
            // "show" swaps the standard banner for a native big banner; any other para removes the
            // big banner and restores the standard one.
            if("show".equals(para))
            {
                app.tryClearBannerAll();
                app.initHuaweiNativeAd("bigbanner");
            }
            else
            {
                app.tryClearBannerAll();
                app.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run() {
                        bannerView.setVisibility(View.VISIBLE);
                        AdParam adParam = new AdParam.Builder().build();
                        bannerView.loadAd(adParam);

                    }
                });

            }

        }
        else  if("shake".equals(name))
        {
            // Durations run 30, 60 and 80 ms for shake, short and shakelong.
            vibrator.vibrate(30L);
        }
        else  if("short".equals(name))
        {
            vibrator.vibrate(60L);
        }
        else  if("hidebanner".equals(name))
        {
            app.tryClearBannerAll();
        }
        else  if("shakelong".equals(name))
        {
            vibrator.vibrate(80L);
        }
        else  if("navite".equals(name))
        {
            // Requests a native interstitial into game_container2.
            app.initHuaweiNativeAd("interst");
        }
        else  if("naviteclose".equals(name))
        {

        }
    }









    /**
     * globalNativeAd is the ad in game_container2, destroyed on dislike or video end;
     * bigBannerNativeAd is destroyed by tryClearBannerAll.
     */
    private NativeAd globalNativeAd;
    private NativeAd bigBannerNativeAd;
    /**
     * Callbacks read this field when they fire, not the kind passed to the call, so a newer
     * request changes how a still-loading earlier ad is handled.
     */
    public String huawei_navite_showad = "reward";
    public void initHuaweiNativeAd(String kind)
    {
        Log.e("5","===========initHuaweiNativeAd==：" + kind);
        huawei_navite_showad = kind;

        String adId =  "";
        // "banner" gets an ID but its loaded ad is not displayed; any other unknown kind uses a
        // fixed ID and is likewise not displayed.
        if("interst".equals(kind))
        {
            adId = huawei_navite_interst;
        }
        else  if("reward".equals(kind))
        {
            adId = huawei_navite_reward;
        }
        else  if("banner".equals(kind))
        {
            adId = huawei_navite_banner;
        }
        else  if("bigbanner".equals(kind))
        {
            adId = huawei_navite_big_banner;
        }
        else
        {
            adId = "testu7m3hc4gvm";
        }
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(this, adId);

        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder()
                .setStartMuted(true)
                .build();
        // Video starts muted, the custom dislike flow is requested and the choices icon goes to
        // position 0.
        builder.setNativeAdOptions(new NativeAdConfiguration.Builder()
                .setVideoConfiguration(videoConfiguration)
                .setRequestCustomDislikeThisAd(true)
                .setChoicesPosition(0)
                .build());
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.e("5","===========onNativeAdLoaded00==：:" + nativeAd);
                NativeView nativeView = null;

                if("interst".equals(huawei_navite_showad))
                {
                    app.globalNativeAd = nativeAd;

                    // Each template's close button goes to onClick: ad_call_close only clears,
                    // ad_call_close2 makes the reward decision, ad_call_close3 clears the big
                    // banner.
                    nativeView = (NativeView) getLayoutInflater().inflate(R.layout.native_interst_template, null);
                    Button closeBtn = nativeView.findViewById(R.id.ad_call_close);
                    closeBtn.setOnClickListener(app);
                }
                else if("reward".equals(huawei_navite_showad))
                {
                    app.globalNativeAd = nativeAd;
                    nativeView = (NativeView) getLayoutInflater().inflate(R.layout.native_video_template, null);
                    Button closeBtn = nativeView.findViewById(R.id.ad_call_close2);
                    closeBtn.setOnClickListener(app);
                }
                else  if("bigbanner".equals(huawei_navite_showad))
                {

                    // A longer layout on screens with an aspect ratio over 1.9, a shorter one
                    // otherwise.
                    if(isFullScreenPhone())
                    {
                        nativeView = (NativeView) getLayoutInflater().inflate(R.layout.nativebanbig, null);
                    }
                    else
                    {
                        nativeView = (NativeView) getLayoutInflater().inflate(R.layout.nativebanbig_small, null);
                    }
                    app.bigBannerNativeAd = nativeAd;
                    Button closeBtn = nativeView.findViewById(R.id.ad_call_close3);
                    closeBtn.setOnClickListener(app);
                }
                else
                {
                    // Kinds other than interst, reward and bigbanner are not displayed.
                    return;
                }

                // Sub-views are registered before setNativeAd, so the SDK binds them to this ad.
                nativeView.setMediaView(nativeView.findViewById(R.id.ad_media));
                // 指定广告标题组件。
                nativeView.setTitleView(nativeView.findViewById(R.id.ad_title));

                nativeView.setAdSourceView(nativeView.findViewById(R.id.ad_source));
                // 指定行动按钮组件。
                nativeView.setCallToActionView(nativeView.findViewById(R.id.ad_call_to_action));

                // 向广告标题组件填充数据。
                ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());
                // 在media view中显示视频媒体资源或主图。
                nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());

                // 向广告来源信息组件填充数据。
                if (nativeAd.getAdSource() != null) {
                    ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
                }
                // INVISIBLE rather than GONE keeps the template's spacing when the ad has no
                // source text.
                nativeView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

                // 向行动按钮组件填充数据。
                if (nativeAd.getCallToAction() != null) {
                    ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }
                nativeView.getCallToActionView().setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);


                VideoOperator videoOperator = nativeAd.getVideoOperator();
                // The lifecycle listener drives the reward countdown, so it is attached only when
                // the ad carries video and is shown in game_container2, not as a big banner.
                if (videoOperator.hasVideo() && !"bigbanner".equals(huawei_navite_showad)) {
                    videoOperator.setVideoLifecycleListener(videoLifecycleListener);
                }

                nativeView.setNativeAd(nativeAd);
                if("bigbanner".equals(huawei_navite_showad))
                {
                    // The big banner is not stored in globalNativeView, so countdown text and
                    // video-end cleanup act only on the game_container2 ad.
                    FrameLayout gameContainer = findViewById(R.id.game_container3);
                    gameContainer.addView(nativeView);
                }
                else
                {
                    FrameLayout gameContainer = findViewById(R.id.game_container2);
                    globalNativeView = nativeView;
                    gameContainer.addView(nativeView);
                }



                // The handler always clears game_container2 and destroys globalNativeAd, whichever
                // kind this ad was.
                nativeAd.setDislikeAdListener(new DislikeAdListener() {
                    @Override
                    public void onAdDisliked() {
                        app.runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run() {
                                if(app.globalNativeView!=null) {
                                    app.globalNativeView.setVisibility(View.GONE);
                                }
                                FrameLayout gameContainer = app.findViewById(R.id.game_container2);
                                gameContainer.removeAllViews();
                                if (app.globalNativeAd != null) {
                                    app.globalNativeAd.destroy();
                                }
                            }
                        });
                    }
                });
            }
        })
                .setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        // The standard banner is hidden once a big banner has loaded; each kind's
                        // fail flag is reset on success.
                        if("bigbanner".equals(huawei_navite_showad))
                        {
                            isFirstFailBanner = false;
                            app.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run() {
                                    bannerView.setVisibility(View.INVISIBLE);
                                }
                            });
                        }
                        else  if("interst".equals(huawei_navite_showad))
                        {
                            isFirstFailInterst = false;
                        }
                        Log.e("5","=====native======onAdLoadedonAdLoaded=222=：");
                    }
                    @Override
                    public void onAdFailed(int errorCode) {

                        Log.e("5","=====native======onAdFailed==：");
                        // One retry per failure run: the first failure sets the flag and reloads,
                        // a second one stops, and a later successful load clears the flag again.
                        if("interst".equals(huawei_navite_showad))
                        {
                            if(!isFirstFailInterst)
                            {
                                isFirstFailInterst = true;
                                app.initHuaweiNativeAd("interst");
                            }
                        }
                        else  if("banner".equals(huawei_navite_showad))
                        {

                        }
                    }
                }).build().loadAd(new AdParam.Builder().build());
    }

    @Override
    public void onClick(View v) {
        Log.e("5", "==============onClickonClickonClick");
        switch (v.getId()) {
            case R.id.ad_call_close:
                tryClearNaviteAll();
                break;
            case R.id.ad_call_close2:
                tryClearNaviteAll();
                // The flag is true only after the five-second countdown or a timeoutHandler
                // message; pressing close earlier sends videoCallBackFail.
                if(isCanGewReward)
                {
                    app.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run() {
                            ConchJNI.RunJS("window.videoCallBack()");
                        }
                    });
                }
                else
                {
                    app.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run() {
                            ConchJNI.RunJS("window.videoCallBackFail()");
                        }
                    });
                }
                break;
            case R.id.ad_call_close3:
                tryClearBannerAll();
                break;
        }
    }



    /**
     * The view last shown in game_container2; the countdown and video end read it through app.
     */
    private NativeView globalNativeView;
    /**
     * Countdown length in ms, ticking every 1000 ms.
     */
    private static final int AD_TIMEOUT = 5000;
    private static final int MSG_AD_TIMEOUT2 = 1002;
    /**
     * Attached only to video ads shown in game_container2.
     */
    private VideoOperator.VideoLifecycleListener videoLifecycleListener = new VideoOperator.VideoLifecycleListener() {
        @Override
        public void onVideoStart() {
            // Reset so each video must run the full countdown before closing counts as earned.
            isCanGewReward = false;
            countDownTimer.start();
            Log.e("5","=====native======onVideoStart==：");
        }
        @Override
        public void onVideoPlay() {



            Log.e("5","=====native======onVideoPlay==：");
        }
        @Override
        public void onVideoEnd() {

            Log.e("5","=====native======onVideoPlay==：");
            // Video end grants the reward through videoCallBack without checking the countdown
            // flag.
            app.globalNativeView.setVisibility(View.GONE);
            app.runOnUiThread(new Runnable()
            {
                @Override
                public void run() {

                    Log.e("5", "==============aa10");
                    FrameLayout gameContainer = app.findViewById(R.id.game_container2);
                    gameContainer.removeAllViews();
                    if (app.globalNativeAd != null)
                    {
                        app.globalNativeAd.destroy();
                    }
                    ConchJNI.RunJS("window.videoCallBack()");
                }
            });
        }
    };
    /**
     * 倒计时类
     *
     */

    private static CountDownTimer countDownTimer = new CountDownTimer(AD_TIMEOUT, 1000) {
        @Override
        public void onTick(final long millisUntilFinished) {

            if (null != app.globalNativeView) {
               TextView timerTextView = app.globalNativeView.findViewById(R.id.close_txt_lab);


                // Whole seconds by integer division: 3400 ms remaining shows 3.
                timerTextView.setText(app.globalNativeView.getResources().getString(R.string.count_down, String.valueOf(millisUntilFinished / 1000)));




            }
        }

        @Override
        public void onFinish() {
            // From here the close button reports the reward as earned.
            isCanGewReward = true;
            if (null != app.globalNativeView) {
                TextView timerTextView = app.globalNativeView.findViewById(R.id.close_txt_lab);

                timerTextView.setText("Bonus Achieved Click X");

            }
        }
    };



    /**
     * Any message unlocks the reward; returning false lets the Handler's own handleMessage run
     * too.
     */
    private static Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            isCanGewReward = true;
            return false;
        }
    });


}
