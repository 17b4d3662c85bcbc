/*
 * Keeps eleven model fields on CatalogController managed: each resetAutoModels call first checks
 * that nobody reassigned those fields or changed their ids since the previous call. It then puts
 * new model instances with fixed negative ids from -1 to -11 in them, and snapshots the references
 * for the next check. The helper's own fields exist only to hold that snapshot.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter;

import co.jalrovex.tokyo.promotions_core.ui.adapter.PromotionsCarouselModel_;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class CatalogController_EpoxyHelper extends ControllerHelper<CatalogController> {
  /**
   * The controller whose model fields are read, checked and overwritten on each reset.
   */
  private final CatalogController controller;

  /**
   * Snapshot fields hold the instances assigned by the previous reset; they start null before the
   * first reset.
   */
  private EpoxyModel adventBanner;

  private EpoxyModel coloredNotice;

  private EpoxyModel search;

  private EpoxyModel sliderError;

  private EpoxyModel promotionsCarousel;

  private EpoxyModel categoriesError;

  private EpoxyModel filtersCarousel;

  private EpoxyModel catalogTypeSelection;

  private EpoxyModel address;

  private EpoxyModel alert;

  private EpoxyModel whiteNotice;

  public CatalogController_EpoxyHelper(CatalogController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Validation must run before the fields are replaced, because it compares the controller's
    // current fields with the snapshot from the last reset.
    validateModelsHaveNotChanged();

    controller.adventBanner = new AdventBannerEpoxyModel_();
    // Each field gets a fixed negative id; validateSameModel expects exactly these values, -1 here
    // through -11 for whiteNotice.
    controller.adventBanner.id(-1);
    controller.coloredNotice = new ColoredNoticeEpoxyModel_();
    controller.coloredNotice.id(-2);
    controller.search = new CatalogSearchEpoxyModel_();
    controller.search.id(-3);
    controller.sliderError = new SliderErrorEpoxyModel_();
    controller.sliderError.id(-4);
    controller.promotionsCarousel = new PromotionsCarouselModel_();
    controller.promotionsCarousel.id(-5);
    controller.categoriesError = new CategoriesErrorEpoxyModel_();
    controller.categoriesError.id(-6);
    controller.filtersCarousel = new CatalogFiltersCarouselModel_();
    controller.filtersCarousel.id(-7);
    controller.catalogTypeSelection = new CatalogTypeSelectionEpoxyModel_();
    controller.catalogTypeSelection.id(-8);
    controller.address = new CatalogAddressEpoxyModel_();
    controller.address.id(-9);
    controller.alert = new CatalogAlertEpoxyModel_();
    controller.alert.id(-10);
    controller.whiteNotice = new WhiteNoticeEpoxyModel_();
    controller.whiteNotice.id(-11);

    // Saving last means the next reset checks against these new instances.
    saveModelsForNextValidation();
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(adventBanner, controller.adventBanner, "adventBanner", -1);
    validateSameModel(coloredNotice, controller.coloredNotice, "coloredNotice", -2);
    validateSameModel(search, controller.search, "search", -3);
    validateSameModel(sliderError, controller.sliderError, "sliderError", -4);
    validateSameModel(promotionsCarousel, controller.promotionsCarousel, "promotionsCarousel", -5);
    validateSameModel(categoriesError, controller.categoriesError, "categoriesError", -6);
    validateSameModel(filtersCarousel, controller.filtersCarousel, "filtersCarousel", -7);
    validateSameModel(catalogTypeSelection, controller.catalogTypeSelection, "catalogTypeSelection", -8);
    validateSameModel(address, controller.address, "address", -9);
    validateSameModel(alert, controller.alert, "alert", -10);
    validateSameModel(whiteNotice, controller.whiteNotice, "whiteNotice", -11);

    // After the per-field checks, the base helper checks that the controller's models have not
    // changed their hash codes.
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel<?> model, EpoxyModel replacement, String fieldName,
      int fieldId) {
    // Compares references, not equality: assigning any other instance, even one equal to the old
    // model, fails here.
    if (model != replacement) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. "
              + "The controller manages these fields for you. ("
              + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    // A null field skips the id check; otherwise, for example, setting adventBanner's id to 5
    // throws because -1 is expected.
    if (replacement != null && replacement.id() != fieldId) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. "
              + "The controller manages the ids of these models for you. ("
              + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }

  private void saveModelsForNextValidation() {
    // Copies the references only, so later mutations of these models are not detected here but by
    // the hash code check.
    adventBanner = controller.adventBanner;
    coloredNotice = controller.coloredNotice;
    search = controller.search;
    sliderError = controller.sliderError;
    promotionsCarousel = controller.promotionsCarousel;
    categoriesError = controller.categoriesError;
    filtersCarousel = controller.filtersCarousel;
    catalogTypeSelection = controller.catalogTypeSelection;
    address = controller.address;
    alert = controller.alert;
    whiteNotice = controller.whiteNotice;
  }
}
