// Stand-in for the game engine's bridge to its script engine, which is not here: each line handed
// to the game is logged under "ConchJNI", where runs and tests read what the game was told.
package eldetia.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
