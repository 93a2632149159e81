package lt.telnolor.tv.app.gui;

/**
 * Turns a tap sequence that TapCounter reports as complete into an openServiceMenu call on the
 * activity.
 */
final class PlayerCallback implements TapCallback {

    private final PlayerActivity playerActivity;

    private PlayerCallback(final PlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    public static TapCallback create(final PlayerActivity playerActivity) {
        return new PlayerCallback(playerActivity);
    }

    @Override
    public void onTapsCompleted() {
        playerActivity.openServiceMenu();
    }

}
