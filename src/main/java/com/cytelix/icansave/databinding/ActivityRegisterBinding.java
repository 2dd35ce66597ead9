/*
 * Holds typed references to every view a multi-step registration layout needs, so callers use
 * fields instead of repeated id lookups. Both inflate overloads build the activity_register layout
 * and pass its root to bind. bind finds each child by id in a fixed order, stops at the first one
 * that is absent, and otherwise hands all of them to the private constructor. A binding therefore
 * exists only when all 37 child views were found, so none of its fields is null. getRoot gives
 * back the CoordinatorLayout at the top of the layout.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.shuhart.stepview.StepView;
import com.tiper.MaterialSpinner;

/**
 * Every field is final and set once, so a binding stays tied to the single view tree it was built
 * from; inflating again yields a new binding over new views.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it is given to CoordinatorLayout before storing it
   * here, so the layout's top element must be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * One of four MaterialCardView fields (address, employment, goal, profile); the binding only
   * exposes them and never changes their visibility or content itself.
   */
  @NonNull
  public final MaterialCardView addressCard;

  /**
   * Next and previous buttons come in pairs for the address, employment and goal cards, while the
   * profile card has only profileNextBtn.
   */
  @NonNull
  public final ExtendedFloatingActionButton addressNextBtn;

  @NonNull
  public final ExtendedFloatingActionButton addressPreviousBtn;

  @NonNull
  public final EditText barangay;

  @NonNull
  public final EditText cityOrMunicipality;

  /**
   * Five fields are MaterialSpinner rather than EditText: civil status, government id type and the
   * three saving spinners; their adapters and selections are left to the caller.
   */
  @NonNull
  public final MaterialSpinner civilStatusSpinner;

  @NonNull
  public final EditText companyAddress;

  @NonNull
  public final EditText companyContactNumber;

  @NonNull
  public final EditText companyName;

  /**
   * Field names are camel case even where the view id is snake case: this one is looked up under
   * confirm_password, as regPb is under reg_pb and stepView under step_view.
   */
  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText depositAmount;

  @NonNull
  public final EditText email;

  @NonNull
  public final MaterialCardView employmentCard;

  @NonNull
  public final ExtendedFloatingActionButton employmentNextBtn;

  @NonNull
  public final ExtendedFloatingActionButton employmentPreviousBtn;

  @NonNull
  public final EditText facebookUrl;

  @NonNull
  public final EditText fullName;

  @NonNull
  public final MaterialCardView goalCard;

  @NonNull
  public final ExtendedFloatingActionButton goalNextBtn;

  @NonNull
  public final ExtendedFloatingActionButton goalPreviousBtn;

  @NonNull
  public final MaterialSpinner governmentIdTypeSpinner;

  @NonNull
  public final EditText homeAddress;

  @NonNull
  public final EditText idNumber;

  @NonNull
  public final EditText occupation;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final MaterialCardView profileCard;

  @NonNull
  public final ExtendedFloatingActionButton profileNextBtn;

  @NonNull
  public final EditText province;

  /**
   * The only ProgressBar in the layout; showing or hiding it is up to the code that uses this
   * binding.
   */
  @NonNull
  public final ProgressBar regPb;

  @NonNull
  public final MaterialSpinner savingDepositPeriodSpinner;

  @NonNull
  public final MaterialSpinner savingReasonSpinner;

  @NonNull
  public final EditText savingTargetAmount;

  @NonNull
  public final MaterialSpinner savingTargetPeriodSpinner;

  /**
   * StepView comes from an outside library and is bound like any other child; the binding does not
   * set its steps.
   */
  @NonNull
  public final StepView stepView;

  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText zipCode;

  private ActivityRegisterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView addressCard, @NonNull ExtendedFloatingActionButton addressNextBtn,
      @NonNull ExtendedFloatingActionButton addressPreviousBtn, @NonNull EditText barangay,
      @NonNull EditText cityOrMunicipality, @NonNull MaterialSpinner civilStatusSpinner,
      @NonNull EditText companyAddress, @NonNull EditText companyContactNumber,
      @NonNull EditText companyName, @NonNull EditText confirmPassword,
      @NonNull EditText depositAmount, @NonNull EditText email,
      @NonNull MaterialCardView employmentCard,
      @NonNull ExtendedFloatingActionButton employmentNextBtn,
      @NonNull ExtendedFloatingActionButton employmentPreviousBtn, @NonNull EditText facebookUrl,
      @NonNull EditText fullName, @NonNull MaterialCardView goalCard,
      @NonNull ExtendedFloatingActionButton goalNextBtn,
      @NonNull ExtendedFloatingActionButton goalPreviousBtn,
      @NonNull MaterialSpinner governmentIdTypeSpinner, @NonNull EditText homeAddress,
      @NonNull EditText idNumber, @NonNull EditText occupation, @NonNull EditText password,
      @NonNull EditText phoneNumber, @NonNull MaterialCardView profileCard,
      @NonNull ExtendedFloatingActionButton profileNextBtn, @NonNull EditText province,
      @NonNull ProgressBar regPb, @NonNull MaterialSpinner savingDepositPeriodSpinner,
      @NonNull MaterialSpinner savingReasonSpinner, @NonNull EditText savingTargetAmount,
      @NonNull MaterialSpinner savingTargetPeriodSpinner, @NonNull StepView stepView,
      @NonNull EditText userName, @NonNull EditText zipCode) {
    // Only stores references: the views stay owned by the tree under rootView.
    this.rootView = rootView;
    this.addressCard = addressCard;
    this.addressNextBtn = addressNextBtn;
    this.addressPreviousBtn = addressPreviousBtn;
    this.barangay = barangay;
    this.cityOrMunicipality = cityOrMunicipality;
    this.civilStatusSpinner = civilStatusSpinner;
    this.companyAddress = companyAddress;
    this.companyContactNumber = companyContactNumber;
    this.companyName = companyName;
    this.confirmPassword = confirmPassword;
    this.depositAmount = depositAmount;
    this.email = email;
    this.employmentCard = employmentCard;
    this.employmentNextBtn = employmentNextBtn;
    this.employmentPreviousBtn = employmentPreviousBtn;
    this.facebookUrl = facebookUrl;
    this.fullName = fullName;
    this.goalCard = goalCard;
    this.goalNextBtn = goalNextBtn;
    this.goalPreviousBtn = goalPreviousBtn;
    this.governmentIdTypeSpinner = governmentIdTypeSpinner;
    this.homeAddress = homeAddress;
    this.idNumber = idNumber;
    this.occupation = occupation;
    this.password = password;
    this.phoneNumber = phoneNumber;
    this.profileCard = profileCard;
    this.profileNextBtn = profileNextBtn;
    this.province = province;
    this.regPb = regPb;
    this.savingDepositPeriodSpinner = savingDepositPeriodSpinner;
    this.savingReasonSpinner = savingReasonSpinner;
    this.savingTargetAmount = savingTargetAmount;
    this.savingTargetPeriodSpinner = savingTargetPeriodSpinner;
    this.stepView = stepView;
    this.userName = userName;
    this.zipCode = zipCode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object on every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the XML root
    // element's layout_ attributes are dropped and the view gets default params when it is later
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams suited to
    // parent without adding the view; an attached inflate would return parent instead of the new
    // root, which bind needs.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Precondition: attachToParent true requires a non-null parent, since addView is then called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so the lookups run against the same tree either way.
    return bind(root);
  }

  /**
   * Looks up all 37 children in a fixed order and fails fast: the first absent id ends the search
   * and later ids are not checked, so only one missing view is reported per call. A found view of
   * the wrong class fails with a ClassCastException on assignment rather than the message below.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block has two exits: the return at its end when every view exists, or a break
    // that falls through to the throw with id still set.
    missingId: {
      // id is overwritten before each lookup, so after a break it names the view that was not
      // found; if addressCard is found but addressNextBtn is not, it holds the addressNextBtn id.
      id = R.id.addressCard;
      MaterialCardView addressCard = ViewBindings.findChildViewById(rootView, id);
      if (addressCard == null) {
        break missingId;
      }

      id = R.id.addressNextBtn;
      ExtendedFloatingActionButton addressNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (addressNextBtn == null) {
        break missingId;
      }

      id = R.id.addressPreviousBtn;
      ExtendedFloatingActionButton addressPreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (addressPreviousBtn == null) {
        break missingId;
      }

      id = R.id.barangay;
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

      id = R.id.confirm_password;
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.depositAmount;
      EditText depositAmount = ViewBindings.findChildViewById(rootView, id);
      if (depositAmount == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.employmentCard;
      MaterialCardView employmentCard = ViewBindings.findChildViewById(rootView, id);
      if (employmentCard == null) {
        break missingId;
      }

      id = R.id.employmentNextBtn;
      ExtendedFloatingActionButton employmentNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (employmentNextBtn == null) {
        break missingId;
      }

      id = R.id.employmentPreviousBtn;
      ExtendedFloatingActionButton employmentPreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (employmentPreviousBtn == null) {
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

      id = R.id.goalCard;
      MaterialCardView goalCard = ViewBindings.findChildViewById(rootView, id);
      if (goalCard == null) {
        break missingId;
      }

      id = R.id.goalNextBtn;
      ExtendedFloatingActionButton goalNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (goalNextBtn == null) {
        break missingId;
      }

      id = R.id.goalPreviousBtn;
      ExtendedFloatingActionButton goalPreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (goalPreviousBtn == null) {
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

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.profileCard;
      MaterialCardView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.profileNextBtn;
      ExtendedFloatingActionButton profileNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileNextBtn == null) {
        break missingId;
      }

      id = R.id.province;
      EditText province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      id = R.id.reg_pb;
      ProgressBar regPb = ViewBindings.findChildViewById(rootView, id);
      if (regPb == null) {
        break missingId;
      }

      id = R.id.savingDepositPeriodSpinner;
      MaterialSpinner savingDepositPeriodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (savingDepositPeriodSpinner == null) {
        break missingId;
      }

      id = R.id.savingReasonSpinner;
      MaterialSpinner savingReasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (savingReasonSpinner == null) {
        break missingId;
      }

      id = R.id.savingTargetAmount;
      EditText savingTargetAmount = ViewBindings.findChildViewById(rootView, id);
      if (savingTargetAmount == null) {
        break missingId;
      }

      id = R.id.savingTargetPeriodSpinner;
      MaterialSpinner savingTargetPeriodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (savingTargetPeriodSpinner == null) {
        break missingId;
      }

      id = R.id.step_view;
      StepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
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

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the given
      // root is another view type, and the argument order must follow the constructor exactly,
      // since many arguments share the type EditText and a swap would still compile.
      return new ActivityRegisterBinding((CoordinatorLayout) rootView, addressCard, addressNextBtn,
          addressPreviousBtn, barangay, cityOrMunicipality, civilStatusSpinner, companyAddress,
          companyContactNumber, companyName, confirmPassword, depositAmount, email, employmentCard,
          employmentNextBtn, employmentPreviousBtn, facebookUrl, fullName, goalCard, goalNextBtn,
          goalPreviousBtn, governmentIdTypeSpinner, homeAddress, idNumber, occupation, password,
          phoneNumber, profileCard, profileNextBtn, province, regPb, savingDepositPeriodSpinner,
          savingReasonSpinner, savingTargetAmount, savingTargetPeriodSpinner, stepView, userName,
          zipCode);
    }
    // getResourceName turns the int id into its full package:type/entry form for the message; a
    // missing zipCode view, for example, yields a name ending in id/zipCode.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, with the resource name appended to the fixed text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
