/*
 * Loads one promotion's details for the id bound in its scope and moves the view through loading,
 * error and content states. The repository result is mapped to the display model and handed to the
 * view. A failure becomes an error model whose retry runs the same load again. Only one request is
 * kept alive at a time through loadDisposable, which is also dropped when the presenter is
 * destroyed.
 */
package co.jalrovex.tokyo.promotions.presentation.promotion

import co.jalrovex.core.mvp.PrimitiveWrapper
import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.promotions.R
import co.jalrovex.tokyo.promotions.domain.PromotionsRepository
import co.jalrovex.tokyo.promotions.presentation.mapper.PromotionDetailsModelMapper
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class PromotionDetailsPresenter @Inject constructor(
    private val promotionId: PrimitiveWrapper<Long>,
    private val promotionsRepository: PromotionsRepository,
    private val promotionDetailsModelMapper: PromotionDetailsModelMapper,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val router: FlowRouter
) : BasePresenter<PromotionDetailsView>() {

    /**
     * Subscription of the request in flight; null until the first load.
     */
    private var loadDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPromotion()
    }

    override fun onDestroy() {
        loadDisposable?.dispose()
        super.onDestroy()
    }

    fun onRetryClicked() {
        loadPromotion()
    }

    fun onBackPressed() {
        router.exit()
    }

    private fun loadPromotion() {
        // Disposing the previous request first means a slow earlier response cannot overwrite the
        // state of a retry.
        loadDisposable?.dispose()
        loadDisposable = promotionsRepository.getPromotionDetails(promotionId.value)
            .map(promotionDetailsModelMapper::map)
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showLoading() }
            .subscribe(
                viewState::showPromotion,
                { error ->
                    var description = resourceManager.getString(R.string.error_occurred)
                    // The generic text stays unless the handler reports its own description
                    // through the callback.
                    errorHandler.proceed(error) { description = it }
                    viewState.showError(SimpleErrorModel(visible = true, description = description))
                }
            )
    }
}
