/*
 * Runs the chats list as a state machine. Each public call and each load result goes to the
 * current State object. That object decides whether to act, replaces currentState and tells the
 * ViewController what to show or hide. loadChats subscribes to a fresh Single from requestFactory
 * and sends its success or error to whichever state is current when the result arrives. restart
 * must come first, because the initial Empty state reacts only to restart.
 */
package co.jalrovex.tokyo.chat.presentation.chatslist

import co.jalrovex.tokyo.chat.domain.entities.ChatEntity
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import toothpick.InjectConstructor

@InjectConstructor
class ChatsListState(
    private val requestFactory: () -> Single<List<ChatEntity>>,
    private val viewController: ViewController
) {

    /**
     * The subscription of the load in flight. It is disposed before each new load and on release,
     * so a stale result cannot reach a newer state.
     */
    private var disposable: Disposable? = null
    private var currentState: State = Empty()

    fun restart() {
        currentState.restart()
    }

    fun refresh() {
        currentState.refresh()
    }

    fun release() {
        disposable?.dispose()
        currentState = Released()
    }

    private fun loadChats() {
        disposable?.dispose()
        requestFactory()
            .subscribe(
                { rows -> currentState.newData(rows) },
                { error -> currentState.fail(error) }
            )
            .also { disposable = it }
    }

    /**
     * Every callback defaults to a no-op, so each state overrides only the events it accepts. For
     * example, Loading ignores restart and refresh, so repeated calls during a load never start a
     * second request.
     */
    interface State {

        fun restart() = Unit

        fun refresh() = Unit

        fun newData(chats: List<ChatEntity>) = Unit

        fun fail(error: Throwable) = Unit

        fun release() = Unit
    }

    interface ViewController {

        fun showData(show: Boolean, data: List<ChatEntity>)

        fun showError(show: Boolean, error: Throwable? = null)

        fun showLoading(show: Boolean)

        fun showRefresh(show: Boolean)

        fun showErrorPopup(error: Throwable)
    }

    /**
     * The terminal state keeps every no-op, so nothing changes the view after release.
     */
    private inner class Released : State

    private inner class Empty : State {

        override fun restart() {
            currentState = Loading()
            viewController.showLoading(true)
            loadChats()
        }
    }

    private inner class Loading : State {

        override fun newData(chats: List<ChatEntity>) {
            currentState = Success()
            viewController.showData(true, chats)
            viewController.showLoading(false)
        }

        override fun fail(error: Throwable) {
            currentState = Error()
            viewController.showLoading(false)
            viewController.showError(true, error)
        }

        override fun release() {
            this@ChatsListState.release()
        }
    }

    private inner class Success : State {

        override fun restart() {
            currentState = Loading()
            viewController.showData(false, emptyList())
            viewController.showLoading(true)
            loadChats()
        }

        override fun refresh() {
            currentState = SuccessRefresh()
            viewController.showRefresh(true)
            loadChats()
        }
    }

    private inner class SuccessRefresh : State {

        override fun newData(chats: List<ChatEntity>) {
            currentState = Success()
            viewController.showRefresh(false)
            viewController.showData(true, chats)
        }

        /**
         * A failed refresh keeps the list already on screen and goes back to Success. It reports
         * the error as a popup rather than the full error view.
         */
        override fun fail(error: Throwable) {
            currentState = Success()
            viewController.showRefresh(false)
            viewController.showErrorPopup(error)
        }

        override fun release() {
            this@ChatsListState.release()
        }
    }

    private inner class Error : State {

        override fun restart() {
            currentState = Loading()
            viewController.showError(false)
            viewController.showLoading(true)
            loadChats()
        }
    }
}
