/*
 * Lets successful responses through and turns every other response into a thrown error, after
 * reporting it to Sentry at info level. A 422 body is parsed by the injected ApiErrorParser. Any
 * other failing status becomes InternalServerError.
 */
package co.jalrovex.network.interceptor

import co.jalrovex.network.error.InternalServerError
import co.jalrovex.network.error.UnprocessableEntity
import co.jalrovex.network.error.handler.ApiErrorParser
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import java.io.IOException
import java.nio.charset.Charset
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

open class ErrorInterceptor @Inject constructor(
  private val serverErrorParser: ApiErrorParser
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val response = chain.proceed(request)

    if (response.isSuccessful) return response

    if (response.code() == 422) {
      val serverError = response.use { serverErrorParser.parseApiError(responseToJson(it)) }
      val sentryEvent = SentryEvent(serverError).apply {
        level = SentryLevel.INFO
      }
      Sentry.captureEvent(sentryEvent)

      throw serverError
    }

    // The body is not read on this path, so the response is closed here before throwing.
    response.close()
    val serverError = InternalServerError("Внутренняя ошибка сервера")
    val sentryEvent = SentryEvent(serverError).apply {
      level = SentryLevel.INFO
    }
    Sentry.captureEvent(sentryEvent)

    throw serverError
  }

  protected fun responseToJson(response: Response): JSONObject {
    // Buffers the whole body and reads a clone of that buffer, so the source itself is left
    // unconsumed.
    val responseString = response.body()?.source()?.apply {
      request(Long.MAX_VALUE)
    }
      ?.buffer?.clone()
      ?.readString(Charset.defaultCharset())
    return try {
      JSONObject(responseString)
    } catch (e: JSONException) {
      // A body that isn't JSON becomes UnprocessableEntity, and its cause chain keeps the raw body
      // plus the request method, URL and body.
      throw UnprocessableEntity("Неизвестная ошибка").initCause(
        IOException(responseString).initCause(
          IOException(
            "${response.request().method()}:${response.request().url()}:${response.request().body()}"
          )
        )
      )
    }
  }
}
