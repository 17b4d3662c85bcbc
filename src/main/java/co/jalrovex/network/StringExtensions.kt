package co.jalrovex.network

import android.util.Base64

/**
 * UTF-8 bytes of the string in standard Base64, on one line with padding (NO_WRAP).
 */
fun String.encodeToBase64(): String =
  Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
