/*
 * Binds the booking search list item: a ConstraintLayout root with favorite and filter ImageViews,
 * an appcompat SearchView, a selected-filters-count TextView and a plain overlay View. The inflate
 * overloads inflate this layout and delegate to bind. bind checks all five children in a fixed
 * order and returns a binding holding them, or throws NullPointerException naming the first absent
 * id.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;

public final class ListItemBookingSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivFilter;

  /**
   * This is androidx.appcompat.widget.SearchView, not android.widget.SearchView. A layout holding
   * the platform class under this id fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvSelectedFiltersCount;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup; only its absence
   * fails bind.
   */
  @NonNull
  public final View viewSearchOverlay;

  private ListItemBookingSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivFilter, @NonNull SearchView searchView,
      @NonNull TextView tvSelectedFiltersCount, @NonNull View viewSearchOverlay) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivFilter = ivFilter;
    this.searchView = searchView;
    this.tvSelectedFiltersCount = tvSelectedFiltersCount;
    this.viewSearchOverlay = viewSearchOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so root is always this item's root. Adding it to
    // parent happens only when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_booking_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookingSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in declaration order, each setting id first. For example, with the two
    // image views and searchView present but tvSelectedFiltersCount missing, the exception names
    // tvSelectedFiltersCount, and viewSearchOverlay is never checked.
    missingId: {
      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvSelectedFiltersCount;
      TextView tvSelectedFiltersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFiltersCount == null) {
        break missingId;
      }

      id = R.id.viewSearchOverlay;
      View viewSearchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchOverlay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ListItemBookingSearchBinding((ConstraintLayout) rootView, ivFavorite, ivFilter,
          searchView, tvSelectedFiltersCount, viewSearchOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
