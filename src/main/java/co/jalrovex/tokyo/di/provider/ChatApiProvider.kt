/*
 * Asks the injected Retrofit to create a ChatApi implementation each time get() is called.
 */
package co.jalrovex.tokyo.di.provider

import co.jalrovex.tokyo.chat.data.remote.ChatApi

import retrofit2.Retrofit

import javax.inject.Inject
import javax.inject.Provider

class ChatApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<ChatApi> {
    override fun get(): ChatApi = retrofit.create(ChatApi::class.java)
}
