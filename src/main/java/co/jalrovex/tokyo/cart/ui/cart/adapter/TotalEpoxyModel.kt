/*
 * Binds a cart total row showing the current and old price, striking through the old one and
 * tinting both with a gradient only when an old price exists.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.graphics.Paint
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.presentation.models.cart.TotalModel
import co.jalrovex.tokyo.resources.applyGradientColor
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class TotalEpoxyModel : BaseEpoxyModel<TotalHolder>(
  R.layout.list_item_cart_total
) {
  @EpoxyAttribute
  lateinit var total: TotalModel


  override fun bind(holder: TotalHolder) {
    with(holder.binding) {
      tvTotal.text = total.totalPrice
      tvOldTotal.text = total.oldTotalPrice
      // OR adds strike-through without dropping the view's other paint flags.
      tvOldTotal.paintFlags = tvOldTotal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
      if (total.oldTotalPrice != null) {
        tvTotal.applyGradientColor()
        tvOldTotal.applyGradientColor()
      } else {
        // Clearing the shader removes a gradient left by an earlier bind of this recycled holder.
        tvTotal.paint.shader = null
        tvOldTotal.paint.shader = null
      }
    }
  }

  override fun createNewHolder(parent: ViewParent): TotalHolder {
    return TotalHolder(parent)
  }
}
