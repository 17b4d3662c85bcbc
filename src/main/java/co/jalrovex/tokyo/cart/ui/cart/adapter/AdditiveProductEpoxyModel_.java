/*
 * Epoxy model for one additive product row in the cart, holding the AdditiveCartProductModel item,
 * increase and decrease click callbacks, and four optional lifecycle listeners. Every fluent
 * setter calls onMutation before assigning. addTo, handlePreBind and handlePostBind run Epoxy's
 * validation, so a model changed after it was added to a controller is reported instead of drawn
 * stale. equals and hashCode compare item by value but the callbacks and listeners only by whether
 * they are set, which decides when Epoxy's diffing treats the row as changed and rebinds it.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter;

import android.view.ViewParent;

import co.jalrovex.tokyo.cart.presentation.models.cart.AdditiveCartProductModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AdditiveProductEpoxyModel_ extends AdditiveProductEpoxyModel implements GeneratedModel<AdditiveProductViewHolder>, AdditiveProductEpoxyModelBuilder {
  /**
   * Called from handlePostBind once the bind has run; null means no callback.
   */
  private OnModelBoundListener<AdditiveProductEpoxyModel_, AdditiveProductViewHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind after the base unbind.
   */
  private OnModelUnboundListener<AdditiveProductEpoxyModel_, AdditiveProductViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives the raw visibility state int before the base class handles it.
   */
  private OnModelVisibilityStateChangedListener<AdditiveProductEpoxyModel_, AdditiveProductViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AdditiveProductEpoxyModel_, AdditiveProductViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Registers with the controller first. addWithDebugValidation then sets up the checks that
    // validateStateHasNotChangedSinceAdded relies on in the bind hooks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, AdditiveProductViewHolder object, int position) {
    // Fails if any state was changed between addTo and this bind, for example item(...) called on
    // a model the controller already holds.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(AdditiveProductViewHolder object, int position) {
    // The bound listener runs before the second check, so a listener that mutates the model during
    // bind is caught too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AdditiveProductEpoxyModel_ onBind(
      OnModelBoundListener<AdditiveProductEpoxyModel_, AdditiveProductViewHolder> onModelBoundListener) {
    // onMutation runs before the assignment. Once the model is in a controller, a late change is
    // rejected there and the previous listener stays in place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(AdditiveProductViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AdditiveProductEpoxyModel_ onUnbind(
      OnModelUnboundListener<AdditiveProductEpoxyModel_, AdditiveProductViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AdditiveProductViewHolder object) {
    // Listener first, base class second, the reverse of the order used in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AdditiveProductEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdditiveProductEpoxyModel_, AdditiveProductViewHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AdditiveProductViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AdditiveProductEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AdditiveProductEpoxyModel_, AdditiveProductViewHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public AdditiveProductEpoxyModel_ item(AdditiveCartProductModel item) {
    // Same guard as the listener setters. A new item also changes equals and hashCode, which is
    // how Epoxy detects that the row needs rebinding.
    onMutation();
    this.item = item;
    return this;
  }

  /**
   * Plain getter with no onMutation, since reading changes no state that validation compares.
   */
  public AdditiveCartProductModel item() {
    return item;
  }

  @Override
  public AdditiveProductEpoxyModel_ increaseClickListener(
      Function1<? super AdditiveCartProductModel, Unit> increaseClickListener) {
    onMutation();
    this.increaseClickListener = increaseClickListener;
    return this;
  }

  public Function1<? super AdditiveCartProductModel, Unit> increaseClickListener() {
    return increaseClickListener;
  }

  @Override
  public AdditiveProductEpoxyModel_ decreaseClickListener(
      Function1<? super AdditiveCartProductModel, Unit> decreaseClickListener) {
    onMutation();
    this.decreaseClickListener = decreaseClickListener;
    return this;
  }

  public Function1<? super AdditiveCartProductModel, Unit> decreaseClickListener() {
    return decreaseClickListener;
  }

  @Override
  public AdditiveProductEpoxyModel_ id(long id) {
    // Each id overload only forwards to the base and returns this, so chained calls keep the
    // AdditiveProductEpoxyModel_ type.
    super.id(id);
    return this;
  }

  @Override
  public AdditiveProductEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AdditiveProductEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AdditiveProductEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public AdditiveProductEpoxyModel_ id(CharSequence id1, CharSequence... ids) {
    super.id(id1, ids);
    return this;
  }

  @Override
  public AdditiveProductEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AdditiveProductEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AdditiveProductEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public AdditiveProductEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AdditiveProductEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AdditiveProductEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected AdditiveProductViewHolder createNewHolder(ViewParent parent) {
    // A fresh AdditiveProductViewHolder for each new view; Epoxy reuses holders afterwards.
    return new AdditiveProductViewHolder(parent);
  }

  @Override
  public AdditiveProductEpoxyModel_ reset() {
    // Clears the four listeners and the three row fields before handing over to the base reset, so
    // nothing from the previous use stays set here.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.item = null;
    this.increaseClickListener = null;
    this.decreaseClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AdditiveProductEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AdditiveProductEpoxyModel_ that = (AdditiveProductEpoxyModel_) o;
    // Listeners count only by presence. Two models with different non-null lambdas are equal, so
    // replacing a callback alone does not make Epoxy rebind the row.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // item is the only field compared by value. Two null items are equal, while a null item
    // against a non-null one differs.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // Click callbacks follow the listener rule: presence only, not identity.
    if ((increaseClickListener == null) != (that.increaseClickListener == null)) {
      return false;
    }
    if ((decreaseClickListener == null) != (that.decreaseClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener or callback adds 1 if set and 0 if not, mirroring equals. Example with base
    // hash h, item null and only increaseClickListener set: after the four listener steps the
    // result is 31^4*h, after item 31^5*h, then 31^6*h+1, then 31^7*h+31. Int arithmetic wraps on
    // overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (increaseClickListener != null ? 1 : 0);
    result = 31 * result + (decreaseClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // item is the only field of this class that gets printed; the listeners are left out, and the
    // base model's text follows the closing brace.
    return "AdditiveProductEpoxyModel_{" +
        "item=" + item +
        "}" + super.toString();
  }
}
