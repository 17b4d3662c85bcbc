/*
 * Binds R.layout.list_item_catalog_card: a CardView root holding a required icon and title.
 * inflate creates the card and bind resolves ivIcon and then tvTitle. If either is absent, bind
 * throws with the id of the first one missing.
 */
package co.jalrovex.tokyo.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.resources.R;

/**
 * Typed view references for R.layout.list_item_catalog_card.
 */
public final class ListItemCatalogCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private ListItemCatalogCardBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCatalogCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the card gets no LayoutParams from its layout_ attributes until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCatalogCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the CardView; an attaching inflate would return parent,
    // which bind would fail to cast.
    View root = inflater.inflate(R.layout.list_item_catalog_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCatalogCardBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a missing ivIcon throws before tvTitle is tried and the
    // message names ivIcon.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView.
      return new ListItemCatalogCardBinding((CardView) rootView, ivIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
