package co.jalrovex.network.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Names the shared SparseArray that caches the FeipGet annotation of each Retrofit method seen
 * (see FeipGetInterceptor).
 */
@Qualifier
@Retention(RUNTIME)
annotation class FeipGetRequests
