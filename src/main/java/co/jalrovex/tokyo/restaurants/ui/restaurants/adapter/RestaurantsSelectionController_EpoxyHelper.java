/*
 * Keeps the controller's two auto-managed models, errorState and emptyProgress, in a checked
 * state. On each resetAutoModels call it first compares the controller's fields with the instances
 * saved on the previous reset. It then installs fresh models with fixed ids -1 and -2, and saves
 * them for the next comparison. Assigning either controller field directly, or changing its id,
 * makes the next reset throw IllegalStateException.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurants.adapter;

import co.jalrovex.tokyo.resources.ui.adapter.EmptyErrorEpoxyModel_;
import co.jalrovex.tokyo.resources.ui.adapter.EmptyProgressEpoxyModel_;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class RestaurantsSelectionController_EpoxyHelper extends ControllerHelper<RestaurantsSelectionController> {
    private EpoxyModel errorState;
    private EpoxyModel emptyProgress;
    private final RestaurantsSelectionController controller;

    public RestaurantsSelectionController_EpoxyHelper(RestaurantsSelectionController controller) {
        this.controller = controller;
    }

    @Override
    public void resetAutoModels() {
        // Validation has to run before the new models are created, because it compares the current
        // fields with the copies saved on the last reset.
        validateModelsHaveNotChanged();
        controller.errorState = new EmptyErrorEpoxyModel_();
        controller.errorState.id(-1L);
        controller.emptyProgress = new EmptyProgressEpoxyModel_();
        controller.emptyProgress.id(-2L);
        saveModelsForNextValidation();
    }

    private void validateModelsHaveNotChanged() {
        validateSameModel(errorState, controller.errorState, "errorState", -1);
        validateSameModel(emptyProgress, controller.emptyProgress, "emptyProgress", -2);

        validateModelHashCodesHaveNotChanged(controller);
    }

    private void validateSameModel(EpoxyModel savedModel, EpoxyModel currentModel, String fieldName,
      int index) {
        // This is an identity check, so even an equal but different model instance counts as a
        // direct assignment.
        if (savedModel != currentModel) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName()
        + "#" + fieldName + ")");
        }
        // The int index widens to long here, so -1 matches the id(-1L) that resetAutoModels sets.
        if (currentModel != null && currentModel.id() != index) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName()
        + "#" + fieldName + ")");
        }
    }

    private void saveModelsForNextValidation() {
        this.errorState = controller.errorState;
        this.emptyProgress = controller.emptyProgress;
    }
}
