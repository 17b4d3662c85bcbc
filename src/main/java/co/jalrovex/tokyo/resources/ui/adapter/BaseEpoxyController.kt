package co.jalrovex.tokyo.resources.ui.adapter

import com.airbnb.epoxy.EpoxyController

/**
 * The app's Epoxy controller: models with the same id are dropped instead of crashing, and
 * swallowed model errors are logged.
 */
abstract class BaseEpoxyController : EpoxyController() {

    init {
        setFilterDuplicates(true)
    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        exception.printStackTrace()
    }
}
