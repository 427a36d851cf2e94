// Stand-in for the HMS ads SDK: the video of a native ad. The stand-in serves image ads unless a
// test's own call to serveVideoAds(true) makes it serve placeholder videos.
package com.huawei.hms.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class VideoOperator {
    /** How long a placeholder video plays, in milliseconds. */
    public static final long VIDEO_LENGTH = 8000;
    private static boolean serveVideo = false;

    private final boolean video = serveVideo;
    private VideoLifecycleListener listener;

    public static void serveVideoAds(boolean on) {
        serveVideo = on;
    }

    public boolean hasVideo() {
        return video;
    }

    public void setVideoLifecycleListener(VideoLifecycleListener videoLifecycleListener) {
        listener = videoLifecycleListener;
    }

    /** The stand-in's own: plays the video in the given view; it ends only while the view shows. */
    public void play(View view) {
        if (!video) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (listener != null) {
                listener.onVideoStart();
                listener.onVideoPlay();
            }
        });
        handler.postDelayed(() -> {
            if (listener != null && view.isAttachedToWindow()) {
                listener.onVideoEnd();
            }
        }, VIDEO_LENGTH);
    }

    public interface VideoLifecycleListener {
        void onVideoStart();

        void onVideoPlay();

        void onVideoEnd();
    }
}
