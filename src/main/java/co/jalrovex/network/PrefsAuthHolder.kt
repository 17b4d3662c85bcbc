package co.jalrovex.network

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Keeps the token in its own SharedPreferences file, so it survives restarts. Bound as a singleton
 * in NetworkModule; the scope must provide a Context.
 */
class PrefsAuthHolder @Inject constructor(context: Context) : AuthHolder {

  private val prefs: SharedPreferences =
    context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

  private val authSubject: BehaviorSubject<Boolean> =
    BehaviorSubject.createDefault(prefs.getString(KEY_TOKEN, null) != null)

  override var token: String?
    get() = prefs.getString(KEY_TOKEN, null)
    set(value) {
      synchronized(this) {
        val editor = prefs.edit()
        if (value == null) editor.remove(KEY_TOKEN) else editor.putString(KEY_TOKEN, value)
        editor.apply()

        // Only a change of state is emitted; replacing one token with another emits nothing.
        val isAuthorized = value != null
        if (authSubject.value != isAuthorized) authSubject.onNext(isAuthorized)
      }
    }

  override val authObservable: Observable<Boolean> = authSubject.hide()

  companion object {
    private const val PREFS_NAME = "auth_holder"
    private const val KEY_TOKEN = "token"
  }
}
