package co.jalrovex.tokyo.catalog_core.presentation.mapper

import co.jalrovex.tokyo.catalog_core.presentation.models.DishLabelModel
import co.jalrovex.tokyo.resources.presentation.models.Image
import co.jalrovex.tokyo.utils.domain.entities.ProductLabelEntity

import javax.inject.Inject

class DishLabelModelMapper @Inject constructor() {

    /**
     * A label with pictures becomes an image label (the small icon for lists, the big one for the
     * card); a label without any picture shows its name.
     */
    fun map(label: ProductLabelEntity): DishLabelModel =
        if (label.iconSmall.isNotEmpty() || label.icon.isNotEmpty()) {
            DishLabelModel.ImageLabel(
                id = label.id,
                small = Image.Variants(label.iconSmall.ifEmpty { label.icon }),
                big = Image.Variants(label.icon.ifEmpty { label.iconSmall })
            )
        } else {
            DishLabelModel.TextModel(id = label.id, text = label.name)
        }
}
