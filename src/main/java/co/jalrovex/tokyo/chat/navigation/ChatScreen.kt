/*
 * A Cicerone screen that builds a ChatFragment for the chat type it was created with when the
 * router navigates to it.
 */
package co.jalrovex.tokyo.chat.navigation

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.chat.ui.chat.ChatFragment
import co.jalrovex.tokyo.profile_core.domain.entities.ChatType
import ru.terrakok.cicerone.android.support.SupportAppScreen

data class ChatScreen(
    private val type: ChatType
) : SupportAppScreen() {

    override fun getFragment(): Fragment = ChatFragment.newInstance(type)
}
