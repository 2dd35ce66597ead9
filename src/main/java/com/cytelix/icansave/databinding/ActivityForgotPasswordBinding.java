/*
 * Wraps the activity_forgot_password layout and exposes its eight required children under a
 * CoordinatorLayout root: two LinearLayoutCompat containers, an email field, a PinView, a progress
 * bar and three MaterialButtons. inflate builds the tree and gives it to bind. bind finds each
 * child by ID and constructs the object only once all eight are present. Every public field is
 * final and set in the private constructor, so each keeps pointing at the same view.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat codeLayout;

  @NonNull
  public final TextInputEditText emailAddress;

  @NonNull
  public final LinearLayoutCompat emailInputLayout;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * reEnterEmailBtn, submitBtn and verifyBtn all have the MaterialButton type, so only their IDs
   * keep them apart.
   */
  @NonNull
  public final MaterialButton reEnterEmailBtn;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final MaterialButton verifyBtn;

  private ActivityForgotPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat codeLayout, @NonNull TextInputEditText emailAddress,
      @NonNull LinearLayoutCompat emailInputLayout, @NonNull PinView pinView,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton reEnterEmailBtn,
      @NonNull MaterialButton submitBtn, @NonNull MaterialButton verifyBtn) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.emailAddress = emailAddress;
    this.emailInputLayout = emailInputLayout;
    this.pinView = pinView;
    this.progressBar = progressBar;
    this.reEnterEmailBtn = reEnterEmailBtn;
    this.submitBtn = submitBtn;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, so the parent only lends layout parameters; attaching
    // is a separate addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.code_layout;
      LinearLayoutCompat codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.email_address;
      TextInputEditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      LinearLayoutCompat emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      // IDs are read in field order, and pinView comes after the two email lookups, so a layout
      // missing both email_address and pinView reports only email_address.
      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reEnterEmail_btn;
      MaterialButton reEnterEmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (reEnterEmailBtn == null) {
        break missingId;
      }

      // R.id.submitBtn and R.id.progress_bar are the same constants the edit-goal binding uses;
      // each binding searches only under its own root, so the match stays within this layout.
      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.verify_btn;
      MaterialButton verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout throws ClassCastException if the root is of another type.
      return new ActivityForgotPasswordBinding((CoordinatorLayout) rootView, codeLayout,
          emailAddress, emailInputLayout, pinView, progressBar, reEnterEmailBtn, submitBtn,
          verifyBtn);
    }
    // getResourceName returns the package:type/entry form, so the message carries the full
    // resource name; it throws Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
