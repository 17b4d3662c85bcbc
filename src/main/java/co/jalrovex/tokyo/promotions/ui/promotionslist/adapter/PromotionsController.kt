/*
 * Builds a promotions page: loader and error rows by flag, then one row per held promotion. Each
 * setter stores its value and requests a rebuild, and buildModels reads the current loader flag,
 * error and list.
 */
package co.jalrovex.tokyo.promotions.ui.promotionslist.adapter

import co.jalrovex.tokyo.promotions.presentation.model.ShortPromotionModel
import co.jalrovex.tokyo.resources.ui.adapter.BaseEpoxyController
import co.jalrovex.tokyo.resources.ui.adapter.EmptyErrorEpoxyModel_
import co.jalrovex.tokyo.resources.ui.adapter.EmptyProgressEpoxyModel_
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import com.airbnb.epoxy.AutoModel

/**
 * One page of promotions; a tap reports the row's position in the list.
 */
class PromotionsController(
    private val promotionClickListener: (position: Int) -> Unit,
    private val retryClickListener: () -> Unit
) : BaseEpoxyController() {

    /**
     * Owned copy: setPromotions replaces its contents, so later changes to the caller's list do
     * not reach the rows.
     */
    private val promotions = mutableListOf<ShortPromotionModel>()

    @AutoModel
    lateinit var loader: EmptyProgressEpoxyModel_

    @AutoModel
    lateinit var errorState: EmptyErrorEpoxyModel_

    var showLoading: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var error: SimpleErrorModel = SimpleErrorModel(false)
        set(value) {
            field = value
            requestModelBuild()
        }

    fun setPromotions(list: List<ShortPromotionModel>) {
        promotions.clear()
        promotions.addAll(list)
        requestModelBuild()
    }

    override fun buildModels() {
        loader.addIf(showLoading, this)
        errorState
            .errorText(error.description)
            .retryClickListener(retryClickListener)
            .addIf(error.visible, this)

        // The index in the id keeps equal titles distinct; e.g. the second row titled Sale gets
        // promotion:1:Sale. listPosition carries the same index, which matches the presenter's
        // list because both come from one load in the same order.
        promotions.forEachIndexed { index, promotion ->
            PromotionEpoxyModel_()
                .id("promotion:$index:${promotion.title}")
                .model(promotion)
                .listPosition(index)
                .clickListener(promotionClickListener)
                .addTo(this)
        }
    }
}
