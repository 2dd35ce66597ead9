/*
 * Gives typed access to the four views of a password reset layout: two TextInputEditText fields, a
 * ProgressBar and a MaterialButton. inflate builds activity_reset_password and hands its root to
 * bind, which finds each child by id and builds the binding only if all are present. getRoot
 * returns the CoordinatorLayout at the top.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton submitBtn;

  private ActivityResetPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText confirmPassword, @NonNull TextInputEditText newPassword,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton submitBtn) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.newPassword = newPassword;
    this.progressBar = progressBar;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because an attached inflate would return
    // parent rather than the new root that bind needs; attachToParent true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.confirmPassword;
      TextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.newPassword;
      TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      // This view's id is progress_bar while the field is progressBar; the other three ids already
      // match their field names.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or the cast throws ClassCastException.
      return new ActivityResetPasswordBinding((CoordinatorLayout) rootView, confirmPassword,
          newPassword, progressBar, submitBtn);
    }
    // id still holds the first id that was not found, newPassword when confirmPassword exists but
    // newPassword does not, and its full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
