/*
 * Holds typed references to the views of one service provider card, so a caller can fill in the
 * text and wire the two buttons for each item. inflate creates the card from single_service_item,
 * and bind resolves its eight ids under the card root, throwing at the first absent one. The
 * private constructor only stores what bind found.
 */
package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for one single_service_item card: the provider's picture, name, occupation,
 * description, phone and email, and the call and email buttons. All eight views must exist.
 */
public final class SingleServiceItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a MaterialCardView, the same class the cast in bind requires.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton callBtn;

  @NonNull
  public final TextView description;

  /**
   * R.id.email is also an EditText id in activity_profile_edit; here it must resolve to a TextView
   * or a subclass, and since lookups stay under this card's root the two layouts never clash.
   */
  @NonNull
  public final TextView email;

  @NonNull
  public final MaterialButton emailBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView occupation;

  @NonNull
  public final TextView phone;

  /**
   * Declared as RoundedImageView, so a plain ImageView at this id fails the assignment in bind
   * with ClassCastException, before the null check runs.
   */
  @NonNull
  public final RoundedImageView profilePicture;

  private SingleServiceItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton callBtn, @NonNull TextView description, @NonNull TextView email,
      @NonNull MaterialButton emailBtn, @NonNull TextView name, @NonNull TextView occupation,
      @NonNull TextView phone, @NonNull RoundedImageView profilePicture) {
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.description = description;
    this.email = email;
    this.emailBtn = emailBtn;
    this.name = name;
    this.occupation = occupation;
    this.phone = phone;
    this.profilePicture = profilePicture;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // For a RecyclerView row, the three-argument form with the list as parent and attachToParent
    // false lets the card's layout_ sizes apply without adding it, because the RecyclerView adds
    // rows itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root itself; a null parent with
    // attachToParent true throws here.
    View root = inflater.inflate(R.layout.single_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleServiceItemBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so after a break it names the view that failed.
    int id;
    // Lookups run in field order and stop at the first absent id, which the exception names.
    missingId: {
      id = R.id.call_btn;
      MaterialButton callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_btn;
      MaterialButton emailBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.occupation;
      TextView occupation = ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      RoundedImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new SingleServiceItemBinding((MaterialCardView) rootView, callBtn, description, email,
          emailBtn, name, occupation, phone, profilePicture);
    }
    // For example, a card lacking both name and phone stops at name, the fifth lookup, so only
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
