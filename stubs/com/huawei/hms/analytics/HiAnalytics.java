// Stand-in for the HMS analytics SDK (not served here): nothing is collected or sent.
package com.huawei.hms.analytics;

import android.content.Context;
import android.util.Log;

public class HiAnalytics {
    public static HiAnalytics getInstance(Context context) {
        Log.i("HiAnalytics", "getInstance");
        return new HiAnalytics();
    }
}
