/*
 * Binds the banks screen layout, a CoordinatorLayout root with a single RecyclerView. inflate
 * creates the view tree and passes it to bind, which returns the binding once banks_rv is found
 * and throws otherwise.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;

public final class ActivityBanksBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView banksRv;

  private ActivityBanksBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView banksRv) {
    this.rootView = rootView;
    this.banksRv = banksRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens afterwards when requested, so a
    // true attachToParent with a null parent fails.
    View root = inflater.inflate(R.layout.activity_banks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBanksBinding bind(@NonNull View rootView) {
    int id;
    // A missing banks_rv breaks out of this block and skips the constructor call, falling through
    // to the throw with id still set to banks_rv.
    missingId: {
      id = R.id.banks_rv;
      RecyclerView banksRv = ViewBindings.findChildViewById(rootView, id);
      if (banksRv == null) {
        break missingId;
      }

      return new ActivityBanksBinding((CoordinatorLayout) rootView, banksRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
