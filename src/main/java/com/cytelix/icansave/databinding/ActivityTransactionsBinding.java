/*
 * Binds a TextView, a ProgressBar and a RecyclerView from a transactions layout to final fields
 * under a CoordinatorLayout root. inflate builds activity_transactions and hands the root to bind,
 * which looks up the three children in order and builds the binding only if all are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;

public final class ActivityTransactionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * All three views are exposed as they are; which of them is visible, and the RecyclerView's
   * adapter and layout manager, are left to the caller.
   */
  @NonNull
  public final TextView emptyTransactions;

  @NonNull
  public final ProgressBar transactionsPb;

  @NonNull
  public final RecyclerView transactionsRv;

  private ActivityTransactionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView emptyTransactions, @NonNull ProgressBar transactionsPb,
      @NonNull RecyclerView transactionsRv) {
    this.rootView = rootView;
    this.emptyTransactions = emptyTransactions;
    this.transactionsPb = transactionsPb;
    this.transactionsRv = transactionsRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the new root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id here is snake case (empty_transactions, transactions_pb, transactions_rv) and maps
      // to a camel case field.
      id = R.id.empty_transactions;
      TextView emptyTransactions = ViewBindings.findChildViewById(rootView, id);
      if (emptyTransactions == null) {
        break missingId;
      }

      id = R.id.transactions_pb;
      ProgressBar transactionsPb = ViewBindings.findChildViewById(rootView, id);
      if (transactionsPb == null) {
        break missingId;
      }

      id = R.id.transactions_rv;
      RecyclerView transactionsRv = ViewBindings.findChildViewById(rootView, id);
      if (transactionsRv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityTransactionsBinding((CoordinatorLayout) rootView, emptyTransactions,
          transactionsPb, transactionsRv);
    }
    // The message names the first missing view, such as transactions_rv when the other two exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
