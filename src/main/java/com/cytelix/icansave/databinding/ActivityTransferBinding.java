/*
 * Binds the views of the activity_transfer layout to typed public fields, so callers reach fifteen
 * child views and the CoordinatorLayout root without repeated lookups. Callers can build the tree
 * through either inflate overload, and both end in bind, or they can hand an already inflated root
 * to bind directly. bind looks up each view by id in a fixed order and builds the object only when
 * every lookup succeeds; otherwise it throws and no binding exists. All fields are final and set
 * once in the private constructor, so a binding always points at one view tree.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityTransferBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; this is the view a caller attaches to a window or parent,
   * while the public fields are views below it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView accountBalance;

  @NonNull
  public final LinearLayoutCompat accountCheckLayout;

  @NonNull
  public final TextInputEditText accountInput;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final LinearLayoutCompat amountLayout;

  @NonNull
  public final MaterialButton changeAccountBtn;

  @NonNull
  public final MaterialButton checkAccountBtn;

  @NonNull
  public final ProgressBar checkPb;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText reasonInput;

  @NonNull
  public final ExtendedFloatingActionButton submitBtn;

  @NonNull
  public final LinearLayoutCompat transferAccountDisplay;

  @NonNull
  public final TextView transferAccountName;

  @NonNull
  public final TextView transferAccountNumber;

  /**
   * Private so that bind is the only way to build a binding; each argument has already passed its
   * null check, in the same order as the fields.
   */
  private ActivityTransferBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView accountBalance, @NonNull LinearLayoutCompat accountCheckLayout,
      @NonNull TextInputEditText accountInput, @NonNull TextView accountNumber,
      @NonNull TextInputEditText amountInput, @NonNull LinearLayoutCompat amountLayout,
      @NonNull MaterialButton changeAccountBtn, @NonNull MaterialButton checkAccountBtn,
      @NonNull ProgressBar checkPb, @NonNull ProgressBar progressBar,
      @NonNull TextInputEditText reasonInput, @NonNull ExtendedFloatingActionButton submitBtn,
      @NonNull LinearLayoutCompat transferAccountDisplay, @NonNull TextView transferAccountName,
      @NonNull TextView transferAccountNumber) {
    this.rootView = rootView;
    this.accountBalance = accountBalance;
    this.accountCheckLayout = accountCheckLayout;
    this.accountInput = accountInput;
    this.accountNumber = accountNumber;
    this.amountInput = amountInput;
    this.amountLayout = amountLayout;
    this.changeAccountBtn = changeAccountBtn;
    this.checkAccountBtn = checkAccountBtn;
    this.checkPb = checkPb;
    this.progressBar = progressBar;
    this.reasonInput = reasonInput;
    this.submitBtn = submitBtn;
    this.transferAccountDisplay = transferAccountDisplay;
    this.transferAccountName = transferAccountName;
    this.transferAccountNumber = transferAccountNumber;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater make layout params from parent while still
    // returning the layout's own root rather than parent, which bind needs as its rootView;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each null lookup breaks out of this block, skipping the return and falling through to the
    // throw; lookups run top to bottom, so only the first missing view is reported. For example,
    // if account_balance is found but account_check_layout is not, id is R.id.account_check_layout
    // when the block exits and no later id is searched.
    missingId: {
      id = R.id.account_balance;
      // findChildViewById searches the views below rootView, not rootView itself, and the result
      // takes the declared type by generic inference, so a view with the right id but an
      // incompatible class throws ClassCastException here.
      TextView accountBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountBalance == null) {
        break missingId;
      }

      id = R.id.account_check_layout;
      LinearLayoutCompat accountCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountCheckLayout == null) {
        break missingId;
      }

      id = R.id.account_input;
      TextInputEditText accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.amount_input;
      TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      LinearLayoutCompat amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.change_account_btn;
      MaterialButton changeAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeAccountBtn == null) {
        break missingId;
      }

      id = R.id.checkAccountBtn;
      MaterialButton checkAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkAccountBtn == null) {
        break missingId;
      }

      id = R.id.checkPb;
      ProgressBar checkPb = ViewBindings.findChildViewById(rootView, id);
      if (checkPb == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reason_input;
      TextInputEditText reasonInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      ExtendedFloatingActionButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.transfer_account_display;
      LinearLayoutCompat transferAccountDisplay = ViewBindings.findChildViewById(rootView, id);
      if (transferAccountDisplay == null) {
        break missingId;
      }

      id = R.id.transfer_account_name;
      TextView transferAccountName = ViewBindings.findChildViewById(rootView, id);
      if (transferAccountName == null) {
        break missingId;
      }

      id = R.id.transfer_account_number;
      TextView transferAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (transferAccountNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new ActivityTransferBinding((CoordinatorLayout) rootView, accountBalance,
          accountCheckLayout, accountInput, accountNumber, amountInput, amountLayout,
          changeAccountBtn, checkAccountBtn, checkPb, progressBar, reasonInput, submitBtn,
          transferAccountDisplay, transferAccountName, transferAccountNumber);
    }
    // Turns the numeric id into its full resource name, e.g. "com.cytelix.icansave:id/checkPb",
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is ever returned with a missing view, which keeps the @NonNull promise on every
    // public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
