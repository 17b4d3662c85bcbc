/*
 * Binds a package card: title, remove button and a four-column product grid whose adapter comes
 * from a pool keyed by elementId. The grid is a drag target: during a drag it reports the
 * pointer's Y in the parent's coordinates, and on drop it parses the first clip item into a
 * ProductMoveEvent and passes it with elementId to a callback.
 */
package co.jalrovex.tokyo.cart.ui.packaging.adapter

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.GridLayoutManager
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.presentation.models.PackageModel
import co.jalrovex.tokyo.cart.presentation.models.PackageProductModel
import co.jalrovex.tokyo.cart.presentation.models.packaging.ProductMoveEvent
import co.jalrovex.tokyo.cart.ui.packaging.PackageAdaptersPool
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class PackageEpoxyModel : BaseEpoxyModel<PackageHolder>(
  R.layout.list_item_package
) {
  /**
   * Key for the adapter pool and the id given to the remove and drop callbacks.
   */
  @EpoxyAttribute
  var elementId: Int = 0
  @EpoxyAttribute
  lateinit var packageProduct: PackageModel
  @EpoxyAttribute
  open var showAnim: Boolean = false

  @EpoxyAttribute
  lateinit var adaptersPool: PackageAdaptersPool
  @EpoxyAttribute
  lateinit var dragLocationListener: (eventY: Int) -> Unit
  @EpoxyAttribute
  lateinit var removePackageClickListener: (elementId: Int) -> Unit
  @EpoxyAttribute
  lateinit var dragEndEventListener: (elementId: Int, event: ProductMoveEvent) -> Unit


  @SuppressLint("ClickableViewAccessibility")
  override fun bind(holder: PackageHolder) {
    // When showAnim is true, the bounce animation replays on every bind of this model.
    if (showAnim) {
      holder.binding.root.startAnimation(
        AnimationUtils.loadAnimation(holder.binding.root.context, R.anim.bounce)
      )
    }
    holder.binding.customRvPackage.apply {
      // Returning true for every action, including DRAG_STARTED, keeps this view receiving the
      // rest of the drag.
      setOnDragListener { view: View, event: DragEvent ->
        when (event.action) {
          DragEvent.ACTION_DRAG_ENTERED -> {}
          DragEvent.ACTION_DRAG_LOCATION -> {
            val rect = Rect()
            // The drawing rect is in the grid's own coordinates; offsetting it into the parent's
            // gives the grid's top there, so a grid at top 300 with event.y 40 reports 340.
            holder.binding.customRvPackage.getDrawingRect(rect)
            (holder.binding.root.parent as ViewGroup).offsetDescendantRectToMyCoords(
              holder.binding.customRvPackage, rect)
            dragLocationListener.invoke(rect.top + event.y.toInt())
          }
          DragEvent.ACTION_DRAG_EXITED -> {}
          DragEvent.ACTION_DROP -> {
            // localState is the dragged view; when its tag is a PackageProductModel, that view's
            // count state is reset.
            val productModel = (event.localState as View).tag
            (productModel as? PackageProductModel)?.updateCountViewState(event.localState as View,false)
            // A move is reported only when the clip holds at least one item.
            if (event.clipData != null && event.clipData.itemCount > 0) {
              dragEndEventListener.invoke(
                elementId,
                ProductMoveEvent.fromString(
                  string = event.clipData.getItemAt(0).text.toString()
                )
              )
            }
          }
          // Drag end repeats the reset, so the count state is restored even when no drop reached
          // this grid.
          DragEvent.ACTION_DRAG_ENDED -> {
            val productModel = (event.localState as View).tag
            (productModel as? PackageProductModel)?.updateCountViewState(event.localState as View,false)
          }
          DragEvent.ACTION_DRAG_STARTED -> {}
        }
        true
      }
    }
    with(holder.binding) {
      customRvPackage.layoutManager = GridLayoutManager(root.context, COLUMN_ITEMS)
      val adapter = adaptersPool.getOrCreate(elementId)
      customRvPackage.adapter = adapter
      // Removing one earlier PackageProductsDecorator before adding a new one stops decorations
      // piling up on a reused view.
      for (i in 0 until customRvPackage.itemDecorationCount) {
        if (customRvPackage.getItemDecorationAt(i) is PackageProductsDecorator) {
          customRvPackage.removeItemDecorationAt(i)
          break
        }
      }
      customRvPackage.addItemDecoration(PackageProductsDecorator(root.context))
      tvPackageTitle.text = packageProduct.title

      ivRemovePackage.setOnClickListener {
        removePackageClickListener.invoke(elementId)
      }
      adapter.setProducts(packageProduct.products)
      customRvPackage.showEmptyState(packageProduct.products.isEmpty())
    }
  }

  override fun createNewHolder(parent: ViewParent): PackageHolder {
    return PackageHolder(parent)
  }

  companion object {
    private const val COLUMN_ITEMS: Int = 4
  }
}
