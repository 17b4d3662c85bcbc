/*
 * Gives typed access to the package card list item: a PackageProductsRecyclerView, three image
 * views and a title text view under a CardView root. inflate builds the layout, adds it to a
 * parent only when asked, and passes the root to bind. bind can also be called directly on a view
 * that already holds this layout. It either returns a binding with all five children set or
 * throws, naming the first one it could not find.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;
import co.jalrovex.tokyo.cart.ui.packaging.adapter.PackageProductsRecyclerView;

/**
 * Wrapper class for R.layout.list_item_package for the View Binding feature.
 */
public final class ListItemPackageBinding implements ViewBinding {

  private final CardView rootView;

  public final PackageProductsRecyclerView customRvPackage;
  public final ImageView dottedDividerLine;
  public final ImageView ivPackage;
  public final ImageView ivRemovePackage;
  public final TextView tvPackageTitle;

  private ListItemPackageBinding(CardView rootView, PackageProductsRecyclerView customRvPackage,
      ImageView dottedDividerLine, ImageView ivPackage, ImageView ivRemovePackage,
      TextView tvPackageTitle) {
    this.rootView = rootView;
    this.customRvPackage = customRvPackage;
    this.dottedDividerLine = dottedDividerLine;
    this.ivPackage = ivPackage;
    this.ivRemovePackage = ivRemovePackage;
    this.tvPackageTitle = tvPackageTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ListItemPackageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemPackageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the CardView itself. Attaching is
    // done by addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemPackageBinding bind(View rootView) {
    int id;
    // Lookups run in the order of the constructor's parameters. The first null result breaks out
    // of this block with id still holding that view's ID, so only one missing view is reported
    // even if several are absent.
    missingId: {
      id = R.id.customRvPackage;
      PackageProductsRecyclerView customRvPackage = ViewBindings.findChildViewById(rootView, id);
      if (customRvPackage == null) {
        break missingId;
      }

      id = R.id.dottedDividerLine;
      ImageView dottedDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedDividerLine == null) {
        break missingId;
      }

      id = R.id.ivPackage;
      ImageView ivPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivPackage == null) {
        break missingId;
      }

      id = R.id.ivRemovePackage;
      ImageView ivRemovePackage = ViewBindings.findChildViewById(rootView, id);
      if (ivRemovePackage == null) {
        break missingId;
      }

      id = R.id.tvPackageTitle;
      TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ListItemPackageBinding((CardView) rootView, customRvPackage, dottedDividerLine,
          ivPackage, ivRemovePackage, tvPackageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
