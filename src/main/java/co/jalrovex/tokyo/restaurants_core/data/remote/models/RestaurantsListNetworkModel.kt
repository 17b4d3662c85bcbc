package co.jalrovex.tokyo.restaurants_core.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * The restaurants list response: `{"items": [...]}`.
 */
data class RestaurantsListNetworkModel(
    @SerializedName("items") val items: List<LightRestaurantNetworkModel>
)
