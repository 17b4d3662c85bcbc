package co.jalrovex.tokyo.restaurants.di

import co.jalrovex.core_location.domain.usecase.CalculateDistanceUseCase
import co.jalrovex.tokyo.restaurants.data.BookingDataRepository
import co.jalrovex.tokyo.restaurants.data.RestaurantsDataRepository
import co.jalrovex.tokyo.restaurants.data.remote.BookingApi
import co.jalrovex.tokyo.restaurants.data.remote.RestaurantsApi
import co.jalrovex.tokyo.restaurants.di.provider.BookingApiProvider
import co.jalrovex.tokyo.restaurants.di.provider.RestaurantsApiProvider
import co.jalrovex.tokyo.restaurants.domain.BookingRepository
import co.jalrovex.tokyo.restaurants.navigation.RestaurantsScreenFactoryImpl
import co.jalrovex.tokyo.restaurants_core.domain.RestaurantsRepository
import co.jalrovex.tokyo.restaurants_core.domain.usecase.SelectRestaurantUseCase
import co.jalrovex.tokyo.restaurants_core.domain.usecase.SelectRestaurantUseCaseImpl
import co.jalrovex.tokyo.restaurants_core.navigation.RestaurantsScreenFactory
import toothpick.config.Module

/**
 * App-scope bindings of the restaurants feature (installed in "app_scope" next to the network
 * module, whose Retrofit the APIs are built with).
 */
class RestaurantsModule : Module() {

    init {
        bind(RestaurantsApi::class.java).toProvider(RestaurantsApiProvider::class.java).providesSingleton()
        bind(BookingApi::class.java).toProvider(BookingApiProvider::class.java).providesSingleton()

        // One cache of restaurants for the app.
        bind(RestaurantsRepository::class.java).to(RestaurantsDataRepository::class.java).singleton()
        // One instance, so the booking form and its time picker share the picked date and time.
        bind(BookingRepository::class.java).to(BookingDataRepository::class.java).singleton()

        // The app-wide pickup restaurant; the checkout flow binds its own in its scope.
        bind(SelectRestaurantUseCase::class.java).to(SelectRestaurantUseCaseImpl::class.java)

        bind(RestaurantsScreenFactory::class.java).to(RestaurantsScreenFactoryImpl::class.java)

        // The distance use case has no injectable constructor; the restaurant mappers need it.
        bind(CalculateDistanceUseCase::class.java).toInstance(CalculateDistanceUseCase())
    }
}
