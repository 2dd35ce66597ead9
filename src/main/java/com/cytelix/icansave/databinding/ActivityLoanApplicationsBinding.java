package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds R.layout.activity_loan_applications: the list of loan applications inside a
 * pull-to-refresh layout, and the empty state with its own apply button.
 */
public final class ActivityLoanApplicationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton emptyApplyBtn;

  @NonNull
  public final LinearLayoutCompat emptyLayout;

  @NonNull
  public final RecyclerView loansRv;

  @NonNull
  public final SwipeRefreshLayout progressBar;

  private ActivityLoanApplicationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton emptyApplyBtn, @NonNull LinearLayoutCompat emptyLayout,
      @NonNull RecyclerView loansRv, @NonNull SwipeRefreshLayout progressBar) {
    this.rootView = rootView;
    this.emptyApplyBtn = emptyApplyBtn;
    this.emptyLayout = emptyLayout;
    this.loansRv = loansRv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root itself; a null parent with
    // attachToParent true throws here.
    View root = inflater.inflate(R.layout.activity_loan_applications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanApplicationsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent id, which the exception names.
    missingId: {
      id = R.id.empty_apply_btn;
      MaterialButton emptyApplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyApplyBtn == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayoutCompat emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.loans_rv;
      RecyclerView loansRv = ViewBindings.findChildViewById(rootView, id);
      if (loansRv == null) {
        break missingId;
      }

      // Despite its name this is the SwipeRefreshLayout around loans_rv; the activity sets
      // isRefreshing and a refresh listener on it, as fragment_store does.
      id = R.id.progress_bar;
      SwipeRefreshLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityLoanApplicationsBinding((CoordinatorLayout) rootView, emptyApplyBtn,
          emptyLayout, loansRv, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
