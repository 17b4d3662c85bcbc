package co.jalrovex.network.di.provider

import android.util.SparseArray
import co.jalrovex.network.di.FeipGetRequests
import co.jalrovex.network.di.ServerPath
import co.jalrovex.network.interceptor.FeipGetInterceptor
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's Retrofit on the server path (a trailing slash is added if missing, since the
 * APIs use relative paths). The given OkHttpClient is extended, not changed: its copy also runs a
 * FeipGetInterceptor, after the client's own interceptors.
 */
class RetrofitProvider @Inject constructor(
  private val okHttpClient: OkHttpClient,
  private val gson: Gson,
  @ServerPath private val serverPath: String,
  @FeipGetRequests private val feipGetRequests: SparseArray<Any>
) : Provider<Retrofit> {

  override fun get(): Retrofit {
    val client = okHttpClient.newBuilder()
      .addInterceptor(FeipGetInterceptor(feipGetRequests))
      .build()

    val baseUrl = if (serverPath.endsWith("/")) serverPath else "$serverPath/"

    return Retrofit.Builder()
      .baseUrl(baseUrl)
      .client(client)
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .addConverterFactory(GsonConverterFactory.create(gson))
      .build()
  }
}
