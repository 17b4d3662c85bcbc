/*
 * Moxy presenter that fills its tick set from the repository's current tags when it is created,
 * loads all tags for display, and renders each tag with its tick. A tick changes only this local
 * set. onApplyClicked turns the set back into tag entities, writes them to the repository once and
 * then asks the view to exit.
 */
package co.jalrovex.tokyo.catalog.presentation.filters

import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.catalog.presentation.mapper.FilterModelMapper
import co.jalrovex.tokyo.catalog.presentation.model.FilterModel
import co.jalrovex.tokyo.catalog_core.domain.FiltersRepository
import co.jalrovex.tokyo.catalog_core.domain.usecase.GetTagsUseCase
import co.jalrovex.tokyo.utils.domain.entities.TagEntity

import javax.inject.Inject

/**
 * The tag filter sheet: ticks are kept here until Apply, which stores them in the flow's filters
 * (no ticked tag means no tag filter). Reset unticks all of them.
 */
class FiltersPresenter @Inject constructor(
    private val getTagsUseCase: GetTagsUseCase,
    private val filtersRepository: FiltersRepository,
    private val filterModelMapper: FilterModelMapper,
    private val errorHandler: ErrorHandler
) : BasePresenter<FiltersView>() {

    private var tags: List<TagEntity> = emptyList()
    /**
     * Read once, when the presenter is built, so the sheet opens with the applied tags already
     * ticked.
     */
    private val selectedIds = filtersRepository.selectedFilters.tags.orEmpty().map { it.id }.toMutableSet()
    private var isLoading = false
    private var errorText: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadTags()
    }

    fun onFilterClicked(filter: FilterModel) {
        // Toggles the tick: remove returns false when the id was absent, and the id is then added.
        if (!selectedIds.remove(filter.id)) selectedIds.add(filter.id)
        render()
    }

    fun onResetClicked() {
        selectedIds.clear()
        render()
    }

    fun onApplyClicked() {
        // If the tags never loaded, the previously applied tags serve as the source, so Apply
        // still writes a subset of real entities. An empty match is stored as null; for example,
        // Apply after Reset stores null.
        val source = tags.ifEmpty { filtersRepository.selectedFilters.tags.orEmpty() }
        filtersRepository.setTags(source.filter { it.id in selectedIds }.ifEmpty { null })
        viewState.exit()
    }

    fun onRetryClicked() {
        loadTags()
    }

    private fun loadTags() {
        // Retry starts a new load; the loading and error fields are redrawn on subscribe and again
        // after either outcome.
        getTagsUseCase.getTags()
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe {
                isLoading = true
                errorText = null
                render()
            }
            .doFinally {
                isLoading = false
                render()
            }
            .subscribe(
                { tags = it },
                { error -> errorHandler.proceed(error) { errorText = it } }
            )
            .disposeOnDestroy()
    }

    private fun render() {
        // Ticks are looked up by id, so a ticked id that is missing from the loaded tags appears
        // in no row.
        viewState.showFilters(
            tags.map { filterModelMapper.map(it, it.id in selectedIds) },
            isLoading,
            errorText
        )
    }
}
