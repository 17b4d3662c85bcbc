/*
 * Hosts a list screen and a map screen as child fragments in one container and switches between
 * them by hiding and showing, so a screen stays alive once added. Subclasses supply the two
 * screens, the city label, the toggle buttons and which screen opens first. The first non-hidden
 * child decides both whether a swap is needed and how the buttons are tinted, so each swap commits
 * synchronously before repainting. Tapping the city name opens one city selection dialog, and the
 * presenter fills the label through setCurrentCityName.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurants

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.tokyo.city.ui.cityselection.CitySelectionDialogFragment
import co.jalrovex.tokyo.resources.setPreventDoubleClickListener
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.presentation.restaurants.RestaurantsContainerPresenter
import co.jalrovex.tokyo.restaurants.presentation.restaurants.RestaurantsContainerView
import moxy.ktx.moxyPresenter
import ru.terrakok.cicerone.android.support.SupportAppScreen

abstract class BaseRestaurantsContainerFragment<V : ViewBinding> : BaseFragment<V>, RestaurantsContainerView {

    constructor(@LayoutRes layoutResId: Int) : super(layoutResId)

    abstract val tvCityName: TextView
    abstract val listScreen: SupportAppScreen
    abstract val mapScreen: SupportAppScreen
    abstract val btnList: ImageButton
    abstract val btnMap: ImageButton
    abstract val listIsInitialScreen: Boolean

    /**
     * Resolved from scope inside moxyPresenter, so Moxy owns the presenter's lifecycle.
     */
    protected val presenter: RestaurantsContainerPresenter by moxyPresenter {
        scope.getInstance(RestaurantsContainerPresenter::class.java)
    }

    /**
     * Recomputed on each read from committed state; null when there are no children or all are
     * hidden.
     */
    private val currentFragment: Fragment?
        get() = childFragmentManager.fragments.firstOrNull { !it.isHidden }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the child fragment manager restores the children itself, so the default
        // screen is added only on a fresh start to avoid a duplicate.
        if (childFragmentManager.fragments.isEmpty()) {
            initFragments()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvCityName.setPreventDoubleClickListener { showCitySelectionDialog() }
        btnList.setOnClickListener { swapFragments(listScreen) }
        btnMap.setOnClickListener { swapFragments(mapScreen) }
        updateButtonsPaint()
    }

    override fun setCurrentCityName(name: String) {
        tvCityName.text = name
    }

    protected fun swapFragments(screen: SupportAppScreen) {
        val targetFragment = childFragmentManager.findFragmentByTag(screen.screenKey)

        // Tapping the button of the screen already shown does nothing, skipping a needless
        // transaction and repaint.
        if (currentFragment != null && targetFragment != null && currentFragment == targetFragment) {
            return
        }

        with(childFragmentManager.beginTransaction()) {
            // On the first visit the fragment is added under its screen key and is visible by
            // default, so show() is needed only for an existing target.
            if (targetFragment == null) {
                val newFragment = screen.fragment
                add(R.id.containerRestaurants, newFragment, screen.screenKey)
            }

            currentFragment?.let { hide(it) }
            targetFragment?.let { show(it) }

            // Synchronous so that updateButtonsPaint reads the newly visible child rather than the
            // old one.
            commitNow()
        }

        updateButtonsPaint()
    }

    private fun initFragments() {
        val defaultScreen = if (listIsInitialScreen) listScreen else mapScreen

        with(childFragmentManager.beginTransaction()) {
            add(R.id.containerRestaurants, defaultScreen.fragment, defaultScreen.screenKey)
            show(defaultScreen.fragment)
            commitNow()
        }
    }

    private fun updateButtonsPaint() {
        val fragment = currentFragment ?: return

        // Matched by class, not instance: if the visible child has the list screen's fragment
        // class, the list button gets the primary color and the map button gray, otherwise the
        // reverse.
        val (mapColorId, listColorId) = if (fragment::class.java == listScreen.fragment::class.java) {
            R.color.color_gray to R.color.color_primary
        } else {
            R.color.color_primary to R.color.color_gray
        }

        btnMap.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), mapColorId))
        btnList.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), listColorId))
    }

    private fun showCitySelectionDialog() {
        val fragmentManager = childFragmentManager
        val currentDialog = fragmentManager.findFragmentByTag("CitySelectionDialogFragment") as? DialogFragment

        // A dialog already shown under this tag is dismissed first, so repeated taps never stack
        // two dialogs.
        currentDialog?.dismiss()

        CitySelectionDialogFragment.newInstance()
            .show(childFragmentManager, "CitySelectionDialogFragment")
    }

}
