/*
 * Domain contract for loading promotion lists and the details of a single promotion.
 */
package co.jalrovex.tokyo.promotions.domain

import co.jalrovex.tokyo.promotions.domain.entites.PromotionDetailsEntity
import co.jalrovex.tokyo.promotions.domain.entites.PromotionType
import co.jalrovex.tokyo.promotions_core.domain.entities.PromotionItemEntity
import io.reactivex.Single

interface PromotionsRepository {

    /**
     * Current promotions of [type], or the finished ones when [archived].
     */
    fun getPromotions(type: PromotionType, archived: Boolean): Single<List<PromotionItemEntity>>

    /**
     * Loads the full details of the promotion with [promotionId].
     */
    fun getPromotionDetails(promotionId: Long): Single<PromotionDetailsEntity>
}
