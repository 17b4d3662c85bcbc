/*
 * Wraps the list_item_info_page_part layout: a CardView root with the TextViews tvSubtitle and
 * tvTitle. Both inflate paths end in bind, which finds the two children by id and then either
 * returns a binding or throws, naming the first view it could not find.
 */
package co.jalrovex.tokyo.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.info.R;

/**
 * A view binding class for the layout: {@code list_item_info_page_part}
 */
public final class ListItemInfoPagePartBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  private ListItemInfoPagePartBinding(CardView rootView, TextView tvSubtitle,
      TextView tvTitle) {
    this.rootView = rootView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ListItemInfoPagePartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemInfoPagePartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the card the parent's layout params, and
    // the optional addView below does the attaching. If attachToParent is true while parent is
    // null, addView throws.
    View root = inflater.inflate(R.layout.list_item_info_page_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemInfoPagePartBinding bind(View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // A break leaves the block while id still holds the view that was not found, which skips the
    // return and reaches the throw.
    missingId: {
      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a CardView throws ClassCastException.
      return new ListItemInfoPagePartBinding((CardView) rootView, tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
