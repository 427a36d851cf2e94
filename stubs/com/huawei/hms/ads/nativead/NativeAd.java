// Stand-in for the HMS ads SDK: a placeholder native ad whose texts name the ad id asked for.
package com.huawei.hms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.huawei.hms.ads.VideoOperator;

public class NativeAd {
    private final String adId;
    private final VideoOperator videoOperator = new VideoOperator();

    NativeAd(String adId) {
        this.adId = adId;
    }

    public String getTitle() {
        return "Placeholder ad " + adId;
    }

    public String getAdSource() {
        return "Stand-in ad network";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Drawable getMediaContent() {
        return new ColorDrawable(0xFFFFC107);
    }

    public VideoOperator getVideoOperator() {
        return videoOperator;
    }

    /**
     * The listener is ignored in this stub, so onAdDisliked never fires, unlike HMS when the user
     * dislikes the ad.
     */
    public void setDislikeAdListener(DislikeAdListener listener) {
    }

    public void destroy() {
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
