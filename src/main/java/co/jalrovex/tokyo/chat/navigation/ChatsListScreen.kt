package co.jalrovex.tokyo.chat.navigation

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.chat.ui.chatslist.ChatsListFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The user's chats, the first screen of the chats tab.
 */
object ChatsListScreen : SupportAppScreen() {

    override fun getFragment(): Fragment = ChatsListFragment.newInstance()
}
