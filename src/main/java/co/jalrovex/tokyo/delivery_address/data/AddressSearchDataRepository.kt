/*
 * Turns the three backend address queries into domain results: autocomplete suggestions, the
 * address at a point and the point of a street. Each call makes one request and maps the response
 * with DeliveryAddressEntityMapper.
 */
package co.jalrovex.tokyo.delivery_address.data

import co.jalrovex.core_location.domain.entities.PointEntity
import co.jalrovex.tokyo.delivery_address.data.remote.DeliveryAddressApi
import co.jalrovex.tokyo.delivery_address.data.remote.mapper.DeliveryAddressEntityMapper
import co.jalrovex.tokyo.delivery_address.domain.AddressSearchRepository
import co.jalrovex.tokyo.delivery_address.domain.entities.AddressSearchResultEntity
import io.reactivex.Single
import javax.inject.Inject

/**
 * Address search through the backend.
 */
class AddressSearchDataRepository @Inject constructor(
    private val deliveryAddressApi: DeliveryAddressApi,
    private val deliveryAddressEntityMapper: DeliveryAddressEntityMapper
) : AddressSearchRepository {

    /**
     * Without a point, both coordinates are passed as null.
     */
    override fun findAddressByName(
        query: String,
        point: PointEntity?
    ): Single<List<AddressSearchResultEntity.Autocomplete>> =
        deliveryAddressApi.suggest(query, point?.latitude, point?.longitude)
            .map { suggestions -> suggestions.map(deliveryAddressEntityMapper::mapSuggestion) }

    /**
     * Reverse lookup: the coordinates go out, and one Point result comes back.
     */
    override fun findAddressByPoint(point: PointEntity): Single<AddressSearchResultEntity.Point> =
        deliveryAddressApi.geocodePoint(point.latitude, point.longitude)
            .map(deliveryAddressEntityMapper::mapPoint)

    /**
     * Street lookup, optionally near point, mapped like findAddressByPoint into a Point result.
     */
    override fun findAddressPointByStreet(
        street: String,
        point: PointEntity?
    ): Single<AddressSearchResultEntity.Point> =
        deliveryAddressApi.geocodeQuery(street, point?.latitude, point?.longitude)
            .map(deliveryAddressEntityMapper::mapPoint)
}
