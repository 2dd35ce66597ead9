/*
 * Gives typed access to the six text fields of one transaction card. inflate builds
 * single_transaction_row, and bind finds amount, balance, comment, date, status and type under the
 * card root in that order, throwing at the first absent id. The private constructor keeps the
 * views found, and the fields point at the live views, so text set through them shows on the card.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for one single_transaction_row card. The root is a MaterialCardView, and all six
 * children are TextViews.
 */
public final class SingleTransactionRowBinding implements ViewBinding {
  /**
   * The card itself is the root, and it is never one of the six looked-up views, because
   * findChildViewById searches only below it.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Every child is declared as TextView, so the layout may use TextView or any subclass at these
   * ids without the assignment in bind failing.
   */
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView type;

  private SingleTransactionRowBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView amount, @NonNull TextView balance, @NonNull TextView comment,
      @NonNull TextView date, @NonNull TextView status, @NonNull TextView type) {
    this.rootView = rootView;
    this.amount = amount;
    this.balance = balance;
    this.comment = comment;
    this.date = date;
    this.status = status;
    this.type = type;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTransactionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are built from the card's layout_ attributes until a
    // container adds it with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTransactionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root itself; a null parent with
    // attachToParent true throws here.
    View root = inflater.inflate(R.layout.single_transaction_row, parent, false);
    // When attachToParent is true, addView places the card after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTransactionRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent id, which the exception names.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new SingleTransactionRowBinding((MaterialCardView) rootView, amount, balance, comment,
          date, status, type);
    }
    // For example, if status is missing but type is present, bind stops at status, the fifth
    // lookup, and never checks type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
