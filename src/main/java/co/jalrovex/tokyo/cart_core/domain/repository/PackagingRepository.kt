package co.jalrovex.tokyo.cart_core.domain.repository

import co.jalrovex.tokyo.cart_core.domain.entities.PackageItemEntity

import io.reactivex.Observable

/**
 * How the user split the cart items into bags. Kept in memory for the current cart only.
 */
interface PackagingRepository {

    /**
     * The bags, each a list of cart item ids with quantities; empty when nothing was packed.
     */
    fun packagesObservable(): Observable<List<List<PackageItemEntity>>>

    val packages: List<List<PackageItemEntity>>

    fun savePackaging(packages: List<List<PackageItemEntity>>)

    fun clearPackaging()
}
