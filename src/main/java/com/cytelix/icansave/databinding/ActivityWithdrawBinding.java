/*
 * Gives typed access to the activity_withdraw layout: a balance TextView, six EditText fields, a
 * TextInputLayout and a submit button, under a CoordinatorLayout root. The inflate overloads build
 * the tree and hand its root to bind, which resolves the nine views in a fixed order. bind either
 * returns a fully populated binding or throws, naming the first absent id. Nothing is looked up
 * again after construction, so the final fields keep pointing at the same views for the binding's
 * lifetime.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView accountBalance;

  @NonNull
  public final EditText bankAccount;

  @NonNull
  public final EditText bankAccountName;

  @NonNull
  public final EditText bankBranch;

  @NonNull
  public final EditText bankName;

  /**
   * Typed as TextInputLayout while bankName is an EditText; each is found by its own id, so bind
   * does not require either to sit inside the other.
   */
  @NonNull
  public final TextInputLayout bankNameLayout;

  @NonNull
  public final EditText bankSwiftCode;

  @NonNull
  public final ExtendedFloatingActionButton submitBtn;

  @NonNull
  public final EditText withdrawAmount;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityWithdrawBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView accountBalance, @NonNull EditText bankAccount,
      @NonNull EditText bankAccountName, @NonNull EditText bankBranch, @NonNull EditText bankName,
      @NonNull TextInputLayout bankNameLayout, @NonNull EditText bankSwiftCode,
      @NonNull ExtendedFloatingActionButton submitBtn, @NonNull EditText withdrawAmount) {
    this.rootView = rootView;
    this.accountBalance = accountBalance;
    this.bankAccount = bankAccount;
    this.bankAccountName = bankAccountName;
    this.bankBranch = bankBranch;
    this.bankName = bankName;
    this.bankNameLayout = bankNameLayout;
    this.bankSwiftCode = bankSwiftCode;
    this.submitBtn = submitBtn;
    this.withdrawAmount = withdrawAmount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the result is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root even when parent is given; with attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set. For example, if every view up to
    // bank_name_layout is found but bank_swift_code is not, id is R.id.bank_swift_code and
    // submit_btn and withdraw_amount are never searched.
    missingId: {
      id = R.id.account_balance;
      TextView accountBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountBalance == null) {
        break missingId;
      }

      id = R.id.bank_account;
      EditText bankAccount = ViewBindings.findChildViewById(rootView, id);
      if (bankAccount == null) {
        break missingId;
      }

      id = R.id.bank_account_name;
      EditText bankAccountName = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountName == null) {
        break missingId;
      }

      id = R.id.bank_branch;
      EditText bankBranch = ViewBindings.findChildViewById(rootView, id);
      if (bankBranch == null) {
        break missingId;
      }

      id = R.id.bank_name;
      EditText bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_name_layout;
      TextInputLayout bankNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankNameLayout == null) {
        break missingId;
      }

      id = R.id.bank_swift_code;
      EditText bankSwiftCode = ViewBindings.findChildViewById(rootView, id);
      if (bankSwiftCode == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      ExtendedFloatingActionButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.withdraw_amount;
      EditText withdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAmount == null) {
        break missingId;
      }

      // The cast needs a CoordinatorLayout root; otherwise ClassCastException is thrown after all
      // nine lookups succeeded.
      return new ActivityWithdrawBinding((CoordinatorLayout) rootView, accountBalance, bankAccount,
          bankAccountName, bankBranch, bankName, bankNameLayout, bankSwiftCode, submitBtn,
          withdrawAmount);
    }
    // Builds a message like "Missing required view with ID: com.cytelix.icansave:id/bank_branch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
