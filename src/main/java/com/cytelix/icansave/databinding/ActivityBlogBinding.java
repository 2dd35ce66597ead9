/*
 * Binds the blog layout, a ConstraintLayout root holding a progress bar and a RecyclerView.
 * inflate builds the tree from the layout and hands it to bind, which resolves both children by id
 * and constructs the binding only when both exist.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;

public final class ActivityBlogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar blogPb;

  @NonNull
  public final RecyclerView blogRv;

  private ActivityBlogBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar blogPb,
      @NonNull RecyclerView blogRv) {
    this.rootView = rootView;
    this.blogPb = blogPb;
    this.blogRv = blogRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent afterwards only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlogBinding bind(@NonNull View rootView) {
    int id;
    // blog_pb is checked before blog_rv, so when both are absent the exception names blog_pb; id
    // always holds the last id looked up.
    missingId: {
      id = R.id.blog_pb;
      ProgressBar blogPb = ViewBindings.findChildViewById(rootView, id);
      if (blogPb == null) {
        break missingId;
      }

      id = R.id.blog_rv;
      RecyclerView blogRv = ViewBindings.findChildViewById(rootView, id);
      if (blogRv == null) {
        break missingId;
      }

      return new ActivityBlogBinding((ConstraintLayout) rootView, blogPb, blogRv);
    }
    // Only reached through a break; the id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
