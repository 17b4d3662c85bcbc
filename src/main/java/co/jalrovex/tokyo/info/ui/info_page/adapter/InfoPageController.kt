/*
 * Keeps the page's parts and error as state. Each show method resets the other value before
 * rebuilding, so exactly one of loader, error, empty state or parts is drawn.
 */
package co.jalrovex.tokyo.info.ui.info_page.adapter

import co.jalrovex.tokyo.info.presentation.models.InfoPagePartModel
import co.jalrovex.tokyo.resources.ui.adapter.EmptyErrorEpoxyModel_
import co.jalrovex.tokyo.resources.ui.adapter.EmptyProgressEpoxyModel_
import co.jalrovex.tokyo.resources.ui.adapter.EmptyStateEpoxyModel_

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.EpoxyController

/**
 * The page's parts, or a loader, an error with retry, or the empty state.
 */
internal class InfoPageController(
    private val emptyText: String,
    private val onRetryClicked: () -> Unit
) : EpoxyController() {

    @AutoModel
    lateinit var errorState: EmptyErrorEpoxyModel_

    @AutoModel
    lateinit var emptyState: EmptyStateEpoxyModel_

    @AutoModel
    lateinit var emptyLoader: EmptyProgressEpoxyModel_

    /**
     * Null parts with no error means loading, which is also the state before the first call.
     */
    private var parts: List<InfoPagePartModel>? = null
    private var error: String? = null

    fun showLoading() {
        parts = null
        error = null
        requestModelBuild()
    }

    /**
     * The list is kept as given; an empty one is drawn as the empty state, not as zero rows.
     */
    fun showParts(parts: List<InfoPagePartModel>) {
        this.parts = parts
        error = null
        requestModelBuild()
    }

    fun showError(message: String) {
        parts = null
        error = message
        requestModelBuild()
    }

    override fun buildModels() {
        // Local copies let the compiler smart-cast the mutable properties.
        val parts = parts
        val error = error
        // Order matters: an error wins, then null parts show the loader, then an empty list shows
        // emptyText; for example, showParts(emptyList()) leads to the empty state.
        when {
            error != null ->
                errorState
                    .errorText(error)
                    .retryClickListener(onRetryClicked)
                    .addTo(this)
            parts == null -> emptyLoader.addTo(this)
            parts.isEmpty() ->
                emptyState
                    .text(emptyText)
                    .addTo(this)
            else -> parts.forEachIndexed { index, part ->
                InfoPagePartEpoxyModel_()
                    .id(index.toLong())
                    .part(part)
                    .addTo(this)
            }
        }
    }
}
