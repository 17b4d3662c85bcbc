/*
 * A bottom sheet that asks for location permission. newInstance passes the title and subtitle to
 * it through arguments. If the permission is flagged as blocked, the confirm button opens this
 * app's system settings page. Otherwise it calls onPermissionApplied on the parent fragment, if
 * that fragment implements the callback. Cancel reports onPermissionDenied the same way. Both
 * buttons dismiss the sheet after acting.
 */
package co.jalrovex.tokyo.resources.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.os.bundleOf
import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.tokyo.resources.R
import co.jalrovex.tokyo.resources.databinding.DialogLocationPermissionRequestBinding

class LocationPermissionRequestDialogFragment :
    BaseBottomDialogFragment<DialogLocationPermissionRequestBinding>() {

    companion object {
        const val TAG = "LocationPermissionRequestDialogFragment"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_SUBTITLE = "subtitle"
        private const val EXTRA_PERMISSION_BLOCKED = "permission_denied"

        /**
         * Leaving permissionBlocked at false gives the normal apply button and the callback path.
         */
        fun newInstance(title: String, description: String, permissionBlocked: Boolean = false) =
            LocationPermissionRequestDialogFragment().apply {
                arguments = bundleOf(
                    EXTRA_TITLE to title,
                    EXTRA_SUBTITLE to description,
                    EXTRA_PERMISSION_BLOCKED to permissionBlocked
                )
            }
    }

    override val layoutResId: Int = R.layout.dialog_location_permission_request
    override val bindingProvider: (View) -> DialogLocationPermissionRequestBinding = {
        DialogLocationPermissionRequestBinding.bind(it)
    }

    /**
     * Lazy, so arguments are read on first use. requireArguments throws if the fragment was
     * created without them.
     */
    private val permissionBlocked by lazy {
        requireArguments().getBoolean(EXTRA_PERMISSION_BLOCKED)
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvTitle.text = arguments?.getString(EXTRA_TITLE)
            tvSubtitle.text = arguments?.getString(EXTRA_SUBTITLE)

            btnApply.setOnClickListener { onApplyClicked() }
            btnCancel.setOnClickListener { onDenyClicked() }

            // The label matches what onApplyClicked does for the same flag.
            btnApply.text = if (permissionBlocked) {
                getString(
                    R.string.action_permission_request_go_to_settings
                )
            } else {
                getString(
                    R.string.action_permission_request_apply
                )
            }
        }
    }

    private fun onApplyClicked() {
        if (permissionBlocked) {
            val intent = Intent().apply {
                this.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // A package URI naming this app makes the settings screen open this app's details
                // page.
                data = Uri.fromParts("package", requireActivity().packageName, null)
            }
            startActivity(intent)
        } else {
            (parentFragment as? LocationPermissionRequestCallback)?.onPermissionApplied()
        }
        // Runs in both branches, after the settings activity starts or after the callback returns.
        dismiss()
    }

    private fun onDenyClicked() {
        (parentFragment as? LocationPermissionRequestCallback)?.onPermissionDenied()
        dismiss()
    }

    /**
     * Implemented by the parent fragment. If it is not implemented, the buttons only dismiss the
     * sheet.
     */
    interface LocationPermissionRequestCallback {
        fun onPermissionApplied()
        fun onPermissionDenied()
    }
}
