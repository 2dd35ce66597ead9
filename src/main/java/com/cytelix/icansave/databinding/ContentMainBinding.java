/*
 * Binds the views of R.layout.content_main to typed fields: one ProgressBar and two RecyclerViews
 * under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind finds the
 * three children by ID and builds the binding only if all of them exist; otherwise it throws,
 * naming the first one that was absent.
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

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar homeBlogPb;

  @NonNull
  public final RecyclerView homeBlogsRv;

  @NonNull
  public final RecyclerView menuRecyclerView;

  /**
   * Private, so construction goes only through bind after its null checks.
   */
  private ContentMainBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar homeBlogPb,
      @NonNull RecyclerView homeBlogsRv, @NonNull RecyclerView menuRecyclerView) {
    this.rootView = rootView;
    this.homeBlogPb = homeBlogPb;
    this.homeBlogsRv = homeBlogsRv;
    this.menuRecyclerView = menuRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is refused in this call so that the layout's own root is returned; adding it to
    // the parent happens separately just below.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failed lookup can report its name.
    int id;
    // The lookups run in declared order, and the first null result jumps past the return to the
    // throw.
    missingId: {
      id = R.id.home_blog_pb;
      ProgressBar homeBlogPb = ViewBindings.findChildViewById(rootView, id);
      if (homeBlogPb == null) {
        break missingId;
      }

      id = R.id.home_blogs_rv;
      RecyclerView homeBlogsRv = ViewBindings.findChildViewById(rootView, id);
      if (homeBlogsRv == null) {
        break missingId;
      }

      id = R.id.menu_recycler_view;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; anything else throws
      // ClassCastException.
      return new ContentMainBinding((ConstraintLayout) rootView, homeBlogPb, homeBlogsRv,
          menuRecyclerView);
    }
    // Example: if home_blog_pb exists but home_blogs_rv does not, id still holds
    // R.id.home_blogs_rv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
