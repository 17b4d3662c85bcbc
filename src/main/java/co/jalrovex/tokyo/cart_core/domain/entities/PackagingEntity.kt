/*
 * Describes cart items split into packages plus leftover unpackaged items, with package totals and
 * limits.
 */
package co.jalrovex.tokyo.cart_core.domain.entities

data class PackagingEntity(
    val nonPackagedItems: List<PackageCartItemEntity>,
    val packages: List<List<PackageCartItemEntity>>,
) {

    /**
     * Sums unitPrice × quantity per item, e.g. 2.5 × 4 = 10.0; an out-of-range index throws.
     */
    fun getPackageTotalPrice(packageIndex: Int): Double {
        return packages[packageIndex].sumOf { it.cartItem.unitPrice * it.quantity }
    }

    val canAddNewPackage: Boolean
        get() = packages.count() < 20

    /**
     * Also true when every package is empty, or there are none.
     */
    val canSavePackagingResult: Boolean
        get() = nonPackagedItems.isEmpty() || packages.all { it.isEmpty() }

}
