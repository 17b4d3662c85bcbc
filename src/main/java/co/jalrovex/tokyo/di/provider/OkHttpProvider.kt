/*
 * Builds the app's OkHttpClient, new on each get(), with three application interceptors and the
 * same timeout for every phase.
 */
package co.jalrovex.tokyo.di.provider

import co.jalrovex.network.interceptor.ErrorInterceptor
import co.jalrovex.tokyo.data.network.interceptor.TkyHeadersInterceptor
import co.jalrovex.tokyo.data.network.interceptor.TkyNetworkStateInterceptor

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider

import okhttp3.OkHttpClient

/**
 * The app's HTTP client: no request goes out without a network, each carries the app's headers,
 * and failing answers become ApiErrors.
 */
class OkHttpProvider @Inject constructor(
    private val networkStateInterceptor: TkyNetworkStateInterceptor,
    private val headersInterceptor: TkyHeadersInterceptor,
    private val errorInterceptor: ErrorInterceptor
) : Provider<OkHttpClient> {

    /**
     * Application interceptors run in the order added: the network state check runs before headers
     * are attached, and ErrorInterceptor, added last, sits nearest the network and sees each
     * response first.
     */
    override fun get(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addInterceptor(networkStateInterceptor)
        .addInterceptor(headersInterceptor)
        .addInterceptor(errorInterceptor)
        .build()

    companion object {
        // Applied to connect, read and write alike.
        private const val TIMEOUT_SECONDS = 30L
    }
}
