/*
 * Starts the HMS ads SDK once, when the application process is created.
 */
package demo;

import android.app.Application;

import com.huawei.hms.ads.HwAds;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        HwAds.init(this);
    }
}
