/*
 * Lets PlayerActivity.onCreate pass the blocking Firebase reset to a new Thread. It keeps no
 * fields, so the one instance can run on any number of threads.
 */
package lt.telnolor.tv.app.gui;

/**
 * One shared instance with no state. Running it calls the static resetFirebaseInstance.
 */
final class PlayerTokenResetRunnable implements Runnable {

    private static final PlayerTokenResetRunnable INSTANCE = new PlayerTokenResetRunnable();

    private PlayerTokenResetRunnable() {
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
