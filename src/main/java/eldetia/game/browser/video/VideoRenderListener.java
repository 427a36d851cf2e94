package eldetia.game.browser.video;

/**
 * Told when a render target's surface exists and can be drawn into.
 */
public interface VideoRenderListener {
    void onRenderTargetCreated();
}
