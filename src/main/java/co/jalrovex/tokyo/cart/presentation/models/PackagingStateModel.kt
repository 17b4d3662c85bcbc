/*
 * Holds the packaging screen state: unpacked products, current packages, and whether saving and
 * adding a package are allowed.
 */
package co.jalrovex.tokyo.cart.presentation.models

data class PackagingStateModel(
    val nonPackagedProducts: List<PackageProductModel>,
    val packages: List<PackageModel>,
    val canSavePackagingResult: Boolean,
    val canAddNewPackage: Boolean,
)
