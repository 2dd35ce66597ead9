/*
 * Exposes the single_blog layout: a CardView root holding a LinearLayout, a date TextView, a
 * RoundedImageView from the makeramen library and a title TextView. Callers get an instance from
 * either inflate overload or from bind on an existing view. Every path runs the four lookups in
 * bind before the private constructor stores the results.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SingleBlogBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout blogCard;

  @NonNull
  public final TextView blogDate;

  @NonNull
  public final RoundedImageView blogImage;

  @NonNull
  public final TextView blogTitle;

  private SingleBlogBinding(@NonNull CardView rootView, @NonNull LinearLayout blogCard,
      @NonNull TextView blogDate, @NonNull RoundedImageView blogImage,
      @NonNull TextView blogTitle) {
    this.rootView = rootView;
    this.blogCard = blogCard;
    this.blogDate = blogDate;
    this.blogImage = blogImage;
    this.blogTitle = blogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself. It is added to parent afterwards
    // only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.single_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleBlogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run blog_card, blog_date, blog_image, blog_title in that order. The first one that
    // returns null ends the block, and only that ID is reported.
    missingId: {
      id = R.id.blog_card;
      LinearLayout blogCard = ViewBindings.findChildViewById(rootView, id);
      if (blogCard == null) {
        break missingId;
      }

      id = R.id.blog_date;
      TextView blogDate = ViewBindings.findChildViewById(rootView, id);
      if (blogDate == null) {
        break missingId;
      }

      id = R.id.blog_image;
      RoundedImageView blogImage = ViewBindings.findChildViewById(rootView, id);
      if (blogImage == null) {
        break missingId;
      }

      id = R.id.blog_title;
      TextView blogTitle = ViewBindings.findChildViewById(rootView, id);
      if (blogTitle == null) {
        break missingId;
      }

      // The root passed to bind must be a CardView, or this cast throws ClassCastException.
      return new SingleBlogBinding((CardView) rootView, blogCard, blogDate, blogImage, blogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
