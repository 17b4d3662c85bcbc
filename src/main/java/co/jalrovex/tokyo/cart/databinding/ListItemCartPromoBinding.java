/*
 * Binds a promo-code row: a TextInputLayout and a TextInputEditText, two buttons, a progress bar,
 * an icon, a text view and an inner container. inflate builds the row from its layout and passes
 * it to bind, which looks up the eight child ids in a fixed order and returns a binding only if
 * all of them resolve. A missing view makes bind throw a NullPointerException carrying that view's
 * resource name, so callers never get a binding with a null field.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ListItemCartPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApplyPromo;

  @NonNull
  public final MaterialButton btnApplyPromoRemove;

  /**
   * An inner container separate from rootView; getRoot returns the outer ConstraintLayout, not
   * this one.
   */
  @NonNull
  public final ConstraintLayout containerPromo;

  @NonNull
  public final TextInputEditText etPromo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final TextInputLayout tilPromo;

  @NonNull
  public final TextView tvPromoCode;

  private ListItemCartPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApplyPromo, @NonNull MaterialButton btnApplyPromoRemove,
      @NonNull ConstraintLayout containerPromo, @NonNull TextInputEditText etPromo,
      @NonNull ImageView ivIcon, @NonNull ProgressBar pbLoader,
      @NonNull TextInputLayout tilPromo, @NonNull TextView tvPromoCode) {
    this.rootView = rootView;
    this.btnApplyPromo = btnApplyPromo;
    this.btnApplyPromoRemove = btnApplyPromoRemove;
    this.containerPromo = containerPromo;
    this.etPromo = etPromo;
    this.ivIcon = ivIcon;
    this.pbLoader = pbLoader;
    this.tilPromo = tilPromo;
    this.tvPromoCode = tvPromoCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCartPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row comes back detached, and its layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCartPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself rather than the parent; the
    // parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.list_item_cart_promo, parent, false);
    // Callers passing true must pass a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCartPromoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnApplyPromo;
      MaterialButton btnApplyPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyPromo == null) {
        break missingId;
      }

      id = R.id.btnApplyPromoRemove;
      MaterialButton btnApplyPromoRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyPromoRemove == null) {
        break missingId;
      }

      id = R.id.containerPromo;
      ConstraintLayout containerPromo = ViewBindings.findChildViewById(rootView, id);
      if (containerPromo == null) {
        break missingId;
      }

      id = R.id.etPromo;
      // Both parts of the text field are looked up by their own ids, etPromo before tilPromo, so
      // each must carry an id in the layout.
      TextInputEditText etPromo = ViewBindings.findChildViewById(rootView, id);
      if (etPromo == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.tilPromo;
      TextInputLayout tilPromo = ViewBindings.findChildViewById(rootView, id);
      if (tilPromo == null) {
        break missingId;
      }

      id = R.id.tvPromoCode;
      TextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new ListItemCartPromoBinding((ConstraintLayout) rootView, btnApplyPromo,
          btnApplyPromoRemove, containerPromo, etPromo, ivIcon, pbLoader, tilPromo,
          tvPromoCode);
    }
    // For example, if only pbLoader is absent, the first five lookups succeed and id still holds
    // R.id.pbLoader here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
