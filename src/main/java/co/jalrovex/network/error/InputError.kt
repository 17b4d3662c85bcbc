/*
 * An API error that lists the names of the input fields the server rejected.
 */
package co.jalrovex.network.error

class InputError(private val fields: List<String>) : ApiError("Wrong input on fields: $fields") {
  constructor(vararg fields: String) : this(fields.toList())

  fun has(field: String) = fields.contains(field)
}
