/*
 * Gives typed access to the list_item_empty_state_catalog_action layout: a LinearLayout root with
 * a button, a picture and a title text. Both inflate overloads end in bind, which resolves the
 * three children by id in field order. One instance exists only when every child is present.
 * Otherwise bind throws, naming the first id it could not find. EmptyStateWithCatalogActionHolder
 * builds this binding through bind.
 */
package co.jalrovex.tokyo.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.resources.R;

import com.google.android.material.button.MaterialButton;

/**
 * Typed view references for R.layout.list_item_empty_state_catalog_action.
 */
public final class ListItemEmptyStateCatalogActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGoToMenu;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  private ListItemEmptyStateCatalogActionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnGoToMenu, @NonNull ImageView ivImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGoToMenu = btnGoToMenu;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEmptyStateCatalogActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEmptyStateCatalogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to make layout params, and attaching is done by hand below. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_empty_state_catalog_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEmptyStateCatalogActionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it on the failing child. For example, if
    // btnGoToMenu exists but ivImage does not, the message names ivImage, and tvTitle is never
    // searched.
    missingId: {
      id = R.id.btnGoToMenu;
      MaterialButton btnGoToMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToMenu == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ListItemEmptyStateCatalogActionBinding((LinearLayout) rootView, btnGoToMenu, ivImage, tvTitle);
    }
    // The id number is turned into its resource name, so the message names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
