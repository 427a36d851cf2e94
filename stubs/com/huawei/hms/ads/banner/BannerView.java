// Stand-in for the HMS ads SDK: a banner that shows a placeholder ad on every load.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends TextView {
    private String adId;
    private AdListener listener;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setAdId(String id) {
        adId = id;
    }

    /**
     * The size is ignored in this stub, whereas HMS uses it to set the size of the banner ad
     * requested.
     */
    public void setBannerAdSize(BannerAdSize size) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdParam adParam) {
        new Handler(Looper.getMainLooper()).post(() -> {
            setBackgroundColor(0xFFFFE0B0);
            setText("Ad: " + adId);
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
