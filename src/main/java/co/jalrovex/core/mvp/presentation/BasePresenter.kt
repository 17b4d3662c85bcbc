package co.jalrovex.core.mvp.presentation

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

/**
 * Subscriptions registered with [disposeOnDestroy] live as long as the presenter: they are all
 * disposed in [onDestroy], so subclasses overriding it must call super.
 */
abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {

    private val compositeDisposable = CompositeDisposable()

    protected fun Disposable.disposeOnDestroy() {
        compositeDisposable.add(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }
}
