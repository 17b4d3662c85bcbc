/*
 * A Parcelable cart result: whether an order can be placed, plus its unavailable products, which
 * are also Parcelable.
 */
package co.jalrovex.tokyo.cart_core.presentation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StopListedCartModel(
    val canPlaceOrder: Boolean,
    val unavailableProducts: List<StopListProductModel>
) : Parcelable
