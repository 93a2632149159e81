/*
 * Wires a LoginActivity's views from a layout. It looks up each required view by id through the
 * Finder and stores the login button, error text, PIN container and PIN field on the target. It
 * hooks clicks on the login button, terms link and privacy link to startLogin, linkTerms and
 * linkPrivacy. unbind undoes this once and throws if called again.
 */
package lt.telnolor.tv.app.gui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import lt.telnolor.sos.app.R;

public class LoginActivityBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Click views are kept so unbind can detach their listeners after the target's fields are
   * cleared.
   */
  private View loginView;

  private View termsView;

  private View privacyView;

  public LoginActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.button_login, "field 'login' and method 'startLogin'");
    target.login = finder.castView(view, R.id.button_login, "field 'login'", Button.class);
    loginView = view;
    // Debouncing collapses quick repeat clicks into one call to startLogin.
    loginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLogin();
      }
    });
    target.errorText = finder.findRequiredViewAsType(source, R.id.text_error, "field 'errorText'", TextView.class);
    target.pinContainer = finder.findRequiredViewAsType(source, R.id.pin_container, "field 'pinContainer'", LinearLayout.class);
    target.pin = finder.findRequiredViewAsType(source, R.id.edit_pin, "field 'pin'", EditText.class);
    view = finder.findRequiredView(source, R.id.terms_conditions, "method 'linkTerms'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linkTerms();
      }
    });
    view = finder.findRequiredView(source, R.id.privacy, "method 'linkPrivacy'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linkPrivacy();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login = null;
    target.errorText = null;
    target.pinContainer = null;
    target.pin = null;

    loginView.setOnClickListener(null);
    loginView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;

    this.target = null;
  }
}
