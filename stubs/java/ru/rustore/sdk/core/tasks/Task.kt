// Stand-in for the RuStore app-update SDK (not served by a registry): only the members this app calls. The store
// always answers that no update is available; only a test's own call (AppUpdateStandIn) may change that.
package ru.rustore.sdk.core.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(throwable: Throwable)
}

/** The result of a store call; the stand-in's tasks are complete when returned, so listeners run at once. */
class Task<T> private constructor(private val result: T?, private val error: Throwable?) {

    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> {
        @Suppress("UNCHECKED_CAST")
        if (error == null) listener.onSuccess(result as T)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        error?.let(listener::onFailure)
        return this
    }

    companion object {
        fun <T> success(result: T): Task<T> = Task(result, null)

        fun <T> failure(error: Throwable): Task<T> = Task(null, error)
    }
}
