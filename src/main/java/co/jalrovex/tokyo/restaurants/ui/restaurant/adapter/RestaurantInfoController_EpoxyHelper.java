/*
 * Rebuilds the controller's eight auto-model fields on each reset, giving each one a fixed
 * negative id, and rejects any change made to those fields from outside. resetAutoModels first
 * checks the controller's current fields against the references saved by the previous reset. It
 * then creates fresh models with ids -1 through -8 and saves those references for the next check.
 * The private fields here mirror the controller's fields one for one, so adding a model means
 * touching all three methods with a matching id.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurant.adapter;

import co.jalrovex.tokyo.promotions_core.ui.adapter.PromotionsCarouselModel_;
import co.jalrovex.tokyo.resources.ui.adapter.EmptyErrorEpoxyModel_;
import co.jalrovex.tokyo.resources.ui.adapter.EmptyProgressEpoxyModel_;
import co.jalrovex.tokyo.resources.ui.adapter.SliderCarouselOneByOneWithIndicator;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class RestaurantInfoController_EpoxyHelper extends ControllerHelper<RestaurantInfoController> {
	private final RestaurantInfoController controller;

	private EpoxyModel errorState;

	private EpoxyModel promotionsCarousel;

	private EpoxyModel promotionsSection;

	private EpoxyModel loader;

	private EpoxyModel bookPlaceButton;

	private EpoxyModel tourButton;

	private EpoxyModel galleryCarousel;

	private EpoxyModel exclusiveDishesSection;

	public RestaurantInfoController_EpoxyHelper(RestaurantInfoController controller) {
		this.controller = controller;
	}

	@Override
	public void resetAutoModels() {
		// The check runs before any new model is created, so it compares what the controller holds
		// now with what the last reset saved. On the first call the saved copies are null, and the
		// check passes only while the controller's fields are also null.
		validateModelsHaveNotChanged();
		controller.errorState = new EmptyErrorEpoxyModel_();
		controller.errorState.id(-1L);
		controller.promotionsCarousel = new PromotionsCarouselModel_();
		controller.promotionsCarousel.id(-2L);
		controller.promotionsSection = new RestaurantInfoSectionEpoxyModel_();
		controller.promotionsSection.id(-3L);
		controller.loader = new EmptyProgressEpoxyModel_();
		controller.loader.id(-4L);
		controller.bookPlaceButton = new RestaurantInfoBookPlaceButtonEpoxyModel_();
		controller.bookPlaceButton.id(-5L);
		controller.tourButton = new RestaurantInfoGallery3DTourButtonEpoxyModel_();
		controller.tourButton.id(-6L);
		controller.galleryCarousel = new SliderCarouselOneByOneWithIndicator();
		controller.galleryCarousel.id(-7L);
		controller.exclusiveDishesSection = new RestaurantInfoSectionEpoxyModel_();
		controller.exclusiveDishesSection.id(-8L);
		saveModelsForNextValidation();
	}

	private void validateModelsHaveNotChanged() {
		validateSameModel(errorState, controller.errorState, "errorState", -1);
		validateSameModel(promotionsCarousel, controller.promotionsCarousel, "promotionsCarousel", -2);
		validateSameModel(promotionsSection, controller.promotionsSection, "promotionsSection", -3);
		validateSameModel(loader, controller.loader, "loader", -4);
		validateSameModel(bookPlaceButton, controller.bookPlaceButton, "bookPlaceButton", -5);
		validateSameModel(tourButton, controller.tourButton, "tourButton", -6);
		validateSameModel(galleryCarousel, controller.galleryCarousel, "galleryCarousel", -7);
		validateSameModel(exclusiveDishesSection, controller.exclusiveDishesSection, "exclusiveDishesSection", -8);
		validateModelHashCodesHaveNotChanged(controller);
	}

	/**
	 * Uses reference comparison rather than equals, so even an equal but newly assigned model
	 * fails. The int index widens to long, so -3 matches an id of -3L. A null model skips the id
	 * check.
	 */
	private void validateSameModel(EpoxyModel previous, EpoxyModel next, String property, int index) {
		if (previous != next) {
			String className = controller.getClass().getSimpleName();
			throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + className + "#" + property + ")");
		}
		if (next != null && next.id() != index) {
			String className = controller.getClass().getSimpleName();
			throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + className + "#" + property + ")");
		}
	}

	/**
	 * Must run after the ids are set, so that the next validation expects exactly these instances
	 * and ids.
	 */
	private void saveModelsForNextValidation() {
		errorState = controller.errorState;
		promotionsCarousel = controller.promotionsCarousel;
		promotionsSection = controller.promotionsSection;
		loader = controller.loader;
		bookPlaceButton = controller.bookPlaceButton;
		tourButton = controller.tourButton;
		galleryCarousel = controller.galleryCarousel;
		exclusiveDishesSection = controller.exclusiveDishesSection;
	}
}
