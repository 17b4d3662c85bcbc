package co.jalrovex.core.mvp.ui.bottom_sheet

import android.content.Context
import androidx.annotation.StyleRes
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The Material bottom sheet dialog, opened fully expanded: a sheet taller than the peek height
 * shows all its content at once, and dragging it down hides it instead of stopping half-way.
 * Material's own views (container, coordinator, design_bottom_sheet) are kept.
 */
open class BottomSheetDialog(
    context: Context,
    @StyleRes theme: Int
) : com.google.android.material.bottomsheet.BottomSheetDialog(context, theme) {

    override fun onStart() {
        super.onStart()
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
