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
import com.google.android.material.button.MaterialButton;

/**
 * Binds R.layout.activity_product_preview: one store product's picture, name, prices, summary
 * and description, and the button that dials the order line. All seven views must exist.
 */
public final class ActivityProductPreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton orderBtn;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productPriceOld;

  @NonNull
  public final TextView summary;

  private ActivityProductPreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView description, @NonNull MaterialButton orderBtn,
      @NonNull ImageView productImg, @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull TextView productPriceOld, @NonNull TextView summary) {
    this.rootView = rootView;
    this.description = description;
    this.orderBtn = orderBtn;
    this.productImg = productImg;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productPriceOld = productPriceOld;
    this.summary = summary;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root itself; a null parent with
    // attachToParent true throws here.
    View root = inflater.inflate(R.layout.activity_product_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent id, which the exception names.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.order_btn;
      MaterialButton orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.product_img;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      // Struck through by the activity and hidden when there is no old price.
      id = R.id.product_price_old;
      TextView productPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (productPriceOld == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityProductPreviewBinding((CoordinatorLayout) rootView, description, orderBtn,
          productImg, productName, productPrice, productPriceOld, summary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
