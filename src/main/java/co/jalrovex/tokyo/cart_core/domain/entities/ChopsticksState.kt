package co.jalrovex.tokyo.cart_core.domain.entities

/**
 * Three chopsticks states that carry a person count; each state can override the defaults for
 * validity and quantity editing.
 */
sealed class ChopsticksState(open val personsCount: Int) {

    /**
     * None is never valid.
     */
    object None : ChopsticksState(0) {
        override val isValid: Boolean
            get() = false
    }

    data class NotSelected(override val personsCount: Int) : ChopsticksState(personsCount) {
        override val canChangeQuantity: Boolean = false
    }

    data class Selected(override val personsCount: Int) : ChopsticksState(personsCount) {
        /**
         * Valid only with at least one person.
         */
        override val isValid: Boolean
            get() = this.personsCount > 0
    }

    open val canChangeQuantity: Boolean
        get() = true

    open val isValid: Boolean
        get() = true
}
