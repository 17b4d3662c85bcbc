package co.jalrovex.tokyo.account

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import co.jalrovex.backend.normalizePhone
import co.jalrovex.backend.sentCodes
import co.jalrovex.login.ui.LoginCodeFragment
import co.jalrovex.login.ui.LoginPhoneFragment
import co.jalrovex.tokyo.AppTest
import co.jalrovex.tokyo.AppTestSupport
import co.jalrovex.tokyo.AppTestSupport.click
import co.jalrovex.tokyo.AppTestSupport.waitUntil
import co.jalrovex.tokyo.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The phone the tests log in with, typed as the login sheet's mask shows it. */
const val TEST_PHONE = "+7 (999) 123-45-67"

/** Every fragment of the activity, child fragments (e.g. sheets opened by a tab) included. */
fun FragmentActivity.allFragments(): List<Fragment> {
    fun walk(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + walk(it.childFragmentManager) }
    return walk(supportFragmentManager)
}

inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
    allFragments().filterIsInstance<T>().firstOrNull { it.isAdded && it.view != null }

/** Opens a tab of the bottom navigation as a user taps it. */
fun FragmentActivity.openTab(tabId: Int) {
    waitUntil { findViewById<BottomNavigationView>(R.id.bottomNavigation) != null }
    findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = tabId
    AppTestSupport.idle()
}

/** Opens the profile tab and taps its login button; waits for the login sheet. */
fun FragmentActivity.openLoginSheetFromProfile() {
    openTab(R.id.tab_profile)
    waitUntil { findViewById<View>(R.id.btnLogin) != null }
    findViewById<View>(R.id.btnLogin).click()
    waitUntil { shown<LoginPhoneFragment>() != null }
}

/** Types the phone into the open login sheet, ticks the privacy policy and asks for the code. */
fun FragmentActivity.requestLoginCode(phone: String = TEST_PHONE) {
    val sheet = shown<LoginPhoneFragment>()!!.requireView()
    sheet.findViewById<EditText>(R.id.etPhone).setText(phone)
    sheet.findViewById<CheckBox>(R.id.cbPrivacyPolicy).isChecked = true
    sheet.findViewById<View>(R.id.btnSendCode).click()
}

/** Types [code] digit by digit into the open code sheet. */
fun FragmentActivity.typeLoginCode(code: String) =
    typeCodeInto(shown<LoginCodeFragment>()!!.requireView().findViewById(R.id.etCode), code)

/** Types [code] digit by digit into a code input (its four fields). */
fun typeCodeInto(codeInput: ViewGroup, code: String) {
    val fields = codeInput.editTexts()
    code.forEachIndexed { i, digit -> fields[i].setText(digit.toString()) }
    AppTestSupport.idle()
}

private fun View.editTexts(): List<EditText> = when (this) {
    is EditText -> listOf(this)
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).editTexts() }
    else -> emptyList()
}

/**
 * Logs in as a user does and waits until the app holds the token: uses the login sheet if a screen has
 * opened one ([sheetOpening]: a tap has just asked for it), else opens it with the profile tab's login button;
 * types [phone], ticks the privacy policy, types the code the backend stand-in "texted" (its SMS inbox).
 * Returns the phone as the backend keeps it.
 */
fun AppTest.loginThroughTheApp(activity: FragmentActivity, phone: String = TEST_PHONE, sheetOpening: Boolean = false): String {
    if (!sheetOpening && activity.shown<LoginPhoneFragment>() == null) activity.openLoginSheetFromProfile()
    waitUntil { activity.shown<LoginPhoneFragment>() != null }
    activity.requestLoginCode(phone)
    waitUntil { activity.shown<LoginCodeFragment>() != null }
    val normalized = normalizePhone(phone)
    activity.typeLoginCode(backend.sentCodes.getValue(normalized))
    waitUntil { normalized in backend.tokens.values && activity.shown<LoginPhoneFragment>() == null }
    return normalized
}
