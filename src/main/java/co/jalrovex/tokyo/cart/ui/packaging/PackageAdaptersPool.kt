package co.jalrovex.tokyo.cart.ui.packaging

import co.jalrovex.tokyo.cart.ui.packaging.adapter.PackageProductsAdapter

/**
 * One product adapter per bag, kept while the screen lives, so a bag's list keeps its adapter
 * when its row is bound again.
 */
class PackageAdaptersPool {

    private val adapters = mutableMapOf<Int, PackageProductsAdapter>()

    fun getOrCreate(elementId: Int): PackageProductsAdapter =
        adapters.getOrPut(elementId) { PackageProductsAdapter(elementId) }
}
