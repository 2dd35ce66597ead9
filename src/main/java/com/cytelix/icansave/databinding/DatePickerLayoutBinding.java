/*
 * Exposes the two buttons and the DatePicker of R.layout.date_picker_layout through one binding
 * object. inflate builds the tree and then calls bind. bind resolves the three child IDs in turn
 * and either returns a complete binding or throws NullPointerException naming the first view it
 * could not find. getRoot returns the LinearLayoutCompat root for adding to a window or container.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.google.android.material.button.MaterialButton;

public final class DatePickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton actionCancel;

  @NonNull
  public final MaterialButton actionDone;

  @NonNull
  public final DatePicker datePicker;

  /**
   * Private; only bind creates instances, and only once all three views are non-null.
   */
  private DatePickerLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton actionCancel, @NonNull MaterialButton actionDone,
      @NonNull DatePicker datePicker) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionDone = actionDone;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent, which bind
    // needs to search the right tree.
    View root = inflater.inflate(R.layout.date_picker_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failed lookup can report its name.
    int id;
    // Leaving this block early means some view was missing; control then falls to the error path
    // with id set to that view's ID.
    missingId: {
      id = R.id.action_cancel;
      MaterialButton actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_done;
      MaterialButton actionDone = ViewBindings.findChildViewById(rootView, id);
      if (actionDone == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayoutCompat.
      return new DatePickerLayoutBinding((LinearLayoutCompat) rootView, actionCancel, actionDone,
          datePicker);
    }
    // Example: with action_cancel present and action_done absent, the thrown message names
    // R.id.action_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
