package co.jalrovex.tokyo.settings.di.provider

import co.jalrovex.tokyo.settings.data.SettingsDataRepository
import co.jalrovex.tokyo.settings.domain.repository.SettingsRepository

import javax.inject.Inject
import javax.inject.Provider

/**
 * Gives the app-wide [SettingsDataRepository], so the settings are loaded once per app run.
 */
class SettingsRepositoryProvider @Inject constructor(
    private val settingsDataRepository: SettingsDataRepository
) : Provider<SettingsRepository> {

    override fun get(): SettingsRepository = settingsDataRepository
}
