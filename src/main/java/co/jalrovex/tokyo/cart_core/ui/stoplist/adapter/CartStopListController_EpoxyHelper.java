/*
 * Checks that the controller's title and controls models were neither reassigned nor given new ids
 * since the last rebuild, then replaces them. Each resetAutoModels call runs validation first and
 * throws IllegalStateException on a mismatch. It then installs fresh models with the fixed ids -1
 * and -2 and records those instances for the next call's comparison.
 */
package co.jalrovex.tokyo.cart_core.ui.stoplist.adapter;

import co.jalrovex.tokyo.resources.ui.adapter.BottomSheetTitleEpoxyModel_;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class CartStopListController_EpoxyHelper extends ControllerHelper<CartStopListController> {
  private final CartStopListController controller;

  /**
   * Last title model this helper installed. It starts null, so the first check passes only while
   * the controller's field is also still null.
   */
  private EpoxyModel title;

  private EpoxyModel controls;

  public CartStopListController_EpoxyHelper(CartStopListController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    validateModelsHaveNotChanged();

    controller.title = new BottomSheetTitleEpoxyModel_();
    controller.title.id(-1L);
    controller.controls = new StopListControlsEpoxyModel_();
    controller.controls.id(-2L);

    saveModelsForNextValidation();
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(title, controller.title, "title", -1);
    validateSameModel(controls, controller.controls, "controls", -2);
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel model1, EpoxyModel model2, String name, int id) {
    if(model1 != model2) {
        throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + name + ")");
    }
    // The int ids -1 and -2 widen to long here, so they match the -1L and -2L set in
    // resetAutoModels; a null model skips the id test.
    if(model2 != null && model2.id() != id) {
        throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + name + ")");
    }
  }

  private void saveModelsForNextValidation() {
    title = controller.title;
    controls = controller.controls;
  }
}
