/*
 * Every getter maps one field out of the same SettingsNetworkModel that settings() supplies,
 * either the cached copy or a fresh request. Only getMaxNumberOfPersons lets the caller force a
 * reload; the other getters take whatever copy is cached.
 */
package co.jalrovex.tokyo.settings.data

import co.jalrovex.tokyo.settings.data.model.SettingsNetworkModel
import co.jalrovex.tokyo.settings.data.remote.SettingsApi
import co.jalrovex.tokyo.settings.di.provider.SettingsApiProvider
import co.jalrovex.tokyo.settings.domain.entities.BonusDiscountSizeEntity
import co.jalrovex.tokyo.settings.domain.repository.SettingsRepository

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app settings from the server, loaded once and kept in memory; forceRefresh loads them again.
 * A singleton of the root scope, so the whole app shares the loaded settings.
 */
@Singleton
class SettingsDataRepository @Inject constructor(
    settingsApiProvider: SettingsApiProvider
) : SettingsRepository {

    /**
     * Created once per repository, so every request goes through the same Retrofit proxy.
     */
    private val settingsApi: SettingsApi = settingsApiProvider.get()

    /**
     * Volatile so that a copy written by doOnSuccess on a network thread is seen by callers on
     * other threads.
     */
    @Volatile
    private var cachedSettings: SettingsNetworkModel? = null

    override fun getMaxNumberOfPersons(forceRefresh: Boolean): Single<Int> {
        return settings(forceRefresh).map { it.maxNumberOfPersons }
    }

    override fun getAdventCalendarAvailableStatus(): Single<Boolean> {
        return settings(false).map { it.showAdventCalendarPromo }
    }

    override fun getCallToConfirmDefaultValue(): Single<Boolean> {
        return settings(false).map { it.callToConfirmDefaultValue }
    }

    override fun getBonusDiscountSize(): Single<BonusDiscountSizeEntity> {
        return settings(false).map {
            BonusDiscountSizeEntity(
                pickupPercent = it.availableBonusPointsPercent.pickup,
                courierPercent = it.availableBonusPointsPercent.courier
            )
        }
    }

    /**
     * Calls made before the first response all go to the network, since only a success fills the
     * cache; a failed request keeps the earlier copy.
     */
    private fun settings(forceRefresh: Boolean): Single<SettingsNetworkModel> {
        val cached = cachedSettings
        return if (cached != null && !forceRefresh) {
            Single.just(cached)
        } else {
            settingsApi.getSettings().doOnSuccess { cachedSettings = it }
        }
    }
}
