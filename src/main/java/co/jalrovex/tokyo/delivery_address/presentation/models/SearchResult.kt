/*
 * Outcome of an address autocomplete search: an empty query, the matching suggestions, or the
 * error that was thrown.
 */
package co.jalrovex.tokyo.delivery_address.presentation.models

import co.jalrovex.tokyo.delivery_address.domain.entities.AddressSearchResultEntity

sealed class SearchResult {
    object EmptyQuery : SearchResult()
    data class Success(val result: List<AddressSearchResultEntity.Autocomplete>): SearchResult()
    data class Error(val error: Throwable): SearchResult()
}
