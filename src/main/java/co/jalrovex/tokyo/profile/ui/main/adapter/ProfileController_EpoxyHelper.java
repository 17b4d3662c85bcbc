/*
 * Creates the four auto models of ProfileController, each with a fixed negative id, and before
 * each rebuild checks that the controller still holds the instances and ids it was given last
 * time. resetAutoModels validates first, then replaces the controller fields, then saves the new
 * instances as the baseline for the next call.
 */
package co.jalrovex.tokyo.profile.ui.main.adapter;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Creates the auto models of {@link ProfileController} and checks that they were neither
 * reassigned nor given other ids since the last reset.
 */
public class ProfileController_EpoxyHelper extends ControllerHelper<ProfileController> {
  private final ProfileController controller;

  /**
   * Instances last handed to the controller, kept only for the identity check in
   * validateSameModel.
   */
  private EpoxyModel header;

  private EpoxyModel logout;

  private EpoxyModel bonusAmount;

  private EpoxyModel socialNetworks;

  public ProfileController_EpoxyHelper(ProfileController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // This runs before the fields are replaced, so it checks the models that the previous reset
    // produced.
    validateModelsHaveNotChanged();

    controller.header = new ProfileHeaderEpoxyModel_();
    controller.header.id(-1L);

    controller.logout = new ProfileLogoutButtonEpoxyModel_();
    controller.logout.id(-2L);

    controller.bonusAmount = new ProfileBonusAmountEpoxyModel_();
    controller.bonusAmount.id(-3L);

    controller.socialNetworks = new ProfileSocialNetworksEpoxyModel_();
    controller.socialNetworks.id(-4L);

    // Must come after the assignments so that the next validation compares against these new
    // instances.
    saveModelsForNextValidation();
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(header, controller.header, "header", -1);
    validateSameModel(logout, controller.logout, "logout", -2);
    validateSameModel(bonusAmount, controller.bonusAmount, "bonusAmount", -3);
    validateSameModel(socialNetworks, controller.socialNetworks, "socialNetworks", -4);
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel previousModel, EpoxyModel currentModel, String fieldName, int id) {
    // Identity is compared, not equals, so assigning any other instance to the field throws, even
    // an equal one.
    if (previousModel != currentModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    // A null model skips the id check; the int id widens to long, so header must still carry id -1
    // and logout -2.
    if (currentModel != null && currentModel.id() != id) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }

  private void saveModelsForNextValidation() {
    this.header = controller.header;
    this.logout = controller.logout;
    this.bonusAmount = controller.bonusAmount;
    this.socialNetworks = controller.socialNetworks;
  }
}
