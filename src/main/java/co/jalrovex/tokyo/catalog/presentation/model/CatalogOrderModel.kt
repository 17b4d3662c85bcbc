/*
 * Holds one order's display data and implements Parcelable by hand, so the order in which
 * writeToParcel writes fields must match the order in which createFromParcel reads them. The
 * nested progress model is written inside the order's parcel data, after a presence flag. It
 * writes its two counts, then an explicit icon count, then the icons.
 */
package co.jalrovex.tokyo.catalog.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class CatalogOrderModel(
    val number: Long,
    val numberFormatted: String,
    val info: String,
    val additionalInfo: String,
    val status: String,
    val statusProgress: StatusProgressModel?,
    val timeRemaining: String?,
    val canSendFeedback: Boolean
) : Parcelable {

    data class StatusProgressModel(
        val totalStatusCount: Int,
        val completedStatusCount: Int,
        val icons: List<Int>
    ) : Parcelable {
        /**
         * Runs on construction and on unparcelling, so total 4 with 3 icons throws
         * IllegalArgumentException in both cases.
         */
        init {
            if (icons.size != totalStatusCount) {
                throw IllegalArgumentException("Icons count should be equal to total status count")
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(this.totalStatusCount)
            parcel.writeInt(this.completedStatusCount)
            // The reader sizes its IntArray from this value, not from totalStatusCount, to know
            // how many icon ints to consume.
            parcel.writeInt(this.icons.size)
            this.icons.forEach {
                parcel.writeInt(it)
            }
        }

        companion object CREATOR : Parcelable.Creator<StatusProgressModel> {
            override fun createFromParcel(parcel: Parcel): StatusProgressModel {
                // Arguments evaluate left to right: for data 3, 1, 3, a, b, c this reads total 3,
                // completed 1, size 3, then maps three reads to a, b, c.
                return StatusProgressModel(parcel.readInt(), parcel.readInt(), IntArray(parcel.readInt()).map { parcel.readInt() })
            }

            override fun newArray(size: Int): Array<StatusProgressModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.number)
        parcel.writeString(this.numberFormatted)
        parcel.writeString(this.info)
        parcel.writeString(this.additionalInfo)
        parcel.writeString(this.status)
        // A 1 or 0 flag precedes the optional progress so the reader knows whether progress fields
        // follow.
        if (this.statusProgress != null) {
            parcel.writeInt(1)
            this.statusProgress.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // A null written here reads back as null, so timeRemaining stays nullable while the reader
        // asserts non-null on the earlier strings.
        parcel.writeString(this.timeRemaining)
        // The reader treats any nonzero int as true.
        parcel.writeInt(if (this.canSendFeedback) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CatalogOrderModel> {
        override fun createFromParcel(parcel: Parcel): CatalogOrderModel {
            // Reads must stay in the writer's exact order; any mismatch shifts every later field.
            return CatalogOrderModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else StatusProgressModel.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CatalogOrderModel?> {
            return arrayOfNulls(size)
        }
    }

}
