package co.jalrovex.tokyo.delivery_address.presentation

import co.jalrovex.core_location.domain.entities.PointEntity
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * A screen picking an address on the map: the map, the street field and, on the full forms, the
 * entrance, floor and apartment fields (screens without them keep the empty defaults).
 */
interface BaseSearchAddressView : MvpView {

    @OneExecution
    fun setApartment(value: String) {
    }

    @OneExecution
    fun setEntrance(value: String) {
    }

    @OneExecution
    fun setFloor(value: String) {
    }

    @OneExecution
    fun setAdditionalInfo(value: String) {
    }

    @OneExecution
    fun setPrivateHouse(value: Boolean) {
    }

    /**
     * Opens the street search, starting from [street].
     */
    @OneExecution
    fun showAutocompleteModal(street: String?)

    @OneExecution
    fun requestLocationPermission()

    @AddToEndSingle
    fun moveMap(position: PointEntity)

    /**
     * The street and house in the street field.
     */
    @AddToEndSingle
    fun setAddress(address: String)

    @AddToEndSingle
    fun showStreetProgress(show: Boolean)

    @OneExecution
    fun expandSheet()

    @AddToEndSingle
    fun showCreateProgress(show: Boolean)
}
