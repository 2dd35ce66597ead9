/*
 * Holds the ConstraintLayout root of the activity_business_training layout; no child views are
 * bound. Both inflate overloads end in bind, which checks the root for null before casting it.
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

public final class ActivityBusinessTrainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityBusinessTrainingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from one and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attachToParent true then adds the
    // view and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_business_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessTrainingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBusinessTrainingBinding((ConstraintLayout) rootView);
  }
}
