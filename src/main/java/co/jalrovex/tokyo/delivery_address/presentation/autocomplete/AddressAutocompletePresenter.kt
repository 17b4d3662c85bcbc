/*
 * Turns the text typed in the street search into suggestion results. Each query goes into a
 * subject seeded with an empty string. The chain trims the text, drops repeats and waits 300 ms of
 * quiet. switchMap then drops the lookup still running when a newer query arrives, so only the
 * latest query's result reaches showResult on the main thread.
 */
package co.jalrovex.tokyo.delivery_address.presentation.autocomplete

import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.tokyo.delivery_address.domain.AddressSearchRepository
import co.jalrovex.tokyo.delivery_address.presentation.models.SearchResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Street suggestions for the typed text, looked up once typing pauses; only the answer for the
 * latest text is shown.
 */
class AddressAutocompletePresenter @Inject constructor(
    private val addressSearchRepository: AddressSearchRepository
) : BasePresenter<AddressAutocompleteView>() {

    /**
     * The empty seed lets the view receive EmptyQuery 300 ms after subscribing, before anything is
     * typed.
     */
    private val querySubject = BehaviorSubject.createDefault("")

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        querySubject
            .map { it.trim() }
            .distinctUntilChanged()
            .debounce(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS, Schedulers.computation())
            .switchMap { query ->
                if (query.isEmpty()) {
                    // Text that is blank after trimming skips the repository.
                    Observable.just<SearchResult>(SearchResult.EmptyQuery)
                } else {
                    // A failure becomes SearchResult.Error instead of ending the chain, so later
                    // queries still search.
                    addressSearchRepository.findAddressByName(query)
                        .subscribeOn(Schedulers.io())
                        .map<SearchResult> { SearchResult.Success(it) }
                        .onErrorReturn { SearchResult.Error(it) }
                        .toObservable()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewState.showResult(it) }
            .disposeOnDestroy()
    }

    /**
     * Called on each keystroke. Example: "Nev" then "Nevs" within 300 ms gives a single lookup,
     * for "Nevs".
     */
    fun onQueryChanged(query: String) {
        querySubject.onNext(query)
    }

    private companion object {
        const val DEBOUNCE_MILLIS = 300L
    }
}
