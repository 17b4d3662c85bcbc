/*
 * Loads the promotions for the page's type and archived flag and shows them as short rows. The
 * entities of the last successful load are kept, so a row position from the view can be turned
 * back into a promotion id for navigation. Refresh and retry go through the same load and differ
 * only in which loading indicator appears. Every load cancels the one before it.
 */
package co.jalrovex.tokyo.promotions.presentation.promotionlist.page

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.promotions.R
import co.jalrovex.tokyo.promotions.domain.PromotionsRepository
import co.jalrovex.tokyo.promotions.navigation.PromotionDetailsScreen
import co.jalrovex.tokyo.promotions.presentation.mapper.ShortPromotionModelMapper
import co.jalrovex.tokyo.promotions_core.domain.entities.PromotionItemEntity
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * One page of the promotions pager. Pull to refresh reloads the list; a tapped row opens the
 * promotion.
 */
class PromotionsPagePresenter @Inject constructor(
    private val params: PromotionsPageParams,
    private val promotionsRepository: PromotionsRepository,
    private val shortPromotionModelMapper: ShortPromotionModelMapper,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val router: FlowRouter
) : BasePresenter<PromotionsPageView>() {

    /**
     * Holds the same order as the rows passed to showPromotions, which is what lets a click
     * position index into it.
     */
    private var promotions: List<PromotionItemEntity> = emptyList()

    private var loadDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPromotions(refresh = false)
    }

    override fun onDestroy() {
        loadDisposable?.dispose()
        super.onDestroy()
    }

    fun onRefresh() {
        loadPromotions(refresh = true)
    }

    fun onRetryClicked() {
        loadPromotions(refresh = false)
    }

    /**
     * [position] is the row's index in the shown list.
     */
    fun onPromotionClicked(position: Int) {
        // A position outside the list, e.g. 5 when three rows are held, is ignored instead of
        // throwing.
        val promotion = promotions.getOrNull(position) ?: return
        router.navigateTo(PromotionDetailsScreen(promotion.id))
    }

    private fun loadPromotions(refresh: Boolean) {
        // Disposing here fires the old chain's doFinally, which hides the spinner, before the new
        // subscribe shows it again for a refresh.
        loadDisposable?.dispose()
        loadDisposable = promotionsRepository.getPromotions(params.type, params.archived)
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { if (refresh) viewState.showRefreshing(true) else viewState.showLoading() }
            .doFinally { viewState.showRefreshing(false) }
            .subscribe(
                { list ->
                    promotions = list
                    // Entities are stored before mapping, so positions in both lists match one to
                    // one.
                    viewState.showPromotions(list.map(shortPromotionModelMapper::map))
                },
                { error ->
                    var description = resourceManager.getString(R.string.error_occurred)
                    // The generic message stays unless the handler supplies one through the
                    // callback.
                    errorHandler.proceed(error) { description = it }
                    viewState.showError(SimpleErrorModel(visible = true, description = description))
                }
            )
    }
}
