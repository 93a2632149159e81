package lt.telnolor.tv.app.gui;

/**
 * One shared instance with no state. Running it calls the static resetFirebaseInstance.
 */
final class PlayerStartRunnable implements Runnable {

    private static final PlayerStartRunnable INSTANCE = new PlayerStartRunnable();

    private PlayerStartRunnable() {
        super();
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        PlayerActivity.resetFirebaseInstance();
    }

}
