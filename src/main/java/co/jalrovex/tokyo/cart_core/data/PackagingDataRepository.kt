package co.jalrovex.tokyo.cart_core.data

import co.jalrovex.tokyo.cart_core.domain.entities.PackageItemEntity
import co.jalrovex.tokyo.cart_core.domain.repository.PackagingRepository

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

/**
 * Keeps the packaging in memory; it lives as long as the cart it belongs to. Bind it as a
 * singleton so the cart and the packaging screen share it.
 */
class PackagingDataRepository @Inject constructor() : PackagingRepository {

    private val packagesSubject = BehaviorSubject.createDefault<List<List<PackageItemEntity>>>(emptyList())

    override val packages: List<List<PackageItemEntity>>
        get() = packagesSubject.value ?: emptyList()

    override fun packagesObservable(): Observable<List<List<PackageItemEntity>>> = packagesSubject.hide()

    override fun savePackaging(packages: List<List<PackageItemEntity>>) {
        packagesSubject.onNext(packages)
    }

    override fun clearPackaging() {
        packagesSubject.onNext(emptyList())
    }
}
