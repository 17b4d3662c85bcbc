/*
 * Contract for reading app settings asynchronously, with each value delivered as an RxJava Single;
 * only the person limit takes a forceRefresh flag, false by default.
 */
package co.jalrovex.tokyo.settings.domain.repository

import co.jalrovex.tokyo.settings.domain.entities.BonusDiscountSizeEntity
import io.reactivex.Single

interface SettingsRepository {

    fun getMaxNumberOfPersons(forceRefresh: Boolean = false): Single<Int>

    fun getAdventCalendarAvailableStatus(): Single<Boolean>

    fun getCallToConfirmDefaultValue(): Single<Boolean>

    fun getBonusDiscountSize(): Single<BonusDiscountSizeEntity>
}
