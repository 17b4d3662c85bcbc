package co.jalrovex.tokyo.data.network.interceptor

import co.jalrovex.network.AuthHolder
import co.jalrovex.network.BuildInfo

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every API request carries: the user's token (when logged in) and the
 * platform and app version, by which the backend may refuse an outdated app.
 */
class TkyHeadersInterceptor @Inject constructor(
    private val authHolder: AuthHolder,
    private val buildInfo: BuildInfo
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header(HEADER_PLATFORM, PLATFORM)
            .header(HEADER_APP_VERSION, buildInfo.buildVersion.toString())
            .apply { authHolder.token?.let { header(HEADER_AUTHORIZATION, "Bearer $it") } }
            .build()
        return chain.proceed(request)
    }

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val HEADER_PLATFORM = "X-Platform"
        private const val HEADER_APP_VERSION = "X-App-Version"
        private const val PLATFORM = "android"
    }
}
