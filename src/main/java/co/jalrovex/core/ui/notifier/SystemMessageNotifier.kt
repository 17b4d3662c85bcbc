package co.jalrovex.core.ui.notifier

import android.util.Log
import android.view.View
import android.widget.Toast
import co.jalrovex.core.ui.PopupMessageUiEntity
import co.jalrovex.core.ui.notifier.subscriber.PopupSubscriber
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * App-wide channel for short user-facing messages, sent from presenters and shown by whichever
 * screen subscribed last: while a dialog is subscribed, it shows them instead of the screen below,
 * and the screen below gets them again once the dialog's subscription is disposed. Messages sent
 * while nobody is subscribed are dropped.
 */
@Singleton
class SystemMessageNotifier @Inject constructor() {

    private sealed class Message {
        class Popup(val popup: PopupMessageUiEntity) : Message()
        class ToastMessage(val text: String) : Message()
    }

    private val messages = PublishSubject.create<Message>()

    // Live subscriptions, oldest first; a message goes to the last one only. Guarded by itself.
    private val subscribers = mutableListOf<Any>()

    /** An alert popup. */
    fun send(message: String) {
        messages.onNext(Message.Popup(PopupMessageUiEntity.AlertPopupMessage(message)))
    }

    fun error(message: String) {
        messages.onNext(Message.Popup(PopupMessageUiEntity.ErrorPopupMessage(message)))
    }

    fun done(message: String) {
        messages.onNext(Message.Popup(PopupMessageUiEntity.DonePopupMessage(message)))
    }

    fun sendToastMessage(message: String) {
        messages.onNext(Message.ToastMessage(message))
    }

    /**
     * Shows the messages on [rootView] on [scheduler] (the main thread) until the returned
     * Disposable is disposed: popups through [PopupSubscriber], toast messages as Toasts. [tag]
     * is the log tag if showing a message fails, which ends this subscription.
     */
    fun subscribe(scheduler: Scheduler, rootView: View, tag: String): Disposable {
        val token = Any()
        val popupSubscriber = PopupSubscriber(rootView)
        synchronized(subscribers) { subscribers.add(token) }
        return messages
            .filter { synchronized(subscribers) { subscribers.lastOrNull() === token } }
            .observeOn(scheduler)
            .doFinally { synchronized(subscribers) { subscribers.remove(token) } }
            .subscribe(
                { message ->
                    when (message) {
                        is Message.ToastMessage ->
                            Toast.makeText(rootView.context, message.text, Toast.LENGTH_SHORT).show()
                        is Message.Popup ->
                            if (!message.popup.skipIfDetached || rootView.isAttachedToWindow) {
                                popupSubscriber.accept(message.popup)
                            }
                    }
                },
                { error -> Log.e(tag, "Could not show a system message", error) }
            )
    }
}
