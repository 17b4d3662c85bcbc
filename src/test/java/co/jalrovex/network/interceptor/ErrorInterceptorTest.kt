/*
 * Sends real OkHttp calls through ErrorInterceptor to a MockWebServer and maps each response
 * status to an outcome. A 200 passes with its body intact. A 422 with a JSON error body throws the
 * parsed ApiError, and a 422 with a non-JSON body throws UnprocessableEntity. A 500 throws
 * InternalServerError whatever its body says.
 */
package co.jalrovex.network.interceptor

import co.jalrovex.network.error.ApiError
import co.jalrovex.network.error.InputError
import co.jalrovex.network.error.InternalServerError
import co.jalrovex.network.error.UnprocessableEntity
import co.jalrovex.network.error.handler.DefaultApiThrowableMapper
import co.jalrovex.network.error.handler.FeipApiErrorParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class ErrorInterceptorTest {

    /**
     * Binds to the loopback address on a free port (0); tearDown shuts it down after each test.
     */
    private val server = MockWebServer().apply { start(java.net.InetAddress.getLoopbackAddress(), 0) }
    /**
     * handleError does nothing here, so only the thrown error is checked.
     */
    private val parser = object : FeipApiErrorParser(DefaultApiThrowableMapper()) {
        override fun handleError(error: ApiError) = Unit
    }
    private val client = OkHttpClient.Builder().addInterceptor(ErrorInterceptor(parser)).build()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Returns what the call threw, or null if it succeeded. Catching Throwable also captures a
     * failed body assertion, so a body changed on the way makes the result non-null.
     */
    private fun call(code: Int, body: String): Throwable? {
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))
        return try {
            client.newCall(Request.Builder().url(server.url("/api/cart")).build()).execute().use {
                assertEquals(body, it.body()!!.string())
            }
            null
        } catch (e: Throwable) {
            e
        }
    }

    @Test
    fun successfulResponsePassesUntouched() {
        // A success must throw nothing and keep its body byte for byte.
        assertEquals(null, call(200, """{"data":1}"""))
    }

    @Test
    fun unprocessableBodyIsParsedIntoTheApiError() {
        val error = call(422, """{"error":{"email":[{"code":"invalid_value","message":"wrong"}]}}""")

        // The JSON field errors become an InputError that knows the email field.
        assertTrue(error is InputError && error.has("email"))
    }

    @Test
    fun unprocessableBodyThatIsNotJsonGivesUnprocessableEntity() {
        // A body that can't be parsed still yields a typed error, not a JSON exception.
        assertTrue(call(422, "<html>oops</html>") is UnprocessableEntity)
    }

    @Test
    fun anyOtherFailingStatusGivesInternalServerError() {
        // Even an invalid_token entry isn't parsed for a 500.
        val error = call(500, """{"error":{"x":[{"code":"invalid_token","message":"m"}]}}""")
        if (error !is InternalServerError) fail("got $error")
    }
}
