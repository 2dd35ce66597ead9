/*
 * Finds six named child views under the LinearLayoutCompat root of the loan_purpose layout and
 * holds them in final fields. Both inflate overloads end in bind. bind calls the private
 * constructor only after every lookup has returned a non-null view, so a constructed binding never
 * holds a null field.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoanPurposeBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialAutoCompleteTextView loanPurpose;

  @NonNull
  public final TextInputEditText loanPurposeDetails;

  @NonNull
  public final LinearLayoutCompat loanPurposeHeader;

  @NonNull
  public final TextInputEditText loanPurposeOther;

  @NonNull
  public final TextInputLayout loanPurposeOtherLayout;

  @NonNull
  public final LinearLayoutCompat monthlyIncomeBody;

  private LoanPurposeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialAutoCompleteTextView loanPurpose,
      @NonNull TextInputEditText loanPurposeDetails,
      @NonNull LinearLayoutCompat loanPurposeHeader, @NonNull TextInputEditText loanPurposeOther,
      @NonNull TextInputLayout loanPurposeOtherLayout,
      @NonNull LinearLayoutCompat monthlyIncomeBody) {
    this.rootView = rootView;
    this.loanPurpose = loanPurpose;
    this.loanPurposeDetails = loanPurposeDetails;
    this.loanPurposeHeader = loanPurposeHeader;
    this.loanPurposeOther = loanPurposeOther;
    this.loanPurposeOtherLayout = loanPurposeOtherLayout;
    this.monthlyIncomeBody = monthlyIncomeBody;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanPurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the view is added afterwards only when requested, so the
    // view bound is the layout's own root, not parent. The parent is still used to resolve the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.loan_purpose, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanPurposeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Any break skips the return and falls through to the throw. The checks run in declaration
    // order and stop at the first miss.
    missingId: {
      id = R.id.loan_purpose;
      MaterialAutoCompleteTextView loanPurpose = ViewBindings.findChildViewById(rootView, id);
      if (loanPurpose == null) {
        break missingId;
      }

      id = R.id.loan_purpose_details;
      TextInputEditText loanPurposeDetails = ViewBindings.findChildViewById(rootView, id);
      if (loanPurposeDetails == null) {
        break missingId;
      }

      id = R.id.loan_purpose_header;
      LinearLayoutCompat loanPurposeHeader = ViewBindings.findChildViewById(rootView, id);
      if (loanPurposeHeader == null) {
        break missingId;
      }

      id = R.id.loan_purpose_other;
      TextInputEditText loanPurposeOther = ViewBindings.findChildViewById(rootView, id);
      if (loanPurposeOther == null) {
        break missingId;
      }

      // The resource name here is loan_purpose_otherLayout, with a capital L, and it must match
      // the layout exactly for this lookup to find the view.
      id = R.id.loan_purpose_otherLayout;
      TextInputLayout loanPurposeOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (loanPurposeOtherLayout == null) {
        break missingId;
      }

      id = R.id.monthly_income_body;
      LinearLayoutCompat monthlyIncomeBody = ViewBindings.findChildViewById(rootView, id);
      if (monthlyIncomeBody == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view given to bind has a root other than
      // LinearLayoutCompat.
      return new LoanPurposeBinding((LinearLayoutCompat) rootView, loanPurpose, loanPurposeDetails,
          loanPurposeHeader, loanPurposeOther, loanPurposeOtherLayout, monthlyIncomeBody);
    }
    // Builds the message from the full resource name: when only loan_purpose_details is absent, it
    // reads "Missing required view with ID: <package>:id/loan_purpose_details".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
