package co.jalrovex.tokyo.catalog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.jalrovex.tokyo.AppTestSupport.idle
import co.jalrovex.tokyo.AppTestSupport.waitUntil

/** Finds views the way a user sees them: across every window (activity, dialogs, sheets), topmost last. */
object CatalogTestViews {

    @Suppress("UNCHECKED_CAST")
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        return (field.get(instance) as List<View>).toList()
    }

    fun allViews(): List<View> = roots().flatMap { walk(it) }

    private fun walk(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { walk(view.getChildAt(it)) } else emptyList()

    fun shownTexts(): List<String> = allViews().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    fun textView(text: String): TextView? =
        allViews().lastOrNull { it is TextView && it.isShown && it.text.toString() == text } as TextView?

    /** Waits for a view showing [text], scrolling the shown lists down when it is not laid out yet. */
    fun waitForText(text: String, timeoutMs: Long = 10_000): TextView {
        var found: TextView? = null
        try {
            waitUntil(timeoutMs) {
                found = textView(text)
                if (found == null) scrollLists()
                found != null
            }
        } catch (e: IllegalStateException) {
            throw AssertionError("\"$text\" not shown; shown: ${shownTexts()}", e)
        }
        return found!!
    }

    private var scrollDown = true

    private fun scrollLists() {
        roots().forEach { it.requestLayout() }
        allViews().filterIsInstance<RecyclerView>().filter { it.isShown }.forEach { list ->
            val canScroll = list.canScrollVertically(if (scrollDown) 1 else -1)
            if (canScroll) list.scrollBy(0, if (scrollDown) list.height / 2 else -list.height / 2)
        }
        if (allViews().filterIsInstance<RecyclerView>().none { it.isShown && it.canScrollVertically(if (scrollDown) 1 else -1) }) {
            scrollDown = !scrollDown
        }
        settle()
    }

    /** Lets the main looper's clock run on a little, so animations (sheets, card swipes) and timers finish. */
    fun settle(ms: Long = 100) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
    }

    /** The item view (a direct child of a list) that holds [text]. */
    fun itemOf(text: String): View {
        var view: View = waitForText(text)
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /** Waits for a shown view with [id] (the topmost one), scrolling the shown lists. */
    fun <T : View> waitForId(id: Int, timeoutMs: Long = 10_000): T {
        var found: View? = null
        try {
            waitUntil(timeoutMs) {
                found = allViews().lastOrNull { it.id == id && it.isShown }
                if (found == null) scrollLists()
                found != null
            }
        } catch (e: IllegalStateException) {
            throw AssertionError("view ${'$'}id not shown; shown: ${'$'}{shownTexts()}", e)
        }
        @Suppress("UNCHECKED_CAST")
        return found as T
    }

    fun clickId(id: Int) {
        waitForId<View>(id).performClick()
        idle()
        settle(500)
    }

    fun clickText(text: String) {
        val view = waitForText(text)
        var clickable: View = view
        while (!clickable.isClickable && clickable.parent is View) clickable = clickable.parent as View
        clickable.performClick()
        idle()
        settle(500)
    }
}
