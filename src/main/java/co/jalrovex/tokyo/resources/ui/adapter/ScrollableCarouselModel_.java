/*
 * Describes one full-width ScrollableCarousel row: chained setters record values and mark them in
 * a bit set, addTo insists on a models list, buildView creates the view in code, and bind copies
 * the recorded values onto it. Padding comes from one of a resource, a dp value or a
 * Carousel.Padding, and sizing from either a count of views on screen or a prefetch count; each
 * setter in a group clears the others, so only one choice is in force. The two-argument bind
 * compares against the model bound before and pushes only values that differ. Optional bind,
 * unbind and visibility listeners run around the base class hooks, and equals and hashCode cover
 * every value (listeners only by presence) so the library can tell whether a model changed.
 */
package co.jalrovex.tokyo.resources.ui.adapter;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

public class ScrollableCarouselModel_ extends EpoxyModel<ScrollableCarousel> implements GeneratedModel<ScrollableCarousel>, ScrollableCarouselModelBuilder {
  private OnModelBoundListener<ScrollableCarouselModel_, ScrollableCarousel> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ScrollableCarouselModel_, ScrollableCarousel> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ScrollableCarouselModel_, ScrollableCarousel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ScrollableCarouselModel_, ScrollableCarousel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which setters were called: bit 2 numViewsToShowOnScreen, 3 initialPrefetchItemCount, 4
   * paddingRes, 5 paddingDp, 6 padding, 7 models. Only bits 2 to 7 are touched. The bind methods
   * read these bits to choose which value in each group to apply.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);

  private long timestamp_Long = 0L;

  private boolean hasFixedSize_Boolean = false;

  private float numViewsToShowOnScreen_Float = 0.0F;

  private int initialPrefetchItemCount_Int = 0;

  private int paddingRes_Int = 0;

  /**
   * -1 is what the other padding setters and reset put back, and what bind applies when no padding
   * setter was called.
   */
  private int paddingDp_Int = -1;

  private Carousel.Padding padding_Padding = null;

  /**
   * Null until models(...) is called; addTo rejects the model while bit 7 is unset.
   */
  private List<? extends EpoxyModel<?>> models_List;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The models check comes after the base add and debug validation, so a model without a list
    // fails when it is added rather than later when it is bound.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(7)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  protected ScrollableCarousel buildView(ViewGroup parent) {
    ScrollableCarousel scrollableCarousel = new ScrollableCarousel(parent.getContext());
    // Fills the parent's width and takes the height its content needs; margin params let a parent
    // layout apply margins.
    scrollableCarousel.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return scrollableCarousel;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ScrollableCarousel object,
      final int position) {
    // Fails if any recorded value changed after the model was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ScrollableCarousel object) {
    super.bind(object);
    // Padding precedence is resource, then dp, then Carousel.Padding. Because each padding setter
    // clears the other two bits, normally only one branch matches. Example: paddingDp(8) then
    // padding(p) leaves only bit 6, so setPadding(p) runs. With no padding setter called, the
    // default paddingDp of -1 is applied.
    if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setPaddingRes(paddingRes_Int);
    } else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      object.setPaddingDp(paddingDp_Int);
    } else if (assignedAttributes_epoxyGeneratedModel.get(6)) {
      object.setPadding(padding_Padding);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }
    object.setHasFixedSize(hasFixedSize_Boolean);
    // Same pattern for sizing: with neither bit set, numViewsToShowOnScreen(0.0F) is applied as
    // the default.
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    } else if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    object.setModels(models_List);
    object.setTimestamp(timestamp_Long);
  }

  @Override
  public void bind(ScrollableCarousel object, EpoxyModel previousModel) {
    // A previous model of another class offers nothing to diff against, so a full bind runs.
    if (!(previousModel instanceof ScrollableCarouselModel_)) {
      bind(object);
      return;
    }
    ScrollableCarouselModel_ that = (ScrollableCarouselModel_) previousModel;
    super.bind(object);
    // Each branch calls a setter only when its value differs from the previous model's.
    if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      int paddingResRes = paddingRes_Int;
      if (paddingResRes != that.paddingRes_Int) {
        object.setPaddingRes(paddingRes_Int);
      }
    } else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      int paddingDpRes = paddingDp_Int;
      if (paddingDpRes != that.paddingDp_Int) {
        object.setPaddingDp(paddingDp_Int);
      }
    } else if (assignedAttributes_epoxyGeneratedModel.get(6)) {
      // If the previous model used no Carousel.Padding, the view may hold another kind of padding,
      // so the new one is applied without comparing.
      if (that.assignedAttributes_epoxyGeneratedModel.get(6)) {
        if (!(padding_Padding != null ? padding_Padding.equals(that.padding_Padding) : that.padding_Padding == null)) {
          object.setPadding(padding_Padding);
        }
      } else {
        object.setPadding(padding_Padding);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(4)
        || that.assignedAttributes_epoxyGeneratedModel.get(5)
        || that.assignedAttributes_epoxyGeneratedModel.get(6)) {
      // Reached when this model sets no padding but the previous one did, so the view gets the
      // default back. Example: previous paddingRes(r), current none, gives setPaddingDp(-1).
      object.setPaddingDp(paddingDp_Int);
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      object.setHasFixedSize(hasFixedSize_Boolean);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    } else if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      int initialPrefetchItemCountRes = initialPrefetchItemCount_Int;
      if (initialPrefetchItemCountRes != that.initialPrefetchItemCount_Int) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(2)
        || that.assignedAttributes_epoxyGeneratedModel.get(3)) {
      // Restores the default count of 0.0F when only the previous model chose a sizing mode.
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    // List equality decides the push, so an equal list in a new instance is not applied again.
    if (!(models_List != null ? models_List.equals(that.models_List) : that.models_List == null)) {
      object.setModels(models_List);
    }
    if (timestamp_Long != that.timestamp_Long) {
      object.setTimestamp(timestamp_Long);
    }
  }

  @Override
  public void handlePostBind(final ScrollableCarousel object, int position) {
    // The listener runs before validation, so a listener that changes this model trips the check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ScrollableCarouselModel_ onBind(
      OnModelBoundListener<ScrollableCarouselModel_, ScrollableCarousel> listener) {
    // Every setter calls onMutation() before changing state, so the base class can catch changes
    // made after the model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ScrollableCarousel object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // clear() runs after the unbound listener, so the listener still sees the view as it was
    // bound.
    object.clear();
  }

  public ScrollableCarouselModel_ onUnbind(
      OnModelUnboundListener<ScrollableCarouselModel_, ScrollableCarousel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public ScrollableCarouselModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ScrollableCarouselModel_, ScrollableCarousel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ScrollableCarousel view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Each visibility listener is called before the base class handling of the same event.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  public ScrollableCarouselModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ScrollableCarouselModel_, ScrollableCarousel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ScrollableCarousel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public ScrollableCarouselModel_ timestamp(long timestamp) {
    onMutation();
    this.timestamp_Long = timestamp;
    return this;
  }

  public long timestamp() {
    return timestamp_Long;
  }

  public ScrollableCarouselModel_ hasFixedSize(boolean hasFixedSize) {
    onMutation();
    this.hasFixedSize_Boolean = hasFixedSize;
    return this;
  }

  public boolean hasFixedSize() {
    return hasFixedSize_Boolean;
  }

  /**
   * Specifies how many views should be shown on screen.
   */
  public ScrollableCarouselModel_ numViewsToShowOnScreen(float numViewsToShowOnScreen) {
    // Choosing a view count clears the prefetch bit and zeroes its field, so bind never applies
    // both and equals sees no stale prefetch value. Example: initialPrefetchItemCount(4) then
    // numViewsToShowOnScreen(2.5F) leaves bit 2 set and the prefetch count at 0.
    assignedAttributes_epoxyGeneratedModel.set(2);
    assignedAttributes_epoxyGeneratedModel.clear(3);
    initialPrefetchItemCount_Int = 0;
    onMutation();
    this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
    return this;
  }

  public float numViewsToShowOnScreenFloat() {
    return numViewsToShowOnScreen_Float;
  }

  /**
   * Set how many items should be prefetched when scrolling towards the carousel.
   */
  public ScrollableCarouselModel_ initialPrefetchItemCount(int initialPrefetchItemCount) {
    // Mirror of numViewsToShowOnScreen: the view count goes back to 0.0F and its bit is cleared.
    assignedAttributes_epoxyGeneratedModel.set(3);
    assignedAttributes_epoxyGeneratedModel.clear(2);
    numViewsToShowOnScreen_Float = 0.0F;
    onMutation();
    this.initialPrefetchItemCount_Int = initialPrefetchItemCount;
    return this;
  }

  public int initialPrefetchItemCountInt() {
    return initialPrefetchItemCount_Int;
  }

  /**
   * Sets the padding around the carousel from a dimension resource. Clears any padding set in dp or
   * as a {@link Carousel.Padding}.
   */
  public ScrollableCarouselModel_ paddingRes(int paddingRes) {
    // The rival padding fields go back to their initial values, so two models with the same live
    // choice compare equal whatever was set earlier.
    assignedAttributes_epoxyGeneratedModel.set(4);
    assignedAttributes_epoxyGeneratedModel.clear(5);
    paddingDp_Int = -1;
    assignedAttributes_epoxyGeneratedModel.clear(6);
    padding_Padding = null;
    onMutation();
    this.paddingRes_Int = paddingRes;
    return this;
  }

  public int paddingResInt() {
    return paddingRes_Int;
  }

  /**
   * Sets the padding around the carousel in dp. Clears any padding set from a resource or as a
   * {@link Carousel.Padding}.
   */
  public ScrollableCarouselModel_ paddingDp(int paddingDp) {
    assignedAttributes_epoxyGeneratedModel.set(5);
    assignedAttributes_epoxyGeneratedModel.clear(4);
    paddingRes_Int = 0;
    assignedAttributes_epoxyGeneratedModel.clear(6);
    padding_Padding = null;
    onMutation();
    this.paddingDp_Int = paddingDp;
    return this;
  }

  public int paddingDpInt() {
    return paddingDp_Int;
  }

  /**
   * Specifies padding around the carousel. Clears any padding set from a resource or in dp.
   */
  public ScrollableCarouselModel_ padding(Carousel.Padding padding) {
    assignedAttributes_epoxyGeneratedModel.set(6);
    assignedAttributes_epoxyGeneratedModel.clear(4);
    paddingRes_Int = 0;
    assignedAttributes_epoxyGeneratedModel.clear(5);
    paddingDp_Int = -1;
    onMutation();
    this.padding_Padding = padding;
    return this;
  }

  public Carousel.Padding paddingPadding() {
    return padding_Padding;
  }

  public ScrollableCarouselModel_ models(List<? extends EpoxyModel<?>> models) {
    // Null is rejected at call time, and setting bit 7 satisfies the check in addTo.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    this.models_List = models;
    return this;
  }

  public List<? extends EpoxyModel<?>> models() {
    return models_List;
  }

  @Override
  public ScrollableCarouselModel_ id(long id) {
    // The id overloads only narrow the return type to this class so chained calls keep access to
    // its setters.
    super.id(id);
    return this;
  }

  @Override
  public ScrollableCarouselModel_ id(Number... idNumbers) {
    super.id(idNumbers);
    return this;
  }

  @Override
  public ScrollableCarouselModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ScrollableCarouselModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ScrollableCarouselModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ScrollableCarouselModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ScrollableCarouselModel_ layout(int layoutRes) {
    // The view comes from buildView, so layout resources are refused here and in getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ScrollableCarouselModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ScrollableCarouselModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ScrollableCarouselModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ScrollableCarouselModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks the library to save this view's state when it is recycled and restore it when bound
    // again.
    return true;
  }

  @Override
  public ScrollableCarouselModel_ reset() {
    // Restores the same defaults as the field initializers, including -1 for paddingDp. Clearing
    // every bit means addTo again requires models(...).
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    timestamp_Long = 0L;
    hasFixedSize_Boolean = false;
    numViewsToShowOnScreen_Float = 0.0F;
    initialPrefetchItemCount_Int = 0;
    paddingRes_Int = 0;
    paddingDp_Int = -1;
    padding_Padding = null;
    models_List = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span of a grid row. Example: with 3 spans the carousel fills the whole row.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ScrollableCarouselModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ScrollableCarouselModel_ that = (ScrollableCarouselModel_) o;
    // Listeners are compared only by whether they are set, so swapping one listener for another
    // does not make models unequal.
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
    if (timestamp_Long != that.timestamp_Long) {
      return false;
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      return false;
    }
    // Float.compare treats NaN as equal to itself and keeps -0.0F apart from +0.0F.
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0 ) {
      return false;
    }
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
      return false;
    }
    if (paddingRes_Int != that.paddingRes_Int) {
      return false;
    }
    if (paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
      return false;
    }
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each term mirrors a check in equals, combined by the usual multiply-by-31 step.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Folds the long into an int. Example: 2^32 + 5 gives 1 XOR 5, which is 4.
    _result = 31 * _result + (int) (timestamp_Long ^ (timestamp_Long >>> 32));
    _result = 31 * _result + (hasFixedSize_Boolean ? 1 : 0);
    // A zero count hashes to 0; any other value uses its bit pattern.
    _result = 31 * _result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    _result = 31 * _result + initialPrefetchItemCount_Int;
    _result = 31 * _result + paddingRes_Int;
    _result = 31 * _result + paddingDp_Int;
    _result = 31 * _result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    _result = 31 * _result + (models_List != null ? models_List.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Lists every recorded value but no listeners, then appends the base description.
    return "ScrollableCarouselModel_{"
        + "timestamp_Long=" + timestamp_Long
        + ", hasFixedSize_Boolean=" + hasFixedSize_Boolean
        + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float
        + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int
        + ", paddingRes_Int=" + paddingRes_Int
        + ", paddingDp_Int=" + paddingDp_Int
        + ", padding_Padding=" + padding_Padding
        + ", models_List=" + models_List
        + "}"
        + super.toString();
  }
}
