// Stand-in for the game engine: no script runs and nothing is drawn. It builds the root layout on
// which the engine places its views, and logs each call under "GameEngine".
package eldetia.game;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AbsoluteLayout;

public class Market {
    public static class GameEngine implements IMarket.IPlugin {
        private static final String TAG = "GameEngine";
        private final Context context;
        private AbsoluteLayout view;

        public GameEngine(Context context) {
            this.context = context;
        }

        @Override
        public void game_plugin_set_runtime_proxy(IMarket.IPluginRuntimeProxy proxy) {
        }

        @Override
        public void game_plugin_set_option(String key, String value) {
            Log.i(TAG, "option " + key + "=" + value);
        }

        @Override
        public void game_plugin_init(int flags) {
            view = new AbsoluteLayout(context);
            Log.i(TAG, "init " + flags);
        }

        @Override
        public View game_plugin_get_view() {
            return view;
        }

        @Override
        public void game_plugin_onPause() {
            Log.i(TAG, "pause");
        }

        @Override
        public void game_plugin_onResume() {
            Log.i(TAG, "resume");
        }

        @Override
        public void game_plugin_onDestory() {
            Log.i(TAG, "destroy");
        }
    }
}
