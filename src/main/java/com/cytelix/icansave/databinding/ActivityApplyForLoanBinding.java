/*
 * Exposes the loan-application screen as one object: a CoordinatorLayout root, a progress bar, a
 * submit button and seven included sections, each wrapped in its own binding type. inflate builds
 * the tree and calls bind. For every section, bind finds the included root by id and passes it to
 * that section's bind, then it finds the two plain widgets. Lookups run in a fixed order, and the
 * first absent id aborts construction with an exception naming it, so no partial binding is
 * returned.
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

public final class ActivityApplyForLoanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Section bindings are held here in place of raw views, so callers reach a section's widgets
   * through these fields, for example through coMakerLayout's own members.
   */
  @NonNull
  public final CoMakerBinding coMakerLayout;

  @NonNull
  public final CollateralBinding collateralLayout;

  @NonNull
  public final LoanFamilyInformationBinding familyLayout;

  @NonNull
  public final LoanPersonalInformationBinding loanLayout;

  @NonNull
  public final LoanPurposeBinding loanPurposeLayout;

  @NonNull
  public final LoanMonthlyExpensesBinding monthlyExpensesLayout;

  @NonNull
  public final LoanMonthlyIncomeBinding monthlyIncomeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton submitBtn;

  private ActivityApplyForLoanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoMakerBinding coMakerLayout, @NonNull CollateralBinding collateralLayout,
      @NonNull LoanFamilyInformationBinding familyLayout,
      @NonNull LoanPersonalInformationBinding loanLayout,
      @NonNull LoanPurposeBinding loanPurposeLayout,
      @NonNull LoanMonthlyExpensesBinding monthlyExpensesLayout,
      @NonNull LoanMonthlyIncomeBinding monthlyIncomeLayout, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton submitBtn) {
    this.rootView = rootView;
    this.coMakerLayout = coMakerLayout;
    this.collateralLayout = collateralLayout;
    this.familyLayout = familyLayout;
    this.loanLayout = loanLayout;
    this.loanPurposeLayout = loanPurposeLayout;
    this.monthlyExpensesLayout = monthlyExpensesLayout;
    this.monthlyIncomeLayout = monthlyIncomeLayout;
    this.progressBar = progressBar;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyForLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyForLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent afterwards only when attachToParent is true; parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_apply_for_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyForLoanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so a break leaves id naming the missing view,
      // and the exception message is built from it.
      id = R.id.co_maker_layout;
      View coMakerLayout = ViewBindings.findChildViewById(rootView, id);
      if (coMakerLayout == null) {
        break missingId;
      }
      // The found include root is handed to the section binding's own bind, which receives that
      // include root rather than the screen root.
      CoMakerBinding binding_coMakerLayout = CoMakerBinding.bind(coMakerLayout);

      id = R.id.collateral_layout;
      View collateralLayout = ViewBindings.findChildViewById(rootView, id);
      if (collateralLayout == null) {
        break missingId;
      }
      CollateralBinding binding_collateralLayout = CollateralBinding.bind(collateralLayout);

      id = R.id.family_layout;
      View familyLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyLayout == null) {
        break missingId;
      }
      LoanFamilyInformationBinding binding_familyLayout = LoanFamilyInformationBinding.bind(familyLayout);

      id = R.id.loan_layout;
      View loanLayout = ViewBindings.findChildViewById(rootView, id);
      if (loanLayout == null) {
        break missingId;
      }
      LoanPersonalInformationBinding binding_loanLayout = LoanPersonalInformationBinding.bind(loanLayout);

      id = R.id.loan_purpose_layout;
      View loanPurposeLayout = ViewBindings.findChildViewById(rootView, id);
      if (loanPurposeLayout == null) {
        break missingId;
      }
      LoanPurposeBinding binding_loanPurposeLayout = LoanPurposeBinding.bind(loanPurposeLayout);

      id = R.id.monthly_expenses_layout;
      View monthlyExpensesLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlyExpensesLayout == null) {
        break missingId;
      }
      LoanMonthlyExpensesBinding binding_monthlyExpensesLayout = LoanMonthlyExpensesBinding.bind(monthlyExpensesLayout);

      id = R.id.monthly_income_layout;
      View monthlyIncomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlyIncomeLayout == null) {
        break missingId;
      }
      LoanMonthlyIncomeBinding binding_monthlyIncomeLayout = LoanMonthlyIncomeBinding.bind(monthlyIncomeLayout);

      // The plain widgets are looked up last, so if a section include and progress_bar were both
      // absent, the error would name the section.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // All nine children have been found by this point; the root is cast to CoordinatorLayout,
      // which throws if the layout's root has another type.
      return new ActivityApplyForLoanBinding((CoordinatorLayout) rootView, binding_coMakerLayout,
          binding_collateralLayout, binding_familyLayout, binding_loanLayout, binding_loanPurposeLayout,
          binding_monthlyExpensesLayout, binding_monthlyIncomeLayout, progressBar, submitBtn);
    }
    // Resolves the failed id to its resource name for the message; this path always ends in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
