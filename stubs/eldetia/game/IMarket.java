// Stand-in for the game engine (native code that runs and draws the game's script; not served
// here): the plug-in interfaces that MainActivity drives it through.
package eldetia.game;

import android.view.View;

public interface IMarket {
    interface IPlugin {
        void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy);

        void game_plugin_set_option(String key, String value);

        void game_plugin_init(int flags);

        View game_plugin_get_view();

        void game_plugin_onPause();

        void game_plugin_onResume();

        void game_plugin_onDestory();
    }

    interface IPluginRuntimeProxy {
    }
}
