/*
 * Ties the close-button footer layout to typed fields: inflate creates it and passes the root to
 * bind, which looks up the one close button by id and wraps it with the FrameLayout root, throwing
 * with the button's resource name if it is absent.
 */
package co.jalrovex.tokyo.advent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.advent.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the id-bearing views of layout_close_button_footer.xml; bind checks every lookup, so all fields are non-null.
 */
public final class LayoutCloseButtonFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  /**
   * Only bind calls this, after the button lookup has succeeded.
   */
  private LayoutCloseButtonFooterBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCloseButtonFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCloseButtonFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the footer itself; attachToParent true then adds it to a
    // parent that must not be null.
    View root = inflater.inflate(R.layout.layout_close_button_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCloseButtonFooterBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new LayoutCloseButtonFooterBinding((FrameLayout) rootView, btnClose);
    }
    // With a single lookup, id here is always R.id.btnClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
