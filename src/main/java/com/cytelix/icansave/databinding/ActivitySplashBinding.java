/*
 * Binds the three views of a splash layout, one TextView and two ImageViews, to final fields under
 * a CoordinatorLayout root. inflate builds activity_splash and passes the root to bind. bind looks
 * each child up by id and constructs the binding only when all three exist; otherwise it throws
 * with the name of the missing id.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView applicationName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView logoImage;

  private ActivitySplashBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView applicationName, @NonNull ImageView imageView,
      @NonNull ImageView logoImage) {
    this.rootView = rootView;
    this.applicationName = applicationName;
    this.imageView = imageView;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation so that inflate returns the new root rather than
    // parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The ids application_name and logo_image are snake case and map to applicationName and
      // logoImage; imageView is used as is.
      id = R.id.application_name;
      TextView applicationName = ViewBindings.findChildViewById(rootView, id);
      if (applicationName == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      return new ActivitySplashBinding((CoordinatorLayout) rootView, applicationName, imageView,
          logoImage);
    }
    // Only the first absent view is named; if application_name is missing, imageView and
    // logo_image are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
