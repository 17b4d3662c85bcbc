package co.jalrovex.tokyo.restaurants

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import co.jalrovex.tokyo.AppTestSupport.waitUntil
import co.jalrovex.tokyo.account.allFragments

/** Screens of the restaurants area as a user sees them: the activity's views and those of every open dialog. */
object RestaurantsTestViews {

    fun fragments(activity: FragmentActivity): List<Fragment> = activity.allFragments()

    inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        fragments(this).filterIsInstance<T>().firstOrNull { it.isResumed && !it.isHidden }

    /** The activity's window and the windows of the dialogs shown, the topmost last. */
    fun roots(activity: FragmentActivity): List<View> = listOf(activity.window.decorView) +
        fragments(activity).filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } }
            ?: emptyList())

    fun views(activity: FragmentActivity): List<View> = roots(activity).flatMap(::all).filter { it.isShown }

    fun FragmentActivity.texts(): List<String> = views(this).filterIsInstance<TextView>().map { it.text.toString() }

    fun FragmentActivity.hasText(text: String) = texts().any { it.contains(text) }

    /** The shown text view saying exactly [text], else the last one containing it. */
    fun FragmentActivity.viewWithText(text: String): View = views(this).filterIsInstance<TextView>().let { all ->
        all.lastOrNull { it.text.toString() == text } ?: all.last { it.text.toString().contains(text) }
    }

    /** [waitUntil], telling on timeout what the screen showed. */
    fun FragmentActivity.await(condition: () -> Boolean) = try {
        // The main looper's clock moves on too, so that posted frames and animations run as time passes.
        waitUntil { org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS); condition() }
    } catch (timeout: IllegalStateException) {
        throw AssertionError(
            "not met; fragments ${fragments(this).filter { it.isResumed && !it.isHidden }.map { it.javaClass.simpleName }}, " +
                "texts ${texts()}, lists ${views(this).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().map {
                    "${if (it.id == View.NO_ID) "rv" else it.resources.getResourceEntryName(it.id)} ${it.childCount}/${it.adapter?.itemCount} h=${it.height}"
                }}", timeout
        )
    }

    /** The shown view of [id] (in the topmost window that has one). */
    fun <T : View> FragmentActivity.view(id: Int): T = views(this).last { it.id == id } as T

    /** The shown views of [id], e.g. a button of each list row. */
    fun FragmentActivity.viewsOf(id: Int): List<View> = views(this).filter { it.id == id }

    /** The row (the RecyclerView's child) that shows [text]. */
    fun FragmentActivity.rowWithText(text: String): View = viewWithText(text).row()

    /** The RecyclerView row holding this view. */
    fun View.row(): View {
        var view: View = this
        while ((view.parent as View).javaClass.name.let { !it.contains("RecyclerView") }) view = view.parent as View
        return view
    }

    fun View.find(id: Int): View = all(this).first { it.id == id }
}
