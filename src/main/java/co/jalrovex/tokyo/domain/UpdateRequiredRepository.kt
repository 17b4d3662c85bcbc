package co.jalrovex.tokyo.domain

import co.jalrovex.tokyo.domain.entities.InstallationSource

import io.reactivex.Observable

/**
 * Reports that the backend no longer serves this app version, and where to get a new one.
 */
interface UpdateRequiredRepository {
    val updateRequiredObservable: Observable<Boolean>

    val installationSource: InstallationSource

    fun notifyUpdateRequired()
}
