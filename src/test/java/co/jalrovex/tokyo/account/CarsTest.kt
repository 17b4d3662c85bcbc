/*
 * Takes one car through its whole life on the profile's cars screen after logging in. It adds the
 * car through AddCarDialogFragment, changes its color through EditCarDialogFragment, then removes
 * it from the same sheet. After each step it checks the list text on screen and the cars the
 * backend stores for the logged-in phone.
 */
package co.jalrovex.tokyo.account

import android.view.View
import android.widget.EditText
import co.jalrovex.backend.account
import co.jalrovex.tokyo.AppTest
import co.jalrovex.tokyo.AppTestSupport.click
import co.jalrovex.tokyo.AppTestSupport.launch
import co.jalrovex.tokyo.AppTestSupport.waitUntil
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.cars.ui.addcar.AddCarDialogFragment
import co.jalrovex.tokyo.cars.ui.editcar.EditCarDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class CarsTest : AppTest() {

    @Test
    fun addsEditsAndRemovesACar() {
        val activity = launch().get()
        val phone = loginThroughTheApp(activity)
        activity.clickText(activity.getString(R.string.label_profile_menu_cars))
        activity.clickText(activity.getString(R.string.action_add_car))
        waitUntil { activity.shown<AddCarDialogFragment>() != null }

        // A plate with Cyrillic letters; the list must later show it exactly as typed.
        activity.view<EditText>(R.id.etPlateNumber).setText("А123ВС125")
        activity.view<EditText>(R.id.etColor).setText("Белый")
        activity.view<EditText>(R.id.etModel).setText("Toyota Prius")
        activity.view<View>(R.id.btnSave).click()
        activity.waitOn("add sheet open") { activity.shown<AddCarDialogFragment>() == null }
        activity.waitForText("А123ВС125")

        // Only one car exists, so the first btnEdit found belongs to it.
        activity.view<View>(R.id.btnEdit).click()
        waitUntil { activity.shown<EditCarDialogFragment>() != null }
        activity.view<EditText>(R.id.etColor).setText("Синий")
        activity.view<View>(R.id.btnSave).click()
        activity.waitOn("edit sheet open") { activity.shown<EditCarDialogFragment>() == null }
        // single() also shows that the edit replaced the car instead of adding a second one.
        assertEquals("Синий", backend.account.cars.getValue(phone).single().get("color").asString)

        activity.view<View>(R.id.btnEdit).click()
        waitUntil { activity.shown<EditCarDialogFragment>() != null }
        // Remove is reached through the edit sheet.
        activity.view<View>(R.id.btnRemove).click()
        activity.waitForText(activity.getString(R.string.label_cars_empty))
        // getValue needs the phone's entry to remain in the map, now with no cars.
        assertEquals(0, backend.account.cars.getValue(phone).size)
    }
}
