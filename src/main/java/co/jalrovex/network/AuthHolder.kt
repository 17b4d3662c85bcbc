package co.jalrovex.network

import io.reactivex.Observable

/**
 * Keeps the auth token of the signed-in user. A null token means a guest.
 */
interface AuthHolder {
  var token: String?

  /**
   * Emits whether a token is held: the current state on subscription, then each change.
   */
  val authObservable: Observable<Boolean>
}
