/*
 * Three flags saying whether the name, birthday or email each need updating.
 */
package co.jalrovex.tokyo.cart.domain.entities

data class RequiredProfileUpdateEntity(
    val needUpdateName: Boolean,
    val needUpdateBirthday: Boolean,
    val needUpdateEmail: Boolean,
)
