/*
 * Collects the registration form's views into one object so they are read and filled through
 * fields instead of repeated lookups. Building goes one way: either inflate form creates the
 * layout and calls bind, and bind finds each child id in alphabetical field order before calling
 * the private constructor. If any lookup returns null, bind stops at once and throws with that
 * id's resource name, so no partly filled binding is returned. getRoot hands back the
 * CoordinatorLayout root.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds R.layout.activity_new_registration, the one-page registration form. gender is an
 * exposed drop-down that takes an adapter and is read as text; date_of_birth is filled by the
 * date picker. All twelve views must exist.
 */
public final class ActivityNewRegistrationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputEditText dateOfBirth;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final MaterialAutoCompleteTextView gender;

  @NonNull
  public final TextInputEditText homeAddress;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputEditText middleName;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton submitBtn;

  /**
   * Reached only from bind, once every view is known to be non-null; the fields it sets are final,
   * so the binding keeps the same views for its lifetime.
   */
  private ActivityNewRegistrationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText confirmPassword, @NonNull TextInputEditText dateOfBirth,
      @NonNull TextInputEditText email, @NonNull TextInputEditText firstName,
      @NonNull MaterialAutoCompleteTextView gender, @NonNull TextInputEditText homeAddress,
      @NonNull TextInputEditText lastName, @NonNull TextInputEditText middleName,
      @NonNull TextInputEditText password, @NonNull TextInputEditText phoneNumber,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton submitBtn) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.dateOfBirth = dateOfBirth;
    this.email = email;
    this.firstName = firstName;
    this.gender = gender;
    this.homeAddress = homeAddress;
    this.lastName = lastName;
    this.middleName = middleName;
    this.password = password;
    this.phoneNumber = phoneNumber;
    this.progressBar = progressBar;
    this.submitBtn = submitBtn;
  }

  /**
   * Covariant return: callers get the CoordinatorLayout type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate with no parent, which suits a root that becomes an activity's
   * content view.
   */
  @NonNull
  public static ActivityNewRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root itself; a null parent with
    // attachToParent true throws here.
    View root = inflater.inflate(R.layout.activity_new_registration, parent, false);
    // If bind throws below, the root has already been added to the parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewRegistrationBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds exactly the id that came back empty.
    int id;
    // Lookups run in field order and stop at the first absent id, which the exception names.
    missingId: {
      // For example, a layout lacking both email and phone_number reports only email, because
      // email is looked up earlier and the first failure ends the search.
      id = R.id.confirm_password;
      // The generic lookup casts unchecked, so a plain EditText under confirm_password would throw
      // ClassCastException on this assignment.
      TextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.date_of_birth;
      TextInputEditText dateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      // setAdapter and getText both come from the AutoCompleteTextView.
      id = R.id.gender;
      MaterialAutoCompleteTextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.home_address;
      TextInputEditText homeAddress = ViewBindings.findChildViewById(rootView, id);
      if (homeAddress == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.middle_name;
      TextInputEditText middleName = ViewBindings.findChildViewById(rootView, id);
      if (middleName == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // A ProgressBar under progress_bar here, while the loan applications binding takes a
      // SwipeRefreshLayout under the same id; R.id values are app-wide, and only this layout's
      // view decides the type.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // submit_btn here is a MaterialButton; the new-goal binding instead looks up a separate
      // submitBtn id as an ExtendedFloatingActionButton.
      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityNewRegistrationBinding((CoordinatorLayout) rootView, confirmPassword,
          dateOfBirth, email, firstName, gender, homeAddress, lastName, middleName, password,
          phoneNumber, progressBar, submitBtn);
    }
    // Runs only after a break; the successful path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see NullPointerException, not a resource error, when the layout lacks one of these
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
