/*
 * Wraps the activity_edit_goal layout and exposes eleven required children under a
 * ConstraintLayout root: two EditTexts, three MaterialSpinners, two TextInputEditTexts, two
 * TextInputLayouts, a progress bar and a submit button. inflate creates the tree and passes it to
 * bind. bind resolves every child by ID and builds the object only once all eleven are found. The
 * public fields are final and assigned once in the private constructor, so a held instance always
 * refers to the same views.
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

public final class ActivityEditGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText depositAmount;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Three fields share the MaterialSpinner type; only their IDs distinguish them in bind.
   */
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

  /**
   * Private: bind is the only caller, and it passes only views it has already found, which is why
   * every parameter is non-null.
   */
  private ActivityEditGoalBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the root typed as ConstraintLayout rather than plain View, so callers get the layout
    // type without casting.
    return rootView;
  }

  @NonNull
  public static ActivityEditGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the root then gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout parameters; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGoalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.deposit_amount;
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

      // These IDs must match the layout exactly; a missing or renamed savingReasonOther ends the
      // lookup here, and the message reports that name.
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

      // targetSavingPeriodInput and targetSavingPeriodOther differ in type, TextInputEditText
      // versus TextInputLayout; if their IDs were swapped in the layout, the view found would not
      // fit its variable and the assignment would throw ClassCastException.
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

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityEditGoalBinding((ConstraintLayout) rootView, depositAmount, progressBar,
          savingDepositPeriodSpinner, savingReasonInput, savingReasonOther, savingReasonSpinner,
          savingTargetAmount, savingTargetPeriodSpinner, submitBtn, targetSavingPeriodInput,
          targetSavingPeriodOther);
    }
    // Order matters for the message: if progress_bar and submitBtn are both absent, progress_bar
    // is checked second and ends the block, so submitBtn is never looked up or reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
