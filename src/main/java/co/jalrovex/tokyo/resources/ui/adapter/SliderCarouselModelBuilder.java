/*
 * Declares the chained setup calls for a SliderCarousel model; every method returns the builder,
 * so calls can be chained. The methods cover ids, bind, unbind and visibility listeners, span
 * size, fixed size, sizing, padding and the child models list.
 */
package co.jalrovex.tokyo.resources.ui.adapter;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

public interface SliderCarouselModelBuilder {

  /**
   * Each id overload offers another way to form the model id: numbers, text keys or a mix.
   */
  SliderCarouselModelBuilder id(long id);

  SliderCarouselModelBuilder id(long id1, long id2);

  SliderCarouselModelBuilder id(CharSequence key);

  SliderCarouselModelBuilder id(CharSequence key1, long key2);

  SliderCarouselModelBuilder id(CharSequence key1, CharSequence... keys);

  SliderCarouselModelBuilder id(Number... ids);

  /**
   * The listener types are bound to SliderCarouselModel_ and SliderCarousel, so callbacks receive
   * the concrete model and view.
   */
  SliderCarouselModelBuilder onBind(
      OnModelBoundListener<SliderCarouselModel_, SliderCarousel> listener);

  SliderCarouselModelBuilder onUnbind(
      OnModelUnboundListener<SliderCarouselModel_, SliderCarousel> listener);

  SliderCarouselModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SliderCarouselModel_, SliderCarousel> listener);

  SliderCarouselModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SliderCarouselModel_, SliderCarousel> listener);

  SliderCarouselModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SliderCarouselModelBuilder hasFixedSize(boolean hasFixedSize);

  SliderCarouselModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

  SliderCarouselModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

  SliderCarouselModelBuilder paddingRes(int paddingRes);

  SliderCarouselModelBuilder paddingDp(int paddingDp);

  SliderCarouselModelBuilder padding(Carousel.Padding padding);

  SliderCarouselModelBuilder models(List<? extends EpoxyModel<?>> models);
}
