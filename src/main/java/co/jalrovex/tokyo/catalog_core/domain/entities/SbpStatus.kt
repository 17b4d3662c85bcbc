package co.jalrovex.tokyo.catalog_core.domain.entities

/**
 * State of a payment through the fast payment system (SBP). The backend sends the lowercase names;
 * an unknown one becomes UNKNOWN.
 */
enum class SbpStatus {
    PENDING,
    PAID,
    CANCELED,
    UNKNOWN
}
