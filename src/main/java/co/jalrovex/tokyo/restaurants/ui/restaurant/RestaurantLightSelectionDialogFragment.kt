package co.jalrovex.tokyo.restaurants.ui.restaurant

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import co.jalrovex.core.mvp.PrimitiveWrapper
import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.visible
import co.jalrovex.login.navigation.CallbackLoginCoordinator
import co.jalrovex.login.navigation.LoginCodeCoordinator
import co.jalrovex.login.ui.LoginPhoneFragment
import co.jalrovex.tokyo.resources.applyGradientColor
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.databinding.DialogRestaurantSelectionBinding
import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantLightInfoModel
import co.jalrovex.tokyo.restaurants.presentation.restaurant.light.RestaurantLightSelectionPresenter
import co.jalrovex.tokyo.restaurants.presentation.restaurant.light.RestaurantLightView
import co.jalrovex.tokyo.restaurants.ui.restaurant.adapter.RestaurantDialogDishesController
import moxy.ktx.moxyPresenter
import toothpick.Scope
import toothpick.ktp.binding.module

/**
 * Bottom sheet for one restaurant's light info. The presenter drives it through the
 * RestaurantLightView callbacks: showLoading, then showRestaurantInfo, and exit or showLoginDialog
 * as needed.
 */
class RestaurantLightSelectionDialogFragment :
    BaseBottomDialogFragment<DialogRestaurantSelectionBinding>(), RestaurantLightView {

    companion object {
        const val TAG = "RestaurantLightSelectionDialogFragment"
        private const val EXTRA_RESTAURANT_ID = "restaurant_id"

        /**
         * The id travels in the arguments bundle, so it is still there when the fragment is
         * recreated. It is read back lazily through restaurantId.
         */
        fun newInstance(restaurantId: Long) = RestaurantLightSelectionDialogFragment().apply {
            arguments = bundleOf(EXTRA_RESTAURANT_ID to restaurantId)
        }
    }

    override val layoutResId: Int get() {
        return R.layout.dialog_restaurant_selection
    }

    override val bindingProvider: (View) -> DialogRestaurantSelectionBinding =
        DialogRestaurantSelectionBinding::bind

    /**
     * The presenter comes from this fragment's scope, so it relies on the bindings added in
     * installModules, including the wrapped restaurant id.
     */
    private val presenter by moxyPresenter {
        scope.getInstance(RestaurantLightSelectionPresenter::class.java)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * The controller builds its models once, on first access. Dish data arrives later through
     * setExclusiveDishes in showRestaurantInfo.
     */
    private val controller: RestaurantDialogDishesController by lazy {
        RestaurantDialogDishesController().apply { requestModelBuild() }
    }

    /**
     * requireArguments throws if no arguments were set. A bundle without the key yields 0 from
     * getLong.
     */
    private val restaurantId: Long by lazy {
        requireArguments().getLong(EXTRA_RESTAURANT_ID)
    }

    override fun installModules(scope: Scope) {
        super.installModules(scope)
        scope.installModules(
            module {
                // The id is wrapped in PrimitiveWrapper so a Long can be bound in the scope.
                bind<PrimitiveWrapper<Long>>().toInstance(PrimitiveWrapper(restaurantId))
                // A single coordinator instance is bound under both types, so anything asking for
                // either type gets the same object.
                CallbackLoginCoordinator().let { coordinator ->
                    bind<LoginCodeCoordinator>().toInstance(coordinator)
                    bind<CallbackLoginCoordinator>().toInstance(coordinator)
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvDishes.setController(controller)
        binding.btnPickupHere.setOnClickListener {
            presenter.onPickupHereClicked()
        }
    }

    /**
     * Loading and content are exclusive: the spinner shows and the content hides.
     * showRestaurantInfo reverses both.
     */
    override fun showLoading() {
        binding.progressBar.visible()
        binding.containerContent.gone()
    }

    override fun showRestaurantInfo(info: RestaurantLightInfoModel) {
        binding.progressBar.gone()
        binding.containerContent.visible()
        binding.tvRestaurantName.text = info.title
        binding.tvRestaurantDescription.text = info.description
        binding.tvExclusiveLabel.applyGradientColor()
        // Each visibility flag comes ready-made from the model instead of being worked out here.
        binding.tvRestaurantDescription.isVisible = info.showDescription
        controller.setExclusiveDishes(info.exclusiveDishes)
        binding.tvExclusiveLabel.isVisible = info.showExclusiveDishes
        // The label and the dish list share one flag, so they always appear or hide together.
        binding.rvDishes.isVisible = info.showExclusiveDishes
        binding.btnPickupHere.isVisible = info.supportsPickup
        binding.tvUnavailabilityText.text = info.accessMessage
        // The message shows only when it has non-whitespace text. For example, null, "" or "  "
        // all hide it.
        binding.tvUnavailabilityText.isVisible = info.accessMessage.isNullOrBlank().not()
    }

    override fun exit() {
        dismiss()
    }

    override fun showLoginDialog() {
        // The login sheet goes on childFragmentManager, so it is nested under this dialog.
        LoginPhoneFragment.newInstance(false)
            .show(childFragmentManager, "LoginPhoneFragment")
    }
}
