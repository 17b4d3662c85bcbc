/*
 * Wraps the fragment_info_page layout: a ConstraintLayout root, the EpoxyRecyclerView rvParts and
 * the Toolbar. Both inflate paths end in bind, which finds the two children by id and then either
 * returns a binding or throws, naming the first view it could not find.
 */
package co.jalrovex.tokyo.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.info.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * A view binding class for the layout: {@code fragment_info_page}
 */
public final class FragmentInfoPageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EpoxyRecyclerView rvParts;

  public final Toolbar toolbar;

  private FragmentInfoPageBinding(ConstraintLayout rootView,
      EpoxyRecyclerView rvParts, Toolbar toolbar) {
    this.rootView = rootView;
    this.rvParts = rvParts;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentInfoPageBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  public static FragmentInfoPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply layout params,
    // and the view is added only by the next step. If attachToParent is true while parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_info_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInfoPageBinding bind(View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // A break leaves the block while id still holds the view that was not found, which skips the
    // return and reaches the throw.
    missingId: {
      id = R.id.rvParts;
      EpoxyRecyclerView rvParts = ViewBindings.findChildViewById(rootView, id);
      if (rvParts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException.
      return new FragmentInfoPageBinding((ConstraintLayout) rootView, rvParts, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
