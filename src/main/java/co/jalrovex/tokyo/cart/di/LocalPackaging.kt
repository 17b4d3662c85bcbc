/*
 * Declares a runtime-retained qualifier annotation for telling apart injected bindings.
 */
package co.jalrovex.tokyo.cart.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Qualifier
@Retention(RUNTIME)
annotation class LocalPackaging
