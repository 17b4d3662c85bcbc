package co.jalrovex.tokyo.advent.domain

import co.jalrovex.tokyo.advent.domain.entities.CalendarCellEntity
import co.jalrovex.tokyo.advent.domain.entities.PresentDetailsEntity
import io.reactivex.Single

interface AdventRepository {

    /**
     * True once the welcome sheet was shown on this device.
     */
    fun wasWelcomeModalViewedByUser(): Boolean

    fun setWelcomeModalViewed()

    /**
     * Fails with AdventPromoNotActive outside the promotion.
     */
    fun getCalendar(): Single<List<CalendarCellEntity>>

    /**
     * Opens today's cell and gives its present.
     */
    fun openPresent(cellId: Int): Single<PresentDetailsEntity>

    /**
     * The present of an opened cell.
     */
    fun getPresent(cellId: Int): Single<PresentDetailsEntity>
}
