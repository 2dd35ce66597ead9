/*
 * Wraps the activity_blog_preview layout and keeps typed references to its four required children:
 * three TextViews and an ImageView. inflate builds the view tree and passes it to bind, and bind
 * can also be called on a tree inflated elsewhere. Because bind resolves every child before it
 * constructs the object, each public field is set once and is never null afterwards.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;

public final class ActivityBlogPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView prBody;

  @NonNull
  public final TextView prDate;

  @NonNull
  public final ImageView prImage;

  @NonNull
  public final TextView prTitle;

  /**
   * Private, so instances come only from bind.
   */
  private ActivityBlogPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView prBody,
      @NonNull TextView prDate, @NonNull ImageView prImage, @NonNull TextView prTitle) {
    this.rootView = rootView;
    this.prBody = prBody;
    this.prDate = prDate;
    this.prImage = prImage;
    this.prTitle = prTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlogPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the view; attaching
    // happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_blog_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlogPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.pr_body;
      TextView prBody = ViewBindings.findChildViewById(rootView, id);
      if (prBody == null) {
        break missingId;
      }

      id = R.id.pr_date;
      TextView prDate = ViewBindings.findChildViewById(rootView, id);
      if (prDate == null) {
        break missingId;
      }

      id = R.id.pr_image;
      ImageView prImage = ViewBindings.findChildViewById(rootView, id);
      if (prImage == null) {
        break missingId;
      }

      id = R.id.pr_title;
      TextView prTitle = ViewBindings.findChildViewById(rootView, id);
      if (prTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // four children were found.
      return new ActivityBlogPreviewBinding((ConstraintLayout) rootView, prBody, prDate, prImage,
          prTitle);
    }
    // id still holds the lookup that failed: if pr_body and pr_date are found but pr_image is not,
    // the message names pr_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
