package co.jalrovex.network.interceptor

import android.util.SparseArray
import co.jalrovex.network.retrofit.FeipGetRequest
import co.jalrovex.network.retrofit.annotation.FeipGet
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation

/**
 * Rewrites the list parameter named by a method's [FeipGet] value: `tag_ids=1&tag_ids=2` goes out
 * as `tag_ids[]=1&tag_ids[]=2` (brackets percent-encoded), values in their order. Requests of
 * other methods, or without that parameter, pass unchanged.
 *
 * The method is found through the Invocation tag Retrofit puts on each request; its annotation is
 * cached in [feipGetRequests] under Method.hashCode() as a [FeipGetRequest].
 */
class FeipGetInterceptor(
  private val feipGetRequests: SparseArray<Any>
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val arrayParam = findFeipGet(request)?.value.orEmpty()
    if (arrayParam.isEmpty()) return chain.proceed(request)

    val url = request.url()
    val values = url.queryParameterValues(arrayParam)
    if (values.isEmpty()) return chain.proceed(request)

    val urlBuilder = url.newBuilder().removeAllQueryParameters(arrayParam)
    values.forEach { urlBuilder.addQueryParameter(arrayParam + ARRAY_SUFFIX, it) }

    return chain.proceed(request.newBuilder().url(urlBuilder.build()).build())
  }

  private fun findFeipGet(request: Request): FeipGet? {
    val method = request.tag(Invocation::class.java)?.method() ?: return null
    val key = method.hashCode()
    synchronized(feipGetRequests) {
      val cached = feipGetRequests.get(key) as? FeipGetRequest
      if (cached != null && cached.method == method) return cached.feipGet

      val feipGet = method.getAnnotation(FeipGet::class.java) ?: return null
      // On a hash collision the first method keeps the slot; the other reads its annotation anew
      // each time.
      if (cached == null) feipGetRequests.put(key, FeipGetRequest(method, feipGet))
      return feipGet
    }
  }

  companion object {
    private const val ARRAY_SUFFIX = "[]"
  }
}
