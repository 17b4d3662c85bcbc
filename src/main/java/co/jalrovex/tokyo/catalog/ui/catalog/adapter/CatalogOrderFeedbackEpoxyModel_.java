/*
 * Builds and drives one list row for a CatalogOrderModel that offers two callbacks, one for
 * opening the order and one for rating it, on top of CatalogOrderFeedbackEpoxyModel. The row data
 * and four optional lifecycle listeners are set through chainable setters, and each setter first
 * calls onMutation, which blocks edits after the model is added to a controller. addTo stores the
 * model's state, and handlePreBind and handlePostBind compare the current state against it, so
 * equals and hashCode define which edits are detected. Bind, unbind and visibility events go to
 * whichever listeners are set.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter;

import co.jalrovex.tokyo.catalog.presentation.model.CatalogOrderModel;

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

public class CatalogOrderFeedbackEpoxyModel_ extends CatalogOrderFeedbackEpoxyModel implements GeneratedModel<CatalogOrderFeedbackHolder>, CatalogOrderFeedbackEpoxyModelBuilder {
  /**
   * Called from handlePostBind after binding when non-null; equals and hashCode only look at
   * whether it is set.
   */
  private OnModelBoundListener<CatalogOrderFeedbackEpoxyModel_, CatalogOrderFeedbackHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CatalogOrderFeedbackEpoxyModel_, CatalogOrderFeedbackHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CatalogOrderFeedbackEpoxyModel_, CatalogOrderFeedbackHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CatalogOrderFeedbackEpoxyModel_, CatalogOrderFeedbackHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model and then the debug registration stores its state, which is what
    // the later validation calls compare with.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      CatalogOrderFeedbackHolder dataBindingHolder, final int position) {
    // Throws if anything that feeds hashCode has changed since addTo, such as the order or whether
    // a callback is set.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CatalogOrderFeedbackHolder holder, int position) {
    // Runs before the post-bind check, so any change a listener makes to the model is reported as
    // a change during binding.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CatalogOrderFeedbackEpoxyModel_ onBind(
      OnModelBoundListener<CatalogOrderFeedbackEpoxyModel_, CatalogOrderFeedbackHolder> listener) {
    // onMutation refuses the change if the model is already in a controller, so a listener can
    // only be attached while building.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CatalogOrderFeedbackHolder holder) {
    // The parent's unbind comes first and the listener is called afterwards with the same holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public CatalogOrderFeedbackEpoxyModel_ onUnbind(
      OnModelUnboundListener<CatalogOrderFeedbackEpoxyModel_, CatalogOrderFeedbackHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CatalogOrderFeedbackHolder holder) {
    // The listener is told before the parent processes the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public CatalogOrderFeedbackEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CatalogOrderFeedbackEpoxyModel_, CatalogOrderFeedbackHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CatalogOrderFeedbackHolder holder) {
    // Both listener and parent receive the same percentages and pixel sizes.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public CatalogOrderFeedbackEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CatalogOrderFeedbackEpoxyModel_, CatalogOrderFeedbackHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CatalogOrderFeedbackEpoxyModel_ order(CatalogOrderModel order) {
    // Compared by value in equals and hashed in hashCode, so a new model with an equal order
    // matches the previous one.
    onMutation();
    this.order = order;
    return this;
  }

  public CatalogOrderModel order() {
    return this.order;
  }

  @Override
  public CatalogOrderFeedbackEpoxyModel_ orderClickListener(
      Function1<? super CatalogOrderModel, Unit> orderClickListener) {
    // Only presence matters to equals, so replacing one non-null handler with another leaves the
    // model equal.
    onMutation();
    this.orderClickListener = orderClickListener;
    return this;
  }

  public Function1<? super CatalogOrderModel, Unit> orderClickListener() {
    return this.orderClickListener;
  }

  @Override
  public CatalogOrderFeedbackEpoxyModel_ rateOrderClickListener(
      Function1<? super CatalogOrderModel, Unit> rateOrderClickListener) {
    // Handled like the order click handler: set or unset is all that equals and hashCode see, so a
    // different lambda alone does not change the model.
    onMutation();
    this.rateOrderClickListener = rateOrderClickListener;
    return this;
  }

  public Function1<? super CatalogOrderModel, Unit> rateOrderClickListener() {
    return this.rateOrderClickListener;
  }

  @Override
  public CatalogOrderFeedbackEpoxyModel_ id(long id) {
    // The id overloads return this class so chaining continues, while the parent stores the id.
    super.id(id);
    return this;
  }

  @Override
  public CatalogOrderFeedbackEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CatalogOrderFeedbackEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CatalogOrderFeedbackEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CatalogOrderFeedbackEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CatalogOrderFeedbackEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CatalogOrderFeedbackEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CatalogOrderFeedbackEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CatalogOrderFeedbackEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CatalogOrderFeedbackEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CatalogOrderFeedbackEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CatalogOrderFeedbackEpoxyModel_ reset() {
    // All six fields of this class are cleared, including the rate handler, before the parent
    // resets its own state, so a reused model carries nothing over.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.order = null;
    this.orderClickListener = null;
    this.rateOrderClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // The parent's state and the order must be equal, and each of the four listeners and two click
    // handlers must be set on both models or on neither. Example: equal orders with different rate
    // lambdas still give true.
    if (o == this) return true;
    if (!(o instanceof CatalogOrderFeedbackEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    CatalogOrderFeedbackEpoxyModel_ that = (CatalogOrderFeedbackEpoxyModel_) o;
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
    if (order != null ? !order.equals(that.order) : that.order != null) {
      return false;
    }
    if ((orderClickListener == null) != (that.orderClickListener == null)) {
      return false;
    }
    if ((rateOrderClickListener == null) != (that.rateOrderClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Keeps to the same fields as equals: each listener or handler adds 1 when set and 0
    // otherwise, and the order adds its hash. Example: setting only the rate handler raises the
    // final result by 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (order != null ? order.hashCode() : 0);
    result = 31 * result + (orderClickListener != null ? 1 : 0);
    result = 31 * result + (rateOrderClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the order and appends the parent's text; the callbacks are not shown.
    return "CatalogOrderFeedbackEpoxyModel_{"
        + "order=" + order
        + "}"
        + super.toString();
  }
}
