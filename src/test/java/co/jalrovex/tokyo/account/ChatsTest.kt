/*
 * Drives the chats screens through the UI after a login made with loginThroughTheApp. It covers
 * the list's names, unread counts and pinning, a bot chat's quick reply, a response to a vacancy,
 * and the courier tracking map. Each test launches the activity, logs in and opens the chats tab.
 * It then checks both the views on screen and what the backend recorded: its log of served
 * requests, or the chat and vacancy-response data it keeps per phone.
 */
package co.jalrovex.tokyo.account

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.jalrovex.backend.account
import co.jalrovex.tokyo.AppTest
import co.jalrovex.tokyo.AppTestSupport.click
import co.jalrovex.tokyo.AppTestSupport.launch
import co.jalrovex.tokyo.AppTestSupport.waitUntil
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.chat.ui.chat.ChatFragment
import co.jalrovex.tokyo.chat.ui.tracking.TrackingFragment
import co.jalrovex.tokyo.chat.ui.vacancy.CreateVacancyRespondDialog
import co.jalrovex.tokyo.chat.ui.vacancy.CreateVacancyRespondSuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ChatsTest : AppTest() {

    /**
     * Counts only the rows laid out as the RecyclerView's children, not every adapter item, so
     * size checks here count rows actually on screen.
     */
    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }
    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    @Test
    fun chatsListShowsUnreadMarksAndPinsAChatFirst() {
        val activity = launch().get()
        loginThroughTheApp(activity)
        activity.openTab(R.id.tab_chats)
        // A lambda, so each check looks the RecyclerView up again; it is null until the chats
        // fragment has its view, hence the safe calls in the first wait.
        val list = { activity.findViewById<RecyclerView>(R.id.rvChats) }
        waitUntil { list()?.rows()?.size == 2 }
        assertEquals(listOf("Горячие новости", "Заказы"), list().rows().map { it.text(R.id.tvChatName) })
        assertEquals(listOf("2", "2"), list().rows().map { it.text(R.id.tvUnreadMessageCount) })

        // Pins the second row; the wait below passes only once the list is reordered with that
        // chat first.
        list().rows()[1].findViewById<View>(R.id.btnPin).click()

        waitUntil { list().rows().firstOrNull()?.text(R.id.tvChatName) == "Заказы" }

        // A chat read is no longer marked unread when the list shows again.
        activity.clickText("Заказы")
        // The list under the chat reloads once the app has heard that the read went through.
        waitUntil {
            // indexOf takes the first read request and lastIndexOf the latest last_message load.
            val read = backend.served.indexOf("POST api/chats/order/read")
            // Requiring the load after the read (e.g. read at index 5, a load at 7) keeps a load
            // made before the read from ending the wait.
            read >= 0 && backend.served.lastIndexOf("GET api/chats/order/last_message") > read
        }
        activity.onBackPressed()
        // After going back, the unread badge of the first row must be GONE, not merely showing a
        // smaller count.
        waitUntil { list()?.rows()?.firstOrNull()?.findViewById<View>(R.id.tvUnreadMessageCount)?.visibility == View.GONE }
    }

    @Test
    fun aQuickReplyBringsTheBotsAnswerAndOpeningReadsTheChat() {
        val activity = launch().get()
        val phone = loginThroughTheApp(activity)
        activity.openTab(R.id.tab_chats)
        activity.clickText("Горячие новости")
        waitUntil { activity.shown<ChatFragment>() != null }
        activity.waitForText("Добро пожаловать!")
        // Opening the chat must mark every message of this phone's generic chat as read in the
        // backend, checked with all over its JSON messages.
        waitUntil { backend.account.chats.getValue(phone).getValue("generic").all { it.get("is_read").asBoolean } }

        activity.clickText("Вакансии")

        activity.waitForText("Ищем повара")
        // The tapped quick reply is stored as an outgoing message with the lower-case text.
        assertTrue(backend.account.chats.getValue(phone).getValue("generic").any {
            it.get("is_outgoing").asBoolean && it.get("text").asString == "вакансии"
        })
    }

    @Test
    fun respondsToAVacancyFromTheChat() {
        val activity = launch().get()
        val phone = loginThroughTheApp(activity)
        activity.openTab(R.id.tab_chats)
        activity.clickText("Горячие новости")
        activity.clickText("Вакансии")

        activity.clickText("Откликнуться")
        waitUntil { activity.shown<CreateVacancyRespondDialog>() != null }
        // view looks in the topmost window that has the id, which here is the response dialog.
        activity.view<View>(R.id.btnDone).click()

        waitUntil { activity.shown<CreateVacancyRespondSuccessDialog>() != null }
        // The backend keeps the titles of responded vacancies per phone; this one must be the only
        // entry.
        assertEquals(listOf("Повар"), backend.account.vacancyResponds.getValue(phone))
    }

    @Test
    fun theCourierButtonOpensTheTrackingMap() {
        val activity = launch().get()
        loginThroughTheApp(activity)
        activity.openTab(R.id.tab_chats)
        activity.clickText("Заказы")

        activity.clickText("Где курьер?")

        waitUntil { activity.shown<TrackingFragment>() != null }
        // The tracking screen must also request the order chat's tracking data.
        waitUntil { backend.served.contains("GET api/chats/order/tracking") }
    }
}
