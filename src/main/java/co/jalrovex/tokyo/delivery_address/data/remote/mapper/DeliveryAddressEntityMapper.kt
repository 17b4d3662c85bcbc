/*
 * Converts between the address API's network models and the domain entities, in both directions.
 * Saved addresses and search answers come in, and create or edit bodies go out. Each function only
 * copies fields into a new object and does no I/O.
 */
package co.jalrovex.tokyo.delivery_address.data.remote.mapper

import co.jalrovex.core_location.domain.entities.PointEntity
import co.jalrovex.tokyo.delivery_address.data.remote.models.AddressRequestNetworkModel
import co.jalrovex.tokyo.delivery_address.data.remote.models.AddressSuggestionNetworkModel
import co.jalrovex.tokyo.delivery_address.data.remote.models.DeliveryAddressNetworkModel
import co.jalrovex.tokyo.delivery_address.data.remote.models.GeocodedAddressNetworkModel
import co.jalrovex.tokyo.delivery_address.domain.entities.AddressCreateParamsEntity
import co.jalrovex.tokyo.delivery_address.domain.entities.AddressSearchResultEntity
import co.jalrovex.tokyo.delivery_address.domain.entities.DeliveryAddressEntity
import javax.inject.Inject

class DeliveryAddressEntityMapper @Inject constructor() {

    /**
     * Addresses read from the server are marked non-local, so the interactor sends edits and
     * deletes for them to the profile. The district is set to null here whatever the server holds.
     */
    fun map(model: DeliveryAddressNetworkModel): DeliveryAddressEntity = DeliveryAddressEntity(
        id = model.id,
        city = model.city,
        street = model.street,
        house = model.house,
        building = model.building,
        entry = model.entry,
        floor = model.floor,
        apartment = model.apartment,
        additionalInfo = model.additionalInfo,
        district = null,
        isPrivateHouse = model.privateHouse,
        isLocal = false
    )

    /**
     * Copies every param, district included. isPrivateHouse goes out under the private_house key.
     */
    fun mapRequest(params: AddressCreateParamsEntity): AddressRequestNetworkModel = AddressRequestNetworkModel(
        city = params.city,
        street = params.street,
        house = params.house,
        building = params.building,
        entry = params.entry,
        floor = params.floor,
        apartment = params.apartment,
        privateHouse = params.isPrivateHouse,
        additionalInfo = params.additionalInfo,
        district = params.district
    )

    /**
     * Only the street text and its surrounding-place description are kept.
     */
    fun mapSuggestion(model: AddressSuggestionNetworkModel) = AddressSearchResultEntity.Autocomplete(
        street = model.street,
        description = model.description
    )

    /**
     * Latitude and longitude are packed, in that order, into one PointEntity.
     */
    fun mapPoint(model: GeocodedAddressNetworkModel) = AddressSearchResultEntity.Point(
        city = model.city,
        street = model.street,
        house = model.house,
        district = model.district,
        point = PointEntity(model.latitude, model.longitude)
    )
}
