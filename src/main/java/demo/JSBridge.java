package demo;

import android.app.Activity;

/**
 * The bridge between the game script and the app: it holds the main page, on whose UI thread the
 * script's calls are answered.
 */
public class JSBridge {
    public static Activity mMainActivity;
}
