/*
 * Binds a Toothpick scope, a view binding and a delayed overlay progress dialog to the fragment
 * lifecycle. onCreate takes the scope name from saved state or derives a new one. It then reopens
 * that scope if still open, or opens it as a child of the parent fragment's scope (or "app_scope")
 * and installs modules. The binding exists only between onCreateView and onDestroyView. The
 * instanceStateSaved flag is set on save and cleared on resume; it blocks dialog transactions
 * after state is saved, and it decides whether a removal is real so that onDestroy closes the
 * scope.
 */
package co.jalrovex.core.mvp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import co.jalrovex.core.mvp.objectScopeName
import co.jalrovex.core.mvp.ui.BackPressListener
import co.jalrovex.core.mvp.ui.ScopeHolder
import co.jalrovex.core.mvp.ui.dialog.ProgressDialogFragment
import moxy.MvpAppCompatFragment
import toothpick.Scope
import toothpick.Toothpick

abstract class BaseFragment<T : ViewBinding>(
    @LayoutRes layoutResId: Int
) : MvpAppCompatFragment(layoutResId),
    BackPressListener,
    ScopeHolder
{

    companion object {
        /**
         * With a 300 ms delay, a showOverlayProgress(true) followed by showOverlayProgress(false)
         * within that time never shows the dialog.
         */
        private const val OVERLAY_PROGRESS_DIALOG_DELAY_MILLIS = 300L
        private const val OVERLAY_PROGRESS_DIALOG_TAG = "progress"

        private const val SCOPE_NAME_ARG = "state_scope_name"
    }

    private var _binding: T? = null

    override lateinit var fragmentScopeName: String

    private var instanceStateSaved: Boolean = false

    override lateinit var scope: Scope

    // Lazy and read first in onCreate, so nested BaseFragments chain their scopes under their
    // parent's scope.
    override val parentScopeName by lazy {
        if (parentFragment is BaseFragment<*>) (parentFragment as BaseFragment<*>).fragmentScopeName else "app_scope"
    }

    private val overlayProgressHandler = Handler()

    // State may be saved during the delay, so both checks are repeated here;
    // executePendingTransactions makes the dialog findable by tag at once.
    private val overlayProgressRunnable = Runnable {
        val dialog = providerOverlayProgressDialog()
        if (isAdded && !instanceStateSaved) {
            dialog.show(childFragmentManager, OVERLAY_PROGRESS_DIALOG_TAG)
            childFragmentManager.executePendingTransactions()
        }
    }

    abstract val bindingProvider: (view: View) -> T

    // Throws if read before onCreateView or after onDestroyView.
    val binding: T
        get() = _binding!!

    // Resolution waits until first access, so a property can use this delegate before onCreate
    // assigns scope.
    protected inline fun <reified T> inject(): Lazy<T> = lazy { scope.getInstance(T::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reusing the saved name after recreation lets the fragment reattach to the scope kept
        // open across a configuration change.
        fragmentScopeName = savedInstanceState?.getString(SCOPE_NAME_ARG) ?: objectScopeName(this)
        // Modules are installed only into a newly opened scope, never again into a reopened one.
        if (Toothpick.isScopeOpen(fragmentScopeName)) {
            scope = Toothpick.openScope(fragmentScopeName)
        } else {
            scope = Toothpick.openScopes(parentScopeName, fragmentScopeName)
            installModules(scope)
        }

        // The scope is ready before the superclass onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            _binding = bindingProvider(it)
        }
    }

    override fun onDestroyView() {
        // Runs before the view is torn down, while the focused view still has a window token.
        activity?.currentFocus?.let(::hideKeyboardInternal)
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // The scope is left open on configuration changes and when removal comes only from saved
        // state.
        if (needCloseScope()) Toothpick.closeScope(scope.name)
    }

    override fun onResume() {
        super.onResume()
        // Re-enables dialog transactions once the fragment is interactive again.
        instanceStateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        instanceStateSaved = true
        outState.putString(SCOPE_NAME_ARG, fragmentScopeName)
    }

    override fun installModules(scope: Scope) {
        // No modules by default
    }

    override fun onBackPressed() {
        // No-op by default
    }

    // True if this fragment is removed while its state is not saved, or if any BaseFragment
    // ancestor is really removed.
    override fun isRealRemoving(): Boolean {
        return ((isRemoving && !instanceStateSaved)
                || (parentFragment as? BaseFragment<*>)?.isRealRemoving() == true)
    }

    open fun providerOverlayProgressDialog(): DialogFragment {
        return ProgressDialogFragment()
    }

    fun showToast(message: String, length: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(requireContext(), message, length).show()
    }

    fun showOverlayProgress(show: Boolean) {
        // Cancels any pending show and dismisses a shown dialog, so repeated calls never stack
        // dialogs; a new one is scheduled only when show is true.
        overlayProgressHandler.removeCallbacks(overlayProgressRunnable)
        if (!isAdded || instanceStateSaved) return

        getProgressDialog()?.dismiss()
        childFragmentManager.executePendingTransactions()
        if (show) {
            overlayProgressHandler.postDelayed(
                overlayProgressRunnable,
                OVERLAY_PROGRESS_DIALOG_DELAY_MILLIS
            )
        }
    }

    fun getProgressDialog(): ProgressDialogFragment? {
        return childFragmentManager.findFragmentByTag(OVERLAY_PROGRESS_DIALOG_TAG) as? ProgressDialogFragment
    }

    // A configuration change keeps the scope, a finishing activity closes it, and otherwise
    // isRealRemoving decides.
    private fun needCloseScope(): Boolean {
        return when {
            activity?.isChangingConfigurations == true -> false
            activity?.isFinishing == true -> true
            else -> isRealRemoving()
        }
    }

    private fun hideKeyboardInternal(view: View) {
        view.clearFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
