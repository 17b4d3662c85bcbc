/*
 * Shows the chat list and forwards every user action to ChatsListPresenter. The presenter calls
 * back the show methods, and showChats hands the list to ChatsListController, which rebuilds the
 * rows. Loading, error and pull-to-refresh states each toggle their own view.
 */
package co.jalrovex.tokyo.chat.ui.chatslist

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.tokyo.chat.R
import co.jalrovex.tokyo.chat.databinding.FragmentChatsListBinding
import co.jalrovex.tokyo.chat.presentation.chatslist.ChatsListPresenter
import co.jalrovex.tokyo.chat.presentation.chatslist.ChatsListView
import co.jalrovex.tokyo.chat.presentation.models.ChatModel
import co.jalrovex.tokyo.chat.ui.chatslist.adapter.ChatsListController
import co.jalrovex.tokyo.resources.addSystemTopPadding
import moxy.ktx.moxyPresenter

/**
 * The user's chats; a tap opens one, swiping a row reveals mute and pin.
 */
class ChatsListFragment : BaseFragment<FragmentChatsListBinding>(R.layout.fragment_chats_list),
    ChatsListView {

    override val bindingProvider: (View) -> FragmentChatsListBinding = FragmentChatsListBinding::bind

    private val presenter by moxyPresenter { scope.getInstance(ChatsListPresenter::class.java) }

    /**
     * The listeners read presenter only when a row is tapped, so the controller can be built
     * together with the fragment, before the presenter exists.
     */
    private val controller = ChatsListController(
        clickListener = { presenter.onChatClicked(it) },
        muteClickListener = { presenter.onMuteClicked(it) },
        pinClickListener = { presenter.onPinClicked(it) }
    )

    companion object {
        fun newInstance(): ChatsListFragment = ChatsListFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.addSystemTopPadding()
        // No rows appear until showChats gives the controller a list.
        binding.rvChats.setController(controller)
        binding.swipeRefresh.setOnRefreshListener { presenter.onRefresh() }
        binding.btnRetry.setOnClickListener { presenter.onRetryClicked() }
    }

    override fun showChats(chats: List<ChatModel>) {
        // The controller's setter requests a model build, so assigning the list is all it takes.
        controller.chats = chats
    }

    override fun showLoading(show: Boolean) {
        binding.pbLoading.isVisible = show
    }

    override fun showError(show: Boolean, message: String?) {
        binding.containerError.isVisible = show
        // The text is set even when hidden; a null message leaves it empty.
        binding.tvError.text = message
    }

    override fun showRefresh(show: Boolean) {
        binding.swipeRefresh.isRefreshing = show
    }
}
