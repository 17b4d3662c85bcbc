/*
 * Guards the order stop list controller's title and controls models across rebuilds.
 * resetAutoModels throws IllegalStateException in three cases: either field differs from the
 * instance this helper last installed, its id has moved off -1 or -2, or the controller-wide
 * hash-code check fails. Otherwise it swaps in new model instances and records them.
 */
package co.jalrovex.tokyo.cart_core.ui.stoplist.adapter;

import co.jalrovex.tokyo.resources.ui.adapter.BottomSheetTitleEpoxyModel_;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class OrderStopListController_EpoxyHelper extends ControllerHelper<OrderStopListController> {
  private final OrderStopListController controller;

  private EpoxyModel title;

  private EpoxyModel controls;

  public OrderStopListController_EpoxyHelper(OrderStopListController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    validateModelsHaveNotChanged();

    controller.title = new BottomSheetTitleEpoxyModel_();
    controller.title.id(-1L);
    controller.controls = new OrderStopListControlsEpoxyModel_();
    // Fixed negative ids keep both models' identities the same on every rebuild.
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
    if(model2 != null && model2.id() != id) {
        throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + name + ")");
    }
  }

  /**
   * Must run after the new models are assigned; recording earlier would leave the old instances
   * here, and the next validation would then throw.
   */
  private void saveModelsForNextValidation() {
    title = controller.title;
    controls = controller.controls;
  }
}
