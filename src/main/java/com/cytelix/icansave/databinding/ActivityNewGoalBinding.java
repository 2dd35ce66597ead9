/*
 * Gives the new-goal screen typed access to its views, each found once when the binding is built.
 * inflate creates the layout detached, optionally adds it to a parent, and passes the root to
 * bind. bind looks up every child id in turn and calls the private constructor only when all of
 * them resolve; otherwise it throws, naming the first id it could not find. Callers take the root
 * from getRoot and then use the public final fields, which never change after construction.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tiper.MaterialSpinner;

/**
 * Binds R.layout.activity_new_goal under a ConstraintLayout root. It holds the same eleven
 * views, ids and types as activity_edit_goal: three MaterialSpinner fields, and for the
 * "Other" choices two TextInputLayout wrappers with their TextInputEditText inputs.
 */
public final class ActivityNewGoalBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose ConstraintLayout return type narrows the View that
   * ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText depositAmount;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialSpinner savingDepositPeriodSpinner;

  @NonNull
  public final TextInputEditText savingReasonInput;

  @NonNull
  public final TextInputLayout savingReasonOther;

  @NonNull
  public final MaterialSpinner savingReasonSpinner;

  @NonNull
  public final EditText savingTargetAmount;

  @NonNull
  public final MaterialSpinner savingTargetPeriodSpinner;

  @NonNull
  public final ExtendedFloatingActionButton submitBtn;

  @NonNull
  public final TextInputEditText targetSavingPeriodInput;

  @NonNull
  public final TextInputLayout targetSavingPeriodOther;

  private ActivityNewGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText depositAmount, @NonNull ProgressBar progressBar,
      @NonNull MaterialSpinner savingDepositPeriodSpinner,
      @NonNull TextInputEditText savingReasonInput, @NonNull TextInputLayout savingReasonOther,
      @NonNull MaterialSpinner savingReasonSpinner, @NonNull EditText savingTargetAmount,
      @NonNull MaterialSpinner savingTargetPeriodSpinner,
      @NonNull ExtendedFloatingActionButton submitBtn,
      @NonNull TextInputEditText targetSavingPeriodInput,
      @NonNull TextInputLayout targetSavingPeriodOther) {
    this.rootView = rootView;
    this.depositAmount = depositAmount;
    this.progressBar = progressBar;
    this.savingDepositPeriodSpinner = savingDepositPeriodSpinner;
    this.savingReasonInput = savingReasonInput;
    this.savingReasonOther = savingReasonOther;
    this.savingReasonSpinner = savingReasonSpinner;
    this.savingTargetAmount = savingTargetAmount;
    this.savingTargetPeriodSpinner = savingTargetPeriodSpinner;
    this.submitBtn = submitBtn;
    this.targetSavingPeriodInput = targetSavingPeriodInput;
    this.targetSavingPeriodOther = targetSavingPeriodOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's
   * layout_ attributes are dropped; this form suits a root handed straight to an activity as its
   * content view.
   */
  @NonNull
  public static ActivityNewGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root from its layout_
   * attributes, even though the root is not attached at this point.
   */
  @NonNull
  public static ActivityNewGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root itself; a null parent with
    // attachToParent true throws here.
    View root = inflater.inflate(R.layout.activity_new_goal, parent, false);
    // The view is added to the parent before bind runs, so a missing id still throws after the
    // view has joined the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewGoalBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id that
    // failed, which the message below reports.
    int id;
    // Lookups run in field order and stop at the first absent id, which the exception names.
    missingId: {
      // For example, with deposit_amount and progress_bar present but
      // saving_deposit_period_spinner absent, the third check breaks out and the exception names
      // that spinner's id; later ids are never looked up.
      id = R.id.deposit_amount;
      // findChildViewById casts its result without checking, so a view of another class under this
      // id fails with ClassCastException here rather than with the missing-view message.
      EditText depositAmount = ViewBindings.findChildViewById(rootView, id);
      if (depositAmount == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saving_deposit_period_spinner;
      MaterialSpinner savingDepositPeriodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (savingDepositPeriodSpinner == null) {
        break missingId;
      }

      id = R.id.saving_reason_input;
      TextInputEditText savingReasonInput = ViewBindings.findChildViewById(rootView, id);
      if (savingReasonInput == null) {
        break missingId;
      }

      // These ids keep the camel case of activity_edit_goal, so both goal layouts spell
      // each view alike.
      id = R.id.savingReasonOther;
      TextInputLayout savingReasonOther = ViewBindings.findChildViewById(rootView, id);
      if (savingReasonOther == null) {
        break missingId;
      }

      id = R.id.saving_reason_spinner;
      MaterialSpinner savingReasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (savingReasonSpinner == null) {
        break missingId;
      }

      id = R.id.saving_target_amount;
      EditText savingTargetAmount = ViewBindings.findChildViewById(rootView, id);
      if (savingTargetAmount == null) {
        break missingId;
      }

      id = R.id.saving_target_period_spinner;
      MaterialSpinner savingTargetPeriodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (savingTargetPeriodSpinner == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      ExtendedFloatingActionButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.targetSavingPeriodInput;
      TextInputEditText targetSavingPeriodInput = ViewBindings.findChildViewById(rootView, id);
      if (targetSavingPeriodInput == null) {
        break missingId;
      }

      id = R.id.targetSavingPeriodOther;
      TextInputLayout targetSavingPeriodOther = ViewBindings.findChildViewById(rootView, id);
      if (targetSavingPeriodOther == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityNewGoalBinding((ConstraintLayout) rootView, depositAmount, progressBar,
          savingDepositPeriodSpinner, savingReasonInput, savingReasonOther, savingReasonSpinner,
          savingTargetAmount, savingTargetPeriodSpinner, submitBtn, targetSavingPeriodInput,
          targetSavingPeriodOther);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message shows the
    // id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException although nothing was dereferenced; code that handles a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
