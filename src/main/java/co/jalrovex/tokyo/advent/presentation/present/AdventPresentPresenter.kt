/*
 * Drives the present screen from AdventPresentParams. The first attach either opens the cell or
 * fetches its present, maps the entity to PresentDetailsUiModel, and shows a Loading state
 * followed by a Content state. The mapped present is kept so the promocode and action taps can use
 * it. Until it arrives, the promocode tap does nothing and the action tap only leaves the screen.
 */
package co.jalrovex.tokyo.advent.presentation.present

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.advent.domain.AdventRepository
import co.jalrovex.tokyo.advent.presentation.mappers.AdventPresentEntityMapper
import co.jalrovex.tokyo.advent.presentation.models.PresentDetailsUiModel
import co.jalrovex.tokyo.utils.domain.entities.InAppLinkEntity
import co.jalrovex.tokyo.utils.navigation.InAppLinkPublisher
import javax.inject.Inject

/**
 * A present of the advent calendar. Today's cell is opened first; a failed load is reported and
 * leaves the screen. The action button leads to what the present is for: the category or the
 * product of a discount, otherwise back to the calendar.
 */
internal class AdventPresentPresenter @Inject constructor(
    private val params: AdventPresentParams,
    private val adventRepository: AdventRepository,
    private val adventPresentEntityMapper: AdventPresentEntityMapper,
    private val inAppLinkPublisher: InAppLinkPublisher,
    private val errorHandler: ErrorHandler,
    private val messageNotifier: SystemMessageNotifier,
    private val router: FlowRouter
) : BasePresenter<AdventPresentView>() {

    /**
     * Null until the load succeeds; read by the promocode and action handlers.
     */
    private var present: PresentDetailsUiModel? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // params.open selects openPresent for today's unopened cell and getPresent for a cell
        // opened earlier.
        val request = if (params.open) {
            adventRepository.openPresent(params.cellId)
        } else {
            adventRepository.getPresent(params.cellId)
        }
        request
            .map(adventPresentEntityMapper::map)
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showState(AdventPresentState.Loading) }
            .subscribe(
                {
                    present = it
                    viewState.showState(AdventPresentState.Content(it))
                },
                { error ->
                    errorHandler.proceed(error) { messageNotifier.send(it) }
                    router.exit()
                }
            ).disposeOnDestroy()
    }

    fun onPromocodeClicked() {
        (present as? PresentDetailsUiModel.Coupon)?.let { viewState.copyPromocode(it.promocode) }
    }

    fun onActionClicked() {
        // The local val reads the property once, so the branches can smart-cast it.
        when (val present = present) {
            is PresentDetailsUiModel.Coupon.CategoryDiscount ->
                inAppLinkPublisher.publishInAppLink(InAppLinkEntity.CatalogCategory(present.categoryId.toLong()))

            is PresentDetailsUiModel.Coupon.ProductDiscount ->
                inAppLinkPublisher.publishInAppLink(InAppLinkEntity.Product(present.productId))

            else -> Unit
        }
        // Every action tap leaves the screen, whether or not a link was published.
        router.exit()
    }

    fun onBackPressed() {
        router.exit()
    }
}
