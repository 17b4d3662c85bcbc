/*
 * Holds one discount's id, name, optional value text and isColored flag.
 */
package co.jalrovex.tokyo.cart_core.domain.entities

data class DiscountEntity(
    val id: Int,
    val name: String,
    val value: String?,
    val isColored: Boolean
) {

}
