package co.jalrovex.tokyo.cart.domain.entities

/**
 * Contact details the order form collects; null means not given.
 */
data class RequiredProfileInfoEntity(
    val name: String?,
    val birthday: String?,
    val email: String?,
)
