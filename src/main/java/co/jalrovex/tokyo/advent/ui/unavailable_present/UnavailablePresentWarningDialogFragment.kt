/*
 * Shows a bottom sheet with a title and a text, plus a close button pinned to the bottom of the
 * sheet. newInstance puts both strings into the fragment arguments, onCreate reads them back, and
 * onViewCreated writes them into the views and adds the footer. The footer is not part of the
 * layout file; it is inflated and attached to the bottom sheet's own container. Once the footer
 * has been measured, its height is added to the content's bottom padding so the footer does not
 * cover the last lines.
 */
package co.jalrovex.tokyo.advent.ui.unavailable_present

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.core.mvp.ui.bottom_sheet.BottomSheetDialog
import co.jalrovex.tokyo.advent.R
import co.jalrovex.tokyo.advent.databinding.DialogUnavailablePresentWarningBinding
import co.jalrovex.tokyo.advent.databinding.LayoutCloseButtonFooterBinding
import co.jalrovex.tokyo.resources.updatePadding

class UnavailablePresentWarningDialogFragment :
    BaseBottomDialogFragment<DialogUnavailablePresentWarningBinding>() {

    private lateinit var title: String
    private lateinit var text: String

    override val layoutResId: Int
        get() = R.layout.dialog_unavailable_present_warning

    override val bindingProvider: (View) -> DialogUnavailablePresentWarningBinding
        get() = DialogUnavailablePresentWarningBinding::bind

    override fun getTheme(): Int = co.jalrovex.tokyo.cart_core.R.style.BottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments were set, as can happen when the fragment is not
        // built through newInstance; a missing key becomes an empty string.
        requireArguments().let {
            title = it.getString(ARG_TITLE).orEmpty()
            text = it.getString(ARG_TEXT).orEmpty()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvTitle.text = title
        binding.tvText.text = text
        addFooter()
    }

    private fun addFooter() {
        // The footer is only added when the dialog exists and the Material container frame is
        // found; otherwise this returns without a footer.
        val bottomSheetDialog = (dialog ?: return) as BottomSheetDialog
        val parent = bottomSheetDialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.container
        ) ?: return
        val footer = LayoutCloseButtonFooterBinding.inflate(bottomSheetDialog.layoutInflater)

        footer.btnClose.setOnClickListener {
            dismiss()
        }

        // Bottom gravity keeps the footer over the bottom edge of the container, on top of the
        // content.
        parent.addView(
            footer.root,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
            }
        )

        // Before layout the measured height is still zero, so the padding is updated in a posted
        // callback; for example, a 56 px footer with 16 px existing padding gives 72 px of
        // padding.
        footer.root.post { // Waiting for measuring footer view
            binding.contentContainer.updatePadding(
                bottom = footer.root.measuredHeight + binding.contentContainer.paddingBottom
            )
            parent.requestLayout()
        }
    }

    companion object {
        const val TAG = "UnavailablePresentWarningDialogFragment"

        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_TEXT = "ARG_TEXT"

        fun newInstance(
            title: String,
            text: String,
        ) = UnavailablePresentWarningDialogFragment().apply {
            arguments = bundleOf(
                ARG_TITLE to title,
                ARG_TEXT to text,
            )
        }
    }
}
