/*
 * Manages five fixed models of ProductCardController. Each resetAutoModels call first checks that
 * the controller's fields still hold the objects saved last time, with their fixed ids. It then
 * replaces them with new instances carrying ids -1 through -5 and saves those references. The
 * saved copies are what the next call validates against, so the controller must neither assign
 * these fields nor change their ids itself.
 */
package co.jalrovex.tokyo.catalog.ui.productcard.adapter;

import co.jalrovex.tokyo.resources.ui.adapter.PageProgressEpoxyModel_;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class ProductCardController_EpoxyHelper extends ControllerHelper<ProductCardController> {
    private final ProductCardController controller;

    /**
     * These fields copy the controller's model references from the last reset and are null until
     * the first one; they are used only for comparison.
     */
    private EpoxyModel ingredientsHeader;

    private EpoxyModel recommendedTitle;

    private EpoxyModel ingredients;

    private EpoxyModel productInfo;

    private EpoxyModel loader;

    public ProductCardController_EpoxyHelper(ProductCardController controller) {
        this.controller = controller;
    }

    @Override
    public void resetAutoModels() {
        // Validation runs before replacement; on the first call the saved copies are null, so the
        // reference check passes only if the controller fields are null too.
        validateModelsHaveNotChanged();
        controller.ingredientsHeader = new ProductCardIngredientsHeaderEpoxyModel_();
        // Negative constant ids keep each model's identity the same across rebuilds; each value
        // must match the requiredId passed for that field in validateModelsHaveNotChanged.
        controller.ingredientsHeader.id(-1L);
        controller.recommendedTitle = new ProductCardRecommendedTitleEpoxyModel_();
        controller.recommendedTitle.id(-2L);
        controller.ingredients = new ProductCardIngredientsEpoxyModel_();
        controller.ingredients.id(-3L);
        controller.productInfo = new ProductCardHeaderEpoxyModel_();
        controller.productInfo.id(-4L);
        controller.loader = new PageProgressEpoxyModel_();
        controller.loader.id(-5L);
        // Saving after replacement makes the new instances the baseline for the next check.
        saveModelsForNextValidation();
    }

    private void validateModelsHaveNotChanged() {
        validateSameModel(ingredientsHeader, controller.ingredientsHeader, "ingredientsHeader", -1);
        validateSameModel(recommendedTitle, controller.recommendedTitle, "recommendedTitle", -2);
        validateSameModel(ingredients, controller.ingredients, "ingredients", -3);
        validateSameModel(productInfo, controller.productInfo, "productInfo", -4);
        validateSameModel(loader, controller.loader, "loader", -5);
        validateModelHashCodesHaveNotChanged(controller);
    }

    private void saveModelsForNextValidation() {
        ingredientsHeader = controller.ingredientsHeader;
        recommendedTitle = controller.recommendedTitle;
        ingredients = controller.ingredients;
        productInfo = controller.productInfo;
        loader = controller.loader;
    }

    private void validateSameModel(EpoxyModel oldModel, EpoxyModel newModel, String modelName,
            int requiredId) {
        // This is a reference comparison, not equals, so any reassignment fails even with an
        // identical model; a null new model skips the id check, and the long id is compared
        // against the widened int.
        if (oldModel != newModel) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + modelName + ")");
        }
        if (newModel != null && newModel.id() != requiredId) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + modelName + ")");
        }
    }
}
