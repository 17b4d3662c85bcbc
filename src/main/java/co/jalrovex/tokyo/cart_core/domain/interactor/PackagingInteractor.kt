/*
 * Joins the live cart with the saved bag layout into a packaging view, and saves a packaging back
 * as cart item ids and quantities. Whenever either source emits, buildPackaging matches them up:
 * only synced rows count, each bag entry is capped by the units still free, and the units no bag
 * claimed become the non-packaged items. The saved layout itself is never trimmed; stale entries
 * are skipped on each build.
 */
package co.jalrovex.tokyo.cart_core.domain.interactor

import co.jalrovex.tokyo.cart_core.domain.entities.CartEntity
import co.jalrovex.tokyo.cart_core.domain.entities.PackageCartItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.PackageItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.PackagingEntity
import co.jalrovex.tokyo.cart_core.domain.entities.SyncedCartItemEntity
import co.jalrovex.tokyo.cart_core.domain.repository.PackagingRepository
import co.jalrovex.tokyo.cart_core.domain.repository.TkyCartRepository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

/**
 * The bags the user packed the cart into, kept in step with the cart: units that left the cart
 * leave their bags too, and units not in any bag are the non-packaged items.
 */
class PackagingInteractor @Inject constructor(
    private val cartRepository: TkyCartRepository,
    private val packagingRepository: PackagingRepository
) {

    fun packagesObservable(): Observable<PackagingEntity> {
        return Observable.combineLatest(
            cartRepository.cartObservable(),
            packagingRepository.packagesObservable(),
            BiFunction { cart: CartEntity, packages: List<List<PackageItemEntity>> -> buildPackaging(cart, packages) }
        )
    }

    /**
     * Keeps only each cart item's id and quantity, so the next build looks the items up in the
     * current cart again.
     */
    fun savePackaging(packaging: PackagingEntity): Completable {
        return Completable.fromAction {
            packagingRepository.savePackaging(
                packaging.packages.map { packageItems ->
                    packageItems.map { PackageItemEntity(it.cartItem.id, it.quantity) }
                }
            )
        }
    }

    fun getPackages(): List<List<PackageItemEntity>> = packagingRepository.packages

    private fun buildPackaging(cart: CartEntity, packages: List<List<PackageItemEntity>>): PackagingEntity {
        // Only synced rows take part, so local rows appear neither in bags nor among the
        // non-packaged items.
        val syncedItems = cart.items.filterIsInstance<SyncedCartItemEntity>()
        // Units of each cart item not yet put into a bag.
        val unitsLeft = syncedItems.associate { it.id to it.quantity }.toMutableMap()

        val packedItems = packages.map { packageItems ->
            packageItems.mapNotNull { packageItem ->
                val cartItem = syncedItems.firstOrNull { it.id == packageItem.cartItemId } ?: return@mapNotNull null
                // Bags claim units in order: with 3 units in the cart, bags asking for 2 and 2 get
                // 2 and 1.
                val quantity = minOf(packageItem.quantity, unitsLeft[cartItem.id] ?: 0)
                // Entries for rows no longer in the cart, or with no units left, are dropped, but
                // their bag stays, possibly empty.
                if (quantity <= 0) return@mapNotNull null
                unitsLeft[cartItem.id] = (unitsLeft[cartItem.id] ?: 0) - quantity
                PackageCartItemEntity(cartItem, quantity)
            }
        }

        val nonPackagedItems = syncedItems.mapNotNull { cartItem ->
            val quantity = unitsLeft[cartItem.id] ?: 0
            if (quantity > 0) PackageCartItemEntity(cartItem, quantity) else null
        }

        return PackagingEntity(nonPackagedItems = nonPackagedItems, packages = packedItems)
    }
}
