/*
 * Checks the phone login paths end to end: asking for a code from the login sheet, typing the code
 * the backend recorded in sentCodes, and the outcomes of a wrong code, an unticked privacy policy,
 * a captcha demand and an SMS consent result. It also covers screens that open the sheet, such as
 * the chats tab's unauthorized screen and the catalog's favorites card. A login counts as done
 * when backend.tokens holds the normalized phone and the login sheet has left the screen.
 */
package co.jalrovex.tokyo.account

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.jalrovex.backend.account
import co.jalrovex.backend.sentCodes
import co.jalrovex.login.ui.LoginCodeFragment
import co.jalrovex.login.ui.LoginPhoneFragment
import co.jalrovex.tokyo.AppTest
import co.jalrovex.tokyo.AppTestSupport
import co.jalrovex.tokyo.AppTestSupport.click
import co.jalrovex.tokyo.AppTestSupport.launch
import co.jalrovex.tokyo.AppTestSupport.waitUntil
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.catalog.ui.favorites.FavoritesFragment
import co.jalrovex.tokyo.chat.ui.chatslist.ChatsListFragment
import co.jalrovex.tokyo.ui.unauthorized.UnauthorizedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {

    @Test
    fun logsInByPhoneWithTheTextedCode() {
        val activity = launch().get()
        activity.openLoginSheetFromProfile()

        // Typed bare, without the mask's prefix or separators; the backend still keys the code by
        // the normalized +79991234567.
        activity.requestLoginCode("9991234567")
        waitUntil { activity.shown<LoginCodeFragment>() != null }
        activity.typeLoginCode(backend.sentCodes.getValue("+79991234567"))

        waitUntil { activity.shown<LoginPhoneFragment>() == null }
        // Exactly one token exists after the login, and it belongs to this phone.
        assertEquals(listOf("+79991234567"), backend.tokens.values.toList())
        // The elvis gives 0 while the list or its adapter is missing, so polling goes on until the
        // profile list has items.
        waitUntil { activity.findViewById<RecyclerView>(R.id.rvProfile)?.adapter?.itemCount ?: 0 > 0 }
        // The guest's profile tab showed the login offer without the refusal of a guest's profile.
        assertNull(activity.findText("Требуется авторизация"))
    }

    @Test
    fun chatsTabShowsUnauthorizedUntilLoggedIn() {
        val activity = launch().get()
        activity.openTab(R.id.tab_chats)
        waitUntil { activity.shown<UnauthorizedFragment>() != null }

        // With sheetOpening left false, loginThroughTheApp detours through the profile tab only if
        // no login sheet is shown yet.
        activity.findViewById<View>(R.id.btnLogin).click()
        loginThroughTheApp(activity)

        waitUntil { activity.shown<ChatsListFragment>() != null }
        assertNull(activity.shown<UnauthorizedFragment>())
    }

    @Test
    fun aWrongCodeShowsTheBackendsErrorAndKeepsTheGuest() {
        val activity = launch().get()
        activity.openLoginSheetFromProfile()
        activity.requestLoginCode()
        waitUntil { activity.shown<LoginCodeFragment>() != null }

        // Adds one and wraps within four digits, e.g. 9999 gives 0000 and 42 gives 0043, so the
        // typed code differs from the sent one and fits four fields.
        val wrong = ((backend.sentCodes.getValue("+79991234567").toInt() + 1) % 10_000).toString().padStart(4, '0')
        activity.typeLoginCode(wrong)

        // The toast must carry the backend's error text.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Неверный код" }
        assertTrue(backend.tokens.isEmpty())
        // The code sheet stays open for another try.
        assertTrue(activity.shown<LoginCodeFragment>() != null)
    }

    @Test
    fun noCodeIsAskedWithoutThePrivacyPolicyTicked() {
        val activity = launch().get()
        activity.openLoginSheetFromProfile()
        val sheet = activity.shown<LoginPhoneFragment>()!!.requireView()
        sheet.findViewById<android.widget.EditText>(R.id.etPhone).setText(TEST_PHONE)

        sheet.findViewById<View>(R.id.btnSendCode).click()
        // Nothing can be waited for when no request should happen, so a fixed pause gives the
        // click time to act before the negative checks.
        Thread.sleep(300)

        // Served entries end with the path, so endsWith matches the send-code request whatever
        // method precedes it.
        assertFalse(backend.served.any { it.endsWith("api/auth/send_code") })
        assertNull(activity.shown<LoginCodeFragment>())
    }

    /** A captcha the backend asks for is passed, and the code request retried with its token sends the code. */
    @Test
    fun aCaptchaTheBackendAsksForIsPassedAndTheCodeSent() {
        // Set before launch so the very first code request meets the captcha demand.
        backend.account.captchaRequired = true
        val activity = launch().get()
        activity.openLoginSheetFromProfile()

        activity.requestLoginCode()

        waitUntil { activity.shown<LoginCodeFragment>() != null }
        // Two send_code requests: the one refused for the captcha and the retry.
        assertEquals(2, backend.served.count { it.endsWith("api/auth/send_code") })
        assertTrue(backend.sentCodes.containsKey("+79991234567"))
    }

    /** The SMS the user lets the app read (SMS User Consent) fills the code, which logs in. */
    @Test
    fun anSmsConsentResultFillsTheCode() {
        val activity = launch().get()
        activity.openLoginSheetFromProfile()
        activity.requestLoginCode()
        waitUntil { activity.shown<LoginCodeFragment>() != null }

        // Builds the broadcast the SMS Retriever API delivers, with a SUCCESS status and a consent
        // intent the app is expected to start for a result.
        val consent = Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
        val retrieved = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
        // Sent with the SmsRetriever send permission; idle then lets the receiver run.
        activity.sendBroadcast(retrieved, SmsRetriever.SEND_PERMISSION)
        AppTestSupport.idle()
        // Robolectric records an activity started for a result instead of running it; its action
        // must be the consent action built above.
        val prompt = shadowOf(activity).nextStartedActivityForResult
        assertEquals(consent.action, prompt.intent.action)
        // The code sits inside other text, so the app has to extract it from the message.
        val sms = "Код для входа: ${backend.sentCodes.getValue("+79991234567")}. Никому его не сообщайте"
        // Returns RESULT_OK with the message in EXTRA_SMS_MESSAGE, as the consent screen does when
        // the user allows reading it.
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms))

        waitUntil { "+79991234567" in backend.tokens.values && activity.shown<LoginPhoneFragment>() == null }
    }

    /** A guest's favorites card on the catalog home opens the login sheet; once logged in, favorites open. */
    @Test
    fun aGuestLogsInFromTheCatalogHomeAndGetsToFavorites() {
        val activity = launch().get()
        // The card is found by its string resource's text.
        activity.clickText(activity.getString(R.string.action_catalog_favorites))

        loginThroughTheApp(activity)

        waitUntil { activity.shown<FavoritesFragment>() != null }
    }
}
