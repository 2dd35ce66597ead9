/*
 * Binds the co_maker layout, whose root is a LinearLayoutCompat rather than a CoordinatorLayout.
 * It exposes six TextInputEditText fields and the coMakerHeader and coMakerBody containers. The
 * three-argument inflate can attach the root to a parent ViewGroup, and both inflate overloads
 * finish in bind. bind resolves the eight ids in a fixed order and either returns a complete
 * binding or throws for the first missing id.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.google.android.material.textfield.TextInputEditText;

public final class CoMakerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText coMakerAddress;

  @NonNull
  public final LinearLayoutCompat coMakerBody;

  @NonNull
  public final TextInputEditText coMakerContact;

  @NonNull
  public final LinearLayoutCompat coMakerHeader;

  @NonNull
  public final TextInputEditText coMakerMonthlyIncome;

  @NonNull
  public final TextInputEditText coMakerName;

  @NonNull
  public final TextInputEditText coMakerOccupation;

  @NonNull
  public final TextInputEditText coMakerRelationship;

  /**
   * Private so that bind is the only route in; every argument arrives already checked for null, in
   * field order.
   */
  private CoMakerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText coMakerAddress, @NonNull LinearLayoutCompat coMakerBody,
      @NonNull TextInputEditText coMakerContact, @NonNull LinearLayoutCompat coMakerHeader,
      @NonNull TextInputEditText coMakerMonthlyIncome, @NonNull TextInputEditText coMakerName,
      @NonNull TextInputEditText coMakerOccupation,
      @NonNull TextInputEditText coMakerRelationship) {
    this.rootView = rootView;
    this.coMakerAddress = coMakerAddress;
    this.coMakerBody = coMakerBody;
    this.coMakerContact = coMakerContact;
    this.coMakerHeader = coMakerHeader;
    this.coMakerMonthlyIncome = coMakerMonthlyIncome;
    this.coMakerName = coMakerName;
    this.coMakerOccupation = coMakerOccupation;
    this.coMakerRelationship = coMakerRelationship;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CoMakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent; the caller attaches getRoot() wherever it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoMakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root layout params made by parent while returning the
    // root itself; addView below then attaches it, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.co_maker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoMakerBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here. For example, if co_maker_address, co_maker_body and
    // co_maker_contact are found but co_maker_header is not, id stays R.id.co_maker_header and the
    // four later ids are never searched.
    missingId: {
      id = R.id.co_maker_address;
      TextInputEditText coMakerAddress = ViewBindings.findChildViewById(rootView, id);
      if (coMakerAddress == null) {
        break missingId;
      }

      id = R.id.co_maker_body;
      LinearLayoutCompat coMakerBody = ViewBindings.findChildViewById(rootView, id);
      if (coMakerBody == null) {
        break missingId;
      }

      id = R.id.co_maker_contact;
      TextInputEditText coMakerContact = ViewBindings.findChildViewById(rootView, id);
      if (coMakerContact == null) {
        break missingId;
      }

      id = R.id.co_maker_header;
      LinearLayoutCompat coMakerHeader = ViewBindings.findChildViewById(rootView, id);
      if (coMakerHeader == null) {
        break missingId;
      }

      id = R.id.co_maker_monthly_income;
      TextInputEditText coMakerMonthlyIncome = ViewBindings.findChildViewById(rootView, id);
      if (coMakerMonthlyIncome == null) {
        break missingId;
      }

      id = R.id.co_maker_name;
      TextInputEditText coMakerName = ViewBindings.findChildViewById(rootView, id);
      if (coMakerName == null) {
        break missingId;
      }

      id = R.id.co_maker_occupation;
      TextInputEditText coMakerOccupation = ViewBindings.findChildViewById(rootView, id);
      if (coMakerOccupation == null) {
        break missingId;
      }

      id = R.id.co_maker_relationship;
      TextInputEditText coMakerRelationship = ViewBindings.findChildViewById(rootView, id);
      if (coMakerRelationship == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; a root of any other type throws
      // ClassCastException even after every child lookup succeeded.
      return new CoMakerBinding((LinearLayoutCompat) rootView, coMakerAddress, coMakerBody,
          coMakerContact, coMakerHeader, coMakerMonthlyIncome, coMakerName, coMakerOccupation,
          coMakerRelationship);
    }
    // getResourceName gives the package-qualified name, e.g.
    // "com.cytelix.icansave:id/co_maker_name". An id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, since the block exits at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
