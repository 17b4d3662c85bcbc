/*
 * Binds the message row layout to typed fields. inflate builds the view tree, then bind looks up
 * the retry button and the message text inside it and wraps them with the LinearLayout root.
 * Callers get either a complete binding or a NullPointerException naming the first view the layout
 * lacks.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of list_item_catalog_message: a message in place of a list (nothing found, an error), with a retry button for errors.
 */
public final class ListItemCatalogMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final TextView tvMessage;

  private ListItemCatalogMessageBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnRetry, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCatalogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCatalogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the inflated root rather than the
    // parent, while a non-null parent still supplies the root's layout params. Attaching happens
    // on the next lines, and passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_catalog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCatalogMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ListItemCatalogMessageBinding((LinearLayout) rootView, btnRetry, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
