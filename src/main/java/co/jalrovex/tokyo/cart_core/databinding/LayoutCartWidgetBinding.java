/*
 * Binds the layout_cart_widget tree, rooted at a ConstraintLayout, to six typed fields: three
 * TokyoImageView slots, a plain ImageView icon, and two TextViews. bind looks the children up in a
 * fixed order: ivFirstImage, ivIcon, ivSecondImage, ivThirdImage, tvFreeDeliveryInfo,
 * tvTotalPrice. The first lookup that returns null stops the rest, and the exception names only
 * that id. For example, if ivSecondImage is missing, the message names ivSecondImage, and the two
 * text views are never checked.
 */
package co.jalrovex.tokyo.cart_core.databinding;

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

import co.jalrovex.tokyo.cart_core.R;
import co.jalrovex.tokyo.resources.TokyoImageView;

public final class LayoutCartWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TokyoImageView ivFirstImage;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TokyoImageView ivSecondImage;

  @NonNull
  public final TokyoImageView ivThirdImage;

  @NonNull
  public final TextView tvFreeDeliveryInfo;

  @NonNull
  public final TextView tvTotalPrice;

  private LayoutCartWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TokyoImageView ivFirstImage, @NonNull ImageView ivIcon,
      @NonNull TokyoImageView ivSecondImage, @NonNull TokyoImageView ivThirdImage,
      @NonNull TextView tvFreeDeliveryInfo, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivFirstImage = ivFirstImage;
    this.ivIcon = ivIcon;
    this.ivSecondImage = ivSecondImage;
    this.ivThirdImage = ivThirdImage;
    this.tvFreeDeliveryInfo = tvFreeDeliveryInfo;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cart_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartWidgetBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last assigned value is still readable after
    // a break.
    int id;
    missingId: {
      id = R.id.ivFirstImage;
      // findChildViewById returns null when no descendant has the id. The result is typed by the
      // variable it is assigned to, so a view with this id but an incompatible class fails with
      // ClassCastException rather than returning null.
      TokyoImageView ivFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstImage == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSecondImage;
      TokyoImageView ivSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondImage == null) {
        break missingId;
      }

      id = R.id.ivThirdImage;
      TokyoImageView ivThirdImage = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdImage == null) {
        break missingId;
      }

      id = R.id.tvFreeDeliveryInfo;
      TextView tvFreeDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, which is what makes every field non-null.
      return new LayoutCartWidgetBinding((ConstraintLayout) rootView, ivFirstImage, ivIcon,
          ivSecondImage, ivThirdImage, tvFreeDeliveryInfo, tvTotalPrice);
    }
    // Runs only after a break, so id is the first resource in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
