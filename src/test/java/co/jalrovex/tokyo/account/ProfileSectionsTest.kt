/*
 * Walks the logged-in profile's sections: the transaction history with the welcome bonus, the
 * achievements, linking a social network through its web login page, and the bonus rules page. It
 * also covers the onboarding shown on start. Tests change backend data through backend.obj or its
 * account maps before or during the flow. The onboarding test launches the activity several times
 * and counts how often onboarding data is requested.
 */
package co.jalrovex.tokyo.account

import android.view.View
import android.webkit.WebView
import co.jalrovex.backend.account
import co.jalrovex.tokyo.AppTest
import co.jalrovex.tokyo.AppTestSupport.click
import co.jalrovex.tokyo.AppTestSupport.launch
import co.jalrovex.tokyo.AppTestSupport.waitUntil
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.catalog.ui.catalog.CatalogFlowFragment
import co.jalrovex.tokyo.onboarding.ui.OnboardingFragment
import co.jalrovex.tokyo.profile.ui.connectsocial.SocialNetworkLoginFragment
import co.jalrovex.tokyo.profile.ui.transactionshistory.TransactionsHistoryFragment
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ProfileSectionsTest : AppTest() {

    @Test
    fun showsTheWelcomeBonusTransactionAndTheAchievements() {
        val activity = launch().get()
        loginThroughTheApp(activity)
        // The profile loads after the login: wait for its bonus card before tapping its history button.
        activity.waitOn("no bonus card") { activity.findViewById<View>(R.id.btnTransactionHistory)?.isShown == true }
        activity.view<View>(R.id.btnTransactionHistory).click()
        waitUntil { activity.shown<TransactionsHistoryFragment>() != null }
        // The history lists the 100 welcome bonus.
        activity.waitForText("100")
        // Back to the profile menu, where the achievements item is.
        activity.onBackPressed()

        activity.clickText(activity.getString(R.string.label_profile_menu_achievements))

        activity.waitForText("Новичок")
        activity.waitForText("Гурман")
    }

    @Test
    fun linksASocialNetworkThroughItsLoginPage() {
        val activity = launch().get()
        val phone = loginThroughTheApp(activity)
        activity.clickText(activity.getString(R.string.label_profile_menu_social_networks))
        activity.clickText("ВКонтакте")
        waitUntil { activity.shown<SocialNetworkLoginFragment>() != null }
        val webView = activity.view<WebView>(R.id.webView)
        // lastLoadedUrl stays null until the fragment has loaded the login page.
        waitUntil { shadowOf(webView).lastLoadedUrl != null }

        // The user signs in on the network's page, which then redirects to the app's success URL.
        val page = Request.Builder().url(shadowOf(webView).lastLoadedUrl + "&nickname=anna").build()
        val answer = OkHttpClient().newCall(page).execute().body()!!.string()
        // The answer is a JSON object whose redirect field holds the URL to follow.
        val redirect = JsonParser.parseString(answer).asJsonObject.get("redirect").asString
        // Hands the redirect to the WebView's client as a navigation would, so the fragment reacts
        // to it.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect)

        waitUntil { activity.shown<SocialNetworkLoginFragment>() == null }
        val linked = backend.account.users.getValue(phone).getAsJsonObject("linked_accounts")
        assertEquals("anna", linked.getAsJsonObject("vkontakte").get("nickname").asString)
        // Linking leaves the phone with two transactions.
        assertEquals(2, backend.account.transactions.getValue(phone).size)
    }

    @Test
    fun opensTheBonusClubRulesPage() {
        val activity = launch().get()
        loginThroughTheApp(activity)

        activity.clickText(activity.getString(R.string.label_profile_menu_bonus_rules))

        activity.waitForText("1 балл = 1 рубль")
    }

    /** The first start shows the backend's onboarding over the catalog home (again after a start that failed to load it); its last slide closes it for good. */
    @Test
    fun onboardingStepsThroughItsSlides() {
        // For the first start, the main onboarding entry is a plain string instead of an object.
        backend.obj("onboarding").add("main", JsonPrimitive("unreadable"))
        val firstStart = launch()
        // Waits until onboarding was requested and no onboarding fragment shows, then takes that
        // activity through pause, stop and destroy.
        waitUntil { backend.served.any { it.startsWith("GET api/onboarding") } && firstStart.get().shown<OnboardingFragment>() == null }
        firstStart.pause().stop().destroy()
        // The second launch gets the real slides from onboarding_main.
        backend.obj("onboarding").add("main", backend.obj("onboarding_main"))
        val activity = launch(onboarding = true).get()

        activity.waitForText("Заказывайте")
        activity.clickText(activity.getString(R.string.action_onboarding_next))
        activity.waitForText("Копите баллы")
        activity.clickText(activity.getString(R.string.action_onboarding_done))

        waitUntil { activity.shown<OnboardingFragment>() == null && activity.shown<CatalogFlowFragment>() != null }
        launch(onboarding = true)
        // The relaunch after done must not fetch onboarding again: two requests, one per earlier
        // start.
        assertEquals(2, backend.served.count { it.startsWith("GET api/onboarding") })
    }
}
