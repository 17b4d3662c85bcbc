/*
 * Groups the products placed into one package under a title.
 */
package co.jalrovex.tokyo.cart.presentation.models

data class PackageModel(
    val title: String,
    val products: List<PackageProductModel>,
) {

    val totalPrice: Double
        get() = TODO()
}
