/*
 * Registers the app-scope bindings in Toothpick when the module is built with the application
 * context. It creates the root Cicerone and a second Cicerone whose FlowRouter is built on the
 * root router, binds both routers and both navigator holders, and maps helper interfaces to their
 * app implementations. The APIs and analytics come from provider classes whose bindings provide
 * singletons, so each of those objects is built once per scope.
 */
package co.jalrovex.tokyo.di.module

import android.content.Context

import captcha.StandInCaptcha
import co.jalrovex.cctpayment.PaymentScreenLauncher
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.tky.analytics.Analytics
import co.jalrovex.tokyo.InAppUpdatesManagerImpl
import co.jalrovex.tokyo.catalog.data.remote.api.CatalogApi
import co.jalrovex.tokyo.cart.data.remote.api.OrderApi
import co.jalrovex.tokyo.chat.data.remote.ChatApi
import co.jalrovex.tokyo.city.data.remote.CityApi
import co.jalrovex.tokyo.core_notifications.NotificationChannelUtils
import co.jalrovex.tokyo.core_notifications.TkyNotificationManager
import co.jalrovex.tokyo.core_notifications.data.remote.NotificationApi
import co.jalrovex.tokyo.data.GsonParser
import co.jalrovex.tokyo.data.file.AndroidFileDataSource
import co.jalrovex.tokyo.data.file.AndroidImageCompressor
import co.jalrovex.tokyo.di.provider.AppAnalyticsProvider
import co.jalrovex.tokyo.di.provider.CatalogApiProvider
import co.jalrovex.tokyo.di.provider.ChatApiProvider
import co.jalrovex.tokyo.di.provider.CityApiProvider
import co.jalrovex.tokyo.di.provider.NotificationApiProvider
import co.jalrovex.tokyo.di.provider.OrderApiProvider
import co.jalrovex.tokyo.di.provider.ProfileApiProvider
import co.jalrovex.tokyo.profile.data.remote.ProfileApi
import co.jalrovex.tokyo.system.InAppUpdatesManager
import co.jalrovex.tokyo.system.TkyNotificationChannelUtils
import co.jalrovex.tokyo.system.TkyNotificationManagerImpl
import co.jalrovex.tokyo.utils.data.JsonParser
import co.jalrovex.tokyo.utils.data.file.FileDataSource
import co.jalrovex.tokyo.utils.data.file.ImageCompressor
import co.jalrovex.tokyo.utils.navigation.InAppLinkPublisher
import co.jalrovex.tokyo.utils.system.captcha.CaptchaVerifier

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

import toothpick.config.Module

/**
 * The app-wide bindings of the app scope: the application Context, the root navigation, the
 * shared APIs and the app's implementations of the helper interfaces.
 */
internal class AppModule(context: Context) : Module() {

    init {
        // Injected constructors that take a Context, such as AppAnalyticsProvider's, receive this
        // one.
        bind(Context::class.java).toInstance(context)

        // The root navigation: AppActivity's navigator carries out the commands of both the root
        // Router (what flows call startFlow/finishFlow on) and the FlowRouter of screens shown at
        // the root (update required, test screen).
        val cicerone = Cicerone.create()
        // The root router and its navigator holder belong together: a navigator set on this holder
        // receives this router's commands.
        bind(Router::class.java).toInstance(cicerone.router)
        bind(NavigatorHolder::class.java).toInstance(cicerone.navigatorHolder)
        val rootFlowCicerone = Cicerone.create(FlowRouter(cicerone.router))
        bind(FlowRouter::class.java).toInstance(rootFlowCicerone.router)
        // Named because the unnamed NavigatorHolder binding above already belongs to the root
        // Cicerone; injection points must ask for this name to get the flow's holder.
        bind(NavigatorHolder::class.java).withName(ROOT_FLOW_NAVIGATOR_HOLDER)
            .toInstance(rootFlowCicerone.navigatorHolder)

        // Singleton so every injector shares one publisher instance.
        bind(InAppLinkPublisher::class.java).singleton()

        // One launcher, attached to AppActivity, opens the payment pages of the checkout.
        bind(PaymentScreenLauncher::class.java).toInstance(PaymentScreenLauncher())

        // GsonParser is bound as a singleton, so all JSON parsing shares one instance.
        bind(JsonParser::class.java).to(GsonParser::class.java).singleton()
        // Without singleton(), each injection of these two gets a new instance.
        bind(FileDataSource::class.java).to(AndroidFileDataSource::class.java)
        bind(ImageCompressor::class.java).to(AndroidImageCompressor::class.java)

        // Singleton: it holds the activity's update listener.
        bind(InAppUpdatesManager::class.java).to(InAppUpdatesManagerImpl::class.java).singleton()

        bind(NotificationChannelUtils::class.java).to(TkyNotificationChannelUtils::class.java).singleton()
        bind(TkyNotificationManager::class.java).to(TkyNotificationManagerImpl::class.java).singleton()
        // providesSingleton makes Toothpick call the provider once and reuse its result, so this
        // API, like the ones below, is created by Retrofit only once in this scope.
        bind(NotificationApi::class.java).toProvider(NotificationApiProvider::class.java).providesSingleton()

        // One Analytics object for the whole app, built by AppAnalyticsProvider.
        bind(Analytics::class.java).toProvider(AppAnalyticsProvider::class.java).providesSingleton()

        bind(CaptchaVerifier::class.java).toInstance(StandInCaptcha)

        // All five of these APIs come from the scope's Retrofit instance, which their providers
        // inject.
        bind(CatalogApi::class.java).toProvider(CatalogApiProvider::class.java).providesSingleton()
        bind(ChatApi::class.java).toProvider(ChatApiProvider::class.java).providesSingleton()
        bind(CityApi::class.java).toProvider(CityApiProvider::class.java).providesSingleton()
        bind(OrderApi::class.java).toProvider(OrderApiProvider::class.java).providesSingleton()
        bind(ProfileApi::class.java).toProvider(ProfileApiProvider::class.java).providesSingleton()
    }

    companion object {
        /**
         * Names the NavigatorHolder of the root FlowRouter.
         */
        const val ROOT_FLOW_NAVIGATOR_HOLDER = "root_flow_navigator_holder"
    }
}
