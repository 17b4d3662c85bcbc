/*
 * Rejects outgoing HTTP calls with NetworkUnavailable when the device has no connected or
 * connecting network, unless the Retrofit method being called carries SkipInternetConnectionCheck.
 * The annotation is read from the Invocation tag that Retrofit attaches to each request it builds.
 */
package co.jalrovex.tokyo.data.network.interceptor

import android.content.Context
import android.net.ConnectivityManager
import co.jalrovex.network.error.NetworkUnavailable
import co.jalrovex.tokyo.utils.data.remote.annotation.SkipInternetConnectionCheck
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * Check if network is available. Skip this requirement if the invoked method is annotated with
 * [SkipInternetConnectionCheck].
 */
class TkyNetworkStateInterceptor @Inject constructor(
	private val context: Context
) : Interceptor {
	override fun intercept(chain: Interceptor.Chain): Response {
		// Requests not built by Retrofit have no Invocation tag, so this is null and the
		// connectivity check applies.
		val invocation =
			chain.request().tag(Invocation::class.java)
		val hasSkipInternetConnectionCheckAnnotation =
			invocation?.method()
				?.isAnnotationPresent(
					SkipInternetConnectionCheck::class.java
				) ?: false
		if (hasSkipInternetConnectionCheckAnnotation) {
			return chain.proceed(chain.request())
		} else {
			if (!isConnected()) {
				// Thrown before proceeding, so the request never reaches the network.
				throw NetworkUnavailable()
			}
		}
		return chain.proceed(chain.request())
	}

	/**
	 * Check if internet connection is available (is connected or connecting).
	 */
	private fun isConnected(): Boolean {
		val connectivityManager =
			context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		// A network that is still connecting passes the check.
		return connectivityManager.activeNetworkInfo != null
				&& connectivityManager.activeNetworkInfo!!.isConnectedOrConnecting
	}
}
