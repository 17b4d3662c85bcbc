/*
 * Binds the views of the advent calendar cell layout. inflate builds the view tree from
 * list_item_advent_calendar_cell and passes it to bind, which looks up ivImage and tvDate by id
 * and keeps them with the root card. The one-argument inflate passes no parent and does not
 * attach. If either child view is missing, bind throws NullPointerException naming that id, so a
 * layout change that drops one fails when the cell is bound rather than on first use.
 */
package co.jalrovex.tokyo.advent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.core.ui.widget.FeipImageView;
import co.jalrovex.tokyo.advent.R;

/**
 * Holds the id-bearing views of list_item_advent_calendar_cell.xml; bind checks every lookup, so all fields are non-null.
 */
public final class ListItemAdventCalendarCellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FeipImageView ivImage;

  @NonNull
  public final TextView tvDate;

  private ListItemAdventCalendarCellBinding(@NonNull CardView rootView, @NonNull FeipImageView ivImage, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdventCalendarCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdventCalendarCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then adding the view separately, means bind gets the
    // inflated root rather than the parent while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_advent_calendar_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdventCalendarCellBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.ivImage;
      FeipImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root makes bind throw
      // ClassCastException.
      return new ListItemAdventCalendarCellBinding((CardView) rootView, ivImage, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
