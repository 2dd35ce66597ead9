/*
 * Follows the same structure as SingleBlogBinding but with home_ prefixed IDs: a CardView root
 * with a LinearLayout, date and title TextViews and a RoundedImageView. Every inflate path ends in
 * bind, which finds the four children in order and builds the binding only once all of them are
 * present.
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

public final class SingleHomeBlogBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CardView; the cast in bind guarantees that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout homeBlogCard;

  @NonNull
  public final TextView homeDate;

  @NonNull
  public final RoundedImageView homeImage;

  @NonNull
  public final TextView homeTitle;

  private SingleHomeBlogBinding(@NonNull CardView rootView, @NonNull LinearLayout homeBlogCard,
      @NonNull TextView homeDate, @NonNull RoundedImageView homeImage,
      @NonNull TextView homeTitle) {
    this.rootView = rootView;
    this.homeBlogCard = homeBlogCard;
    this.homeDate = homeDate;
    this.homeImage = homeImage;
    this.homeTitle = homeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleHomeBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleHomeBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the returned view is the layout root. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.single_home_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleHomeBlogBinding bind(@NonNull View rootView) {
    // After a failed lookup, holds the ID of that view, which the throw below turns into a
    // resource name.
    int id;
    missingId: {
      id = R.id.home_blog_card;
      LinearLayout homeBlogCard = ViewBindings.findChildViewById(rootView, id);
      if (homeBlogCard == null) {
        break missingId;
      }

      id = R.id.home_date;
      TextView homeDate = ViewBindings.findChildViewById(rootView, id);
      if (homeDate == null) {
        break missingId;
      }

      id = R.id.home_image;
      RoundedImageView homeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.home_title;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      // Runs only when all four views were found; a root that is not a CardView throws
      // ClassCastException here.
      return new SingleHomeBlogBinding((CardView) rootView, homeBlogCard, homeDate, homeImage,
          homeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
