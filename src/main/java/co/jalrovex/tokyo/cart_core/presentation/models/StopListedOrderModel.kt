/*
 * Carries an order id, whether it can be repeated and its unavailable products across a Parcel,
 * writing them by hand in a fixed order that the nested Creator reads back in that same order.
 */
package co.jalrovex.tokyo.cart_core.presentation.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class StopListedOrderModel(
    val orderId: Long,
    val canBeRepeated: Boolean,
    val unavailableProducts: List<StopListProductModel>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(orderId)
        // Parcel has no boolean field here, so true is written as 1 and read back as any non-zero
        // int.
        parcel.writeInt(if (canBeRepeated) 1 else 0)
        // The count goes first so the reader knows how many products follow; a count of 3 repeats
        // the read three times.
        parcel.writeInt(unavailableProducts.size)
        unavailableProducts.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StopListedOrderModel> {
        override fun createFromParcel(parcel: Parcel): StopListedOrderModel {
            return StopListedOrderModel(
                parcel.readLong(),
                parcel.readInt() != 0,
                mutableListOf<StopListProductModel>().apply {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<StopListProductModel>().createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<StopListedOrderModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StopListedOrderModel> = Creator()
    }
}
