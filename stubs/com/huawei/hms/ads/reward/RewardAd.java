// Stand-in for the HMS ads SDK: a placeholder reward video, served on every load made while a
// network is connected (with none the load fails); once shown it plays to its end at once, grants
// its reward and closes.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    /** The error code of a load made with no network. */
    private static final int NETWORK_ERROR = 2;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.context = context;
    }

    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            handler.post(() -> listener.onRewardAdFailedToLoad(NETWORK_ERROR));
            return;
        }
        handler.post(() -> {
            loaded = true;
            listener.onRewardedLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(() -> {
            listener.onRewardAdOpened();
            listener.onRewarded(new Reward());
            listener.onRewardAdClosed();
        });
    }
}
