package co.jalrovex.tokyo

import co.jalrovex.tokyo.AppTestSupport.launch
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test

class AppStartTest : AppTest() {

    @Test
    fun startsOnTheBottomNavigationWithFiveTabs() {
        val activity = launch().get()

        val navigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertEquals(5, navigation.menu.size())
    }
}
