/*
 * Builds a VideoSurface on the engine's root layout of a real MainActivity and walks it through
 * listener calls, surface creation, frame capture at a set size, and dispose.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.widget.AbsoluteLayout;

import eldetia.game.browser.video.VideoRenderListener;
import eldetia.game.browser.video.VideoSurface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video render target on the engine's layout. */
@RunWith(RobolectricTestRunner.class)
public class VideoSurfaceTest {
    @Test
    public void showsVideoOnEngineLayoutAndCapturesFramesOfTheSizeSet() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AbsoluteLayout root = (AbsoluteLayout) MainActivity.gameContainer.getChildAt(0);
        VideoSurface video = new VideoSurface(activity, root);
        // The constructor is expected to have already placed its TextureView as the layout's first
        // child.
        TextureView view = (TextureView) root.getChildAt(0);

        List<String> heard = new ArrayList<>();
        VideoRenderListener first = () -> heard.add("first");
        video.addListener(first);
        video.addListener(() -> heard.add("second"));
        // Adding first twice registers it twice: the callback is heard as first, second, first, so
        // duplicates are kept and order is kept.
        video.addListener(first);
        assertNull(video.getSurface());
        // Calling the TextureView's listener by hand plays the part of the system making a 1 x 1
        // texture available; until then getSurface is null.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1, 1);
        assertEquals(Arrays.asList("first", "second", "first"), heard);
        assertNotNull(video.getSurface());

        assertTrue(video.isFrameReady());
        video.setWidth(640);
        video.setHeight(360);
        Bitmap frame = video.captureFrame();
        // A frame is ready once the texture exists, capturing it clears readiness, and the bitmap
        // takes the width and height set rather than the texture's 1 x 1.
        assertFalse(video.isFrameReady());
        assertEquals(640, frame.getWidth());
        assertEquals(360, frame.getHeight());

        video.dispose();
        assertEquals(0, root.getChildCount());
    }
}
