/*
 * Carries a car's fields as a Parcelable whose Parcel writing and reading @Parcelize generates.
 */
package co.jalrovex.tokyo.cars.presentation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarParcelable(
    val id: Int,
    val number: String,
    val color: String,
    val model: String?
) : Parcelable
