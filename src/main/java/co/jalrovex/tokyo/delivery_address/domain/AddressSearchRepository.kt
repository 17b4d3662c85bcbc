package co.jalrovex.tokyo.delivery_address.domain

import co.jalrovex.core_location.domain.entities.PointEntity
import co.jalrovex.tokyo.delivery_address.domain.entities.AddressSearchResultEntity
import io.reactivex.Single

/**
 * The optional point defaults to null, so name and street searches also work when no location is
 * known.
 */
interface AddressSearchRepository {
	/**
	 * Search addresses by [query] and return results as [AddressSearchResultEntity.Autocomplete].
	 */
	fun findAddressByName(query: String, point: PointEntity? = null): Single<List<AddressSearchResultEntity.Autocomplete>>

	/**
	 * Search for a real address by [point].
	 */
	fun findAddressByPoint(point: PointEntity): Single<AddressSearchResultEntity.Point>

	/**
	 * Search for a real address coordinates by [street] name.
	 */
	fun findAddressPointByStreet(street: String, point: PointEntity? = null): Single<AddressSearchResultEntity.Point>
}
