package co.jalrovex.tokyo.cart.presentation.packaging

import co.jalrovex.tokyo.cart.presentation.models.PackageModel
import co.jalrovex.tokyo.cart.presentation.models.PackageProductModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Вьюха для упаковок.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PackagingView : MvpView {

    /**
     * Показать товары.
     */
    fun showProducts(data: List<PackageProductModel>)

    /**
     * Показать упаковки.
     */
    fun showPackages(data: List<PackageModel>, showAnim: Boolean = false)

    /**
     * Проскроллить до последней упаковки.
     */
    @StateStrategyType(SkipStrategy::class)
    fun scrollToLastPackage()

    /**
     * Установить доступность кнопки "Готово".
     */
    fun setDoneButtonEnabled(canSave: Boolean)

    /**
     * Установить доступность кнопки добавления новой упаковки.
     */
    fun setNewPackageButtonEnabled(canAddNewPackage: Boolean)

}
