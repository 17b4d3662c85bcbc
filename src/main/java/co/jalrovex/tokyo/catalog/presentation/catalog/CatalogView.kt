/*
 * Declares the calls a presenter makes on the catalog screen, each annotated with a Moxy state
 * strategy that decides whether the call is kept and replayed to a view that attaches later. Calls
 * sharing a tag such as "topline", "slider", "categories" or "orders" replace one another in
 * stored state, so only the latest of loader, content or error in a group is replayed.
 * Skip-strategy calls reach only views attached at that moment, and one-execution calls are held
 * until they have run once.
 */
package co.jalrovex.tokyo.catalog.presentation.catalog

import co.jalrovex.tokyo.cart_core.presentation.models.StopListedOrderModel
import co.jalrovex.tokyo.catalog.presentation.model.CatalogCategoryModel
import co.jalrovex.tokyo.catalog.presentation.model.CatalogOrderModel
import co.jalrovex.tokyo.catalog.presentation.model.SliderModel
import co.jalrovex.tokyo.utils.domain.entities.TagEntity
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Implemented by the screen and by `CatalogView$$State`, which records each call and forwards it
 * to the attached views.
 */
interface CatalogView : MvpView {


   // topline
   // ---------------------------------------- ---------------------------------------- ----------------------------------------

   @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "topline")
   fun showTopline(message: String)


   /**
    * Shares the "topline" tag with showTopline, so after a hide a re-attached view receives only
    * the hide and not the earlier message.
    */
   @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "topline")
   fun hideTopline()



   // delivery address
   // ---------------------------------------- ---------------------------------------- ----------------------------------------

   @StateStrategyType(value = SkipStrategy::class)
   fun showDeliveryAddressSelection()


   /**
    * AddToEndSingle keeps only the latest address, so a recreated view shows the current one
    * rather than every past value.
    */
   @StateStrategyType(value = AddToEndSingleStrategy::class)
   fun setCurrentAddress(address: String)



   // tabs
   // ---------------------------------------- ---------------------------------------- ----------------------------------------

   @StateStrategyType(value = AddToEndSingleStrategy::class)
   fun setSelectedTab(index: Int)



   // slider
   // ---------------------------------------- ---------------------------------------- ----------------------------------------

   @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "slider")
   fun showSliderLoader()


   /**
    * Replaces a stored loader or error in the "slider" group, and a later showSliderLoader
    * replaces these slides in the same way.
    */
   @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "slider")
   fun setSlider(slides: List<SliderModel>)


   @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "slider")
   fun showSliderError(errorText: String)



   // categories
   // ---------------------------------------- ---------------------------------------- ----------------------------------------

   @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "categories")
   fun showCategoriesLoading()


   /**
    * Loading, list and error share the "categories" tag, so whichever was called last is the one
    * replayed.
    */
   @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "categories")
   fun showCategories(categories: List<CatalogCategoryModel>)


   @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "categories")
   fun showCategoriesError(message: String)



   // filters
   // ---------------------------------------- ---------------------------------------- ----------------------------------------

   @StateStrategyType(value = SkipStrategy::class)
   fun showFiltersDialog()

   /**
    * Only the latest tag list is kept; an empty list is stored and replayed like any other.
    */
   @StateStrategyType(value = AddToEndSingleStrategy::class)
   fun setSelectedTags(tags: List<TagEntity>)



   // Orders
   // ---------------------------------------- ---------------------------------------- ----------------------------------------

   @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "orders")
   fun showOrders(orders: List<CatalogOrderModel>)


   /**
    * The "orders" group has no loading call here, so a replayed view gets either the latest list
    * or the latest error.
    */
   @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "orders")
   fun showOrdersError(errorText: String)


   /**
    * Dropped when no view is attached, so this navigation is never repeated when a view
    * re-attaches.
    */
   @StateStrategyType(value = SkipStrategy::class)
   fun showOrderDetails(orderNumber: Long)


   /**
    * Held until it has executed once, so it opens on the next attach if no view was present, but
    * not again after that.
    */
   @StateStrategyType(value = OneExecutionStateStrategy::class)
   fun showOrderFeedbackDialog(order: CatalogOrderModel)


   @StateStrategyType(value = SkipStrategy::class)
   fun showUnavailableProductsModal(order: StopListedOrderModel)


   /**
    * The flag is stored, so a re-attached view keeps showing progress until false is sent.
    */
   @StateStrategyType(value = AddToEndSingleStrategy::class)
   fun showRepeatOrderProgress(show: Boolean)



   // Others
   // ---------------------------------------- ---------------------------------------- ----------------------------------------

   @StateStrategyType(value = SkipStrategy::class)
   fun showLoginModal()


   /**
    * One-shot like showOrderFeedbackDialog: the product dialog is not reopened on every re-attach.
    */
   @StateStrategyType(value = OneExecutionStateStrategy::class)
   fun showProductDialog(productId: Long)


   // adventsCalendar
   // ---------------------------------------- ---------------------------------------- ----------------------------------------

   @StateStrategyType(value = AddToEndSingleStrategy::class)
   fun showAdventsCalendarBanner(show: Boolean)


   /**
    * One-shot, while the banner flag above is kept and replayed on every attach.
    */
   @StateStrategyType(value = OneExecutionStateStrategy::class)
   fun showAdventWelcomeDialog()

}
