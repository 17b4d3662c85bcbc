/*
 * Shows a screen that asks the user to update the app. Its update button asks the flow router to
 * open the store link for the app's installation source. Back calls exit on the same router.
 */
package co.jalrovex.tokyo.ui.updaterequired

import android.os.Bundle
import android.view.View

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.databinding.FragmentUpdateRequiredBinding
import co.jalrovex.tokyo.domain.UpdateRequiredRepository
import co.jalrovex.tokyo.utils.navigation.screens.LinkScreen

class UpdateRequiredFragment : BaseFragment<FragmentUpdateRequiredBinding>(R.layout.fragment_update_required) {

    companion object {
        fun newInstance() = UpdateRequiredFragment()
    }

    /**
     * Both dependencies are taken lazily from the scope, so lookup happens only on first use.
     */
    private val router: FlowRouter by lazy { scope.getInstance(FlowRouter::class.java) }
    private val updateRequiredRepository: UpdateRequiredRepository by lazy { scope.getInstance(UpdateRequiredRepository::class.java) }

    override val bindingProvider: (View) -> FragmentUpdateRequiredBinding
        get() = FragmentUpdateRequiredBinding::bind

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnUpdate.setOnClickListener {
            // storeLink is read on each tap, not when the view is created.
            router.navigateTo(LinkScreen(updateRequiredRepository.installationSource.storeLink))
        }
    }

    override fun onBackPressed() {
        // Back is routed to router.exit instead of going through the default back handling.
        router.exit()
    }
}
