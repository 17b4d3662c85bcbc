/*
 * Booking category holding only the id, name and image passed on to CategoryModel.
 */
package co.jalrovex.tokyo.catalog.presentation.model

import co.jalrovex.core.ui.ImageVariant

data class BookingCategoryModel(
    override val id: Long,
    override val name: String,
    override val image: List<ImageVariant>,
) : CategoryModel(id, name, image)
