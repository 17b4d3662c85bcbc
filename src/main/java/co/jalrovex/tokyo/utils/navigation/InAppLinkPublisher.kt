package co.jalrovex.tokyo.utils.navigation

import co.jalrovex.tokyo.utils.Optional
import co.jalrovex.tokyo.utils.domain.entities.InAppLinkEntity

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

/**
 * Passes in-app links (from pushes, banners, ...) to the screens that open them. The last link
 * stays pending until a screen marks it handled, so a screen that subscribes later still gets it.
 * Bound once in the app scope.
 */
class InAppLinkPublisher @Inject constructor() {

    private val linkSubject = BehaviorSubject.createDefault(Optional.empty<InAppLinkEntity>())

    val inAppLinkObservable: Observable<InAppLinkEntity>
        get() = linkSubject
            .filter { it.orElseGet { null } != null }
            .map { it.orElseGet { null }!! }

    fun publishInAppLink(link: InAppLinkEntity) {
        linkSubject.onNext(Optional.of(link))
    }

    fun markAppLinkAsHandled() {
        linkSubject.onNext(Optional.empty())
    }
}
