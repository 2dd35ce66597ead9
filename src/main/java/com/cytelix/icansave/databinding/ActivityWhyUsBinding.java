/*
 * Binds the activity_why_us layout, exposing only its ConstraintLayout root, so bind has no child
 * ids to check and only casts the root.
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

public final class ActivityWhyUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityWhyUsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhyUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhyUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_why_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhyUsBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only null guard: a null rootView throws
    // NullPointerException with message rootView instead of reaching the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws ClassCastException here.
    return new ActivityWhyUsBinding((ConstraintLayout) rootView);
  }
}
