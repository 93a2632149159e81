/*
 * Binds the progress dialog's text view to a SonsProgressView's progressText field; unbind clears
 * that field and throws if the binding was already cleared.
 */
package lt.telnolor.tv.app.gui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import lt.telnolor.sos.app.R;

public class ProgressViewBinding<T extends SonsProgressView> implements Unbinder {
  protected T target;

  public ProgressViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.progressText = finder.findRequiredViewAsType(source, R.id.progress_dialog_text, "field 'progressText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressText = null;

    // Nulling target marks the binding as cleared for the check above.
    this.target = null;
  }
}
