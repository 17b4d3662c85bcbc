package co.jalrovex.tokyo.chat.di.module

import co.jalrovex.tokyo.TokyoApplication
import co.jalrovex.tokyo.chat.data.ChatDataRepository
import co.jalrovex.tokyo.profile_core.domain.ChatRepository
import javax.inject.Provider
import toothpick.Toothpick
import toothpick.config.Module

/**
 * App-wide chat bindings, for the app scope (which also binds ChatApi).
 */
class ChatModule : Module() {

    init {
        // The app scope's one ChatDataRepository (a root-scope @Singleton), which the chat
        // presenters inject by its class: a class binding would create a second instance.
        bind(ChatRepository::class.java).toProviderInstance(Provider<ChatRepository> {
            Toothpick.openScope(TokyoApplication.APP_SCOPE).getInstance(ChatDataRepository::class.java)
        })
    }
}
