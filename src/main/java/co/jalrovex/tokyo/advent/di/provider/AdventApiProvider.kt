/*
 * Supplies AdventApi by asking the injected Retrofit instance to create an implementation each
 * time get is called.
 */
package co.jalrovex.tokyo.advent.di.provider

import co.jalrovex.tokyo.advent.data.remote.AdventApi
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

class AdventApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<AdventApi> {

    override fun get(): AdventApi = retrofit.create(AdventApi::class.java)
}
