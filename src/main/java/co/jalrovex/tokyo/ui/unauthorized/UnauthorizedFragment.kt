/*
 * Shows a screen for unauthenticated users whose only action, the login button, opens the phone
 * login dialog as a child of this fragment under a fixed tag.
 */
package co.jalrovex.tokyo.ui.unauthorized

import android.os.Bundle
import android.view.View

import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.login.ui.LoginPhoneFragment
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.databinding.FragmentUnauthorizedBinding
import co.jalrovex.tokyo.resources.setPreventDoubleClickListener

class UnauthorizedFragment : BaseFragment<FragmentUnauthorizedBinding>(R.layout.fragment_unauthorized) {

    companion object {
        fun newInstance() = UnauthorizedFragment()
    }

    override val bindingProvider: (View) -> FragmentUnauthorizedBinding = FragmentUnauthorizedBinding::bind

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is only valid from here on, so the listener is attached after
        // super.onViewCreated.
        binding.btnLogin.setPreventDoubleClickListener {
            // Using childFragmentManager ties the dialog's lifecycle to this fragment.
            LoginPhoneFragment.newInstance().show(childFragmentManager, "LoginPhoneFragment")
        }
    }
}
