package co.jalrovex.core.mvp

import java.util.UUID

/**
 * A Toothpick scope name that no other object gets, e.g. "CartFragment_1b4e28ba-2fa1-...". The
 * class name only helps reading scope trees; the random part makes the name unique, also against
 * names restored from saved state.
 */
fun objectScopeName(obj: Any): String {
    return "${obj.javaClass.simpleName}_${UUID.randomUUID()}"
}
