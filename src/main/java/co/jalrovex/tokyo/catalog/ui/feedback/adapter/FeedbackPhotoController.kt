/*
 * Keeps the photo list and the enabled flag; either setter triggers a rebuild that adds one row
 * per photo and then the add button, all with the current enabled flag.
 */
package co.jalrovex.tokyo.catalog.ui.feedback.adapter

import co.jalrovex.tokyo.catalog.presentation.model.Photo

import com.airbnb.epoxy.EpoxyController

/**
 * The feedback photos in a row, then the add button while fewer than [MAX_PHOTOS] are picked.
 */
class FeedbackPhotoController(
    private val onAddClicked: () -> Unit,
    private val onRemoveClicked: (Photo) -> Unit
) : EpoxyController() {

    private var photos: List<Photo> = emptyList()
    private var enabled: Boolean = true

    fun setPhotos(list: List<Photo>) {
        photos = list
        requestModelBuild()
    }

    fun setEnabled(isEnabled: Boolean) {
        enabled = isEnabled
        requestModelBuild()
    }

    override fun buildModels() {
        photos.forEach { photo ->
            FeedbackPhotoEpoxyModel_()
                .id("photo", photo.id.toLong())
                .photo(photo)
                .enabled(enabled)
                .removeClickListener(onRemoveClicked)
                .addTo(this)
        }
        // With 4 photos the add button follows as the fifth row; with 5 or more it is left out.
        if (photos.size < MAX_PHOTOS) {
            AddFeedbackPhotoEpoxyModel_()
                .id("add_photo")
                .enabled(enabled)
                .clickListener(onAddClicked)
                .addTo(this)
        }
    }

    companion object {
        private const val MAX_PHOTOS = 5
    }
}
