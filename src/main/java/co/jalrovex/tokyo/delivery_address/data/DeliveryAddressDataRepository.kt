package co.jalrovex.tokyo.delivery_address.data

import co.jalrovex.network.AuthHolder
import co.jalrovex.tokyo.delivery_address.data.remote.DeliveryAddressApi
import co.jalrovex.tokyo.delivery_address.data.remote.mapper.DeliveryAddressEntityMapper
import co.jalrovex.tokyo.delivery_address.domain.DeliveryAddressRepository
import co.jalrovex.tokyo.delivery_address.domain.entities.AddressCreateParamsEntity
import co.jalrovex.tokyo.delivery_address.domain.entities.DeliveryAddressEntity
import co.jalrovex.tokyo.utils.Optional
import co.jalrovex.tokyo.utils.domain.entities.Data
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's delivery addresses: those saved to the profile (backend, cached per signed-in user)
 * followed by local ones that live in memory only (a guest's, or any not saved to the user). Local
 * addresses get negative ids.
 */
@Singleton
class DeliveryAddressDataRepository @Inject constructor(
    private val deliveryAddressApi: DeliveryAddressApi,
    private val deliveryAddressEntityMapper: DeliveryAddressEntityMapper,
    private val authHolder: AuthHolder
) : DeliveryAddressRepository {

    private val currentAddressSubject: BehaviorSubject<Optional<DeliveryAddressEntity>> =
        BehaviorSubject.createDefault(Optional.empty())

    private val addressListSubject: BehaviorSubject<Data<List<DeliveryAddressEntity>>> =
        BehaviorSubject.createDefault(Data())

    private val lock = Any()

    private var localAddresses: List<DeliveryAddressEntity> = emptyList()

    /**
     * The profile's addresses as last loaded, for the token in [remoteAddressesToken].
     */
    private var remoteAddresses: List<DeliveryAddressEntity>? = null

    private var remoteAddressesToken: String? = null

    private val localIds = AtomicLong(0)

    override fun getCurrentAddress(): DeliveryAddressEntity? =
        currentAddressSubject.value?.orElseGet { null }

    override fun getCurrentAddressObservable(): Observable<Optional<DeliveryAddressEntity>> =
        currentAddressSubject.hide()

    override fun setCurrentAddress(address: DeliveryAddressEntity) {
        currentAddressSubject.onNext(Optional.of(address))
    }

    /**
     * A guest gets the local addresses only. Without [forceRefresh] the profile's addresses loaded
     * before for the same user are reused.
     */
    override fun addressList(forceRefresh: Boolean): Single<List<DeliveryAddressEntity>> {
        val token = authHolder.token ?: return Single.fromCallable { publishList() }
        val cached = synchronized(lock) { remoteAddresses.takeIf { remoteAddressesToken == token } }
        if (!forceRefresh && cached != null) return Single.fromCallable { publishList() }
        return deliveryAddressApi.getAddresses()
            .map { addresses ->
                synchronized(lock) {
                    remoteAddresses = addresses.map(deliveryAddressEntityMapper::map)
                    remoteAddressesToken = token
                }
                publishList()
            }
    }

    /**
     * The list state, then every change. With [forceRefresh] (or nothing loaded yet) the list is
     * loaded again: a loading state keeping the old list comes first, then the list or the error
     * beside the old list.
     */
    override fun addressListObservable(forceRefresh: Boolean): Observable<Data<List<DeliveryAddressEntity>>> =
        Observable.defer {
            val current = addressListSubject.value?.value
            if (!forceRefresh && current != null) {
                addressListSubject.hide()
            } else {
                addressListSubject.onNext(Data(value = current, isLoading = true))
                val load = addressList(forceRefresh)
                    .doOnError { addressListSubject.onNext(Data(value = current, error = it)) }
                    .ignoreElement()
                    .onErrorComplete()
                addressListSubject.hide().mergeWith(load)
            }
        }

    /**
     * With [saveToUser] the address goes to the user's profile, otherwise it is kept locally.
     */
    override fun createAddress(params: AddressCreateParamsEntity, saveToUser: Boolean): Single<DeliveryAddressEntity> {
        if (!saveToUser) {
            return Single.fromCallable {
                val address = DeliveryAddressEntity(-localIds.incrementAndGet(), params, isLocal = true)
                synchronized(lock) { localAddresses = localAddresses + address }
                publishList()
                address
            }
        }
        return deliveryAddressApi.createAddress(deliveryAddressEntityMapper.mapRequest(params))
            .flatMap { response ->
                val address = DeliveryAddressEntity(response.id, params, isLocal = false)
                val cached = synchronized(lock) {
                    remoteAddresses = remoteAddresses?.plus(address)
                    remoteAddresses != null
                }
                if (cached) {
                    publishList()
                    Single.just(address)
                } else {
                    addressList(true).map { address }.onErrorReturnItem(address)
                }
            }
    }

    override fun editAddress(id: Long, params: AddressCreateParamsEntity, editForUser: Boolean): Single<DeliveryAddressEntity> {
        val save = if (editForUser) {
            deliveryAddressApi.editAddress(id, deliveryAddressEntityMapper.mapRequest(params))
        } else {
            Completable.complete()
        }
        return save.andThen(Single.fromCallable {
            val address = DeliveryAddressEntity(id, params, isLocal = !editForUser)
            synchronized(lock) {
                if (editForUser) {
                    remoteAddresses = remoteAddresses?.map { if (it.id == id) address else it }
                } else {
                    localAddresses = localAddresses.map { if (it.id == id) address else it }
                }
            }
            // The current address follows its edit.
            if (getCurrentAddress()?.id == id) setCurrentAddress(address)
            publishList()
            address
        })
    }

    override fun deleteAddress(id: Long, deleteFromUser: Boolean): Completable {
        val delete = if (deleteFromUser) deliveryAddressApi.deleteAddress(id) else Completable.complete()
        return delete.andThen(Completable.fromAction {
            synchronized(lock) {
                remoteAddresses = remoteAddresses?.filter { it.id != id }
                localAddresses = localAddresses.filter { it.id != id }
            }
            if (getCurrentAddress()?.id == id) currentAddressSubject.onNext(Optional.empty())
            publishList()
        })
    }

    override fun clearCached() {
        synchronized(lock) {
            remoteAddresses = null
            remoteAddressesToken = null
            localAddresses = emptyList()
        }
        currentAddressSubject.onNext(Optional.empty())
        addressListSubject.onNext(Data())
    }

    /**
     * The list as it is now (the profile's addresses of the signed-in user, then local ones), also
     * sent to the list observers.
     */
    private fun publishList(): List<DeliveryAddressEntity> {
        val token = authHolder.token
        val list = synchronized(lock) {
            val remote = if (token != null && remoteAddressesToken == token) remoteAddresses.orEmpty() else emptyList()
            remote + localAddresses
        }
        addressListSubject.onNext(Data(value = list))
        return list
    }
}
