/*
 * Gives typed access to the favorites layout's list and toolbar. Both inflate overloads end in
 * bind, the only caller of the private constructor. bind finds each child by id under the root; if
 * one is absent, it throws a NullPointerException carrying that id's resource name instead of
 * returning a partial binding.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Holds the views of fragment_favorites: the list of favorite products.
 */
public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rvFavorites;

  @NonNull
  public final Toolbar toolbar;

  private FragmentFavoritesBinding(@NonNull ConstraintLayout rootView, @NonNull EpoxyRecyclerView rvFavorites, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvFavorites = rvFavorites;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when requested, so the parent only supplies layout params.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: a layout with rvFavorites but no toolbar sets id to R.id.toolbar, breaks out and
    // reports a name ending in id/toolbar.
    missingId: {
      id = R.id.rvFavorites;
      EpoxyRecyclerView rvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorites == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root, so bind must be given the layout's ConstraintLayout root.
      return new FragmentFavoritesBinding((ConstraintLayout) rootView, rvFavorites, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
