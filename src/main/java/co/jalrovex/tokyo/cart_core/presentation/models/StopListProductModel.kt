/*
 * A Parcelable stop-list product; @Parcelize generates its parcel code, and only productImage may
 * be null.
 */
package co.jalrovex.tokyo.cart_core.presentation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StopListProductModel(
    val productId: Long,
    val productName: String,
    val productImage: String?,
    val unavailableLabel: String
) : Parcelable
