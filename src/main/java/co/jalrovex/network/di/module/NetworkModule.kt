/*
 * Registers the networking graph. Build info and the server path are bound as fixed instances, and
 * a preferences-backed auth holder as a singleton. Retrofit, OkHttp and Gson are singletons built
 * by providers, with the caller choosing the OkHttp and Gson providers.
 */
package co.jalrovex.network.di.module

import android.util.SparseArray
import co.jalrovex.network.AuthHolder
import co.jalrovex.network.BuildInfo
import co.jalrovex.network.PrefsAuthHolder
import co.jalrovex.network.di.FeipGetRequests
import co.jalrovex.network.di.ServerPath
import co.jalrovex.network.di.provider.RetrofitProvider
import com.google.gson.Gson
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import toothpick.config.Module

class NetworkModule(
  okHttpProvider: Class<out Provider<out OkHttpClient>>,
  gsonProvider: Class<out Provider<out Gson>>,
  serverPath: String,
  buildInfo: BuildInfo
) : Module() {
  init {
    bind(BuildInfo::class.java).toInstance(buildInfo)

    // One empty SparseArray is bound under this name, so every injection point asking for it gets
    // the same instance.
    bind(SparseArray::class.java).withName(FeipGetRequests::class.java)
      .toInstance(SparseArray<Any>())

    bind(AuthHolder::class.java).to(PrefsAuthHolder::class.java).singleton()

    bind(String::class.java).withName(ServerPath::class.java)
      .toInstance(serverPath)

    // Retrofit's provider is fixed here rather than chosen by the caller.
    bind(Retrofit::class.java).toProvider(RetrofitProvider::class.java)
      .providesSingleton()

    bind(OkHttpClient::class.java).toProvider(okHttpProvider)
      .providesSingleton()

    bind(Gson::class.java).toProvider(gsonProvider)
      .providesSingleton()
  }
}
