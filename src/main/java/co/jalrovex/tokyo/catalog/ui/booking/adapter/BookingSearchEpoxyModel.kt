/*
 * Epoxy model for the booking search row. bind routes taps on the search overlay, filter icon and
 * favourite icon to the three lambda attributes, styles the SearchView's inner text field and
 * shows a badge with selectedFiltersCount. Each lateinit listener is read only when its view is
 * tapped, and an unset one throws at that moment. unbind detaches the three click listeners so a
 * recycled view no longer calls this model's lambdas.
 */
package co.jalrovex.tokyo.catalog.ui.booking.adapter

import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.core.ui.blocked
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.catalog.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class BookingSearchEpoxyModel : BaseEpoxyModel<BookingSearchHolder>(R.layout.list_item_booking_search) {

    @EpoxyAttribute
    lateinit var searchClickListener: () -> Unit

    @EpoxyAttribute
    lateinit var favoriteClickListener: () -> Unit

    @EpoxyAttribute
    lateinit var filtersClickListener: () -> Unit

    @EpoxyAttribute
    var selectedFiltersCount: Int = 0

    override fun bind(holder: BookingSearchHolder) = with(holder.binding) {
        viewSearchOverlay.setOnClickListener { searchClickListener.invoke() }
        viewSearchOverlay.visible()
        searchView.blocked(true)
        ivFilter.setOnClickListener { filtersClickListener.invoke() }
        ivFavorite.setOnClickListener { favoriteClickListener.invoke() }
        // Looks up the AppCompat SearchView's internal text field; the safe call skips the styling
        // when that view is not found.
        searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)?.apply {
            TextViewCompat.setTextAppearance(this, R.style.RegularTextAppearance_14)
            setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.color_dark))
        }
        // A count of 0 hides the badge, while 3 shows it with the text "3".
        tvSelectedFiltersCount.visibility = if (selectedFiltersCount > 0) View.VISIBLE else View.GONE
        tvSelectedFiltersCount.text = selectedFiltersCount.toString()
    }

    override fun unbind(holder: BookingSearchHolder) = with(holder.binding) {
        viewSearchOverlay.setOnClickListener(null)
        ivFavorite.setOnClickListener(null)
        ivFilter.setOnClickListener(null)
    }
}
