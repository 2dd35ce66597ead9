/*
 * Gives callers typed, ready references to the views in the collateral layout so they are not
 * looked up again on each use. Both inflate methods build the tree from R.layout.collateral and
 * pass its root to bind. bind looks up eight child views by ID in a fixed order and stops at the
 * first one that is absent. When all eight are found, it returns a binding whose public fields
 * stay fixed for its lifetime, and getRoot hands back the tree for display.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

public final class CollateralBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same view given to bind, cast to LinearLayoutCompat, and reachable
   * by callers only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText assetDetails;

  @NonNull
  public final ImageView assetImage;

  @NonNull
  public final TextInputEditText assetName;

  @NonNull
  public final LinearLayoutCompat collateralAssetsLayout;

  @NonNull
  public final MaterialAutoCompleteTextView collateralType;

  @NonNull
  public final LinearLayoutCompat loanPurposeHeader;

  @NonNull
  public final LinearLayoutCompat monthlyIncomeBody;

  @NonNull
  public final MaterialButton takePictureBtn;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private CollateralBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText assetDetails, @NonNull ImageView assetImage,
      @NonNull TextInputEditText assetName, @NonNull LinearLayoutCompat collateralAssetsLayout,
      @NonNull MaterialAutoCompleteTextView collateralType,
      @NonNull LinearLayoutCompat loanPurposeHeader,
      @NonNull LinearLayoutCompat monthlyIncomeBody, @NonNull MaterialButton takePictureBtn) {
    this.rootView = rootView;
    this.assetDetails = assetDetails;
    this.assetImage = assetImage;
    this.assetName = assetName;
    this.collateralAssetsLayout = collateralAssetsLayout;
    this.collateralType = collateralType;
    this.loanPurposeHeader = loanPurposeHeader;
    this.monthlyIncomeBody = monthlyIncomeBody;
    this.takePictureBtn = takePictureBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CollateralBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollateralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attachment is refused here so that inflate
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.collateral, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollateralBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failed lookup can report its name.
    int id;
    // A lookup that finds nothing breaks out of this block, skips the constructor, and reaches the
    // throw below with id still naming the missing view.
    missingId: {
      id = R.id.asset_details;
      TextInputEditText assetDetails = ViewBindings.findChildViewById(rootView, id);
      if (assetDetails == null) {
        break missingId;
      }

      id = R.id.asset_image;
      ImageView assetImage = ViewBindings.findChildViewById(rootView, id);
      if (assetImage == null) {
        break missingId;
      }

      id = R.id.asset_name;
      TextInputEditText assetName = ViewBindings.findChildViewById(rootView, id);
      if (assetName == null) {
        break missingId;
      }

      id = R.id.collateral_assets_layout;
      LinearLayoutCompat collateralAssetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (collateralAssetsLayout == null) {
        break missingId;
      }

      id = R.id.collateral_type;
      MaterialAutoCompleteTextView collateralType = ViewBindings.findChildViewById(rootView, id);
      if (collateralType == null) {
        break missingId;
      }

      id = R.id.loan_purpose_header;
      LinearLayoutCompat loanPurposeHeader = ViewBindings.findChildViewById(rootView, id);
      if (loanPurposeHeader == null) {
        break missingId;
      }

      id = R.id.monthly_income_body;
      LinearLayoutCompat monthlyIncomeBody = ViewBindings.findChildViewById(rootView, id);
      if (monthlyIncomeBody == null) {
        break missingId;
      }

      id = R.id.takePictureBtn;
      MaterialButton takePictureBtn = ViewBindings.findChildViewById(rootView, id);
      if (takePictureBtn == null) {
        break missingId;
      }

      // This assumes the layout root is a LinearLayoutCompat; any other root type fails here with
      // ClassCastException.
      return new CollateralBinding((LinearLayoutCompat) rootView, assetDetails, assetImage,
          assetName, collateralAssetsLayout, collateralType, loanPurposeHeader, monthlyIncomeBody,
          takePictureBtn);
    }
    // Example: asset_details and asset_image are found but asset_name is not, so id is
    // R.id.asset_name and the message carries that resource's package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
