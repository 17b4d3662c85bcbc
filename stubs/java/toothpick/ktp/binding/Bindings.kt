// Stand-in for Toothpick's KTP binding DSL (not served by a registry): only the members this app calls, written from its callers, over toothpick-runtime 3.1.0.
package toothpick.ktp.binding

import javax.inject.Provider
import kotlin.reflect.KClass
import toothpick.config.Binding
import toothpick.config.Module

/** Builds a [Module] from the bindings declared in [bindings]. */
fun module(bindings: KtpModule.() -> Unit): Module = KtpModule().apply(bindings)

/**
 * Receiver of [module]. The Kotlin-style `bind` overloads are members, so they resolve without
 * an import; `bind(X::class.java)` is [Module]'s own.
 */
class KtpModule : Module() {
    inline fun <reified T : Any> bind(): CanBeNamed<T> = CanBeNamed(bind(T::class.java))

    fun <T : Any> bind(key: KClass<T>): CanBeNamed<T> = CanBeNamed(bind(key.java))
}

/** The same on any [Module] (the one form that callers import). */
inline fun <reified T : Any> Module.bind(): CanBeNamed<T> = CanBeNamed(bind(T::class.java))

/** A binding of a key class, taking Kotlin classes (members, so `.to(X::class)` is never Kotlin's Pair). */
class CanBeNamed<T : Any>(private val binding: Binding<T>.CanBeNamed) {
    fun toInstance(instance: T) = binding.toInstance(instance)

    infix fun to(implementation: KClass<out T>) = binding.to(implementation.java)

    fun toProvider(provider: KClass<out Provider<out T>>) = binding.toProvider(provider.java)
}
