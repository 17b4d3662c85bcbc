package co.jalrovex.tokyo.cart.domain.error

/**
 * Something the order needs was not chosen yet; [field] names it ("delivery_parameters",
 * "delivery_time", "payment", "email", "car").
 */
class RequiredInfoNotSelected(val field: String) : IllegalStateException("Required info is not selected: $field") {

    fun has(field: String): Boolean = this.field == field
}
