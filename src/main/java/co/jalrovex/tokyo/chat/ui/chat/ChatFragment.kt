/*
 * Shows one chat and forwards its events to ChatPresenter. The chat type travels as the enum name
 * in the arguments and is bound into the Toothpick scope, where ChatPresenter gets it injected.
 * Messages go to a ChatController on a RecyclerView that stacks from the end, and scrolling up to
 * the top asks the presenter for older pages. View commands toggle the loader and error views,
 * scroll to the bottom, open the vacancy dialog or open links.
 */
package co.jalrovex.tokyo.chat.ui.chat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.tokyo.chat.R
import co.jalrovex.tokyo.chat.databinding.FragmentChatBinding
import co.jalrovex.tokyo.chat.presentation.chat.ChatPresenter
import co.jalrovex.tokyo.chat.presentation.chat.ChatView
import co.jalrovex.tokyo.chat.presentation.models.MessageModel
import co.jalrovex.tokyo.chat.ui.chat.adapter.ChatController
import co.jalrovex.tokyo.chat.ui.vacancy.CreateVacancyRespondDialog
import co.jalrovex.tokyo.profile_core.domain.entities.ChatType
import co.jalrovex.tokyo.resources.addSystemTopBottomPaddings
import moxy.ktx.moxyPresenter
import toothpick.Scope
import toothpick.ktp.binding.module

/**
 * One chat, newest messages at the bottom; scrolling to the top loads older ones.
 */
class ChatFragment : BaseFragment<FragmentChatBinding>(R.layout.fragment_chat), ChatView {

    override val bindingProvider: (View) -> FragmentChatBinding = FragmentChatBinding::bind

    /**
     * Created through the scope, so it receives the ChatType bound in installModules.
     */
    private val presenter by moxyPresenter { scope.getInstance(ChatPresenter::class.java) }

    /**
     * Built together with the fragment; its listeners reach the presenter only when a tap happens.
     */
    private val controller = ChatController(
        buttonClickListener = { presenter.onButtonClicked(it) },
        mapClickListener = { presenter.onMapMessageClicked() },
        vacancyClickListener = { presenter.onVacancyMessageClicked(it) }
    )

    companion object {
        private const val EXTRA_TYPE = "chat_type"

        fun newInstance(type: ChatType): ChatFragment = ChatFragment().apply {
            arguments = bundleOf(EXTRA_TYPE to type.name)
        }
    }

    override fun installModules(scope: Scope) {
        super.installModules(scope)
        // A missing argument fails on !!, and a name that is not a ChatType fails in valueOf.
        val type = ChatType.valueOf(requireArguments().getString(EXTRA_TYPE)!!)
        scope.installModules(module {
            bind(ChatType::class.java).toInstance(type)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.addSystemTopBottomPaddings()
        binding.toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
        binding.rvMessages.layoutManager = LinearLayoutManager(requireContext()).apply {
            // Items fill from the bottom, so a short chat sits at the bottom of the list.
            stackFromEnd = true
        }
        binding.rvMessages.setController(controller)
        binding.rvMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy < 0 is a scroll upward, and canScrollVertically(-1) being false means the top
                // is reached. This may fire on several events in a row, which the presenter's
                // running-request check absorbs.
                if (dy < 0 && !recyclerView.canScrollVertically(-1)) presenter.onScrolledToTop()
            }
        })
        binding.btnRetry.setOnClickListener { presenter.onRetryClicked() }
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun setTitle(title: String) {
        binding.toolbar.title = title
    }

    override fun showMessages(messages: List<MessageModel>) {
        controller.messages = messages
    }

    override fun showLoading(show: Boolean) {
        binding.pbLoading.isVisible = show
    }

    override fun showError(show: Boolean, message: String?) {
        binding.containerError.isVisible = show
        // The text is set even when the error is hidden, so hiding with a null message clears it.
        binding.tvError.text = message
    }

    override fun scrollToLastMessage() {
        // Posted, so the new models are in the adapter first.
        val recyclerView = binding.rvMessages
        recyclerView.post {
            val count = recyclerView.adapter?.itemCount ?: 0
            // With no items count - 1 would be -1, so nothing is scrolled.
            if (count > 0) recyclerView.scrollToPosition(count - 1)
        }
    }

    override fun showVacancyRespond(title: String) {
        CreateVacancyRespondDialog.newInstance(title)
            .show(childFragmentManager, CreateVacancyRespondDialog.TAG)
    }

    override fun openLink(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
        } catch (e: ActivityNotFoundException) {
            // When no app can handle the URL, the user gets a toast instead of a crash.
            showToast(getString(R.string.error_chat_link_not_opened))
        }
    }
}
