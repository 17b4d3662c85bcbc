/*
 * Holds the Epoxy list model for one info-page part. It extends InfoPagePartEpoxyModel with a
 * chainable part setter, optional bound, unbound and visibility listeners, and overrides of the
 * base id, layout and visibility setters that return this class. Each setter calls onMutation
 * before it writes. equals and hashCode cover the part and whether each listener is set, so the
 * hash recorded in addTo lets the pre-bind and post-bind checks detect changes made after the
 * model was added.
 */
package co.jalrovex.tokyo.info.ui.info_page.adapter;

import co.jalrovex.tokyo.info.presentation.models.InfoPagePartModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class InfoPagePartEpoxyModel_ extends InfoPagePartEpoxyModel implements GeneratedModel<BonusHolder>, InfoPagePartEpoxyModelBuilder {
  /**
   * Each listener is optional; a null one is skipped when its callback fires.
   */
  private OnModelBoundListener<InfoPagePartEpoxyModel_, BonusHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<InfoPagePartEpoxyModel_, BonusHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<InfoPagePartEpoxyModel_, BonusHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<InfoPagePartEpoxyModel_, BonusHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo registers the model first, and addWithDebugValidation then records its hash code
    // for the later comparisons.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BonusHolder dataBindingHolder,
      final int position) {
    // This runs before the view is bound, so a setter called after adding but before binding is
    // reported here along with its position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BonusHolder object, final int position) {
    // The listener runs before the check, so a listener that alters the model is reported as a
    // change made during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public InfoPagePartEpoxyModel_ onBind(
      OnModelBoundListener<InfoPagePartEpoxyModel_, BonusHolder> listener) {
    // onMutation applies Epoxy's guard against changing a model that is already added to a
    // controller, before the listener is stored.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BonusHolder dataBindingHolder) {
    // The base unbind runs before the listener sees the holder.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public InfoPagePartEpoxyModel_ onUnbind(
      OnModelUnboundListener<InfoPagePartEpoxyModel_, BonusHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BonusHolder dataBindingHolder) {
    // Here the order is reversed: the listener is notified before the base handler runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public InfoPagePartEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoPagePartEpoxyModel_, BonusHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BonusHolder dataBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public InfoPagePartEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoPagePartEpoxyModel_, BonusHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InfoPagePartEpoxyModel_ part(InfoPagePartModel part) {
    // part feeds equals and hashCode, so changing it after adding shows up as a hash mismatch at
    // bind time.
    onMutation();
    this.part = part;
    return this;
  }

  public InfoPagePartModel part() {
    return part;
  }

  @Override
  public InfoPagePartEpoxyModel_ id(long id) {
    // Each id overload only narrows the return type so that calls can be chained on this class;
    // the id logic stays in the base.
    super.id(id);
    return this;
  }

  @Override
  public InfoPagePartEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InfoPagePartEpoxyModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public InfoPagePartEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InfoPagePartEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public InfoPagePartEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InfoPagePartEpoxyModel_ layout(int res) {
    super.layout(res);
    return this;
  }

  @Override
  public InfoPagePartEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public InfoPagePartEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public InfoPagePartEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InfoPagePartEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public InfoPagePartEpoxyModel_ reset() {
    // The listeners and part are cleared here, and super.reset handles the base fields.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.part = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof InfoPagePartEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    InfoPagePartEpoxyModel_ that = (InfoPagePartEpoxyModel_) o;
    // Listeners are compared only by whether they are present, not by identity, so two models with
    // different non-null bound listeners are equal when everything else matches.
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
    // A null part equals only another null part.
    if (part != null ? !part.equals(that.part) : that.part != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each listener adds 1 or 0 and part adds its hash, each after the running result is
    // multiplied by 31. With a base hash of 0, only the bound listener set and a null part, the
    // result is 31^4 = 923521. Overflow wraps in int arithmetic.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (part != null ? part.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only part is shown, ahead of the base string; the listeners are left out.
    return "InfoPagePartEpoxyModel_{" +
        "part=" + part +
        "}" + super.toString();
  }
}
