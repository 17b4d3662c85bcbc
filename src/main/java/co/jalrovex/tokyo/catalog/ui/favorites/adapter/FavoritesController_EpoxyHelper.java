/*
 * Creates and guards the controller's three placeholder models for the empty state, the error
 * state and the loader. They get fixed ids of -1, -2 and -3. resetAutoModels first checks that the
 * controller's fields still hold the models saved last time with their ids unchanged. It then puts
 * fresh models in those fields and saves them for the next check.
 */
package co.jalrovex.tokyo.catalog.ui.favorites.adapter;

import co.jalrovex.tokyo.resources.ui.adapter.EmptyErrorEpoxyModel_;
import co.jalrovex.tokyo.resources.ui.adapter.EmptyProgressEpoxyModel_;
import co.jalrovex.tokyo.resources.ui.adapter.EmptyStateWithCatalogActionEpoxyModel_;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class FavoritesController_EpoxyHelper extends ControllerHelper<FavoritesController> {
    private final FavoritesController controller;

    /**
     * These hold the last models saved. They start as null, so the first check passes only while
     * the controller's fields are still null.
     */
    private EpoxyModel emptyState;

    private EpoxyModel emptyError;

    private EpoxyModel emptyLoader;

    public FavoritesController_EpoxyHelper(FavoritesController controller) {
        this.controller = controller;
    }

    @Override public void resetAutoModels() {
        // The check must come before the new models are assigned. Otherwise it would compare the
        // fresh models with themselves.
        validateModelsHaveNotChanged();
        controller.emptyState = new EmptyStateWithCatalogActionEpoxyModel_();
        controller.emptyState.id(-1L);
        controller.emptyError = new EmptyErrorEpoxyModel_();
        controller.emptyError.id(-2L);
        controller.emptyLoader = new EmptyProgressEpoxyModel_();
        controller.emptyLoader.id(-3L);
        saveModelsForNextValidation();
    }

    private void validateModelsHaveNotChanged() {
        validateSameModel(emptyState, controller.emptyState, "emptyState", -1);
        validateSameModel(emptyError, controller.emptyError, "emptyError", -2);
        validateSameModel(emptyLoader, controller.emptyLoader, "emptyLoader", -3);
        validateModelHashCodesHaveNotChanged(controller);
    }

    private void validateSameModel(EpoxyModel model, EpoxyModel modelFromField, String fieldName,
            int modelId) {
        // Identity is checked first, so any direct assignment to the field is caught. A null field
        // is exempt from the id check.
        if (model != modelFromField) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. ("
                    + controller.getClass().getSimpleName() + "#" + fieldName + ")");
        } else if (modelFromField != null && (modelFromField.id() != modelId)) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. ("
                    + controller.getClass().getSimpleName() + "#" + fieldName + ")");
        }
    }

    /**
     * These references are the baseline the next resetAutoModels call checks against.
     */
    private void saveModelsForNextValidation() {
        emptyState = controller.emptyState;
        emptyError = controller.emptyError;
        emptyLoader = controller.emptyLoader;
    }
}
