package eldetia.game.browser.video;

import android.graphics.SurfaceTexture;

/**
 * Takes the TextureView of a VideoSurface off the root layout on the UI thread and releases its
 * Surface and SurfaceTexture, which VideoSurface keeps alive until then.
 */
final class SurfaceDisposeTask implements Runnable {
    private final VideoSurface videoSurface;

    SurfaceDisposeTask(VideoSurface videoSurface) {
        this.videoSurface = videoSurface;
    }

    @Override
    public void run() {
        videoSurface.layout.removeView(videoSurface.textureView);
        if (videoSurface.surface != null) {
            videoSurface.surface.release();
        }
        SurfaceTexture surfaceTexture = videoSurface.textureView.getSurfaceTexture();
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
    }
}
