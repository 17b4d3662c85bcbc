/*
 * Binds the preorder controls list item, a ConstraintLayout holding a preorder button and a
 * caption text view. inflate builds the layout and passes it to bind, and bind can also wrap a
 * view that already holds this layout. The fields are final and set once in the private
 * constructor, so a returned object has both children non-null.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;

import com.google.android.material.button.MaterialButton;

/**
 * Wrapper class for R.layout.list_item_preorder_controls for the View Binding feature.
 */
public final class ListItemPreorderControlsBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final MaterialButton btnPreorder;
  public final TextView tvCaption;

  private ListItemPreorderControlsBinding(ConstraintLayout rootView, MaterialButton btnPreorder,
      TextView tvCaption) {
    this.rootView = rootView;
    this.btnPreorder = btnPreorder;
    this.tvCaption = tvCaption;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemPreorderControlsBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  public static ListItemPreorderControlsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_preorder_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemPreorderControlsBinding bind(View rootView) {
    int id;
    // btnPreorder is checked before tvCaption. If both are absent, the message names btnPreorder,
    // because the break leaves id at the first failed lookup.
    missingId: {
      id = R.id.btnPreorder;
      MaterialButton btnPreorder = ViewBindings.findChildViewById(rootView, id);
      if (btnPreorder == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      return new ListItemPreorderControlsBinding((ConstraintLayout) rootView, btnPreorder,
          tvCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
