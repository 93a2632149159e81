/*
 * Stateless click listener kept as one shared instance; every click forwards the clicked view to
 * the static PlayerActivity.onPriceClicked.
 */
package lt.telnolor.tv.app.gui;

import android.view.View;

final class PlayerClickListener implements View.OnClickListener {

    private static final PlayerClickListener INSTANCE = new PlayerClickListener();

    private PlayerClickListener() {
        super();
    }

    public static View.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(final View view) {
        PlayerActivity.onPriceClicked(view);
    }

}
