/*
 * Collects the fifteen named views of R.layout.fragment_home into one object for the code that
 * drives that screen. Both inflate methods create the tree from the layout and pass its root to
 * bind. bind checks the IDs one after another and builds the binding only if every lookup
 * succeeds. If a lookup fails, it throws NullPointerException naming the first missing ID, so a
 * partial binding can never be returned. The fields are public and final: callers can read and
 * change the views, but they cannot swap which view a field refers to.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private root of the tree, which is the view passed to bind cast to CoordinatorLayout; only
   * getRoot exposes it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView accountAmount;

  @NonNull
  public final TextView accountBalanceTitle;

  @NonNull
  public final MaterialCardView depositCard;

  @NonNull
  public final MaterialButton editGoalBtn;

  @NonNull
  public final ProgressBar goalBar;

  @NonNull
  public final MaterialCardView loanApplicationCard;

  @NonNull
  public final MaterialButton newGoalBtn;

  @NonNull
  public final TextView savingGoal;

  @NonNull
  public final TextView savingGoalAmount;

  @NonNull
  public final TextView savingGoalPercentage;

  @NonNull
  public final MaterialButton savingsAccountBtn;

  @NonNull
  public final MaterialButton shareCapitalAccountBtn;

  @NonNull
  public final MaterialCardView transactionsCard;

  @NonNull
  public final MaterialCardView transferCard;

  @NonNull
  public final MaterialCardView withdrawCard;

  /**
   * Private, so that a binding exists only after bind has found all fifteen views; the argument
   * order matches the field order.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView accountAmount, @NonNull TextView accountBalanceTitle,
      @NonNull MaterialCardView depositCard, @NonNull MaterialButton editGoalBtn,
      @NonNull ProgressBar goalBar, @NonNull MaterialCardView loanApplicationCard,
      @NonNull MaterialButton newGoalBtn, @NonNull TextView savingGoal,
      @NonNull TextView savingGoalAmount, @NonNull TextView savingGoalPercentage,
      @NonNull MaterialButton savingsAccountBtn, @NonNull MaterialButton shareCapitalAccountBtn,
      @NonNull MaterialCardView transactionsCard, @NonNull MaterialCardView transferCard,
      @NonNull MaterialCardView withdrawCard) {
    this.rootView = rootView;
    this.accountAmount = accountAmount;
    this.accountBalanceTitle = accountBalanceTitle;
    this.depositCard = depositCard;
    this.editGoalBtn = editGoalBtn;
    this.goalBar = goalBar;
    this.loanApplicationCard = loanApplicationCard;
    this.newGoalBtn = newGoalBtn;
    this.savingGoal = savingGoal;
    this.savingGoalAmount = savingGoalAmount;
    this.savingGoalPercentage = savingGoalPercentage;
    this.savingsAccountBtn = savingsAccountBtn;
    this.shareCapitalAccountBtn = shareCapitalAccountBtn;
    this.transactionsCard = transactionsCard;
    this.transferCard = transferCard;
    this.withdrawCard = withdrawCard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that was inflated or passed to bind, the view a caller places on screen.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root is not attached and receives no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout parameters can be resolved against it, but
    // attachToRoot is false so the call returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching happens here instead of inside inflate. This requires a non-null parent whenever
    // attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failed lookup can report its name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // leaving id set to the ID that was not found.
    missingId: {
      // The lookups run in the same order as the fields, so when several views are missing, only
      // the first in this order is reported.
      id = R.id.account_amount;
      TextView accountAmount = ViewBindings.findChildViewById(rootView, id);
      if (accountAmount == null) {
        break missingId;
      }

      id = R.id.account_balance_title;
      TextView accountBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountBalanceTitle == null) {
        break missingId;
      }

      id = R.id.deposit_card;
      MaterialCardView depositCard = ViewBindings.findChildViewById(rootView, id);
      if (depositCard == null) {
        break missingId;
      }

      id = R.id.editGoalBtn;
      MaterialButton editGoalBtn = ViewBindings.findChildViewById(rootView, id);
      if (editGoalBtn == null) {
        break missingId;
      }

      id = R.id.goal_bar;
      ProgressBar goalBar = ViewBindings.findChildViewById(rootView, id);
      if (goalBar == null) {
        break missingId;
      }

      id = R.id.loan_application_card;
      MaterialCardView loanApplicationCard = ViewBindings.findChildViewById(rootView, id);
      if (loanApplicationCard == null) {
        break missingId;
      }

      id = R.id.newGoalBtn;
      MaterialButton newGoalBtn = ViewBindings.findChildViewById(rootView, id);
      if (newGoalBtn == null) {
        break missingId;
      }

      id = R.id.saving_goal;
      TextView savingGoal = ViewBindings.findChildViewById(rootView, id);
      if (savingGoal == null) {
        break missingId;
      }

      id = R.id.saving_goal_amount;
      TextView savingGoalAmount = ViewBindings.findChildViewById(rootView, id);
      if (savingGoalAmount == null) {
        break missingId;
      }

      id = R.id.saving_goal_percentage;
      TextView savingGoalPercentage = ViewBindings.findChildViewById(rootView, id);
      if (savingGoalPercentage == null) {
        break missingId;
      }

      id = R.id.savings_accountBtn;
      MaterialButton savingsAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (savingsAccountBtn == null) {
        break missingId;
      }

      id = R.id.share_capital_accountBtn;
      MaterialButton shareCapitalAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareCapitalAccountBtn == null) {
        break missingId;
      }

      id = R.id.transactions_card;
      MaterialCardView transactionsCard = ViewBindings.findChildViewById(rootView, id);
      if (transactionsCard == null) {
        break missingId;
      }

      id = R.id.transfer_card;
      MaterialCardView transferCard = ViewBindings.findChildViewById(rootView, id);
      if (transferCard == null) {
        break missingId;
      }

      id = R.id.withdraw_card;
      MaterialCardView withdrawCard = ViewBindings.findChildViewById(rootView, id);
      if (withdrawCard == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; a different root type throws
      // ClassCastException even if all fifteen children were found.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, accountAmount,
          accountBalanceTitle, depositCard, editGoalBtn, goalBar, loanApplicationCard, newGoalBtn,
          savingGoal, savingGoalAmount, savingGoalPercentage, savingsAccountBtn,
          shareCapitalAccountBtn, transactionsCard, transferCard, withdrawCard);
    }
    // Reached only through a break. Example: if every view up to goal_bar is found but
    // loan_application_card is absent, id is R.id.loan_application_card and the message carries
    // its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
