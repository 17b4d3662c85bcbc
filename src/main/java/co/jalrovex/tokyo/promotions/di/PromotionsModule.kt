package co.jalrovex.tokyo.promotions.di

import co.jalrovex.tokyo.promotions.data.PromotionsDataRepository
import co.jalrovex.tokyo.promotions.data.remote.PromotionsApi
import co.jalrovex.tokyo.promotions.di.provider.PromotionsApiProvider
import co.jalrovex.tokyo.promotions.domain.PromotionsRepository
import toothpick.config.Module

/**
 * App-scope bindings of the promotions feature (installed in "app_scope" next to the network
 * module).
 */
class PromotionsModule : Module() {

    init {
        bind(PromotionsApi::class.java).toProvider(PromotionsApiProvider::class.java).providesSingleton()
        bind(PromotionsRepository::class.java).to(PromotionsDataRepository::class.java)
    }
}
