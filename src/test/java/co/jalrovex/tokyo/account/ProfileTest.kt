/*
 * Covers the logged-in profile's actions: the bonus card and logout, editing the user's details, a
 * rejected email, changing the phone with a code, sending feedback, and deleting the account. Each
 * test logs in with loginThroughTheApp, then moves through the app by visible texts and by view
 * ids in the topmost window. It checks the backend's per-phone users, its tokens and its feedback
 * list, along with which fragments are shown. Logout and deletion both end on the unauthorized
 * screen with no token left.
 */
package co.jalrovex.tokyo.account

import android.widget.EditText
import android.widget.TextView
import co.jalrovex.backend.account
import co.jalrovex.backend.sentCodes
import co.jalrovex.tokyo.AppTest
import co.jalrovex.tokyo.AppTestSupport.click
import co.jalrovex.tokyo.AppTestSupport.launch
import co.jalrovex.tokyo.AppTestSupport.waitUntil
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.profile.ui.bonuscard.BonusCardDialogFragment
import co.jalrovex.tokyo.profile.ui.deleteaccount.DeleteAccountDialog
import co.jalrovex.tokyo.profile.ui.editphone.PhoneEditCodeDialogFragment
import co.jalrovex.tokyo.profile.ui.editphone.PhoneEditPhoneDialogFragment
import co.jalrovex.tokyo.profile.ui.editphone.PhoneEditSuccessDialogFragment
import co.jalrovex.tokyo.profile.ui.edituser.EditUserFragment
import co.jalrovex.tokyo.profile.ui.feedback.FeedbackSuccessDialogFragment
import co.jalrovex.tokyo.profile.ui.main.ProfileFragment
import co.jalrovex.tokyo.ui.unauthorized.UnauthorizedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProfileTest : AppTest() {

    @Test
    fun profileShowsTheWelcomeBonusAndItsCardAndLogsOut() {
        val activity = launch().get()
        loginThroughTheApp(activity)

        // The amount is formatted with its unit; the safe calls cover the profile not being shown
        // yet.
        waitUntil { activity.findViewById<TextView>(R.id.tvBonusAmount)?.text?.toString() == "100 баллов" }
        // The QR image opens the bonus card dialog.
        activity.view<android.view.View>(R.id.ivQrCode).click()
        waitUntil { activity.shown<BonusCardDialogFragment>() != null }
        // Dismissed directly so the profile menu below is reachable again.
        activity.shown<BonusCardDialogFragment>()!!.dismiss()

        activity.clickText(activity.getString(R.string.action_profile_logout))

        waitUntil { activity.shown<UnauthorizedFragment>() != null }
        assertTrue(backend.tokens.isEmpty())
    }

    @Test
    fun editsNamesEmailAndBirthday() {
        val activity = launch().get()
        val phone = loginThroughTheApp(activity)
        activity.clickText(activity.getString(R.string.label_profile_menu_about_me))
        waitUntil { activity.shown<EditUserFragment>() != null }

        activity.view<EditText>(R.id.etFirstName).setText("Анна")
        activity.view<EditText>(R.id.etEmail).setText("anna@example.com")
        // Eight digits in day, month, year order (14, 03, 1988), stored by the backend as
        // 1988-03-14.
        activity.view<EditText>(R.id.etBirthday).setText("14031988")
        activity.view<android.view.View>(R.id.btnSave).click()

        waitUntil { activity.shown<EditUserFragment>() == null }
        // Users are keyed by the normalized phone that loginThroughTheApp returns.
        val user = backend.account.users.getValue(phone)
        assertEquals("Анна", user.get("first_name").asString)
        assertEquals("anna@example.com", user.get("email").asString)
        assertEquals("1988-03-14", user.get("birthday").asString)
    }

    @Test
    fun aBadEmailIsRefusedByTheBackend() {
        val activity = launch().get()
        val phone = loginThroughTheApp(activity)
        activity.clickText(activity.getString(R.string.label_profile_menu_about_me))
        waitUntil { activity.shown<EditUserFragment>() != null }

        activity.view<EditText>(R.id.etEmail).setText("anna-at-example")
        activity.view<android.view.View>(R.id.btnSave).click()
        // A fixed pause, then a wait until the profile POST has been served, before checking that
        // nothing changed.
        Thread.sleep(500)
        waitUntil { backend.served.any { it == "POST api/profile" } }

        // The email stays JSON null and the edit form stays open.
        assertTrue(backend.account.users.getValue(phone).get("email").isJsonNull)
        assertTrue(activity.shown<EditUserFragment>() != null)
    }

    @Test
    fun changesThePhoneWithACodeSentToTheNewOne() {
        val activity = launch().get()
        loginThroughTheApp(activity)
        // The backend asks for a captcha before it sends the change code.
        backend.account.captchaRequired = true
        activity.clickText(activity.getString(R.string.label_profile_menu_about_me))
        waitUntil { activity.shown<EditUserFragment>() != null }
        activity.view<android.view.View>(R.id.viewPhoneOverlay).click()
        waitUntil { activity.shown<PhoneEditPhoneDialogFragment>() != null }

        // Typed in the mask's form; the backend keys the new code by +79997654321.
        activity.view<EditText>(R.id.etPhone).setText("+7 (999) 765-43-21")
        activity.view<android.widget.CheckBox>(R.id.cbPrivacyPolicy).isChecked = true
        activity.view<android.view.View>(R.id.btnSendCode).click()
        waitUntil { activity.shown<PhoneEditCodeDialogFragment>() != null }
        val code = backend.sentCodes.getValue("+79997654321")
        val fields = activity.view<android.view.ViewGroup>(R.id.etCode)
        // typeCodeInto finds every EditText inside the code input and puts one digit in each.
        typeCodeInto(fields, code)

        waitUntil { activity.shown<PhoneEditSuccessDialogFragment>() != null }
        // The only token now belongs to the new phone.
        assertEquals(listOf("+79997654321"), backend.tokens.values.toList())
        assertTrue(backend.account.users.containsKey("+79997654321"))
    }

    @Test
    fun sendsFeedback() {
        val activity = launch().get()
        loginThroughTheApp(activity)
        activity.clickText(activity.getString(R.string.label_profile_menu_feedback))
        // The shown text field tells the feedback form is open.
        waitUntil { activity.findViewById<TextView>(R.id.etText)?.isShown == true }

        activity.view<EditText>(R.id.etName).setText("Анна")
        activity.view<EditText>(R.id.etPhone).setText(TEST_PHONE)
        activity.view<EditText>(R.id.etText).setText("Очень вкусно")
        activity.view<android.view.View>(R.id.btnSend).click()

        waitUntil { activity.shown<FeedbackSuccessDialogFragment>() != null }
        // single() fails unless exactly one feedback was stored.
        val sent = backend.account.feedback.single()
        assertEquals("Очень вкусно", sent.get("text").asString)
        assertEquals("Анна", sent.get("name").asString)
    }

    @Test
    fun deletesTheAccountAndLogsOut() {
        val activity = launch().get()
        val phone = loginThroughTheApp(activity)
        activity.clickText(activity.getString(R.string.label_profile_menu_delete_account))
        waitUntil { activity.shown<DeleteAccountDialog>() != null }

        activity.view<android.view.View>(R.id.btnDone).click()

        waitUntil { activity.shown<UnauthorizedFragment>() != null }
        // The user's entry is gone from the backend and no token remains.
        assertTrue(phone !in backend.account.users)
        assertTrue(backend.tokens.isEmpty())
        // The profile fragment has left, replaced by the unauthorized screen.
        assertTrue(activity.shown<ProfileFragment>() == null)
    }
}
