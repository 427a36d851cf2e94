// Stand-in for the HMS ads SDK: a splash ad that shows the slogan image for a few seconds, then
// reports itself dismissed.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.huawei.hms.ads.AdParam;

public class SplashView extends ImageView {
    /** How long the splash ad shows, in milliseconds. */
    public static final long SHOW_TIME = 3000;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSloganResId(int resId) {
        setImageResource(resId);
    }

    public void setAudioFocusType(int audioFocusType) {
    }

    public void load(String adId, int orientation, AdParam adParam, SplashAdLoadListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(listener::onAdLoaded);
        handler.postDelayed(listener::onAdDismissed, SHOW_TIME);
    }

    public static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }
}
