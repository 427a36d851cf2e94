package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sui.oceanfarm.huawei.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host, Robolectric, as a phone would, and prints each screen it reaches:
 * the launcher activity is found through the manifest's MAIN / LAUNCHER filter, the splash ad runs
 * until the main page is opened, and the activity opened is started with the intent it was sent.
 * Not a test: run it with mvn -B test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 0; screen < 2 && intent != null; screen++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("Screen: " + type.getName());
            intent = null;
            // The splash ad shows for a few seconds at most; the fallback jumps after six.
            for (int ms = 0; ms <= 7000 && intent == null; ms += 500) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                intent = shadowOf(app).getNextStartedActivity();
            }
            describe(activity);
        }
    }

    private static void describe(Activity activity) {
        ViewGroup game = activity.findViewById(R.id.game_container);
        if (game == null) {
            System.out.println("  splash ad showing: " + activity.findViewById(R.id.splash_ad_view).isShown());
            return;
        }
        System.out.println("  game_container holds the engine's view: " + game.getChildAt(0).getClass().getName());
        TextView banner = activity.findViewById(R.id.hw_banner_view);
        System.out.println("  banner: " + (banner.getVisibility() == View.VISIBLE ? "visible" : "hidden")
                + ", showing \"" + banner.getText() + "\"");
        System.out.println("  splash dialog showing: " + ShadowDialog.getLatestDialog().isShowing());
    }
}
