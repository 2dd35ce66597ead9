/*
 * Holds the LinearLayoutCompat root of the single_bank_layout layout and two TextViews found by
 * the IDs bank_name and note. Each inflate overload ends in bind, which constructs the binding
 * only when both views are present.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;

public final class SingleBankLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView note;

  private SingleBankLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView bankName, @NonNull TextView note) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.note = note;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleBankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleBankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the layout root is what gets bound; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.single_bank_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleBankLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // LoanPersonalInformationBinding also looks up R.id.bank_name, as an EditText; here it must
      // resolve to a TextView within this layout.
      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      return new SingleBankLayoutBinding((LinearLayoutCompat) rootView, bankName, note);
    }
    // If bank_name is found but note is not, id still holds R.id.note and the exception names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
