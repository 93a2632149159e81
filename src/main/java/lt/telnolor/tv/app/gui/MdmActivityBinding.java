/*
 * Binds an MDMActivity's service password field, disable button and error text by id through the
 * Finder, and routes debounced clicks on the disable button to the activity's disable method.
 * unbind clears those fields and the listener, and throws if called a second time.
 */
package lt.telnolor.tv.app.gui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import lt.telnolor.sos.app.R;

public class MdmActivityBinding<T extends MDMActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the click listener it set.
   */
  private View disableView;

  public MdmActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.pin = finder.findRequiredViewAsType(source, R.id.service_password, "field 'pin'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.disable_button, "field 'disable' and method 'disable'");
    target.disable = finder.castView(view, R.id.disable_button, "field 'disable'", Button.class);
    disableView = view;
    disableView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disable();
      }
    });
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pin = null;
    target.disable = null;
    target.errorText = null;

    // Detaching the listener stops a late click from calling disable on a target being torn down.
    disableView.setOnClickListener(null);
    disableView = null;

    this.target = null;
  }
}
