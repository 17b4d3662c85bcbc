/*
 * Holds typed references to the eighteen child views of the booking-request layout plus its
 * ScrollView root, so callers can reach them without repeated lookups. Callers either call
 * inflate, which builds the tree from R.layout.fragment_create_booking and hands its root to bind,
 * or call bind directly on a tree that is already inflated. bind looks up each required child by
 * id in a fixed order. It returns a fully populated instance only when every view is found, and
 * otherwise throws an exception naming the first id it could not find.
 */
package co.jalrovex.tokyo.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.resources.ui.TextFieldQuantityControl;
import co.jalrovex.tokyo.restaurants.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCreateBookingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. It is typed as
   * ScrollView because bind casts the root it receives to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSendRequest;

  @NonNull
  public final TextInputEditText etDay;

  @NonNull
  public final TextInputEditText etGuestCount;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etTime;

  @NonNull
  public final TextInputEditText etWishes;

  @NonNull
  public final ProgressBar pbCreateBooking;

  @NonNull
  public final TextFieldQuantityControl qcGuestCount;

  @NonNull
  public final TextInputLayout tilDay;

  @NonNull
  public final TextInputLayout tilGuestCount;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilTime;

  @NonNull
  public final TextInputLayout tilWishes;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final View viewDateOverlay;

  @NonNull
  public final View viewTimeOverlay;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against the layout. The fields are final and non-null for the life of the binding.
   */
  private FragmentCreateBookingBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSendRequest, @NonNull TextInputEditText etDay,
      @NonNull TextInputEditText etGuestCount, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etTime,
      @NonNull TextInputEditText etWishes, @NonNull ProgressBar pbCreateBooking,
      @NonNull TextFieldQuantityControl qcGuestCount, @NonNull TextInputLayout tilDay,
      @NonNull TextInputLayout tilGuestCount, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilTime,
      @NonNull TextInputLayout tilWishes, @NonNull TextView tvPrompt,
      @NonNull View viewDateOverlay, @NonNull View viewTimeOverlay) {
    this.rootView = rootView;
    this.btnSendRequest = btnSendRequest;
    this.etDay = etDay;
    this.etGuestCount = etGuestCount;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etTime = etTime;
    this.etWishes = etWishes;
    this.pbCreateBooking = pbCreateBooking;
    this.qcGuestCount = qcGuestCount;
    this.tilDay = tilDay;
    this.tilGuestCount = tilGuestCount;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
    this.tilTime = tilTime;
    this.tilWishes = tilWishes;
    this.tvPrompt = tvPrompt;
    this.viewDateOverlay = viewDateOverlay;
    this.viewTimeOverlay = viewTimeOverlay;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get the ScrollView
   * without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent. The root is created detached, so layout params declared on the root
   * element are not resolved against any parent. Use the three-argument form when a parent exists.
   */
  @NonNull
  public static FragmentCreateBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets parent supply layout params for the root without attaching
   * it. The explicit addView then attaches only when asked. Because addView is called on parent,
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentCreateBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id, in field order, and stops at the first one
   * that is absent. The labelled block lets any failed lookup jump past the constructor call to
   * the error path, with id still holding the failing value. rootView itself must be a ScrollView,
   * or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static FragmentCreateBookingBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.btnSendRequest;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the local's declared type, so a view of another class under this id
      // fails here with ClassCastException.
      MaterialButton btnSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRequest == null) {
        break missingId;
      }

      id = R.id.etDay;
      TextInputEditText etDay = ViewBindings.findChildViewById(rootView, id);
      if (etDay == null) {
        break missingId;
      }

      id = R.id.etGuestCount;
      TextInputEditText etGuestCount = ViewBindings.findChildViewById(rootView, id);
      if (etGuestCount == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etTime;
      TextInputEditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.etWishes;
      TextInputEditText etWishes = ViewBindings.findChildViewById(rootView, id);
      if (etWishes == null) {
        break missingId;
      }

      id = R.id.pbCreateBooking;
      ProgressBar pbCreateBooking = ViewBindings.findChildViewById(rootView, id);
      if (pbCreateBooking == null) {
        break missingId;
      }

      id = R.id.qcGuestCount;
      TextFieldQuantityControl qcGuestCount = ViewBindings.findChildViewById(rootView, id);
      if (qcGuestCount == null) {
        break missingId;
      }

      id = R.id.tilDay;
      TextInputLayout tilDay = ViewBindings.findChildViewById(rootView, id);
      if (tilDay == null) {
        break missingId;
      }

      id = R.id.tilGuestCount;
      TextInputLayout tilGuestCount = ViewBindings.findChildViewById(rootView, id);
      if (tilGuestCount == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tilTime;
      TextInputLayout tilTime = ViewBindings.findChildViewById(rootView, id);
      if (tilTime == null) {
        break missingId;
      }

      id = R.id.tilWishes;
      TextInputLayout tilWishes = ViewBindings.findChildViewById(rootView, id);
      if (tilWishes == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.viewDateOverlay;
      View viewDateOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewDateOverlay == null) {
        break missingId;
      }

      id = R.id.viewTimeOverlay;
      View viewTimeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeOverlay == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, so every constructor argument is
      // non-null.
      return new FragmentCreateBookingBinding((ScrollView) rootView, btnSendRequest, etDay,
          etGuestCount, etName, etPhone, etTime, etWishes, pbCreateBooking, qcGuestCount, tilDay,
          tilGuestCount, tilName, tilPhone, tilTime, tilWishes, tvPrompt, viewDateOverlay,
          viewTimeOverlay);
    }
    // Turns the numeric id into its full resource name so the message names the view. For example,
    // if etPhone is absent, the name has the form package:id/etPhone, and the lookups after it,
    // from etTime onward, never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so the caller's inflate or bind call fails with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
