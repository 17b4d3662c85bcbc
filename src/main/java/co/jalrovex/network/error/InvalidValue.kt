package co.jalrovex.network.error

/**
 * The server rejected the value of one request [field]. FeipApiErrorParser merges these into an
 * InputError.
 */
class InvalidValue(
  val field: String,
  message: String = "Wrong input on field: $field"
) : ApiError(message)
