package eldetia.game.browser.video;

import android.graphics.Bitmap;
import android.view.Surface;

/**
 * Where the engine's video player draws: a surface to decode into, and the current frame as a
 * Bitmap.
 */
public interface VideoRenderTarget {
    void dispose();

    void setFrameRate(int frameRate);

    void addListener(VideoRenderListener listener);

    void setVolume(int volume);

    boolean isFrameReady();

    Bitmap captureFrame();

    void setWidth(int width);

    Surface getSurface();

    void setHeight(int height);
}
