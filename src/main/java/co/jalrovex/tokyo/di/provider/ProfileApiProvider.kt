/*
 * Creates ProfileApi from the injected Retrofit; under AppModule's providesSingleton binding it is
 * built once per scope.
 */
package co.jalrovex.tokyo.di.provider

import co.jalrovex.tokyo.profile.data.remote.ProfileApi

import retrofit2.Retrofit

import javax.inject.Inject
import javax.inject.Provider

class ProfileApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<ProfileApi> {
    override fun get(): ProfileApi = retrofit.create(ProfileApi::class.java)
}
