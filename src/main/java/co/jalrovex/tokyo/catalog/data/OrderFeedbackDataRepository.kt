/*
 * Fetches the tags that an order's rating can carry and sends a rating as a multipart form.
 * Sending builds every part, including the photos' bytes, inside defer, so nothing is read until
 * subscription and each resubscription reads again. The response's delivery type is then turned
 * into an enum value.
 */
package co.jalrovex.tokyo.catalog.data

import co.jalrovex.tokyo.catalog.data.remote.api.OrderFeedbackApi
import co.jalrovex.tokyo.catalog.domain.OrderFeedbackRepository
import co.jalrovex.tokyo.catalog.domain.OrderFeedbackResultEntity
import co.jalrovex.tokyo.catalog.domain.OrderFeedbackTag
import co.jalrovex.tokyo.catalog.domain.entities.request.OrderFeedbackRequestEntity
import co.jalrovex.tokyo.catalog_core.domain.entities.DeliveryType
import co.jalrovex.tokyo.utils.data.file.FileDataSource

import io.reactivex.Single

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import java.util.Locale

import javax.inject.Inject

internal class OrderFeedbackDataRepository @Inject constructor(
    private val orderFeedbackApi: OrderFeedbackApi,
    private val fileDataSource: FileDataSource
) : OrderFeedbackRepository {

    /**
     * A tag whose ratings list is null gets an empty one.
     */
    override fun getFeedbackTags(orderId: Int): Single<List<OrderFeedbackTag>> =
        orderFeedbackApi.feedbackTags(orderId)
            .map { response ->
                response.items.map { OrderFeedbackTag(it.id, it.name, it.ratings.orEmpty()) }
            }

    /**
     * The photos are read when the request is subscribed to, so the upload runs on the
     * subscriber's (io) thread.
     */
    override fun sendFeedback(request: OrderFeedbackRequestEntity): Single<OrderFeedbackResultEntity> =
        Single.defer {
            // A photo that fails to read throws inside defer, so it reaches the subscriber as an
            // error.
            orderFeedbackApi.sendFeedback(
                orderNumber = text(request.orderId.toString()),
                rating = text(request.rating.toString()),
                comment = text(request.comment),
                shouldCallToCustomer = text(if (request.shouldCallToCustomer) "1" else "0"),
                tagIds = request.tags.map { MultipartBody.Part.createFormData("tag_ids[]", it.id.toString()) },
                photos = request.photos.map { photoPart(it) }
            )
        }.map { response ->
            OrderFeedbackResultEntity(
                deliveryType = try {
                    // Null becomes "", which valueOf rejects. Locale.US keeps case mapping
                    // independent of the device language, so "pickup" is looked up as PICKUP.
                    DeliveryType.valueOf(response.deliveryType.orEmpty().uppercase(Locale.US))
                } catch (e: IllegalArgumentException) {
                    DeliveryType.UNKNOWN
                },
                tipsUrl = response.tipsUrl
            )
        }

    private fun text(value: String): RequestBody = RequestBody.create(MediaType.parse("text/plain"), value)

    private fun photoPart(uri: String): MultipartBody.Part {
        val file = fileDataSource.getFileFromPath(uri)
        // The whole photo is held in memory, and use closes the stream even when reading fails.
        val bytes = file.stream.use { it.readBytes() }
        return MultipartBody.Part.createFormData(
            "photos[]",
            file.name,
            RequestBody.create(MediaType.parse("image/*"), bytes)
        )
    }
}
