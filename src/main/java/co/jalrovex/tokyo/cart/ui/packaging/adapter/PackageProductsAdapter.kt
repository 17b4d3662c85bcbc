/*
 * Plain RecyclerView adapter for the products inside one bag. Each cell is bound by
 * bindDraggableProduct with this adapter's packageIndex, so a drag started here carries the bag it
 * comes from.
 */
package co.jalrovex.tokyo.cart.ui.packaging.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.jalrovex.tokyo.cart.databinding.ListItemProductPackagingBinding
import co.jalrovex.tokyo.cart.presentation.models.PackageProductModel

/**
 * The products in one bag ([packageIndex]); each can be dragged out one unit at a time.
 */
class PackageProductsAdapter(
    private val packageIndex: Int
) : RecyclerView.Adapter<PackageProductsAdapter.ViewHolder>() {

    private var products: List<PackageProductModel> = emptyList()

    fun setProducts(products: List<PackageProductModel>) {
        // Equal lists are skipped, so rebinding a bag row with unchanged products doesn't redraw
        // its cells; any change redraws every cell through notifyDataSetChanged.
        if (this.products == products) return
        this.products = products
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListItemProductPackagingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.bindDraggableProduct(products[position], packageIndex)
    }

    override fun getItemCount(): Int = products.size

    class ViewHolder(val binding: ListItemProductPackagingBinding) : RecyclerView.ViewHolder(binding.root)
}
