package eldetia.game.browser.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;

import java.util.ArrayList;


/**
 * Render target that shows video in a TextureView and gives callers a Bitmap copy of the current
 * frame. View setup and teardown are posted to the UI thread.
 */
public final class VideoSurface implements TextureView.SurfaceTextureListener, VideoRenderTarget {
    TextureView textureView;
    Surface surface;
    /**
     * Listeners are notified in the order they were added, and one added twice is notified twice.
     */
    private ArrayList<VideoRenderListener> listeners;
    AbsoluteLayout layout = null;
    Context context;

    /**
     * Whether a new frame is available
     */
    private boolean frameReady;

    /**
     * Bitmap object used for captureFrame in CPU mode
     */
    Bitmap bitmap;

    /**
     * cached video height and width
     */
    int width, height;

    public VideoSurface(Context c, AbsoluteLayout root) {
        listeners = new ArrayList<>();
        this.context = c;
        this.layout = root;
        frameReady = false;

        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        // The bitmap starts at full display size. For example, 1080x2340 ARGB_8888 at 4 bytes per
        // pixel takes about 10 MB.
        bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        ((Activity)context).runOnUiThread(new SurfaceSetupTask(this, this));
    }

    /**
     * Dispose.
     */
    @Override
    public final void dispose() {
        // Teardown runs later on the UI thread, because views may only be touched there.
        Log.i("LayaVideo", "[Debug][Video] dispose");
        ((Activity)context).runOnUiThread(new SurfaceDisposeTask(this));
    }

    /**
     * Set frame rate (no-op).
     *
     * @param frameRate the frame rate
     */
    @Override
    public final void setFrameRate(int frameRate) {
    }

    /**
     * Add listener.
     *
     * @param videoRenderListener the video render listener
     */
    @Override
    public final void addListener(VideoRenderListener videoRenderListener) {
     listeners.add(videoRenderListener);
    }

    /**
     * Sets volume (no-op).
     *
     * @param volume the volume
     */
    @Override
    public final void setVolume(int volume) {
    }

    /**
     * GL Frame update status
     *
     * @return the boolean
     */
    @Override
    public final boolean isFrameReady() {
        return frameReady;
    }

    /**
     * Capture CPU Frame data
     */
    @Override
    public final Bitmap captureFrame() {
        // The flag is cleared before copying, so an update that arrives during the copy marks the
        // next frame ready rather than being dropped.
        frameReady = false;

        // Copies the view contents into the reused bitmap, scaled to its size, instead of
        // allocating a new one.
        textureView.getBitmap(bitmap);
        return bitmap;
    }

    /**
     * Sets width.
     *
     * @param width the width
     */
    @Override
    public final void setWidth(int width) {
        if (this.width != width) {
            this.width = width;
            bitmap = Bitmap.createBitmap(this.width, height, Bitmap.Config.ARGB_8888);
        }
    }

    /**
     * Returns the surface of the texture view, or null before it is available.
     *
     * @return the surface
     */
    @Override
    public final Surface getSurface() {
        return surface;
    }

    /**
     * Sets height.
     *
     * @param height the height
     */
    @Override
    public final void setHeight(int height) {
        if (this.height != height) {
            this.height = height;
            bitmap = Bitmap.createBitmap(width, this.height, Bitmap.Config.ARGB_8888);
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int surfaceWidth, int surfaceHeight) {

        // Listeners are notified only after the surface exists, so getSurface is non-null inside
        // their callback.
        surface = new Surface(surfaceTexture);
        frameReady = true;
        for(int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onRenderTargetCreated();
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false keeps the SurfaceTexture alive, leaving its release to this code.
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int surfaceWidth, int surfaceHeight) {
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // Called for each new video frame. captureFrame clears the flag again.
        frameReady = true;
    }
}
