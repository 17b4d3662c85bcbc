/*
 * On first attach, reads the profile once, turns its card code into a square QR pixel array off
 * the UI thread, and shows it. A missing card code becomes an IllegalStateException carrying a
 * localized message. The error branch sends that message as a system message unchanged, while
 * other errors go through the error handler. Either failure closes the view.
 */
package co.jalrovex.tokyo.profile.presentation.bonuscard

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile_core.domain.QrPixelsGenerator
import co.jalrovex.tokyo.profile_core.domain.UserRepository

import io.reactivex.Single

import javax.inject.Inject

/**
 * Shows the user's bonus card number as a QR code for the cashier to scan. Without a card the
 * sheet closes with a message.
 */
class BonusCardPresenter @Inject constructor(
    private val userRepository: UserRepository,
    private val qrPixelsGenerator: QrPixelsGenerator,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val messageNotifier: SystemMessageNotifier
) : BasePresenter<BonusCardView>() {

    companion object {
        /**
         * Side of the square QR image in pixels. The same value goes as width and height to both
         * the generator and the view, so the view expects 512 × 512 = 262144 entries.
         */
        private const val QR_SIZE = 512
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading()
        userRepository.profileSingle()
            .flatMap { user ->
                val cardCode = user.cardCode
                    ?: return@flatMap Single.error<IntArray>(
                        IllegalStateException(resourceManager.getString(R.string.error_bonus_card_missing))
                    )
                qrPixelsGenerator.generateQrPixels(cardCode, QR_SIZE, QR_SIZE)
            }
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { pixels -> viewState.showQrCode(pixels, QR_SIZE, QR_SIZE) },
                { error ->
                    if (error is IllegalStateException) {
                        // Any IllegalStateException reaching this branch is treated as the
                        // missing-card case, and its message is shown as it is.
                        messageNotifier.send(error.message.orEmpty())
                    } else {
                        errorHandler.proceed(error) { messageNotifier.send(it) }
                    }
                    // Runs after both error kinds, so the sheet closes whether the card was
                    // missing or loading failed.
                    viewState.exit()
                }
            )
            .disposeOnDestroy()
    }
}
