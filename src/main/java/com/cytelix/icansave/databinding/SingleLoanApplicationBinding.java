/*
 * Covers the single_loan_application layout, a MaterialCardView root with five TextViews for
 * creation date, amount, comment, purpose and status. Each inflate overload inflates the layout
 * and hands the root to bind. bind resolves the five IDs in order and constructs the binding only
 * when none is missing, so every public field is non-null.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.google.android.material.card.MaterialCardView;

public final class SingleLoanApplicationBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dateCreated;

  @NonNull
  public final TextView loanAmount;

  @NonNull
  public final TextView loanComment;

  @NonNull
  public final TextView loanPurpose;

  @NonNull
  public final TextView status;

  /**
   * Private, so bind is the only way to obtain a binding from a view.
   */
  private SingleLoanApplicationBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView dateCreated, @NonNull TextView loanAmount, @NonNull TextView loanComment,
      @NonNull TextView loanPurpose, @NonNull TextView status) {
    this.rootView = rootView;
    this.dateCreated = dateCreated;
    this.loanAmount = loanAmount;
    this.loanComment = loanComment;
    this.loanPurpose = loanPurpose;
    this.status = status;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLoanApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLoanApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflated root, not parent, is passed to bind. addView
    // below performs the attachment when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.single_loan_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLoanApplicationBinding bind(@NonNull View rootView) {
    int id;
    // A break from any of the five checks jumps to the throw. Checks stop at the first miss, so if
    // loan_amount and status are both absent, only loan_amount is reported.
    missingId: {
      id = R.id.date_created;
      TextView dateCreated = ViewBindings.findChildViewById(rootView, id);
      if (dateCreated == null) {
        break missingId;
      }

      // LoanPersonalInformationBinding and LoanPurposeBinding look up these same loan_amount and
      // loan_purpose IDs as input fields; here any TextView satisfies the lookup.
      id = R.id.loan_amount;
      TextView loanAmount = ViewBindings.findChildViewById(rootView, id);
      if (loanAmount == null) {
        break missingId;
      }

      id = R.id.loan_comment;
      TextView loanComment = ViewBindings.findChildViewById(rootView, id);
      if (loanComment == null) {
        break missingId;
      }

      id = R.id.loan_purpose;
      TextView loanPurpose = ViewBindings.findChildViewById(rootView, id);
      if (loanPurpose == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new SingleLoanApplicationBinding((MaterialCardView) rootView, dateCreated, loanAmount,
          loanComment, loanPurpose, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
