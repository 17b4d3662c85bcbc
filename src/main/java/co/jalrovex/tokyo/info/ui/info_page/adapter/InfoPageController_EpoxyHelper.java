/*
 * Manages the controller's fields errorState, emptyState and emptyLoader. resetAutoModels first
 * checks that nothing replaced these models or changed their ids. It then installs new
 * empty-error, empty-state and progress models with the fixed ids -1, -2 and -3, and records them
 * for the next check. The helper's own three fields hold that record, so each check compares
 * identity against what the previous reset installed.
 */
package co.jalrovex.tokyo.info.ui.info_page.adapter;

import co.jalrovex.tokyo.resources.ui.adapter.EmptyErrorEpoxyModel_;
import co.jalrovex.tokyo.resources.ui.adapter.EmptyProgressEpoxyModel_;
import co.jalrovex.tokyo.resources.ui.adapter.EmptyStateEpoxyModel_;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class InfoPageController_EpoxyHelper extends ControllerHelper<InfoPageController> {
  private final InfoPageController controller;

  private EpoxyModel errorState;

  private EpoxyModel emptyState;

  private EpoxyModel emptyLoader;

  public InfoPageController_EpoxyHelper(InfoPageController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // On the first reset the record and the controller fields are both null, so the identity check
    // passes and the id check is skipped.
    validateModelsHaveNotChanged();
    controller.errorState = new EmptyErrorEpoxyModel_();
    controller.errorState.id(-1);
    controller.emptyState = new EmptyStateEpoxyModel_();
    controller.emptyState.id(-2);
    controller.emptyLoader = new EmptyProgressEpoxyModel_();
    controller.emptyLoader.id(-3);
    saveModelsForNextValidation();
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(errorState,controller.errorState,"errorState",-1);
    validateSameModel(emptyState,controller.emptyState,"emptyState",-2);
    validateSameModel(emptyLoader,controller.emptyLoader,"emptyLoader",-3);
    // The inherited check also compares hash codes of the controller's models.
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel oldModel, EpoxyModel newModel, String fieldName,
      int position) {
    // position is the id the model must still carry; for example, errorState must still have the
    // id -1.
    if (oldModel != newModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. ("  + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    } else if (newModel != null && newModel.id() != position) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }

  private void saveModelsForNextValidation() {
    errorState = controller.errorState;
    emptyState = controller.emptyState;
    emptyLoader = controller.emptyLoader;
  }
}
