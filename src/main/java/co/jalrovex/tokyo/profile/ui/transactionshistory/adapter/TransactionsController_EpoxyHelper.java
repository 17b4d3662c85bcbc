/*
 * Manages the controller's three placeholder models (emptyError, emptyState, emptyLoader). Each
 * resetAutoModels call first checks that the controller's fields still hold the instances saved
 * last time, with their fixed ids. It then creates fresh models and saves those instances for the
 * next check. The private fields exist only to hold that saved copy.
 */
package co.jalrovex.tokyo.profile.ui.transactionshistory.adapter;

import co.jalrovex.tokyo.resources.ui.adapter.EmptyErrorEpoxyModel_;
import co.jalrovex.tokyo.resources.ui.adapter.EmptyProgressEpoxyModel_;
import co.jalrovex.tokyo.resources.ui.adapter.EmptyStateEpoxyModel_;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class TransactionsController_EpoxyHelper extends ControllerHelper<TransactionsController> {
  private final TransactionsController controller;

  private EpoxyModel emptyError;

  private EpoxyModel emptyState;

  private EpoxyModel emptyLoader;

  public TransactionsController_EpoxyHelper(TransactionsController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // On the first call, both the saved and the controller fields are null, so the identity check
    // passes.
    validateModelsHaveNotChanged();

    controller.emptyError = new EmptyErrorEpoxyModel_();
    // The ids -1, -2 and -3 must stay in step with the values passed to validateSameModel below.
    controller.emptyError.id(-1L);

    controller.emptyState = new EmptyStateEpoxyModel_();
    controller.emptyState.id(-2L);

    controller.emptyLoader = new EmptyProgressEpoxyModel_();
    controller.emptyLoader.id(-3L);


    saveModelsForNextValidation();
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(emptyError, controller.emptyError, "emptyError", -1);
    validateSameModel(emptyState, controller.emptyState, "emptyState", -2);
    validateSameModel(emptyLoader, controller.emptyLoader, "emptyLoader", -3);

    // Also checks that the controller's model hash codes have not changed since they were
    // recorded.
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel previousModel, EpoxyModel currentModel, String name,
      int id) {
    // Reference comparison: assigning even an equal new model to a controller field fails this
    // check.
    if (previousModel != currentModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. "
          + "The controller manages these fields for you. "
          + "(" + controller.getClass().getSimpleName() + "#" + name+ ")");
    }
    // A null model skips the id check. The long id is compared against the int value, for example
    // -1L against -1.
    if (currentModel != null && currentModel.id() != id) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. "
          + "The controller manages the ids of these models for you. "
          + "(" + controller.getClass().getSimpleName() + "#" + name+ ")");
    }

  }

  /**
   * Must run after the new models are assigned, or the next validation would compare against the
   * old instances.
   */
  private void saveModelsForNextValidation() {
    emptyError = controller.emptyError;
    emptyState = controller.emptyState;
    emptyLoader = controller.emptyLoader;

  }
}
