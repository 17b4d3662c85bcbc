/*
 * Backs the advent feature's repository: calendar and present calls go to AdventApi and pass
 * through the two mappers, with network errors left in the returned Singles, while the welcome
 * flag sits in a private preferences file named advent.
 */
package co.jalrovex.tokyo.advent.data

import android.content.Context
import co.jalrovex.tokyo.advent.data.remote.AdventApi
import co.jalrovex.tokyo.advent.data.remote.mappers.AdventNetworkPresentMapper
import co.jalrovex.tokyo.advent.data.remote.mappers.AdventsCalendarMapper
import co.jalrovex.tokyo.advent.domain.AdventRepository
import co.jalrovex.tokyo.advent.domain.entities.CalendarCellEntity
import co.jalrovex.tokyo.advent.domain.entities.PresentDetailsEntity
import com.google.gson.JsonObject
import io.reactivex.Single
import javax.inject.Inject

/**
 * The calendar and presents come from the API; whether the welcome sheet was seen is kept on the
 * device.
 */
class AdventDataRepository @Inject constructor(
    context: Context,
    private val adventApi: AdventApi,
    private val adventsCalendarMapper: AdventsCalendarMapper,
    private val adventNetworkPresentMapper: AdventNetworkPresentMapper
) : AdventRepository {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * False until setWelcomeModalViewed has run; a missing key reads as false.
     */
    override fun wasWelcomeModalViewedByUser(): Boolean =
        preferences.getBoolean(KEY_WELCOME_MODAL_VIEWED, false)

    override fun setWelcomeModalViewed() {
        // apply updates the in-memory value at once and writes to disk in the background, so an
        // immediate read already sees true.
        preferences.edit().putBoolean(KEY_WELCOME_MODAL_VIEWED, true).apply()
    }

    /**
     * Maps cells one by one, keeping the server's order; an empty items list gives an empty list.
     */
    override fun getCalendar(): Single<List<CalendarCellEntity>> =
        adventApi.calendar().map { response -> response.items.map(adventsCalendarMapper::map) }

    /**
     * Sends a body like {"cell_id": 7} for cellId 7; the reply goes through the same present
     * mapper as getPresent.
     */
    override fun openPresent(cellId: Int): Single<PresentDetailsEntity> =
        adventApi.openPresent(JsonObject().apply { addProperty("cell_id", cellId) })
            .map(adventNetworkPresentMapper::map)

    override fun getPresent(cellId: Int): Single<PresentDetailsEntity> =
        adventApi.present(cellId).map(adventNetworkPresentMapper::map)

    private companion object {
        const val PREFERENCES_NAME = "advent"
        const val KEY_WELCOME_MODAL_VIEWED = "welcome_modal_viewed"
    }
}
