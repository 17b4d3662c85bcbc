/*
 * Turns the injected Retrofit into a LoginApi implementation through retrofit.create on each get()
 * call.
 */
package co.jalrovex.login.di.provider

import co.jalrovex.login.data.remote.LoginApi

import retrofit2.Retrofit

import javax.inject.Inject
import javax.inject.Provider

internal class LoginApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<LoginApi> {

    override fun get(): LoginApi = retrofit.create(LoginApi::class.java)
}
