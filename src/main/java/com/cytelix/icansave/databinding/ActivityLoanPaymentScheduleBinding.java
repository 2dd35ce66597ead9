package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;

/**
 * Binds R.layout.activity_loan_payment_schedule: five summary TextViews for one loan above the
 * list of its payment schedule rows.
 */
public final class ActivityLoanPaymentScheduleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView forcedInterest;

  @NonNull
  public final TextView loanAmount;

  @NonNull
  public final TextView loanBalance;

  @NonNull
  public final TextView loanInterest;

  @NonNull
  public final TextView loanPurpose;

  @NonNull
  public final RecyclerView schedulesRv;

  private ActivityLoanPaymentScheduleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView forcedInterest, @NonNull TextView loanAmount, @NonNull TextView loanBalance,
      @NonNull TextView loanInterest, @NonNull TextView loanPurpose,
      @NonNull RecyclerView schedulesRv) {
    this.rootView = rootView;
    this.forcedInterest = forcedInterest;
    this.loanAmount = loanAmount;
    this.loanBalance = loanBalance;
    this.loanInterest = loanInterest;
    this.loanPurpose = loanPurpose;
    this.schedulesRv = schedulesRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanPaymentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanPaymentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root itself; a null parent with
    // attachToParent true throws here.
    View root = inflater.inflate(R.layout.activity_loan_payment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanPaymentScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent id, which the exception names.
    missingId: {
      id = R.id.forced_interest;
      TextView forcedInterest = ViewBindings.findChildViewById(rootView, id);
      if (forcedInterest == null) {
        break missingId;
      }

      // loan_amount and loan_purpose are other types in the loan application sections.
      // Each binding searches only its own root, so here they are TextViews.
      id = R.id.loan_amount;
      TextView loanAmount = ViewBindings.findChildViewById(rootView, id);
      if (loanAmount == null) {
        break missingId;
      }

      id = R.id.loan_balance;
      TextView loanBalance = ViewBindings.findChildViewById(rootView, id);
      if (loanBalance == null) {
        break missingId;
      }

      id = R.id.loan_interest;
      TextView loanInterest = ViewBindings.findChildViewById(rootView, id);
      if (loanInterest == null) {
        break missingId;
      }

      id = R.id.loan_purpose;
      TextView loanPurpose = ViewBindings.findChildViewById(rootView, id);
      if (loanPurpose == null) {
        break missingId;
      }

      id = R.id.schedules_rv;
      RecyclerView schedulesRv = ViewBindings.findChildViewById(rootView, id);
      if (schedulesRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityLoanPaymentScheduleBinding((CoordinatorLayout) rootView, forcedInterest,
          loanAmount, loanBalance, loanInterest, loanPurpose, schedulesRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
