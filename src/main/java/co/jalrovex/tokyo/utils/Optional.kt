package co.jalrovex.tokyo.utils

/**
 * A value that may be absent, for RxJava 2 streams, which cannot carry null.
 */
class Optional<T> private constructor(private val value: T?) {

    /**
     * The value, or the result of [other] when there is none; `orElseGet { null }` gives a
     * nullable value.
     */
    fun orElseGet(other: () -> T?): T? = value ?: other()

    override fun equals(other: Any?): Boolean = other is Optional<*> && other.value == value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = if (value == null) "Optional.empty" else "Optional[$value]"

    companion object {
        fun <T> of(value: T): Optional<T> = Optional(value)

        fun <T> empty(): Optional<T> = Optional(null)
    }
}
