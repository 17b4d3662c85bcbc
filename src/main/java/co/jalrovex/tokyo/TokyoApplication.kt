/*
 * Starts the app's process-wide setup: onCreate turns on debug logging for debuggable builds,
 * installs the app-wide modules into the root Toothpick scope, then registers the notification
 * channels. The notification getters and provideServiceStateManager resolve their objects from
 * that scope on each call, so they depend on onCreate having installed the modules first.
 * openAppScope feeds the network module with the server address from serverPath and the version
 * data from buildInfo, both read once while the modules are built.
 */
package co.jalrovex.tokyo

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.pm.ApplicationInfo
import android.os.Build

import co.jalrovex.network.BuildInfo
import co.jalrovex.network.di.module.ErrorHandlerModule
import co.jalrovex.network.di.module.NetworkModule
import co.jalrovex.tky.ongoing_order.di.ServiceStateManagerProvider
import co.jalrovex.tky.ongoing_order.presentation.ServiceStateManager
import co.jalrovex.tky.ongoing_order.presentation.mapper.OngoingOrderStateMapper
import co.jalrovex.tokyo.advent.di.AdventModule
import co.jalrovex.tokyo.cart.di.CartModule
import co.jalrovex.tokyo.cart_core.domain.repository.NewOrdersRepository
import co.jalrovex.tokyo.catalog.di.CatalogModule
import co.jalrovex.tokyo.chat.di.module.ChatModule
import co.jalrovex.tokyo.core_notifications.NotificationChannelUtils
import co.jalrovex.tokyo.core_notifications.NotificationManagerProvider
import co.jalrovex.tokyo.core_notifications.TkyNotificationManager
import co.jalrovex.tokyo.core_notifications.data.NotificationStatusReporter
import co.jalrovex.tokyo.delivery_address.di.module.DeliveryAddressModule
import co.jalrovex.tokyo.di.module.AppModule
import co.jalrovex.tokyo.di.module.RepositoryModule
import co.jalrovex.tokyo.di.provider.ApiErrorParserProvider
import co.jalrovex.tokyo.di.provider.ApiThrowableMapperProvider
import co.jalrovex.tokyo.di.provider.ErrorHandlerProvider
import co.jalrovex.tokyo.di.provider.GsonProvider
import co.jalrovex.tokyo.di.provider.OkHttpProvider
import co.jalrovex.tokyo.profile.di.module.ProfileAreaModule
import co.jalrovex.tokyo.promotions.di.PromotionsModule
import co.jalrovex.tokyo.restaurants.di.RestaurantsModule

import timber.log.Timber

import toothpick.Scope
import toothpick.Toothpick

/**
 * Opens the app's root Toothpick scope ("app_scope") with every app-wide module, and creates the
 * notification channels. Services reach the notification helpers and the ongoing-order state
 * through this class.
 */
class TokyoApplication : Application(), NotificationManagerProvider, ServiceStateManagerProvider {

    /**
     * A getter, not a stored field: each read asks Toothpick for the scope named APP_SCOPE, which
     * hands back the scope opened in openAppScope; read before onCreate it would open an empty
     * scope with no bindings.
     */
    private val appScope: Scope
        get() = Toothpick.openScope(APP_SCOPE)

    /**
     * Resolved anew on each read; whether the same manager object comes back depends on how the
     * installed modules bind it. The next two getters work the same way.
     */
    override val notificationManager: TkyNotificationManager
        get() = appScope.getInstance(TkyNotificationManager::class.java)

    override val notificationStatusReporter: NotificationStatusReporter
        get() = appScope.getInstance(NotificationStatusReporter::class.java)

    override val notificationChannelUtils: NotificationChannelUtils
        get() = appScope.getInstance(NotificationChannelUtils::class.java)

    override fun onCreate() {
        super.onCreate()
        // Tests the debuggable bit of the installed app's flags, so release builds plant no tree
        // and every Timber call in them is dropped.
        if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            Timber.plant(Timber.DebugTree())
        }
        // Installed before anything reads from the scope, since the getters and
        // provideServiceStateManager look up their objects there.
        openAppScope()
        createNotificationChannels()
    }

    /**
     * Builds a new manager on every call, wired to the caller's controller; only the repository
     * and the order mapper come from the scope.
     */
    override fun provideServiceStateManager(
        serviceController: ServiceStateManager.ServiceController
    ): ServiceStateManager = ServiceStateManager(
        serviceController,
        appScope.getInstance(NewOrdersRepository::class.java),
        appScope.getInstance(OngoingOrderStateMapper::class.java)
    )

    private fun openAppScope() {
        // AppModule and RepositoryModule receive the application itself as their context; the
        // network module gets provider classes rather than instances, plus the address and version
        // computed here.
        Toothpick.openScope(APP_SCOPE).installModules(
            AppModule(this),
            NetworkModule(
                OkHttpProvider::class.java,
                GsonProvider::class.java,
                serverPath(),
                buildInfo()
            ),
            ErrorHandlerModule(
                ApiErrorParserProvider::class.java,
                ApiThrowableMapperProvider::class.java,
                ErrorHandlerProvider::class.java
            ),
            RepositoryModule(this),
            CatalogModule(),
            CartModule(),
            ChatModule(),
            DeliveryAddressModule(),
            AdventModule(),
            PromotionsModule(),
            ProfileAreaModule(),
            RestaurantsModule()
        )
    }

    /**
     * The REST server: the `tokyo.server_path` system property when set (tests and the start
     * command point it at the local stand-in), otherwise the server_path resource.
     */
    private fun serverPath(): String =
        System.getProperty(SERVER_PATH_PROPERTY)?.takeIf { it.isNotBlank() } ?: getString(R.string.server_path)

    /**
     * versionCode is deprecated from Android P on; it is read only on older versions, where
     * longVersionCode does not exist.
     */
    @Suppress("DEPRECATION")
    private fun buildInfo(): BuildInfo {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // longVersionCode is a Long; toInt keeps its low 32 bits, so a code such as 4051 stays
        // 4051 while any upper half set by versionCodeMajor is dropped.
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode.toInt()
        } else {
            packageInfo.versionCode
        }
        // versionName can be null in the package info; orEmpty passes an empty string instead.
        return BuildInfo(versionCode, packageInfo.versionName.orEmpty())
    }

    /**
     * The channels of text pushes (orders, news and promotions, the rest) and of the ongoing-order
     * card. Creating an existing channel again keeps the user's settings.
     */
    private fun createNotificationChannels() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Each Triple holds the string resource ids of a channel's id, visible name and
        // description, destructured in the lambda below.
        listOf(
            Triple(R.string.order_notifications_channel_id, R.string.order_notifications_channel_name, R.string.order_notifications_channel_description),
            Triple(R.string.ads_notifications_channel_id, R.string.ads_notifications_channel_name, R.string.ads_notifications_channel_description),
            Triple(R.string.default_notifications_channel_id, R.string.default_notifications_channel_name, R.string.default_notifications_channel_description)
        ).forEach { (id, name, description) ->
            manager.createNotificationChannel(
                NotificationChannel(getString(id), getString(name), NotificationManager.IMPORTANCE_DEFAULT).apply {
                    this.description = getString(description)
                }
            )
        }
        // The ongoing-order channel is created on its own, with the same default importance as the
        // text channels.
        manager.createNotificationChannel(
            NotificationChannel(
                getString(R.string.channel_id_ongoing_order),
                getString(R.string.channel_name_ongoing_order),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = getString(R.string.channel_description_ongoing_order)
            }
        )
    }

    companion object {
        /**
         * Public so other code can open the same root scope by name.
         */
        const val APP_SCOPE = "app_scope"
        /**
         * System property checked first by serverPath; a blank value counts as unset.
         */
        const val SERVER_PATH_PROPERTY = "tokyo.server_path"
    }
}
