package co.jalrovex.tokyo.delivery_address.domain

import co.jalrovex.tokyo.delivery_address.domain.entities.AddressCreateParamsEntity
import co.jalrovex.tokyo.delivery_address.domain.entities.DeliveryAddressEntity
import co.jalrovex.tokyo.utils.Optional
import co.jalrovex.tokyo.utils.domain.entities.Data
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The current address is nullable when read directly but wrapped in Optional in the observable,
 * because RxJava 2 streams cannot emit null. The saveToUser, editForUser and deleteFromUser flags
 * choose whether a change also applies to the user profile.
 */
interface DeliveryAddressRepository {
	/**
	 * Get user current delivery address.
	 */
	fun getCurrentAddress(): DeliveryAddressEntity?

	/**
	 * Get current delivery address observable.
	 */
	fun getCurrentAddressObservable(): Observable<Optional<DeliveryAddressEntity>>

	/**
	 * Set [address] as current.
	 */
	fun setCurrentAddress(address: DeliveryAddressEntity)

	/**
	 * Load address list; a true [forceRefresh] forces a reload.
	 */
	fun addressList(forceRefresh: Boolean = false): Single<List<DeliveryAddressEntity>>

	/**
	 * @see addressList
	 */
	fun addressListObservable(forceRefresh: Boolean = false): Observable<Data<List<DeliveryAddressEntity>>>

	/**
	 * Create an address from [params].
	 * @param saveToUser If true, save address to user profile.
	 */
	fun createAddress(params: AddressCreateParamsEntity, saveToUser: Boolean): Single<DeliveryAddressEntity>

	/**
	 * Edit address by [id] and fill with [params].
	 */
	fun editAddress(id: Long, params: AddressCreateParamsEntity, editForUser: Boolean): Single<DeliveryAddressEntity>

	/**
	 * Delete address by [id].
	 */
	fun deleteAddress(id: Long, deleteFromUser: Boolean): Completable

	/**
	 * Clear cached data in repository.
	 */
	fun clearCached()
}
