package co.jalrovex.network.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Names the base URL String of the REST server (NetworkModule binds it, RetrofitProvider reads it).
 */
@Qualifier
@Retention(RUNTIME)
annotation class ServerPath
