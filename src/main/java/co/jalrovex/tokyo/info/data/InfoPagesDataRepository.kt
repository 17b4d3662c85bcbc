package co.jalrovex.tokyo.info.data

import co.jalrovex.tokyo.info.data.remote.InfoApi
import co.jalrovex.tokyo.info.data.remote.models.InfoPagePartNetworkModel
import co.jalrovex.tokyo.info.domain.entities.InfoPageType

import io.reactivex.Single

import retrofit2.Retrofit

import javax.inject.Inject

/**
 * Loads the text pages on each call; they are few and rarely opened.
 */
class InfoPagesDataRepository @Inject constructor(
    retrofit: Retrofit
) {

    private val infoApi: InfoApi = retrofit.create(InfoApi::class.java)

    fun getInfoPage(type: InfoPageType): Single<List<InfoPagePartNetworkModel>> {
        return infoApi.getInfoPages().map { it.getByType(type) }
    }
}
