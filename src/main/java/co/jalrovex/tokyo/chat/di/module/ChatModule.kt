package co.jalrovex.tokyo.chat.di.module

import co.jalrovex.tokyo.chat.data.ChatDataRepository
import co.jalrovex.tokyo.profile_core.domain.ChatRepository
import toothpick.config.Module

/**
 * App-wide chat bindings, for the app scope (which also binds ChatApi).
 */
class ChatModule : Module() {

    init {
        bind(ChatRepository::class.java).to(ChatDataRepository::class.java).singleton()
    }
}
