/*
 * Starts the app under Robolectric through AppTestSupport.launch and checks the fragment tree of
 * its first screens. It covers the bottom navigation with five tabs and the catalog flow in the
 * menu tab, tab switching and reselection, the debug extra that opens TestFragment instead, and
 * each TestFragment button opening its screen. After each selection or click the main looper is
 * idled, so pending fragment transactions have run before anything is asserted.
 */
package co.jalrovex.tokyo

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.jalrovex.tokyo.AppTestSupport.click
import co.jalrovex.tokyo.AppTestSupport.idle
import co.jalrovex.tokyo.AppTestSupport.launch
import co.jalrovex.tokyo.AppTestSupport.waitUntil
import co.jalrovex.login.ui.LoginPhoneFragment
import co.jalrovex.tokyo.cars.ui.carslist.CarsListFragment
import co.jalrovex.tokyo.cart.ui.cart.CartFragment
import co.jalrovex.tokyo.catalog.ui.catalog.CatalogFlowFragment
import co.jalrovex.tokyo.catalog.ui.catalog.CatalogFragment
import co.jalrovex.tokyo.catalog.ui.productcard.ProductCardDialogFragment
import co.jalrovex.tokyo.catalog.ui.productslist.ProductsListFragment
import co.jalrovex.tokyo.delivery_address.ui.addresslist.DeliveryAddressListFragment
import co.jalrovex.tokyo.profile.ui.main.ProfileFragment
import co.jalrovex.tokyo.promotions.ui.promotionslist.PromotionsPagerFragment
import co.jalrovex.tokyo.resources.ui.LocationPermissionRequestDialogFragment
import co.jalrovex.tokyo.ui.TestFragment
import co.jalrovex.tokyo.ui.bottomnavigation.BottomNavigationFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AppStartTest : AppTest() {

    /**
     * Flows of tabs already visited stay attached (the second test sees all five), so only the
     * visible child is the one on screen.
     */
    private fun Fragment.shown() = childFragmentManager.fragments.filter { it.isVisible }

    @Test
    fun startsOnTheBottomNavigationWithTheCatalogInTheMenuTab() {
        val activity = launch().get()

        val navigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertEquals(5, navigation.menu.size())
        val bottom = activity.supportFragmentManager.fragments.single { it is BottomNavigationFragment }
        // single() fails unless exactly one flow is visible.
        val menuFlow = bottom.shown().single()
        assertTrue(menuFlow is CatalogFlowFragment)
        assertTrue(menuFlow.shown().single() is CatalogFragment)
    }

    @Test
    fun eachTabStartsItsFlowOnceAndReselectingGoesBackToItsRoot() {
        val activity = launch().get()
        val navigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        val bottom = activity.supportFragmentManager.fragments.single { it is BottomNavigationFragment }

        val tabs = listOf(R.id.tab_promotions, R.id.tab_restaurants, R.id.tab_chats, R.id.tab_profile, R.id.tab_menu)
        // Two passes over every tab: the first creates each flow and the second must reuse them.
        tabs.forEach { navigation.selectedItemId = it; idle() }
        tabs.forEach { navigation.selectedItemId = it; idle() }

        val flows = bottom.childFragmentManager.fragments
        // Tags appear in creation order: MENU exists from the start, then the rest in the order
        // first selected, with no duplicates from the second pass.
        assertEquals(listOf("MENU", "PROMOTIONS", "RESTAURANTS", "CHATS", "PROFILE"), flows.map { it.tag })
        flows.forEach { assertTrue("${it.tag} shows its first screen", it.childFragmentManager.fragments.isNotEmpty()) }

        val menuFlow = bottom.childFragmentManager.findFragmentByTag("MENU")!!
        val catalog = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvCatalog)
        // The search overlay is a catalog item that may not be bound yet. The loop scrolls to each
        // position until it appears, and waitUntil retries while the catalog is still empty or
        // loading.
        waitUntil {
            (0 until catalog.adapter!!.itemCount).any { position ->
                catalog.scrollToPosition(position)
                idle()
                activity.findViewById<android.view.View>(R.id.viewSearchOverlay) != null
            }
        }
        activity.findViewById<android.view.View>(R.id.viewSearchOverlay).click()
        // Tapping the overlay pushes exactly one screen onto the menu flow's stack.
        assertEquals(1, menuFlow.childFragmentManager.backStackEntryCount)

        // Clicking the tab view of the already selected menu tab counts as a reselect, which must
        // pop the flow back to its root.
        navigation.findViewById<android.view.View>(R.id.tab_menu).click()
        assertEquals(0, menuFlow.childFragmentManager.backStackEntryCount)
        assertTrue(menuFlow.shown().single() is CatalogFragment)
    }

    @Test
    fun theDebugExtraOpensTheTestScreenAsRoot() {
        val activity = launch(debugTestScreen = true).get()

        // With the extra, TestFragment is the activity's only fragment, with no bottom navigation.
        assertTrue(activity.supportFragmentManager.fragments.single() is TestFragment)
    }

    /** Each button of the test screen opens its screen. */
    @Test
    fun eachTestScreenButtonOpensItsScreen() {
        // Maps each TestFragment button to the fragment class it must open; each pair gets its own
        // freshly launched activity.
        mapOf(
            R.id.btnLogin to LoginPhoneFragment::class.java,
            R.id.btnCart to CartFragment::class.java,
            R.id.btnMenu to ProductsListFragment::class.java,
            R.id.btnProductCard to ProductCardDialogFragment::class.java,
            R.id.btnPromotions to PromotionsPagerFragment::class.java,
            R.id.btnProfile to ProfileFragment::class.java,
            R.id.btnCars to CarsListFragment::class.java,
            R.id.btnDeliveryAddress to DeliveryAddressListFragment::class.java,
            R.id.btnLocationPermissionModal to LocationPermissionRequestDialogFragment::class.java
        ).forEach { (button, screen) ->
            val controller = launch(debugTestScreen = true)
            val activity = controller.get()
            // Attached at some point: a sheet may close again at once (e.g. the card of a product that doesn't exist).
            val opened = mutableListOf<Class<*>>()
            // Registered as recursive (true), so fragments attached in nested child managers are
            // recorded too.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    opened += f.javaClass
                }
            }, true)
            activity.findViewById<android.view.View>(button).click()
            // isAssignableFrom also accepts subclasses of the expected screen.
            waitUntil { opened.any { screen.isAssignableFrom(it) } }
            // Moves this activity out of the foreground before the next pair launches its own.
            controller.pause().stop()
        }
    }
}
