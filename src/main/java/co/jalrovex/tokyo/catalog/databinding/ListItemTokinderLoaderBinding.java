/*
 * Binds the list_item_tokinder_loader layout, a card holding a shimmer container, an image, an
 * overlay, name, description and price text, and the Barrier and Guideline helpers that position
 * them. inflate inflates the layout without attaching it, adds it to the parent only when asked,
 * and then hands the root to bind. bind resolves the eight children in a fixed order and stops at
 * the first one it cannot find. It reports that child's resource name in a NullPointerException;
 * otherwise it returns an object whose public fields point at each child.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;
import co.jalrovex.tokyo.resources.TokyoImageView;

import com.facebook.shimmer.ShimmerFrameLayout;

@SuppressWarnings("all")
public final class ListItemTokinderLoaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The Barrier and Guideline carry ids in the layout, so bind finds them like any other child,
   * and they are required just as the visible views are.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ShimmerFrameLayout containerShimmer;

  @NonNull
  public final Guideline guideline;

  /**
   * Typed as TokyoImageView rather than ImageView, so the view with this id must be that class or
   * a subclass of it.
   */
  @NonNull
  public final TokyoImageView ivImage;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ListItemTokinderLoaderBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull ShimmerFrameLayout containerShimmer, @NonNull Guideline guideline,
      @NonNull TokyoImageView ivImage, @NonNull View overlay, @NonNull TextView tvDescription,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.containerShimmer = containerShimmer;
    this.guideline = guideline;
    this.ivImage = ivImage;
    this.overlay = overlay;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTokinderLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTokinderLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the card itself; attaching, when requested,
    // happens on the next line, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.list_item_tokinder_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTokinderLoaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from barrier to tvPrice, so when several views are missing, only the
    // earliest in this order is reported.
    missingId:
    {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.containerShimmer;
      ShimmerFrameLayout containerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (containerShimmer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // The generic lookup returns whatever view has this id, and the assignment casts it to
      // TokyoImageView, so a plain ImageView in the layout would throw a ClassCastException here
      // rather than a missing-id error.
      TokyoImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root is cast to CardView, so the layout
      // root must be a card.
      return new ListItemTokinderLoaderBinding((CardView) rootView, barrier, containerShimmer,
          guideline, ivImage, overlay, tvDescription, tvName, tvPrice);
    }
    // Turns the id of the first missing view into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
