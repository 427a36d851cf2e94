// Stand-in for the game engine's settings: one instance; network checking is off unless set.
package eldetia.game.config;

public class config {
    private static final config instance = new config();

    public boolean m_bCheckNetwork = false;

    public static config GetInstance() {
        return instance;
    }
}
