/*
 * Inflates view_progress into itself and binds progressText. LoginActivity finds it by id and only
 * switches its visibility.
 */
package lt.telnolor.tv.app.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import lt.telnolor.sos.app.R;

/**
 * Tells that the first sync is downloading the content.
 */
public class SonsProgressView extends LinearLayout {

    TextView progressText;

    /**
     * The inflater calls this two-argument constructor when it builds the view from XML.
     */
    public SonsProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_progress, this);
        new ProgressViewBinding<>(this, Finder.VIEW, this);
    }
}
