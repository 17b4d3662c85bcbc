/*
 * Builds an Analytics that fans out to two providers in list order, Firebase created with the
 * injected context and then AppMetrica; AppModule binds it so get() runs once.
 */
package co.jalrovex.tokyo.di.provider

import android.content.Context

import co.jalrovex.tky.analytics.Analytics
import co.jalrovex.tokyo.google.FirebaseAnalyticsProvider
import co.jalrovex.tokyo.universal_analytics.AppmetricaAnalyticsProvider

import javax.inject.Inject
import javax.inject.Provider

/**
 * The app reports every analytics event to Firebase and to AppMetrica.
 */
class AppAnalyticsProvider @Inject constructor(
    private val context: Context
) : Provider<Analytics> {
    override fun get(): Analytics = Analytics(
        listOf(
            FirebaseAnalyticsProvider(context),
            AppmetricaAnalyticsProvider()
        )
    )
}
