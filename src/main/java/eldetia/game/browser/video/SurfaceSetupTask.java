package eldetia.game.browser.video;

import android.view.TextureView;

/**
 * Creates the TextureView of a VideoSurface on the UI thread and adds it to the root layout.
 */
final class SurfaceSetupTask implements Runnable {
    private final VideoSurface videoSurface;
    private final TextureView.SurfaceTextureListener listener;

    SurfaceSetupTask(VideoSurface videoSurface, TextureView.SurfaceTextureListener listener) {
        this.videoSurface = videoSurface;
        this.listener = listener;
    }

    @Override
    public void run() {
        TextureView textureView = new TextureView(videoSurface.context);
        textureView.setSurfaceTextureListener(listener);
        videoSurface.layout.addView(textureView);
        videoSurface.textureView = textureView;
    }
}
