/*
 * Binds the account-authentication layout, a CoordinatorLayout root holding cancel and verify
 * buttons, a code container and a PinView. inflate creates the tree and passes it to bind. bind
 * resolves the four children by id in a fixed order and builds the binding only when all are
 * present; otherwise it throws with the resource name of the first one missing.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;

public final class ActivityAccountAuthenticationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final LinearLayoutCompat codeLayout;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final MaterialButton verifyBtn;

  private ActivityAccountAuthenticationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull LinearLayoutCompat codeLayout,
      @NonNull PinView pinView, @NonNull MaterialButton verifyBtn) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.codeLayout = codeLayout;
    this.pinView = pinView;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the root is added to parent afterwards when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_account_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it names the view that failed; if
      // both cancel_button and pinView were absent, the error would cite cancel_button because it
      // is checked first.
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayoutCompat codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.verify_btn;
      MaterialButton verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast fails if the layout root is not
      // a CoordinatorLayout.
      return new ActivityAccountAuthenticationBinding((CoordinatorLayout) rootView, cancelButton,
          codeLayout, pinView, verifyBtn);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
