/*
 * Fetches an onboarding of a given type from the server as a Maybe, and records per type whether
 * it has been seen. The record lives on the device in a storage named "onboarding", under keys
 * made of "shown_" plus the type name.
 */
package co.jalrovex.tokyo.onboarding.data

import co.jalrovex.tokyo.onboarding.data.remote.OnboardingApi
import co.jalrovex.tokyo.onboarding.data.remote.mapper.OnboardingEntityMapper
import co.jalrovex.tokyo.onboarding.domain.entities.OnboardingEntity
import co.jalrovex.tokyo.onboarding.domain.entities.OnboardingType
import co.jalrovex.tokyo.utils.data.local.LocalStorageFactory

import io.reactivex.Maybe

import retrofit2.Retrofit

import javax.inject.Inject

/**
 * The onboarding slides from the server, and which onboardings the user has already seen (kept on
 * the device).
 */
class OnboardingDataRepository @Inject constructor(
    retrofit: Retrofit,
    private val onboardingEntityMapper: OnboardingEntityMapper,
    localStorageFactory: LocalStorageFactory
) {

    private companion object {
        const val LOCAL_STORAGE_ONBOARDING = "onboarding"
        const val KEY_SHOWN_PREFIX = "shown_"
    }

    private val onboardingApi: OnboardingApi = retrofit.create(OnboardingApi::class.java)

    private val localStorage = localStorageFactory.getLocalStorage(LOCAL_STORAGE_ONBOARDING)

    /**
     * Empty when the server has no onboarding of [type].
     */
    fun getOnboarding(type: OnboardingType): Maybe<OnboardingEntity> {
        // The type is sent in lower case, so MAIN goes as "main". A null onboard completes the
        // Maybe empty, and network errors pass through as its error.
        return onboardingApi.getOnboarding(type.name.lowercase())
            .flatMapMaybe { result ->
                result.onboard
                    ?.let { Maybe.just(onboardingEntityMapper.map(it, type)) }
                    ?: Maybe.empty()
            }
    }

    fun isOnboardingShown(type: OnboardingType): Boolean {
        // For TOKINDER the key is "shown_TOKINDER". Because the default is 0, a type that was
        // never marked reads as not seen.
        return localStorage.getInt(KEY_SHOWN_PREFIX + type.name, 0) == 1
    }

    fun setOnboardingShown(type: OnboardingType) {
        // Stores 1, the only value isOnboardingShown accepts as seen.
        localStorage.put(KEY_SHOWN_PREFIX + type.name, 1)
    }
}
