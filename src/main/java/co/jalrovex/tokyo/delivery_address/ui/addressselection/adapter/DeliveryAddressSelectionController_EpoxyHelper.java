/*
 * Keeps the address-selection controller's three auto-created models in line with the rules Epoxy
 * sets for them. Each resetAutoModels call first checks that the controller's fields still hold
 * the instances saved last time, with their fixed ids. It then replaces them with fresh models
 * with ids -1, -2 and -3 and saves those references for the next check.
 */
package co.jalrovex.tokyo.delivery_address.ui.addressselection.adapter;

import co.jalrovex.tokyo.resources.ui.adapter.BottomSheetTitleEpoxyModel_;
import co.jalrovex.tokyo.resources.ui.adapter.PageProgressEpoxyModel_;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class DeliveryAddressSelectionController_EpoxyHelper extends ControllerHelper<DeliveryAddressSelectionController> {
  private final DeliveryAddressSelectionController controller;

  /**
   * Reference saved by the previous resetAutoModels call and compared by identity with the
   * controller's field on the next one.
   */
  private EpoxyModel addAddress;

  private EpoxyModel loader;

  private EpoxyModel title;

  public DeliveryAddressSelectionController_EpoxyHelper(
      DeliveryAddressSelectionController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Validation must happen before the fields are overwritten, or a replacement made by the
    // controller would be lost unnoticed.
    validateModelsHaveNotChanged();
    controller.addAddress = new AddDeliveryAddressEpoxyModel_();
    // Fixed negative ids keep each auto model's identity stable across rebuilds, so diffing
    // matches the new instance to the old one.
    controller.addAddress.id(-1L);
    controller.loader = new PageProgressEpoxyModel_();
    controller.loader.id(-2L);
    controller.title = new BottomSheetTitleEpoxyModel_();
    controller.title.id(-3L);
    // Runs after the new models are assigned, so the next call validates against exactly these
    // instances.
    saveModelsForNextValidation();
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(this.addAddress, controller.addAddress, "addAddress", -1);
    validateSameModel(this.loader, controller.loader, "loader", -2);
    validateSameModel(this.title, controller.title, "title", -3);
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel savedModel, EpoxyModel currentModel, String fieldName,
      int id) {
    if (savedModel != currentModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. ("+controller.getClass().getSimpleName()+"#"+fieldName+")");
    }
    // A null field skips the id check; otherwise, for example, addAddress must still report id -1
    // or this throws.
    if (currentModel != null && currentModel.id() != id) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. ("+controller.getClass().getSimpleName()+"#"+fieldName+")");
    }
  }

  private void saveModelsForNextValidation() {
    this.addAddress = controller.addAddress;
    this.loader = controller.loader;
    this.title = controller.title;
  }
}
