/*
 * Shows a bottom-sheet dialog with a restaurant's title, description and exclusive dishes, acting
 * as the view for a Moxy presenter taken from a Toothpick scope. The id given to newInstance
 * reaches the presenter through a PrimitiveWrapper bound in installModules. The dialog switches
 * between a progress bar and the content, sends About and Booking taps to the presenter, and opens
 * a phone login dialog when the presenter asks for it.
 */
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
import co.jalrovex.tokyo.resources.setPreventDoubleClickListener
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.databinding.DialogRestaurantInfoBinding
import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantLightInfoModel
import co.jalrovex.tokyo.restaurants.presentation.restaurant.light.RestaurantLightInfoPresenter
import co.jalrovex.tokyo.restaurants.presentation.restaurant.light.RestaurantLightView
import co.jalrovex.tokyo.restaurants.ui.restaurant.adapter.RestaurantDialogDishesController

import moxy.ktx.moxyPresenter

import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class RestaurantLightInfoDialogFragment :
    BaseBottomDialogFragment<DialogRestaurantInfoBinding>(), RestaurantLightView {

    companion object {
        const val TAG = "RestaurantInfoDialogFragment"
        private const val EXTRA_RESTAURANT_ID = "restaurant_id"
        /**
         * Use this factory rather than the constructor, because restaurantId calls
         * requireArguments, which throws when no arguments bundle is set.
         */
        fun newInstance(restaurantId: Long) = RestaurantLightInfoDialogFragment().apply {
            arguments = bundleOf(EXTRA_RESTAURANT_ID to restaurantId)
        }
    }

    /**
     * The presenter is resolved from this fragment's scope, so it depends on the bindings
     * installed in installModules.
     */
    private val presenter by moxyPresenter { scope.getInstance(RestaurantLightInfoPresenter::class.java) }

    /**
     * requestModelBuild runs once, when onViewCreated first touches the controller.
     */
    private val controller by lazy { RestaurantDialogDishesController().apply { requestModelBuild() } }
    private val restaurantId: Long by lazy { requireArguments().getLong(EXTRA_RESTAURANT_ID) }

    override val bindingProvider: (View) -> DialogRestaurantInfoBinding =
        { DialogRestaurantInfoBinding.bind(it) }

    override val layoutResId: Int = R.layout.dialog_restaurant_info

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun installModules(scope: Scope) {
        super.installModules(scope)
        scope.installModules(module {
            // Anything in the scope that asks for PrimitiveWrapper<*> receives this restaurant id.
            bind<PrimitiveWrapper<*>>().toInstance(PrimitiveWrapper(restaurantId))
            // The same coordinator instance serves both bindings
            val coordinator = CallbackLoginCoordinator()
            bind<LoginCodeCoordinator>().toInstance(coordinator)
            bind<CallbackLoginCoordinator>().toInstance(coordinator)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvDishes.setController(controller)
        binding.btnAbout.setOnClickListener { presenter.onAboutClicked() }
        binding.btnBooking.setPreventDoubleClickListener { presenter.onBookingClicked() }
    }

    /**
     * showLoading and showRestaurantInfo toggle the progress bar and the content in opposite
     * directions, so only one of them is visible at a time.
     */
    override fun showLoading() {
        binding.progressBar.visible()
        binding.containerContent.gone()
    }

    override fun showRestaurantInfo(info: RestaurantLightInfoModel) {
        with(binding) {
            progressBar.gone()
            containerContent.visible()

            tvRestaurantName.text = info.title
            tvRestaurantDescription.text = info.description
            tvExclusiveLabel.applyGradientColor()


            tvRestaurantDescription.isVisible = info.showDescription
            btnBooking.isVisible = info.showBookingButton

            controller.setExclusiveDishes(info.exclusiveDishes)

            // The label and the list share one flag, so both are hidden together even after the
            // dishes were given to the controller.
            tvExclusiveLabel.isVisible = info.hasExclusiveDishes
            rvDishes.isVisible = info.hasExclusiveDishes
        }
    }

    override fun exit() = dismiss()

    override fun showLoginDialog() {
        // Shown on childFragmentManager, so the login dialog belongs to this dialog rather than to
        // the activity.
        LoginPhoneFragment.newInstance(false).show(childFragmentManager, "LoginPhoneFragment")
    }
}
