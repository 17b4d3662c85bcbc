/*
 * Lets the user pack cart products into bags by drag and drop, driven by PackagingPresenter. The
 * presenter pushes the unpacked products and the bags through showProducts and showPackages. Both
 * are kept in fields and built into the two lists with withModels, and onViewCreated builds again
 * from those fields, so data that came while no view existed is shown once the view exists. A drop
 * on the products list reports a move with no bag, a drop on a bag comes back through the bag
 * model's dragEndEventListener, and holding a unit near a bag list edge scrolls that list.
 */
package co.jalrovex.tokyo.cart.ui.packaging

import android.os.Bundle
import android.view.DragEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.databinding.FragmentPackagingBinding
import co.jalrovex.tokyo.cart.presentation.models.PackageModel
import co.jalrovex.tokyo.cart.presentation.models.PackageProductModel
import co.jalrovex.tokyo.cart.presentation.models.packaging.ProductMoveEvent
import co.jalrovex.tokyo.cart.presentation.packaging.PackagingPresenter
import co.jalrovex.tokyo.cart.presentation.packaging.PackagingView
import co.jalrovex.tokyo.cart.ui.packaging.adapter.PackageEpoxyModel_
import co.jalrovex.tokyo.cart.ui.packaging.adapter.ProductPackagingEpoxyModel_
import co.jalrovex.tokyo.resources.addSystemBottomPadding
import co.jalrovex.tokyo.resources.addSystemTopPadding
import co.jalrovex.tokyo.resources.getDpToPx
import moxy.ktx.moxyPresenter

/**
 * Packing the cart into bags: the unpacked products on top, the bags below. A long press drags one
 * unit; dropping it on a bag packs it there, dropping it on the products on top unpacks it.
 */
class PackagingFragment : BaseFragment<FragmentPackagingBinding>(R.layout.fragment_packaging), PackagingView {

    companion object {
        fun newInstance(): PackagingFragment = PackagingFragment()

        /**
         * Height of the band at the top and at the bottom edge of the bag list in which a held
         * unit scrolls the list.
         */
        private const val AUTO_SCROLL_AREA_DP = 64
        /**
         * Distance scrolled for each drag location event inside that band.
         */
        private const val AUTO_SCROLL_STEP_DP = 24
    }

    private val presenter by moxyPresenter { scope.getInstance(PackagingPresenter::class.java) }

    override val bindingProvider: (View) -> FragmentPackagingBinding = FragmentPackagingBinding::bind

    /**
     * Shared by every bag model and keyed by bag index, so a bag's product adapter survives
     * rebinds of its row.
     */
    private val adaptersPool = PackageAdaptersPool()

    private var products: List<PackageProductModel> = emptyList()
    private var packages: List<PackageModel> = emptyList()
    /**
     * Only the last bag gets the animation, and only on a build after showPackages asked for it.
     */
    private var showPackagesAnim = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.addSystemTopPadding()
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.containerDone.addSystemBottomPadding()

        binding.rvProducts.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Dropping a unit on the unpacked products takes it out of its bag.
        binding.rvProducts.setOnDragListener { _, event ->
            if (event.action == DragEvent.ACTION_DROP) {
                // A drop whose clip can't be read as a ProductMoveEvent is ignored; null as the
                // bag means the unit is unpacked.
                moveEvent(event)?.let { presenter.onProductMoved(null, it) }
            }
            // Returning true for every event, ACTION_DRAG_STARTED included, keeps this list
            // receiving the drag and so the drop.
            true
        }

        binding.btnAddPackage.setOnClickListener { presenter.onAddPackageClicked() }
        binding.btnDone.setOnClickListener { presenter.onDoneClicked() }

        // Both builds run here because the data may have come before the view; without them the
        // lists would stay empty until the next update.
        buildProducts()
        buildPackages()
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun showProducts(data: List<PackageProductModel>) {
        products = data
        buildProducts()
    }

    override fun showPackages(data: List<PackageModel>, showAnim: Boolean) {
        packages = data
        showPackagesAnim = showAnim
        buildPackages()
    }

    override fun scrollToLastPackage() {
        // Posted, so the scroll runs after the current main-thread work, once the list has taken
        // in the bags just built; with no view or no bags there is nothing to scroll to.
        if (view == null || packages.isEmpty()) return
        binding.rvPackages.post { binding.rvPackages.smoothScrollToPosition(packages.lastIndex) }
    }

    override fun setDoneButtonEnabled(canSave: Boolean) {
        binding.btnDone.isEnabled = canSave
    }

    override fun setNewPackageButtonEnabled(canAddNewPackage: Boolean) {
        binding.btnAddPackage.isEnabled = canAddNewPackage
    }

    private fun buildProducts() {
        // Without a view there is nothing to build; the data stays in the fields for
        // onViewCreated.
        if (view == null) return
        binding.tvAllPacked.isVisible = products.isEmpty()
        binding.rvProducts.withModels {
            products.forEach { product ->
                ProductPackagingEpoxyModel_()
                    .id("product", product.id)
                    .product(product)
                    .addTo(this)
            }
        }
    }

    private fun buildPackages() {
        if (view == null) return
        // This is -1 when there are no bags, so no model is animated.
        val lastIndex = packages.lastIndex
        binding.rvPackages.withModels {
            packages.forEachIndexed { index, packageModel ->
                PackageEpoxyModel_()
                    .id("package", index.toLong())
                    .elementId(index)
                    .packageProduct(packageModel)
                    .showAnim(showPackagesAnim && index == lastIndex)
                    .adaptersPool(adaptersPool)
                    .dragLocationListener(::onDragLocation)
                    .removePackageClickListener { presenter.onRemovePackageClicked(it) }
                    .dragEndEventListener { packageIndex, event -> presenter.onProductMoved(packageIndex, event) }
                    .addTo(this)
            }
        }
    }

    /**
     * Scrolls the bags while a dragged unit is held near their top or bottom edge.
     */
    private fun onDragLocation(eventY: Int) {
        val list = binding.rvPackages
        // Example: at 3 px per dp the band is 192 px and the step 72 px; in a list 1000 px tall,
        // eventY 100 scrolls up 72 px and eventY 900 (past 808) scrolls down 72 px, once per call.
        val area = AUTO_SCROLL_AREA_DP.getDpToPx().toInt()
        val step = AUTO_SCROLL_STEP_DP.getDpToPx().toInt()
        when {
            eventY < area -> list.scrollBy(0, -step)
            eventY > list.height - area -> list.scrollBy(0, step)
        }
    }

    private fun moveEvent(event: DragEvent): ProductMoveEvent? {
        // No clip data or an empty clip gives null; otherwise the first item's text is parsed, and
        // fromString may also give null.
        val clip = event.clipData ?: return null
        if (clip.itemCount == 0) return null
        return ProductMoveEvent.fromString(clip.getItemAt(0).text.toString())
    }
}
