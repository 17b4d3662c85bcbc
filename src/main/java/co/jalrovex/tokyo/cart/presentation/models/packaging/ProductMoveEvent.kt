/*
 * Encodes a product move as slash-joined text and parses it back, with the package index optional.
 */
package co.jalrovex.tokyo.cart.presentation.models.packaging

data class ProductMoveEvent(val productId: Long, val packageIndex: Int? = null) {

    override fun toString(): String {
        // A null index is dropped, so id 7 gives "7", and id 7 with index 2 gives "7/2".
        return listOfNotNull(productId, packageIndex).joinToString("/")
    }

    companion object {
        fun fromString(string: String): ProductMoveEvent {
            val data = string.split("/")
            return ProductMoveEvent(
                productId = data.first().toLong(),
                packageIndex = data.getOrNull(1)?.toInt()
            )
        }
    }
}
