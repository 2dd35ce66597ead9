/*
 * Binds the eleven views of R.layout.fragment_more, including several LinearLayout and
 * RelativeLayout containers, a RecyclerView and a ViewPager, to typed public fields. inflate
 * builds the tree from the layout and passes the root to bind, which resolves each ID in
 * declaration order. bind returns a binding only when every view is present; otherwise it throws,
 * naming the first missing one. getRoot gives back the CoordinatorLayout root for the caller to
 * show.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cytelix.icansave.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot; it holds the same view that bind received.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout aboutUsCard;

  @NonNull
  public final LinearLayout blogCard;

  @NonNull
  public final LinearLayout contactCard;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final RelativeLayout facebookBtn;

  @NonNull
  public final MaterialButton oldVersion;

  @NonNull
  public final RecyclerView partnersRv;

  @NonNull
  public final LinearLayout pbmcCard;

  @NonNull
  public final ViewPager slideViewPager;

  @NonNull
  public final RelativeLayout twitterBtn;

  @NonNull
  public final RelativeLayout websiteBtn;

  /**
   * Private so instances come only from bind, after all eleven lookups have returned non-null
   * views.
   */
  private FragmentMoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout aboutUsCard, @NonNull LinearLayout blogCard,
      @NonNull LinearLayout contactCard, @NonNull LinearLayout dotsLayout,
      @NonNull RelativeLayout facebookBtn, @NonNull MaterialButton oldVersion,
      @NonNull RecyclerView partnersRv, @NonNull LinearLayout pbmcCard,
      @NonNull ViewPager slideViewPager, @NonNull RelativeLayout twitterBtn,
      @NonNull RelativeLayout websiteBtn) {
    this.rootView = rootView;
    this.aboutUsCard = aboutUsCard;
    this.blogCard = blogCard;
    this.contactCard = contactCard;
    this.dotsLayout = dotsLayout;
    this.facebookBtn = facebookBtn;
    this.oldVersion = oldVersion;
    this.partnersRv = partnersRv;
    this.pbmcCard = pbmcCard;
    this.slideViewPager = slideViewPager;
    this.twitterBtn = twitterBtn;
    this.websiteBtn = websiteBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no attachment and no container layout parameters; the caller
    // places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root, which bind then
    // searches; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // The caller must supply a non-null parent when asking for attachment, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failed lookup can report its name.
    int id;
    // Any null lookup breaks out of this block, bypassing the constructor and falling through to
    // the throw with id naming that view.
    missingId: {
      // Lookup order follows the field order, which decides which ID is reported when more than
      // one is missing.
      id = R.id.about_us_card;
      LinearLayout aboutUsCard = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsCard == null) {
        break missingId;
      }

      id = R.id.blog_card;
      LinearLayout blogCard = ViewBindings.findChildViewById(rootView, id);
      if (blogCard == null) {
        break missingId;
      }

      id = R.id.contact_card;
      LinearLayout contactCard = ViewBindings.findChildViewById(rootView, id);
      if (contactCard == null) {
        break missingId;
      }

      id = R.id.dotsLayout;
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.facebook_btn;
      RelativeLayout facebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookBtn == null) {
        break missingId;
      }

      id = R.id.old_version;
      MaterialButton oldVersion = ViewBindings.findChildViewById(rootView, id);
      if (oldVersion == null) {
        break missingId;
      }

      id = R.id.partners_rv;
      RecyclerView partnersRv = ViewBindings.findChildViewById(rootView, id);
      if (partnersRv == null) {
        break missingId;
      }

      id = R.id.pbmc_card;
      LinearLayout pbmcCard = ViewBindings.findChildViewById(rootView, id);
      if (pbmcCard == null) {
        break missingId;
      }

      id = R.id.slide_view_pager;
      ViewPager slideViewPager = ViewBindings.findChildViewById(rootView, id);
      if (slideViewPager == null) {
        break missingId;
      }

      id = R.id.twitter_btn;
      RelativeLayout twitterBtn = ViewBindings.findChildViewById(rootView, id);
      if (twitterBtn == null) {
        break missingId;
      }

      id = R.id.website_btn;
      RelativeLayout websiteBtn = ViewBindings.findChildViewById(rootView, id);
      if (websiteBtn == null) {
        break missingId;
      }

      // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentMoreBinding((CoordinatorLayout) rootView, aboutUsCard, blogCard,
          contactCard, dotsLayout, facebookBtn, oldVersion, partnersRv, pbmcCard, slideViewPager,
          twitterBtn, websiteBtn);
    }
    // Example: if about_us_card, blog_card and contact_card are found but dotsLayout is absent, id
    // is R.id.dotsLayout and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
