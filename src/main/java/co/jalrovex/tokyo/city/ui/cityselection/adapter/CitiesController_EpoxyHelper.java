/*
 * Keeps the controller's emptyProgress and title fields under its own control. resetAutoModels
 * first checks that neither field was replaced or re-identified since the last reset. It then
 * creates fresh models with the fixed ids -1 and -2 and snapshots them for the next check. The
 * snapshot fields and the controller fields must only change through this class, or the next reset
 * throws.
 */
package co.jalrovex.tokyo.city.ui.cityselection.adapter;

import co.jalrovex.tokyo.resources.ui.adapter.BottomSheetTitleEpoxyModel_;
import co.jalrovex.tokyo.resources.ui.adapter.PageProgressEpoxyModel_;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

/**
 * This helper is used by Epoxy to manage models defined on the controller when the model fields
 * are annotated with {@link com.airbnb.epoxy.AutoModel}.
 * <p>
 * It stores a snapshot of the last built models, and compares that snapshot to currently built
 * models.
 */
public class CitiesController_EpoxyHelper extends ControllerHelper<CitiesController> {
    private final CitiesController controller;

    /**
     * Snapshot of controller.emptyProgress from the previous reset; null before the first reset,
     * when the controller field is also expected to be null.
     */
    private EpoxyModel<?> emptyProgress;

    private EpoxyModel<?> title;

    public CitiesController_EpoxyHelper(CitiesController controller) {
        this.controller = controller;
    }

    @Override
    public void resetAutoModels() {
        // The check runs before the new models are assigned, so it compares what the controller
        // holds now against the last snapshot.
        validateModelsHaveNotChanged();

        // Negative fixed ids keep these two models apart from each other; validateSameModel later
        // demands exactly -1 and -2.
        controller.emptyProgress = new PageProgressEpoxyModel_();
        controller.emptyProgress.id(-1L);

        controller.title = new BottomSheetTitleEpoxyModel_();
        controller.title.id(-2L);

        saveModelsForNextValidation();
    }

    private void validateModelsHaveNotChanged() {
        validateSameModel(emptyProgress, controller.emptyProgress, "emptyProgress", -1);
        validateSameModel(title, controller.title, "title", -2);

        validateModelHashCodesHaveNotChanged(controller);
    }

    /**
     * Uses reference comparison, not equals, so assigning an equal but distinct model still
     * throws. The id check is skipped when the model is null. The int id widens to long for the
     * comparison, so -1 matches -1L.
     */
    private void validateSameModel(EpoxyModel<?> prevModel, EpoxyModel<?> newModel, String name, int id) {
        if (prevModel != newModel) {
            throw new IllegalStateException(
                    "Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. ("
                            + controller.getClass().getSimpleName() + "#" + name + ")");
        }

        if (newModel != null && newModel.id() != id) {
            throw new IllegalStateException(
                    "Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. ("
                            + controller.getClass().getSimpleName() + "#" + name + ")");
        }
    }

    /**
     * Must run after the new models are assigned, otherwise the next validation would compare
     * against stale objects.
     */
    private void saveModelsForNextValidation() {
        emptyProgress = controller.emptyProgress;
        title = controller.title;
    }
}
