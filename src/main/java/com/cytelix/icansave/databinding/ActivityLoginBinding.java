package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds R.layout.activity_login: the email and password fields, the login button, and the
 * register and forgot-password links. All five views must exist.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText emailAddress;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ExtendedFloatingActionButton loginBtn;

  @NonNull
  public final MaterialButton loginRegisterBtn;

  @NonNull
  public final TextInputEditText password;

  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText emailAddress, @NonNull TextView forgotPassword,
      @NonNull ExtendedFloatingActionButton loginBtn, @NonNull MaterialButton loginRegisterBtn,
      @NonNull TextInputEditText password) {
    this.rootView = rootView;
    this.emailAddress = emailAddress;
    this.forgotPassword = forgotPassword;
    this.loginBtn = loginBtn;
    this.loginRegisterBtn = loginRegisterBtn;
    this.password = password;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root itself; a null parent with
    // attachToParent true throws here.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent id, which the exception names.
    missingId: {
      id = R.id.email_address;
      TextInputEditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      // LoginActivity also finds this view with findViewById<ExtendedFloatingActionButton>,
      // so the layout must hold that type under this id.
      id = R.id.login_btn;
      ExtendedFloatingActionButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_register_btn;
      MaterialButton loginRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterBtn == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, emailAddress, forgotPassword,
          loginBtn, loginRegisterBtn, password);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
