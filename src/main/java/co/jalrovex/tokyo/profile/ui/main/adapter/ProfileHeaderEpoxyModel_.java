/*
 * Wraps the profile header list item, holding a user and a rank-info click callback, in a model
 * with chainable setters and optional bind, unbind and visibility listeners. Setters call
 * onMutation() before writing their field, and addTo records the model so the bind checks can
 * report fields changed after it was added. equals and hashCode use user by content and every
 * callback only by whether it is set. reset returns every field to null before the base reset
 * runs.
 */
package co.jalrovex.tokyo.profile.ui.main.adapter;

import co.jalrovex.tokyo.profile.presentation.models.UserModel;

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

public class ProfileHeaderEpoxyModel_ extends ProfileHeaderEpoxyModel implements GeneratedModel<ProfileHeaderHolder>, ProfileHeaderEpoxyModelBuilder {
  /**
   * Invoked from handlePostBind after the holder is bound; while null, binding does nothing extra.
   */
  private OnModelBoundListener<ProfileHeaderEpoxyModel_, ProfileHeaderHolder> onModelBoundListener;

  private OnModelUnboundListener<ProfileHeaderEpoxyModel_, ProfileHeaderHolder> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<ProfileHeaderEpoxyModel_, ProfileHeaderHolder> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ProfileHeaderEpoxyModel_, ProfileHeaderHolder> onModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is added to the controller before debug validation is recorded; both bind checks
    // later compare against that record.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, ProfileHeaderHolder object,
      final int position) {
    // Fails if user or another field was set after addTo but before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ProfileHeaderHolder object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // Placed after the bound listener, so a listener that changes the model while binding is also
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ProfileHeaderEpoxyModel_ onBind(
      OnModelBoundListener<ProfileHeaderEpoxyModel_, ProfileHeaderHolder> listener) {
    // onMutation() precedes the assignment so the base model can check the change before the field
    // is written; the other setters keep the same order.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ProfileHeaderHolder object) {
    // The base class unbinds before the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public ProfileHeaderEpoxyModel_ onUnbind(
      OnModelUnboundListener<ProfileHeaderEpoxyModel_, ProfileHeaderHolder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProfileHeaderHolder object) {
    // The listener runs before the base class here, the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ProfileHeaderEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProfileHeaderEpoxyModel_, ProfileHeaderHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProfileHeaderHolder object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ProfileHeaderEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProfileHeaderEpoxyModel_, ProfileHeaderHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ProfileHeaderEpoxyModel_ user(UserModel user) {
    onMutation();
    // user is compared with equals in equals and hashCode, so a new but equal user leaves the
    // model equal to the earlier one.
    this.user = user;
    return this;
  }

  public UserModel user() {
    return user;
  }

  @Override
  public ProfileHeaderEpoxyModel_ onRankInfoClick(Function0<Unit> onRankInfoClick) {
    onMutation();
    // Only whether this callback is set affects equals, so a fresh lambda on each rebuild does not
    // make the model unequal.
    this.onRankInfoClick = onRankInfoClick;
    return this;
  }

  public Function0<Unit> onRankInfoClick() {
    return onRankInfoClick;
  }

  @Override
  public ProfileHeaderEpoxyModel_ id(long id) {
    // The id, layout, span and visibility overloads only delegate and return this typed as the
    // subclass, so chained calls keep working.
    super.id(id);
    return this;
  }

  @Override
  public ProfileHeaderEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProfileHeaderEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProfileHeaderEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProfileHeaderEpoxyModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public ProfileHeaderEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProfileHeaderEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ProfileHeaderEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public ProfileHeaderEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProfileHeaderEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProfileHeaderEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ProfileHeaderEpoxyModel_ reset() {
    // Listeners, user and onRankInfoClick are cleared before super.reset(), so a reset model has
    // user null and no callbacks.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    this.user = null;
    this.onRankInfoClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProfileHeaderEpoxyModel_)) return false;
    // Equal only when the base fields match, each listener and onRankInfoClick is set on both or
    // on neither, and user is equal or null on both.
    if (!super.equals(o)) return false;
    ProfileHeaderEpoxyModel_ that = (ProfileHeaderEpoxyModel_) o;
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
    if (user != null ? !user.equals(that.user) : that.user != null) {
      return false;
    }
    if ((onRankInfoClick == null) != (that.onRankInfoClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals: each listener and onRankInfoClick add 1 when set and 0 when not, and user
    // adds its hash or 0, with the running value multiplied by 31 before each step; with every
    // field null the result is super.hashCode() times 31 to the sixth power, in wrapping int
    // arithmetic.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    result = 31 * result + (onRankInfoClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only user is printed before the base description; the callbacks are not shown.
    return "ProfileHeaderEpoxyModel_{"
        + "user=" + user
        + "}"
        + super.toString();
  }
}
