/*
 * Wraps the activity_business_tips layout, which has no children to bind, so the object holds only
 * its ConstraintLayout root. inflate builds the tree and passes it to bind, which rejects a null
 * root and then casts it.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cytelix.icansave.R;

public final class ActivityBusinessTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityBusinessTipsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent lend layout parameters only; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_business_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessTipsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws ClassCastException here.
    return new ActivityBusinessTipsBinding((ConstraintLayout) rootView);
  }
}
