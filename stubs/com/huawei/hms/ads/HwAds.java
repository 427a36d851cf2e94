// Stand-in for the HMS ads SDK (not served here): an ad network with fill and no real ads. Every
// request is served a placeholder ad, and callbacks are posted to the main thread.
package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;

public class HwAds {
    public static void init(Context context) {
        Log.i("HwAds", "init");
    }
}
