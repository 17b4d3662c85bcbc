/*
 * Feeds parseApiError error bodies keyed by field, each field holding a list of code/message
 * entries, and checks which ApiError comes back. An invalid_token entry wins even when another
 * field also has errors. invalid_value and required entries of several fields merge into one
 * InputError. In any other case the first entry becomes a plain ApiError.
 */
package co.jalrovex.network.error.handler

import co.jalrovex.network.error.ApiError
import co.jalrovex.network.error.InputError
import co.jalrovex.network.error.InvalidToken
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class FeipApiErrorParserTest {

    private val handled = mutableListOf<ApiError>()
    /**
     * Overrides handleError to record each error it is given, so a test can see what gets
     * reported.
     */
    private val parser = object : FeipApiErrorParser(DefaultApiThrowableMapper()) {
        override fun handleError(error: ApiError) {
            handled += error
        }
    }

    /**
     * Wraps the field map in the top-level "error" key that the parser reads.
     */
    private fun parse(errors: String) = parser.parseApiError(JSONObject("""{"error":$errors}"""))

    @Test
    fun invalidTokenWinsOverEveryOtherError() {
        val error = parse(
            """{"phone":[{"code":"invalid_value","message":"bad phone"}],
               "token":[{"code":"invalid_token","message":"log in"}]}"""
        )

        assertTrue(error is InvalidToken)
        assertEquals("log in", error.message)
        // The returned error is the very instance handed to handleError, and it is the only one
        // reported.
        assertSame(error, handled.single())
    }

    @Test
    fun invalidValuesOfSeveralFieldsMergeIntoOneInputError() {
        val error = parse(
            """{"email":[{"code":"invalid_value","message":"m1"}],
               "comment":[{"code":"too_long","message":"m2"}],
               "promo_code":[{"code":"required","message":"m3"}]}"""
        )

        assertTrue(error is InputError)
        error as InputError
        assertTrue(error.has("email") && error.has("promo_code"))
        // A too_long entry is not merged, so comment has no entry in the InputError.
        assertTrue(!error.has("comment"))
    }

    @Test
    fun otherwiseTheFirstErrorIsReturned() {
        val error = parse("""{"cart":[{"code":"stop_list","message":"first"},{"code":"x","message":"second"}]}""")

        // Exactly the base ApiError class, not a subclass, carrying the message of the field's
        // first entry.
        assertEquals(ApiError::class.java, error.javaClass)
        assertEquals("first", error.message)
    }
}
