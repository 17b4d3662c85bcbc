/*
 * Loads one text page, chosen by the injected type, when the first view attaches and again on
 * retry. It turns each part's HTML into formatted text and reports loading, the parts or an error
 * message to the view, while back leaves through the flow router.
 */
package co.jalrovex.tokyo.info.presentation.info_page

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.info.data.InfoPagesDataRepository
import co.jalrovex.tokyo.info.domain.entities.InfoPageType
import co.jalrovex.tokyo.info.presentation.HtmlFormatter
import co.jalrovex.tokyo.info.presentation.models.InfoPagePartModel

import javax.inject.Inject

internal class InfoPagePresenter @Inject constructor(
    private val type: InfoPageType,
    private val router: FlowRouter,
    private val infoPagesRepository: InfoPagesDataRepository,
    private val htmlFormatter: HtmlFormatter,
    private val errorHandler: ErrorHandler
) : BasePresenter<InfoPageView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPage()
    }

    fun onRetryClicked() {
        loadPage()
    }

    fun onBackPressed() {
        router.exit()
    }

    private fun loadPage() {
        // The loader is shown first, so a retry after an error replaces the error with the loader.
        viewState.showLoading()
        infoPagesRepository.getInfoPage(type)
            .map { parts ->
                parts.map { InfoPagePartModel(title = it.title, description = htmlFormatter.format(it.text)) }
            }
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { viewState.showParts(it) },
                { error -> errorHandler.proceed(error) { viewState.showError(it) } }
            )
            .disposeOnDestroy()
    }
}
