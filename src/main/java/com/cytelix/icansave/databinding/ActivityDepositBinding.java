/*
 * Wraps the activity_deposit layout and exposes its six required children under a
 * CoordinatorLayout root: an account spinner, an amount field, two ExtendedFloatingActionButtons,
 * an image view and a text view. inflate builds the tree and hands it to bind. bind finds each
 * child under the root and constructs the object only when all six are present. The fields are
 * final and set once, so callers can use them without null checks.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tiper.MaterialSpinner;

public final class ActivityDepositBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialSpinner accountSpinner;

  @NonNull
  public final EditText amount;

  @NonNull
  public final ExtendedFloatingActionButton depositSubmitBtn;

  @NonNull
  public final ImageView slipPhoto;

  @NonNull
  public final ExtendedFloatingActionButton slipPhotoBtn;

  @NonNull
  public final TextView uploadPercentage;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivityDepositBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialSpinner accountSpinner, @NonNull EditText amount,
      @NonNull ExtendedFloatingActionButton depositSubmitBtn, @NonNull ImageView slipPhoto,
      @NonNull ExtendedFloatingActionButton slipPhotoBtn, @NonNull TextView uploadPercentage) {
    this.rootView = rootView;
    this.accountSpinner = accountSpinner;
    this.amount = amount;
    this.depositSubmitBtn = depositSubmitBtn;
    this.slipPhoto = slipPhoto;
    this.slipPhotoBtn = slipPhotoBtn;
    this.uploadPercentage = uploadPercentage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent, when given, only supplies layout parameters;
    // attachToParent true adds the view below and so requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.account_spinner;
      MaterialSpinner accountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accountSpinner == null) {
        break missingId;
      }

      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // depositSubmitBtn and slipPhotoBtn share a type, so only their IDs tell them apart.
      id = R.id.deposit_submit_btn;
      ExtendedFloatingActionButton depositSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (depositSubmitBtn == null) {
        break missingId;
      }

      id = R.id.slip_photo;
      ImageView slipPhoto = ViewBindings.findChildViewById(rootView, id);
      if (slipPhoto == null) {
        break missingId;
      }

      id = R.id.slip_photo_btn;
      ExtendedFloatingActionButton slipPhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (slipPhotoBtn == null) {
        break missingId;
      }

      id = R.id.upload_percentage;
      TextView uploadPercentage = ViewBindings.findChildViewById(rootView, id);
      if (uploadPercentage == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout; a root of a different type throws
      // ClassCastException after all six lookups pass.
      return new ActivityDepositBinding((CoordinatorLayout) rootView, accountSpinner, amount,
          depositSubmitBtn, slipPhoto, slipPhotoBtn, uploadPercentage);
    }
    // Lookups run in field order, so if both amount and upload_percentage are missing, only amount
    // is reported, because the first failure ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
