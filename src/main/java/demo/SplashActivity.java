/*
 * Shows a full-screen portrait splash ad through the HMS SplashView, then opens MainActivity and
 * finishes itself. Every exit goes through jump(). It is reached when the ad fails to load, when
 * the ad is dismissed, when a video ends, when the delayed timeout message fires, or on restart.
 * The hasPaused flag is shared by jump and the lifecycle callbacks. onStop sets it, which blocks
 * navigation while the activity is in the background, and onRestart clears it before jumping.
 */
package demo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.splash.SplashView;
import com.sui.oceanfarm.huawei.R;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Reassigned to the newest instance each time onCreate runs.
     */
    private static SplashActivity spl;
    private static final int AD_TIMEOUT = 1000 * 3;
    private static final int AD_TIMEOUT22 = 1000 * 6;

    private static final int MSG_AD_TIMEOUT = 1001;

    /**
     * Acts as the once-only gate for jump. While true, jump does nothing, so MainActivity is not
     * started twice from overlapping callbacks.
     */
    private boolean hasPaused = false;
    private static final int MSG_AD_TIMEOUT22 = 1102;
    private static final String AD_ID = "m0i3xa2thy";

    private boolean isAdLoaded = false;

    /**
     * Acts on every message it receives, but jumps only while this window has focus. Returning
     * false lets the Handler's own handleMessage run as well.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Log.e("5","===========SplashView timeoutHandler");
            // 广告超时，直接进入主页面
            if (SplashActivity.this.hasWindowFocus()) {
                jump();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spl = this;
        setContentView(R.layout.splash_view);

        // Must follow setContentView, because loadAd looks up splash_ad_view in this layout.
        loadAd();
    }

    // Opens the main page only once
    private void jump() {
        if (!hasPaused) {
            hasPaused = true;
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onStop() {
        // Cancels the pending timeout and blocks jump, so no navigation happens while the activity
        // is stopped.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clears the gate so that a user returning to the splash is sent straight to the main
        // page, without waiting for the ad.
        hasPaused = false;
        jump();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 加载开屏广告

    private void loadAd() {
        AdParam adParam = new AdParam.Builder().build();
        SplashView.SplashAdLoadListener adListener = new SplashView.SplashAdLoadListener() {
        @Override
        public void onAdLoaded() {
            //广告加载成功
            Log.e("5","===========普通开屏展示==：");
            // Only records success. Leaving the splash waits for dismissal or the timeout.
            isAdLoaded = true;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            //广告加载失败
            Log.e("5","===========SplashView onAdFailedToLoad==：");
            jump();
        }

        @Override
        public void onAdDismissed() {
            //广告关闭，跳转应用首页
            Log.e("5","===========SplashView onAdDismissed==：");
            jump();
        }
        };
        SplashView splashView = findViewById(R.id.splash_ad_view);
        // Set the default slogan to be displayed on an image ad.
        splashView.setSloganResId(R.drawable.default_slogan);
        // Set audio focus type.
        splashView.setAudioFocusType(1);
        Log.e("5","===========SplashView start=：");
        splashView.load(AD_ID, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, adParam, adListener);
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        // Clears any earlier timeout first, so a repeat call leaves a single pending message. The
        // delay is 1000 * 6 = 6000 ms: if nothing has jumped by then and the window is focused,
        // the handler jumps.
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT22);
    }

    public void initHuaweiNativeAd() {
    }

    /**
     * Only onVideoEnd acts; it leaves the splash through jump.
     */
    private VideoOperator.VideoLifecycleListener videoLifecycleListener = new VideoOperator.VideoLifecycleListener() {
        @Override
        public void onVideoStart() {
        }

        @Override
        public void onVideoPlay() {
        }

        @Override
        public void onVideoEnd() {
            // 关闭广告
            jump();
        }
    };

    @Override
    public void onClick(View v) {
        Log.e("5", "==============onClickonClickonClick");
        switch (v.getId()) {
            case R.id.ad_call_close2:
                if ( Math.random()>0.1){
                    jump();
                }
                break;
            default:
                break;
        }
    }




}
