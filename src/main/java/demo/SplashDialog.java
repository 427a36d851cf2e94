package demo;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.sui.oceanfarm.huawei.R;

/**
 * A full-screen dialog that shows the app's splash image over the main page while the game loads.
 */
public class SplashDialog extends Dialog {
    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setImageResource(R.drawable.splash);
        image.setScaleType(ImageView.ScaleType.CENTER);
        setContentView(image);
    }

    public void showSplash() {
        show();
    }
}
