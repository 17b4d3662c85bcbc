/*
 * Generates NotificationApi through the injected Retrofit; AppModule binds it with
 * providesSingleton, so one instance serves the app scope.
 */
package co.jalrovex.tokyo.di.provider

import co.jalrovex.tokyo.core_notifications.data.remote.NotificationApi

import retrofit2.Retrofit

import javax.inject.Inject
import javax.inject.Provider

class NotificationApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<NotificationApi> {
    override fun get(): NotificationApi = retrofit.create(NotificationApi::class.java)
}
