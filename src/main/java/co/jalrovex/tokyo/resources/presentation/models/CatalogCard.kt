package co.jalrovex.tokyo.resources.presentation.models

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import co.jalrovex.tokyo.resources.R

/**
 * The shortcut cards of the catalog home: icon, title and title color.
 */
enum class CatalogCard(
    @DrawableRes val icon: Int,
    val title: String,
    @ColorRes val titleColor: Int
) {
    TOKINDER(R.drawable.ic_catalog_card_tokinder, "Токиндер", R.color.color_primary),
    FAVORITES(R.drawable.ic_catalog_card_favorites, "Избранное", R.color.color_dark),
    MY_ORDERS(R.drawable.ic_catalog_card_my_orders, "Мои заказы", R.color.color_dark)
}
