/*
 * Rx Consumer that turns each incoming popup message into an alert, done, error or info popup on
 * the given root view, passing along the message text and title.
 */
package co.jalrovex.core.ui.notifier.subscriber

import android.view.View
import co.jalrovex.core.ui.PopupMessageTypeUiEntity
import co.jalrovex.core.ui.PopupMessageUiEntity
import co.jalrovex.core.ui.popup.Popup
import io.reactivex.functions.Consumer

class PopupSubscriber(
    private val rootView: View
) : Consumer<PopupMessageUiEntity> {

    override fun accept(value: PopupMessageUiEntity) {
        // Any type outside these four falls to the empty branch and shows nothing.
        when (value.type) {
            PopupMessageTypeUiEntity.ALERT -> Popup.alert(rootView, value.message, value.title)

            PopupMessageTypeUiEntity.DONE -> Popup.done(rootView, value.message, value.title)

            PopupMessageTypeUiEntity.ERROR -> Popup.error(rootView, value.message, value.title)

            PopupMessageTypeUiEntity.INFO -> Popup.info(rootView, value.message, value.title)

            else -> { }
        }
    }
}
