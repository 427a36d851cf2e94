// Stand-in for the game engine: no script runs and nothing is drawn. It keeps what it is given,
// builds the root layout on which the engine places its views, and logs each call under "GameEngine".
package eldetia.game;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AbsoluteLayout;

import java.util.HashMap;
import java.util.Map;

public class Market {
    public static class GameEngine implements IMarket.IPlugin {
        private static final String TAG = "GameEngine";
        private final Context context;
        private final Map<String, String> options = new HashMap<>();
        private IMarket.IPluginRuntimeProxy proxy;
        private AbsoluteLayout view;

        public GameEngine(Context context) {
            this.context = context;
        }

        @Override
        public void game_plugin_set_runtime_proxy(IMarket.IPluginRuntimeProxy proxy) {
            this.proxy = proxy;
        }

        @Override
        public void game_plugin_set_option(String key, String value) {
            options.put(key, value);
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
