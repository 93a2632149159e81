/*
 * Binds an UpdateActivity's version text field and routes debounced clicks on the update button to
 * updateTheApp. unbind clears the field, detaches the listener and throws if the binding was
 * already cleared.
 */
package lt.telnolor.tv.app.gui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import lt.telnolor.sos.app.R;

public class UpdateActivityBinding<T extends UpdateActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the button is not stored on the activity.
   */
  private View updateView;

  public UpdateActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.updateText = finder.findRequiredViewAsType(source, R.id.update_version_text, "field 'updateText'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.update_button, "method 'updateTheApp'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateTheApp();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.updateText = null;

    updateView.setOnClickListener(null);
    updateView = null;

    this.target = null;
  }
}
