/*
 * Picks between two layouts for three address input fields: side by side or stacked. When the view
 * is created, it estimates the width the three hint texts need, including field paddings and a
 * fixed spacing per field. It compares this with the screen width minus the horizontal margins of
 * the delivery-address container. The result decides whether the ConstraintLayout constraints are
 * rewired as a single row or a column, after which the address container requests a new layout.
 * The measured figures are also logged.
 */
package co.jalrovex.tokyo.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.databinding.FragmentAdaptiveTestBinding
import co.jalrovex.tokyo.resources.getDpToPx
import co.jalrovex.tokyo.resources.updateMargin
import co.jalrovex.tokyo.utils.getScreenSize

class AdaptiveTestFragment :
    BaseFragment<FragmentAdaptiveTestBinding>(R.layout.fragment_adaptive_test) {

    override val bindingProvider: (View) -> FragmentAdaptiveTestBinding
        get() = FragmentAdaptiveTestBinding::bind

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The measurement helpers run again for the decision below, so each one is computed twice
        // per view creation.
        Log.d("AdaptiveTest", "Total screen width: ${requireContext().getScreenSize().x}" +
                "; Available screen width: ${getAvailableScreenWidth()}" +
                "; Text required width: ${measureRequiredWidthForHints()}")
        val availableScreenWidth = getAvailableScreenWidth()
        // For example, a 1080px screen with 32px margins on each side leaves 1016; if the hints
        // need 964 the row is used, and if they need 1020 the column is used.
        if (measureRequiredWidthForHints() > availableScreenWidth) {
            placeViewsInColumn()
        } else {
            placeViewsInRow()
        }
    }

    /**
     * Links porch, floor and apartment as a horizontal sequence between the parent edges. The
     * inner margins are side/4 on each neighbour, so adjacent fields sit side/2 apart; at 16dp and
     * density 3 that is 48px outer and 24px between fields.
     */
    private fun placeViewsInRow() {
        val top = 16.getDpToPx().toInt()
        val side = 16.getDpToPx().toInt()
        with(binding.tilPorch) {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToStart = binding.tilFloor.id
                // Clears the end-to-parent constraint a column layout may have set, so porch ends
                // at floor instead of stretching to the parent edge.
                endToEnd = ConstraintLayout.LayoutParams.UNSET
            }
            // Reassigning layoutParams makes the view pick up the mutated constraints; the
            // requestLayout at the end then relays out the container.
            layoutParams = params
            updateMargin(side, top, side / 4, 0)
        }
        with(binding.tilFloor) {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToEnd = binding.tilPorch.id
                endToStart = binding.tilApartment.id
                endToEnd = ConstraintLayout.LayoutParams.UNSET
            }
            layoutParams = params
            updateMargin(side / 4, top, side / 4, 0)
        }
        with(binding.tilApartment) {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToEnd = binding.tilFloor.id
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            layoutParams = params
            updateMargin(side / 4, top, side, 0)
        }
        binding.containerAddress.requestLayout()

    }

    /**
     * Stacks the fields at full width: porch is pinned to the parent top, and each later field
     * hangs below the previous one by topToBottom.
     */
    private fun placeViewsInColumn() {
        val top = 16.getDpToPx().toInt()
        val side = 16.getDpToPx().toInt()
        with(binding.tilPorch) {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                // Clears the sibling links a row layout sets, which would otherwise keep the
                // fields squeezed beside each other.
                startToEnd = ConstraintLayout.LayoutParams.UNSET
                endToStart = ConstraintLayout.LayoutParams.UNSET
            }
            layoutParams = params
            updateMargin(side, top, side, 0)
        }
        with(binding.tilFloor) {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.apply {
                topToBottom = binding.tilPorch.id
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                startToEnd = ConstraintLayout.LayoutParams.UNSET
                endToStart = ConstraintLayout.LayoutParams.UNSET
                // Removes the parent-top pin from the row layout; with both top constraints set,
                // floor would not sit below porch.
                topToTop = ConstraintLayout.LayoutParams.UNSET
            }
            layoutParams = params
            updateMargin(side, top, side, 0)
        }
        with(binding.tilApartment) {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.apply {
                topToBottom = binding.tilFloor.id
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                startToEnd = ConstraintLayout.LayoutParams.UNSET
                endToStart = ConstraintLayout.LayoutParams.UNSET
                topToTop = ConstraintLayout.LayoutParams.UNSET
            }
            layoutParams = params
            updateMargin(side, top, side, 0)
        }
        binding.containerAddress.requestLayout()
    }

    /**
     * Works from the full screen width and the container's layout margins, so it does not depend
     * on views having been measured yet. Layout params without margins count as zero margin.
     */
    private fun getAvailableScreenWidth(): Int {
        val screenWidth = requireContext().getScreenSize().x
        val containerParams = binding.containerDeliveryAddress.layoutParams
        val leftMargin = (containerParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        val rightMargin = (containerParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        return screenWidth - (leftMargin + rightMargin)
    }

    /**
     * Adds each field's horizontal padding to its hint width, measured with that field's own Paint
     * so its text size and typeface are used, plus 16dp per field for spacing.
     */
    private fun measureRequiredWidthForHints(): Float {
        val paddings = listOf(binding.etApartment, binding.etFloor, binding.etEntrance).sumOf {
            it.paddingLeft + it.paddingRight
        }
        val apartmentHint = getString(R.string.hint_edit_address_apartment_required)
        val floorHint = getString(R.string.hint_edit_address_floor_required)
        val entranceHint = getString(R.string.hint_edit_address_porch_required)
        return paddings.toFloat() +
                binding.etApartment.paint.measureText(apartmentHint) +
                binding.etFloor.paint.measureText(floorHint) +
                binding.etEntrance.paint.measureText(entranceHint) +
                16.getDpToPx() * (3)
    }
}
