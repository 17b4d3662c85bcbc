/*
 * Wraps the bonus-amount list item in a model with chainable setters and optional bind, unbind and
 * visibility callbacks, so a controller can build it fluently and compare it with earlier builds.
 * Each setter calls onMutation() before writing its field. addTo registers the model for debug
 * validation, which lets the pre-bind and post-bind checks catch state changed after the model was
 * added. equals and hashCode compare state by content but each listener only by whether it is set,
 * and that decides whether a rebuilt model counts as changed.
 */
package co.jalrovex.tokyo.profile.ui.main.adapter;

import co.jalrovex.tokyo.profile.presentation.models.BonusCardStateModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ProfileBonusAmountEpoxyModel_ extends ProfileBonusAmountEpoxyModel implements GeneratedModel<ProfileBonusAmountHolder>, ProfileBonusAmountEpoxyModelBuilder {
  /**
   * Invoked from handlePostBind once the holder is bound; while null, binding does nothing extra.
   */
  private OnModelBoundListener<ProfileBonusAmountEpoxyModel_, ProfileBonusAmountHolder> onModelBoundListener;

  private OnModelUnboundListener<ProfileBonusAmountEpoxyModel_, ProfileBonusAmountHolder> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<ProfileBonusAmountEpoxyModel_, ProfileBonusAmountHolder> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ProfileBonusAmountEpoxyModel_, ProfileBonusAmountHolder> onModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // Adding to the controller comes first and debug validation is recorded after it; that record
    // is what handlePreBind and handlePostBind check against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, ProfileBonusAmountHolder object,
      final int position) {
    // Fails if any field was set between addTo and binding, for example state(...) called after
    // the model was handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ProfileBonusAmountHolder object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // This check runs after the bound listener, so a listener that changes the model during
    // binding is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ProfileBonusAmountEpoxyModel_ onBind(
      OnModelBoundListener<ProfileBonusAmountEpoxyModel_, ProfileBonusAmountHolder> listener) {
    // onMutation() runs before the field is written, so the base model can check the change
    // against its added state while the old value is still in place; every setter below follows
    // the same order.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ProfileBonusAmountHolder object) {
    // Base unbinding runs first and the unbound listener is told afterwards.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public ProfileBonusAmountEpoxyModel_ onUnbind(
      OnModelUnboundListener<ProfileBonusAmountEpoxyModel_, ProfileBonusAmountHolder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProfileBonusAmountHolder object) {
    // The listener is told before the base class, which is the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ProfileBonusAmountEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProfileBonusAmountEpoxyModel_, ProfileBonusAmountHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProfileBonusAmountHolder object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ProfileBonusAmountEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProfileBonusAmountEpoxyModel_, ProfileBonusAmountHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ProfileBonusAmountEpoxyModel_ state(BonusCardStateModel state) {
    onMutation();
    // state is compared by content in equals and hashCode, so setting a new but equal state leaves
    // the model equal to the earlier one.
    this.state = state;
    return this;
  }

  public BonusCardStateModel state() {
    return state;
  }

  @Override
  public ProfileBonusAmountEpoxyModel_ qrClickListener(Function0<Unit> qrClickListener) {
    onMutation();
    // Only the presence of this callback counts in equals, so replacing one non-null lambda with
    // another does not make the model unequal.
    this.qrClickListener = qrClickListener;
    return this;
  }

  public Function0<Unit> qrClickListener() {
    return qrClickListener;
  }

  @Override
  public ProfileBonusAmountEpoxyModel_ transactionsClickListener(
      Function0<Unit> transactionsClickListener) {
    onMutation();
    this.transactionsClickListener = transactionsClickListener;
    return this;
  }

  public Function0<Unit> transactionsClickListener() {
    return transactionsClickListener;
  }

  @Override
  public ProfileBonusAmountEpoxyModel_ id(long id) {
    // The id, layout, span and visibility overloads only forward to the base class and return this
    // with the subclass type, so calls can keep chaining.
    super.id(id);
    return this;
  }

  @Override
  public ProfileBonusAmountEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProfileBonusAmountEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProfileBonusAmountEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProfileBonusAmountEpoxyModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public ProfileBonusAmountEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProfileBonusAmountEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ProfileBonusAmountEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public ProfileBonusAmountEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProfileBonusAmountEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProfileBonusAmountEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ProfileBonusAmountEpoxyModel_ reset() {
    // Listeners and properties are cleared before super.reset() runs; afterwards state is null,
    // which equals matches only against another null state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    this.state = null;
    this.qrClickListener = null;
    this.transactionsClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProfileBonusAmountEpoxyModel_)) return false;
    // Models are equal only when the base fields match, each listener is set on both or on
    // neither, and state is equal or null on both; two models with the same state and different
    // non-null qrClickListener lambdas are therefore equal.
    if (!super.equals(o)) return false;
    ProfileBonusAmountEpoxyModel_ that = (ProfileBonusAmountEpoxyModel_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (state != null ? !state.equals(that.state) : that.state != null) {
      return false;
    }
    if ((qrClickListener == null) != (that.qrClickListener == null)) {
      return false;
    }
    if ((transactionsClickListener == null) != (that.transactionsClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals field for field: each listener adds 1 when set and 0 when not, and state adds
    // its own hash or 0, with the running value multiplied by 31 before each step; with every
    // field null the result is super.hashCode() times 31 to the seventh power, in int arithmetic
    // that may wrap.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (state != null ? state.hashCode() : 0);
    result = 31 * result + (qrClickListener != null ? 1 : 0);
    result = 31 * result + (transactionsClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only state is printed, followed by the base description; the listeners are left out.
    return "ProfileBonusAmountEpoxyModel_{"
        + "state=" + state
        + "}"
        + super.toString();
  }
}
