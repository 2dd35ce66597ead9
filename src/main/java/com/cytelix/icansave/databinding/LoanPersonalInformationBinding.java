/*
 * Turns the loan_personal_information layout into typed references: a LinearLayoutCompat root plus
 * fourteen named child views, each held in a final field. Callers get an instance either from an
 * inflate overload or by passing an already inflated view to bind. Both paths end in bind, which
 * looks up every child by ID before calling the private constructor, so an instance exists only
 * when every lookup succeeded.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoanPersonalInformationBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, which narrows the
   * ViewBinding return type to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText bankAccount;

  @NonNull
  public final EditText bankAccountName;

  @NonNull
  public final EditText bankBranch;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final TextInputLayout bankNameLayout;

  @NonNull
  public final EditText bankSwiftCode;

  @NonNull
  public final TextInputEditText initialPaymentDate;

  @NonNull
  public final TextView interestRate;

  @NonNull
  public final TextInputEditText loanAmount;

  @NonNull
  public final MaterialCardView loanCalculator;

  @NonNull
  public final LinearLayoutCompat loanInformationBody;

  @NonNull
  public final LinearLayoutCompat loanInformationHeader;

  @NonNull
  public final TextInputEditText loanRepaymentDuration;

  @NonNull
  public final TextView repaymentAmount;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private LoanPersonalInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText bankAccount, @NonNull EditText bankAccountName,
      @NonNull EditText bankBranch, @NonNull EditText bankName,
      @NonNull TextInputLayout bankNameLayout, @NonNull EditText bankSwiftCode,
      @NonNull TextInputEditText initialPaymentDate, @NonNull TextView interestRate,
      @NonNull TextInputEditText loanAmount, @NonNull MaterialCardView loanCalculator,
      @NonNull LinearLayoutCompat loanInformationBody,
      @NonNull LinearLayoutCompat loanInformationHeader,
      @NonNull TextInputEditText loanRepaymentDuration, @NonNull TextView repaymentAmount) {
    this.rootView = rootView;
    this.bankAccount = bankAccount;
    this.bankAccountName = bankAccountName;
    this.bankBranch = bankBranch;
    this.bankName = bankName;
    this.bankNameLayout = bankNameLayout;
    this.bankSwiftCode = bankSwiftCode;
    this.initialPaymentDate = initialPaymentDate;
    this.interestRate = interestRate;
    this.loanAmount = loanAmount;
    this.loanCalculator = loanCalculator;
    this.loanInformationBody = loanInformationBody;
    this.loanInformationHeader = loanInformationHeader;
    this.loanRepaymentDuration = loanRepaymentDuration;
    this.repaymentAmount = repaymentAmount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no container-derived layout parameters, and the caller
   * must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static LoanPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // is always false here because inflating with attach true would return the parent instead of
    // the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.loan_personal_information, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanPersonalInformationBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; when a lookup fails, the break leaves it set to that
    // ID, which the error message then names.
    int id;
    // Labeled block: each break jumps past the return to the throw below. Lookups run in a fixed
    // order, so only the first missing view is reported; if bank_account and bank_branch are both
    // absent, the message names bank_account.
    missingId: {
      id = R.id.bank_account;
      // findChildViewById returns null when no view beneath rootView carries the ID. The result is
      // assigned to the declared field type, so a view of an incompatible class with this ID
      // raises ClassCastException instead.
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

      id = R.id.initial_payment_date;
      TextInputEditText initialPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (initialPaymentDate == null) {
        break missingId;
      }

      id = R.id.interest_rate;
      TextView interestRate = ViewBindings.findChildViewById(rootView, id);
      if (interestRate == null) {
        break missingId;
      }

      id = R.id.loan_amount;
      TextInputEditText loanAmount = ViewBindings.findChildViewById(rootView, id);
      if (loanAmount == null) {
        break missingId;
      }

      id = R.id.loan_calculator;
      MaterialCardView loanCalculator = ViewBindings.findChildViewById(rootView, id);
      if (loanCalculator == null) {
        break missingId;
      }

      id = R.id.loan_information_body;
      LinearLayoutCompat loanInformationBody = ViewBindings.findChildViewById(rootView, id);
      if (loanInformationBody == null) {
        break missingId;
      }

      id = R.id.loan_information_header;
      LinearLayoutCompat loanInformationHeader = ViewBindings.findChildViewById(rootView, id);
      if (loanInformationHeader == null) {
        break missingId;
      }

      id = R.id.loan_repayment_duration;
      TextInputEditText loanRepaymentDuration = ViewBindings.findChildViewById(rootView, id);
      if (loanRepaymentDuration == null) {
        break missingId;
      }

      id = R.id.repayment_amount;
      TextView repaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (repaymentAmount == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the view given to bind
      // to be a LinearLayoutCompat; any other root type throws ClassCastException.
      return new LoanPersonalInformationBinding((LinearLayoutCompat) rootView, bankAccount,
          bankAccountName, bankBranch, bankName, bankNameLayout, bankSwiftCode, initialPaymentDate,
          interestRate, loanAmount, loanCalculator, loanInformationBody, loanInformationHeader,
          loanRepaymentDuration, repaymentAmount);
    }
    // getResourceName gives the full package:type/entry name, so when only loan_amount is absent
    // the message reads "Missing required view with ID: <package>:id/loan_amount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
