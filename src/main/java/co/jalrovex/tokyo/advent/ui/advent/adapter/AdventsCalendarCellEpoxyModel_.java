/*
 * Holds the state and callbacks for one advent calendar cell in an Epoxy list: a cell model, a
 * small-text flag, a click callback and four optional lifecycle listeners. Each fluent setter
 * calls onMutation before it writes, so the base EpoxyModel can check the model is still mutable.
 * addTo records the model's state. handlePreBind and handlePostBind then check that state has not
 * changed. equals and hashCode decide whether Epoxy treats two models as the same content, and
 * reset returns every property to its default so the instance can be refilled.
 */
package co.jalrovex.tokyo.advent.ui.advent.adapter;

import android.view.ViewParent;

import co.jalrovex.tokyo.advent.presentation.models.AdventCellUiModel;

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

public class AdventsCalendarCellEpoxyModel_ extends AdventsCalendarCellEpoxyModel implements GeneratedModel<AdventsCalendarCellHolder>, AdventsCalendarCellEpoxyModelBuilder {
  /**
   * Set through onBind, run from handlePostBind once the holder is bound, and cleared by reset.
   */
  private OnModelBoundListener<AdventsCalendarCellEpoxyModel_, AdventsCalendarCellHolder> boundListener;

  /**
   * Set through onUnbind and run from unbind after the base class has released the holder.
   */
  private OnModelUnboundListener<AdventsCalendarCellEpoxyModel_, AdventsCalendarCellHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<AdventsCalendarCellEpoxyModel_, AdventsCalendarCellHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<AdventsCalendarCellEpoxyModel_, AdventsCalendarCellHolder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // Adding comes first, so the controller can then record this model's state, which the pre-bind
    // and post-bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final AdventsCalendarCellHolder dataBindingHolder, final int position) {
    // Fails if any setter ran between addTo and this bind, because the state no longer matches
    // what was recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AdventsCalendarCellHolder dataBindingHolder, int position) {
    // The bound listener runs before the second check, so a listener that changes the model during
    // bind is caught by it.
    if (boundListener != null) {
      boundListener.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AdventsCalendarCellEpoxyModel_ onBind(
      OnModelBoundListener<AdventsCalendarCellEpoxyModel_, AdventsCalendarCellHolder> listener) {
    // onMutation runs before the field is written, so a change made after the model has been added
    // is checked before it takes effect.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(AdventsCalendarCellHolder dataBindingHolder) {
    // The base unbind runs first, so the unbound listener sees the holder after the model has
    // released it.
    super.unbind(dataBindingHolder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public AdventsCalendarCellEpoxyModel_ onUnbind(
      OnModelUnboundListener<AdventsCalendarCellEpoxyModel_, AdventsCalendarCellHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      AdventsCalendarCellHolder dataBindingHolder) {
    // The listener is told before the base class handles the new visibility state.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public AdventsCalendarCellEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdventsCalendarCellEpoxyModel_, AdventsCalendarCellHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AdventsCalendarCellHolder dataBindingHolder) {
    // The listener receives the same percentages and pixel sizes that are then passed on to the
    // base class.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public AdventsCalendarCellEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AdventsCalendarCellEpoxyModel_, AdventsCalendarCellHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  public AdventsCalendarCellEpoxyModel_ useSmallTextSize(boolean useSmallTextSize) {
    onMutation();
    // The flag is stored in the base class and reached through its setter, unlike calendarCell and
    // clickListener, which are assigned directly.
    super.setUseSmallTextSize(useSmallTextSize);
    return this;
  }

  public boolean useSmallTextSize() {
    return super.getUseSmallTextSize();
  }

  /**
   * @param calendarCell Advent calendar cell
   */
  public AdventsCalendarCellEpoxyModel_ calendarCell(AdventCellUiModel calendarCell) {
    // Assigning a new cell changes equals and hashCode, so a model that was rebuilt with a
    // different cell is seen by Epoxy as changed.
    onMutation();
    this.calendarCell = calendarCell;
    return this;
  }

  public AdventCellUiModel calendarCell() {
    return this.calendarCell;
  }

  public AdventsCalendarCellEpoxyModel_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public Function0<Unit> clickListener() {
    return this.clickListener;
  }

  /**
   * Each id and layout overload delegates to the base class and returns this, so a chain of calls
   * keeps this type and can still reach calendarCell and clickListener.
   */
  public AdventsCalendarCellEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  public AdventsCalendarCellEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public AdventsCalendarCellEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public AdventsCalendarCellEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public AdventsCalendarCellEpoxyModel_ id(CharSequence key, CharSequence... otherKeys)
      {
    super.id(key, otherKeys);
    return this;
  }

  public AdventsCalendarCellEpoxyModel_ id(CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  public AdventsCalendarCellEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public AdventsCalendarCellEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AdventsCalendarCellEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AdventsCalendarCellEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AdventsCalendarCellEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected AdventsCalendarCellHolder createNewHolder(ViewParent parent) {
    // Each new holder is built from the parent it will be attached to.
    return new AdventsCalendarCellHolder(parent);
  }

  @Override
  public AdventsCalendarCellEpoxyModel_ reset() {
    // Defaults are all four listeners null, small text false, and no cell or click callback.
    // super.reset then clears the base state, such as the id and layout.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    super.setUseSmallTextSize(false);
    calendarCell = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
        return true;
    }
    if (!(o instanceof AdventsCalendarCellEpoxyModel_)) {
        return false;
    }
    // The base comparison covers the fields kept by EpoxyModel before this class compares its own.
    if (!super.equals(o)) {
        return false;
    }
    AdventsCalendarCellEpoxyModel_ that = (AdventsCalendarCellEpoxyModel_) o;
    // Listeners are compared only by whether they are set, so two models with different lambdas
    // are equal. Replacing one callback with another on its own does not mark the model as
    // changed.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (getUseSmallTextSize() != that.getUseSmallTextSize()) {
      return false;
    }
    // The cell is compared by value. Two null cells match, while a null cell and a non-null cell
    // do not.
    if (calendarCell != null ? !calendarCell.equals(that.calendarCell) : that.calendarCell != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // hashCode follows equals. Each listener and the flag add 0 or 1 after a multiplication by 31.
    // For example, with only clickListener set and everything else null or false, the last step
    // adds 1 to 31 times the previous result.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getUseSmallTextSize() ? 1 : 0);
    result = 31 * result + (calendarCell != null ? calendarCell.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, and the base class's string is appended after the closing brace.
    return "AdventsCalendarCellEpoxyModel_{"
        + "useSmallTextSize=" + getUseSmallTextSize()
        + ", calendarCell=" + calendarCell
        + "}" + super.toString();
  }
}
