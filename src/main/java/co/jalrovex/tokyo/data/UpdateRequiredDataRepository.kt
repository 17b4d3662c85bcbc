/*
 * Keeps an in-memory signal that the app must be updated, and a fixed installation source.
 * notifyUpdateRequired pushes true into a subject that observers see only as a plain Observable.
 */
package co.jalrovex.tokyo.data

import co.jalrovex.tokyo.domain.UpdateRequiredRepository
import co.jalrovex.tokyo.domain.entities.InstallationSource
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import toothpick.InjectConstructor

@InjectConstructor
internal class UpdateRequiredDataRepository : UpdateRequiredRepository {

    /**
     * hide() stops callers from casting the stream back to a Subject and emitting into it.
     */
    override val updateRequiredObservable: Observable<Boolean>
        get() = updateRequiredSubject.hide()

    override val installationSource: InstallationSource
        get() = InstallationSource("https://apps.rustore.ru/app/co.jalrovex.tokyo")

    override fun notifyUpdateRequired() {
        updateRequiredSubject.onNext(true)
    }

    /**
     * PublishSubject replays nothing, so a subscriber receives only the notifications sent after
     * it subscribes.
     */
    private val updateRequiredSubject = PublishSubject.create<Boolean>()

}
