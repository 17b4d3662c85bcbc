/*
 * Promotions repository backed by the REST API. It sends the promotion type as its lowercased enum
 * name, so DELIVERY becomes "delivery" and IN_RESTAURANT becomes "in_restaurant". It then maps the
 * network models to domain entities with the injected mappers. Nothing is cached here, so every
 * call makes a new request.
 */
package co.jalrovex.tokyo.promotions.data

import co.jalrovex.tokyo.promotions.data.remote.PromotionsApi
import co.jalrovex.tokyo.promotions.data.remote.mapper.PromotionDetailsEntityMapper
import co.jalrovex.tokyo.promotions.domain.PromotionsRepository
import co.jalrovex.tokyo.promotions.domain.entites.PromotionDetailsEntity
import co.jalrovex.tokyo.promotions.domain.entites.PromotionType
import co.jalrovex.tokyo.promotions_core.data.remote.mapper.PromotionItemEntityMapper
import co.jalrovex.tokyo.promotions_core.domain.entities.PromotionItemEntity
import io.reactivex.Single
import javax.inject.Inject

class PromotionsDataRepository @Inject constructor(
    private val promotionsApi: PromotionsApi,
    private val promotionItemEntityMapper: PromotionItemEntityMapper,
    private val promotionDetailsEntityMapper: PromotionDetailsEntityMapper
) : PromotionsRepository {

    /**
     * Only the response's items are kept; each one is mapped on its own by
     * promotionItemEntityMapper.
     */
    override fun getPromotions(type: PromotionType, archived: Boolean): Single<List<PromotionItemEntity>> =
        promotionsApi.promotionsList(type.name.lowercase(), archived)
            .map { response -> response.items.map(promotionItemEntityMapper::map) }

    /**
     * Any error from the request reaches the subscriber unchanged, since the mapper runs only on
     * success.
     */
    override fun getPromotionDetails(promotionId: Long): Single<PromotionDetailsEntity> =
        promotionsApi.promotionDetails(promotionId)
            .map(promotionDetailsEntityMapper::map)
}
