/*
 * Gives an activity typed access to every input, spinner, progress bar and submit button on the
 * profile edit screen, so it never calls findViewById itself. inflate builds the view tree from
 * the layout and passes its root to bind. bind looks up each id under that root, stops at the
 * first one it cannot find, and otherwise hands every view to the private constructor, which
 * stores them once. The object only holds references: the fields and getRoot return the same views
 * that sit in the tree, so changing them changes the screen.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.tiper.MaterialSpinner;

/**
 * Binds R.layout.activity_profile_edit. The profile, address and employment fields and the two
 * MaterialSpinner fields carry the ids and types of activity_register; gender and
 * date_of_birth are additions. All twenty-one views must exist.
 */
public final class ActivityProfileEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * CoordinatorLayout, so callers get the root without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText barangay;

  @NonNull
  public final EditText cityOrMunicipality;

  /**
   * Declared as the library's MaterialSpinner, so the view at this id must be that class or a
   * subclass; a plain Spinner there makes bind throw ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final MaterialSpinner civilStatusSpinner;

  @NonNull
  public final EditText companyAddress;

  @NonNull
  public final EditText companyContactNumber;

  @NonNull
  public final EditText companyName;

  @NonNull
  public final EditText dateOfBirth;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText facebookUrl;

  @NonNull
  public final EditText fullName;

  /**
   * Unlike the neighbouring EditText fields this is a MaterialAutoCompleteTextView; both extend
   * TextView, so text is read and set the same way, but bind requires this exact type or a
   * subclass.
   */
  @NonNull
  public final MaterialAutoCompleteTextView gender;

  @NonNull
  public final MaterialSpinner governmentIdTypeSpinner;

  @NonNull
  public final EditText homeAddress;

  @NonNull
  public final EditText idNumber;

  @NonNull
  public final EditText occupation;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText province;

  @NonNull
  public final ExtendedFloatingActionButton submitBtn;

  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText zipCode;

  /**
   * Private, so instances only come from bind; it stores the views as given and checks nothing,
   * because bind has already rejected any absent one.
   */
  private ActivityProfileEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText barangay, @NonNull EditText cityOrMunicipality,
      @NonNull MaterialSpinner civilStatusSpinner, @NonNull EditText companyAddress,
      @NonNull EditText companyContactNumber, @NonNull EditText companyName,
      @NonNull EditText dateOfBirth, @NonNull EditText email, @NonNull EditText facebookUrl,
      @NonNull EditText fullName, @NonNull MaterialAutoCompleteTextView gender,
      @NonNull MaterialSpinner governmentIdTypeSpinner, @NonNull EditText homeAddress,
      @NonNull EditText idNumber, @NonNull EditText occupation, @NonNull EditText phoneNumber,
      @NonNull ProgressBar progressBar, @NonNull EditText province,
      @NonNull ExtendedFloatingActionButton submitBtn, @NonNull EditText userName,
      @NonNull EditText zipCode) {
    this.rootView = rootView;
    this.barangay = barangay;
    this.cityOrMunicipality = cityOrMunicipality;
    this.civilStatusSpinner = civilStatusSpinner;
    this.companyAddress = companyAddress;
    this.companyContactNumber = companyContactNumber;
    this.companyName = companyName;
    this.dateOfBirth = dateOfBirth;
    this.email = email;
    this.facebookUrl = facebookUrl;
    this.fullName = fullName;
    this.gender = gender;
    this.governmentIdTypeSpinner = governmentIdTypeSpinner;
    this.homeAddress = homeAddress;
    this.idNumber = idNumber;
    this.occupation = occupation;
    this.phoneNumber = phoneNumber;
    this.progressBar = progressBar;
    this.province = province;
    this.submitBtn = submitBtn;
    this.userName = userName;
    this.zipCode = zipCode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so the root's layout_
    // attributes from the XML are not applied until whatever adds the root supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root itself; a null parent with
    // attachToParent true throws here.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    // When a parent is given but attachToParent is false, the parent only shapes the root's
    // LayoutParams, and adding the root is left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id throws with the root already attached
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for the message below.
    int id;
    // Lookups run in field order and stop at the first absent id, which the exception names.
    missingId: {
      // Ids shared with activity_register keep its camel case.
      id = R.id.barangay;
      // findChildViewById searches only below the root and returns null when rootView is not a
      // ViewGroup, so a bare view passed as root fails at this first id.
      EditText barangay = ViewBindings.findChildViewById(rootView, id);
      if (barangay == null) {
        break missingId;
      }

      id = R.id.cityOrMunicipality;
      EditText cityOrMunicipality = ViewBindings.findChildViewById(rootView, id);
      if (cityOrMunicipality == null) {
        break missingId;
      }

      id = R.id.civilStatusSpinner;
      MaterialSpinner civilStatusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (civilStatusSpinner == null) {
        break missingId;
      }

      id = R.id.companyAddress;
      EditText companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.companyContactNumber;
      EditText companyContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (companyContactNumber == null) {
        break missingId;
      }

      id = R.id.companyName;
      EditText companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      // Not typed into: a click opens the date picker, which writes the text back.
      id = R.id.date_of_birth;
      EditText dateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      // activity_register binds R.id.email under the same name.
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.facebookUrl;
      EditText facebookUrl = ViewBindings.findChildViewById(rootView, id);
      if (facebookUrl == null) {
        break missingId;
      }

      id = R.id.fullName;
      EditText fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.gender;
      MaterialAutoCompleteTextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.governmentIdTypeSpinner;
      MaterialSpinner governmentIdTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (governmentIdTypeSpinner == null) {
        break missingId;
      }

      id = R.id.homeAddress;
      EditText homeAddress = ViewBindings.findChildViewById(rootView, id);
      if (homeAddress == null) {
        break missingId;
      }

      id = R.id.idNumber;
      EditText idNumber = ViewBindings.findChildViewById(rootView, id);
      if (idNumber == null) {
        break missingId;
      }

      id = R.id.occupation;
      EditText occupation = ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // Snake-case ids such as progress_bar and submit_btn are looked up the same way; only the
      // R.id constant differs, while the field takes the camel-case form.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.province;
      EditText province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      ExtendedFloatingActionButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.zipCode;
      EditText zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityProfileEditBinding((CoordinatorLayout) rootView, barangay,
          cityOrMunicipality, civilStatusSpinner, companyAddress, companyContactNumber, companyName,
          dateOfBirth, email, facebookUrl, fullName, gender, governmentIdTypeSpinner, homeAddress,
          idNumber, occupation, phoneNumber, progressBar, province, submitBtn, userName, zipCode);
    }
    // Reached only through a break. For example, with gender and zipCode both absent the lookups
    // stop at gender, so the message names gender and zipCode is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException rather than an InflateException, so code that catches
    // only inflation errors will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
