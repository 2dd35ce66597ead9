package com.cytelix.icansave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.icansave.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for one single_notification_layout card: a read or unread icon, the title, the
 * message and its date. The adapter sets its click listener on the root card.
 */
public final class SingleNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final TextView titleTxt;

  private SingleNotificationLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView createdDate, @NonNull ImageView icon, @NonNull TextView messageBody,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.createdDate = createdDate;
    this.icon = icon;
    this.messageBody = messageBody;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root itself; a null parent with
    // attachToParent true throws here.
    View root = inflater.inflate(R.layout.single_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleNotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent id, which the exception names.
    missingId: {
      id = R.id.created_date;
      TextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message_body;
      TextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new SingleNotificationLayoutBinding((MaterialCardView) rootView, createdDate, icon,
          messageBody, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
