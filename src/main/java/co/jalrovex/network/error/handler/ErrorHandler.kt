package co.jalrovex.network.error.handler

/**
 * Turns an error into the text to show the user and hands it to [onMessage] (called once,
 * synchronously).
 */
interface ErrorHandler {
  fun proceed(error: Throwable, onMessage: (String) -> Unit)
}
