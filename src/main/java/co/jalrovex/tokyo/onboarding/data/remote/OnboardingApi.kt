package co.jalrovex.tokyo.onboarding.data.remote

import co.jalrovex.tokyo.onboarding.data.remote.models.OnboardingResultNetworkModel

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface OnboardingApi {

    /**
     * "onboard" is null when there is no onboarding of that type.
     */
    @GET("api/onboarding")
    fun getOnboarding(
        @Query("type") type: String
    ): Single<OnboardingResultNetworkModel>
}
