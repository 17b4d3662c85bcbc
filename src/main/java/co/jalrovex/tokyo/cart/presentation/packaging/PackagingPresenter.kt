/*
 * Keeps an editable copy of the cart's packaging, loaded once from PackagingInteractor when the
 * view first attaches. The copy holds the unpacked items and a list of bags, each a list of items
 * with quantities. Each user action builds copies, assigns a new PackagingEntity and calls render.
 * render pushes the unpacked products, numbered bags and the Done and new-bag button states to the
 * view. Nothing is written back until onDoneClicked saves the state and leaves the flow; back
 * leaves without saving.
 */
package co.jalrovex.tokyo.cart.presentation.packaging

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.presentation.models.PackageModel
import co.jalrovex.tokyo.cart.presentation.models.PackageProductModel
import co.jalrovex.tokyo.cart.presentation.models.packaging.ProductMoveEvent
import co.jalrovex.tokyo.cart_core.domain.entities.PackageCartItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.PackagingEntity
import co.jalrovex.tokyo.cart_core.domain.interactor.PackagingInteractor

import javax.inject.Inject

/**
 * Packing the cart into bags: units are dragged one at a time from the unpacked products into a
 * bag, between bags, or back. Changes stay on this screen until Done saves them.
 */
class PackagingPresenter @Inject constructor(
    private val router: FlowRouter,
    private val packagingInteractor: PackagingInteractor,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val messageNotifier: SystemMessageNotifier
) : BasePresenter<PackagingView>() {

    /**
     * Starts empty, so a render or a move before the first load sees no items and no bags.
     * Handlers never edit it in place; they assign a new value.
     */
    private var packaging = PackagingEntity(emptyList(), emptyList())

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // firstOrError takes only the current packaging, so later emissions from the interactor
        // can't overwrite the user's unsaved moves. A stream that completes without a value ends
        // in the error branch.
        packagingInteractor.packagesObservable()
            .firstOrError()
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { entity ->
                    // Starts with one empty bag to drop into.
                    packaging = if (entity.packages.isEmpty()) entity.copy(packages = listOf(emptyList())) else entity
                    render(showAnim = false)
                },
                { error -> errorHandler.proceed(error) { message -> messageNotifier.error(message) } }
            )
            .disposeOnDestroy()
    }

    /**
     * One unit of the event's cart item goes from its bag (or the unpacked products) into the bag
     * [targetPackageIndex], or back to the unpacked products when it is null.
     */
    fun onProductMoved(targetPackageIndex: Int?, event: ProductMoveEvent) {
        // Dropping onto the same bag does nothing. A null index on both sides means unpacked to
        // unpacked, which also does nothing.
        if (targetPackageIndex == event.packageIndex) return
        // The outer list and each bag become mutable copies. Source and target can then be edited
        // in place while the current packaging stays untouched until the final assignment.
        val packages = packaging.packages.map { it.toMutableList() }.toMutableList()
        val nonPackaged = packaging.nonPackagedItems.toMutableList()

        // An index outside the bag list falls back to the unpacked products, for source and target
        // alike. With 2 bags, a target index of 5 puts the unit back among the unpacked ones.
        val source = event.packageIndex?.let { packages.getOrNull(it) } ?: nonPackaged
        val target = targetPackageIndex?.let { packages.getOrNull(it) } ?: nonPackaged
        // Items are matched by cart item id. If the source has no such item, the move is dropped
        // without a render.
        val sourceIndex = source.indexOfFirst { it.cartItem.id == event.productId }
        if (sourceIndex == -1) return
        val moved = source[sourceIndex]

        // Exactly one unit moves. A source quantity of 3 becomes 2; a quantity of 1 removes the
        // row.
        if (moved.quantity > 1) {
            source[sourceIndex] = moved.copy(quantity = moved.quantity - 1)
        } else {
            source.removeAt(sourceIndex)
        }
        // The target gets a new row with quantity 1, or its existing row for the same cart item
        // grows by one. Repeated moves therefore don't add duplicate rows.
        val targetIndex = target.indexOfFirst { it.cartItem.id == event.productId }
        if (targetIndex == -1) {
            target.add(PackageCartItemEntity(moved.cartItem, 1))
        } else {
            target[targetIndex] = target[targetIndex].copy(quantity = target[targetIndex].quantity + 1)
        }

        packaging = PackagingEntity(nonPackagedItems = nonPackaged, packages = packages)
        render(showAnim = false)
    }

    fun onAddPackageClicked() {
        // The same canAddNewPackage flag also sets the new-bag button in render.
        if (!packaging.canAddNewPackage) return
        packaging = packaging.copy(packages = packaging.packages + listOf(emptyList()))
        render(showAnim = true)
        // Called after render, so the new bag is already in the list being scrolled.
        viewState.scrollToLastPackage()
    }

    /**
     * The bag's units go back to the unpacked products.
     */
    fun onRemovePackageClicked(packageIndex: Int) {
        // An out-of-range index does nothing.
        val removed = packaging.packages.getOrNull(packageIndex) ?: return
        val nonPackaged = packaging.nonPackagedItems.toMutableList()
        // Rows merge by cart item id. A bag holding 2 of an item with 1 already unpacked leaves
        // one unpacked row of 3.
        removed.forEach { item ->
            val index = nonPackaged.indexOfFirst { it.cartItem.id == item.cartItem.id }
            if (index == -1) {
                nonPackaged.add(item)
            } else {
                nonPackaged[index] = nonPackaged[index].copy(quantity = nonPackaged[index].quantity + item.quantity)
            }
        }
        packaging = PackagingEntity(
            nonPackagedItems = nonPackaged,
            packages = packaging.packages.filterIndexed { index, _ -> index != packageIndex }
        )
        render(showAnim = false)
    }

    fun onDoneClicked() {
        // Empty bags are not kept.
        packagingInteractor.savePackaging(packaging.copy(packages = packaging.packages.filter { it.isNotEmpty() }))
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { router.exit() },
                { error -> errorHandler.proceed(error) { message -> messageNotifier.error(message) } }
            )
            .disposeOnDestroy()
    }

    fun onBackPressed() {
        router.exit()
    }

    /**
     * Always sends the full state. showAnim is true only right after a bag is added.
     */
    private fun render(showAnim: Boolean) {
        viewState.showProducts(packaging.nonPackagedItems.map(::mapProduct))
        viewState.showPackages(
            packaging.packages.mapIndexed { index, items ->
                PackageModel(
                    title = resourceManager.getString(R.string.label_packaging_package_title, index + 1),
                    products = items.map(::mapProduct)
                )
            },
            showAnim
        )
        viewState.setDoneButtonEnabled(packaging.canSavePackagingResult)
        viewState.setNewPackageButtonEnabled(packaging.canAddNewPackage)
    }

    private fun mapProduct(item: PackageCartItemEntity) = PackageProductModel(
        id = item.cartItem.id,
        title = item.cartItem.product.title,
        image = item.cartItem.product.product.primaryImage,
        count = item.quantity
    )
}
