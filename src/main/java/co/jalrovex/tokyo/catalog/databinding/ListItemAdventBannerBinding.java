/*
 * Binds the advent banner list item: a CardView root with a Guideline, a gift ImageView and title
 * and subtitle TextViews. The inflate overloads build the view tree and call bind. bind resolves
 * the four children in order and either returns them together with the root or throws on the first
 * one it cannot find.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;

public final class ListItemAdventBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A Guideline is a View in the hierarchy, so bind requires it like any visible child, and
   * removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvAdventSubtitle;

  @NonNull
  public final TextView tvAdventTitle;

  private ListItemAdventBannerBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivGift, @NonNull TextView tvAdventSubtitle,
      @NonNull TextView tvAdventTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivGift = ivGift;
    this.tvAdventSubtitle = tvAdventSubtitle;
    this.tvAdventTitle = tvAdventTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdventBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdventBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attachment is a separate addView, so
    // the returned binding always wraps the list item root.
    View root = inflater.inflate(R.layout.list_item_advent_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdventBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run guideline, ivGift, tvAdventSubtitle, tvAdventTitle. For example, if
    // ivGift is absent, the block is left with id equal to R.id.ivGift, and the two text views are
    // not searched.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvAdventSubtitle;
      TextView tvAdventSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdventSubtitle == null) {
        break missingId;
      }

      id = R.id.tvAdventTitle;
      TextView tvAdventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdventTitle == null) {
        break missingId;
      }

      // The root cast requires a CardView; the children's types are already checked by their
      // assignments above.
      return new ListItemAdventBannerBinding((CardView) rootView, guideline, ivGift,
          tvAdventSubtitle, tvAdventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
