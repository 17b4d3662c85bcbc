package co.jalrovex.tokyo.catalog.domain

import co.jalrovex.tokyo.catalog.domain.entities.request.OrderFeedbackRequestEntity

import io.reactivex.Single

interface OrderFeedbackRepository {
    /**
     * Every tag the order can be rated with, for all ratings.
     */
    fun getFeedbackTags(orderId: Int): Single<List<OrderFeedbackTag>>

    /**
     * Sends the rating with its photos (content uris, read and uploaded here).
     */
    fun sendFeedback(request: OrderFeedbackRequestEntity): Single<OrderFeedbackResultEntity>
}
