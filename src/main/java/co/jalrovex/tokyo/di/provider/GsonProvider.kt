/*
 * Supplies a Gson with the default configuration, new on each get().
 */
package co.jalrovex.tokyo.di.provider

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import javax.inject.Inject
import javax.inject.Provider

class GsonProvider @Inject constructor() : Provider<Gson> {
    override fun get(): Gson = GsonBuilder().create()
}
