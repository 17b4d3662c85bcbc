package co.jalrovex.tokyo.account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import co.jalrovex.tokyo.AppTestSupport
import co.jalrovex.tokyo.AppTestSupport.click
import co.jalrovex.tokyo.AppTestSupport.waitUntil
import org.robolectric.shadows.ShadowToast

/** The activity's window and the windows of its open dialogs (bottom sheets), topmost first. */
fun FragmentActivity.windows(): List<View> =
    allFragments().filterIsInstance<DialogFragment>().filter { it.isAdded }
        .mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.window?.decorView }.reversed() +
        window.decorView

private fun View.findShown(predicate: (View) -> Boolean): View? {
    if (!isShown) return null
    if (predicate(this)) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findShown(predicate)?.let { return it }
    return null
}

private fun View.recyclerViews(): List<RecyclerView> = when {
    !isShown -> emptyList()
    this is RecyclerView -> listOf(this)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).recyclerViews() }
    else -> emptyList()
}

/** A shown view with [text] in any window, scrolling the lists of the windows to find it. */
fun FragmentActivity.findText(text: String): TextView? {
    val matches = { v: View -> v is TextView && v.text.toString().contains(text) }
    for (root in windows()) {
        root.findShown(matches)?.let { return it as TextView }
        for (list in root.recyclerViews()) {
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                AppTestSupport.idle()
                root.findShown(matches)?.let { return it as TextView }
            }
        }
    }
    return null
}

/** The texts shown in every window and the latest toast, for a failure's message. */
fun FragmentActivity.describeScreen(): String {
    val texts = mutableListOf<String>()
    fun collect(v: View) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
    }
    windows().forEach(::collect)
    return "fragments=${allFragments().filter { it.isAdded }.map { it.javaClass.simpleName }} texts=$texts " +
        "toast=${ShadowToast.getTextOfLatestToast()}"
}

/** Waits for [condition]; a failure tells what the screen shows. */
fun FragmentActivity.waitOn(what: String, condition: () -> Boolean) {
    try {
        waitUntil(condition = condition)
    } catch (e: IllegalStateException) {
        throw AssertionError("$what: ${describeScreen()}", e)
    }
}

/** Waits for a shown view with [text] and taps it (or its nearest clickable parent, e.g. a list row). */
fun FragmentActivity.clickText(text: String) {
    waitOn("no \"$text\" to tap") { findText(text) != null }
    var view: View? = findText(text)
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    view!!.click()
}

/** Waits for a shown view with [text]. */
fun FragmentActivity.waitForText(text: String) = waitOn("no \"$text\"") { findText(text) != null }

/** A shown view of [id] in the topmost window that has one. */
fun <T : View> FragmentActivity.view(id: Int): T =
    windows().firstNotNullOfOrNull { root -> root.findShown { it.id == id } } as T
