package co.jalrovex.core.mvp.ui.bottom_sheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import co.jalrovex.core.mvp.objectScopeName
import co.jalrovex.core.mvp.ui.ScopeHolder
import co.jalrovex.core.mvp.ui.dialog.ProgressDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import moxy.MvpDelegate
import moxy.MvpDelegateHolder
import toothpick.Scope
import toothpick.Toothpick

/**
 * A Moxy bottom sheet (usable with `moxyPresenter { }`) with its own Toothpick scope, opened like
 * BaseFragment's: under the parent fragment's scope when the parent is a [ScopeHolder], otherwise
 * under "app_scope". The dialog is the core [BottomSheetDialog].
 *
 * The view is inflated from [layoutResId] and bound with [bindingProvider] in onCreateView, so
 * [binding] is ready in onViewCreated whether or not subclasses call super there.
 */
abstract class BaseBottomDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment(),
    MvpDelegateHolder,
    ScopeHolder
{

    companion object {
        private const val OVERLAY_PROGRESS_DIALOG_TAG = "progress"

        private const val SCOPE_NAME_ARG = "state_scope_name"
    }

    @get:LayoutRes
    abstract val layoutResId: Int

    abstract val bindingProvider: (view: View) -> VB

    private var _binding: VB? = null

    // Valid only between onCreateView and onDestroyView; other access throws NullPointerException.
    val binding: VB
        get() = _binding!!

    override lateinit var fragmentScopeName: String

    override lateinit var scope: Scope

    override val parentScopeName: String by lazy {
        (parentFragment as? ScopeHolder)?.fragmentScopeName ?: "app_scope"
    }

    private var instanceStateSaved: Boolean = false

    private var _mvpDelegate: MvpDelegate<out BaseBottomDialogFragment<VB>>? = null

    // Created on first use, as in MvpAppCompatDialogFragment: moxyPresenter registers with it
    // while the subclass is being constructed.
    override fun getMvpDelegate(): MvpDelegate<*> {
        return _mvpDelegate ?: MvpDelegate(this).also { _mvpDelegate = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // As in BaseFragment: the scope exists before super.onCreate and before Moxy creates the
        // presenters, whose factories read it.
        fragmentScopeName = savedInstanceState?.getString(SCOPE_NAME_ARG) ?: objectScopeName(this)
        if (Toothpick.isScopeOpen(fragmentScopeName)) {
            scope = Toothpick.openScope(fragmentScopeName)
        } else {
            scope = Toothpick.openScopes(parentScopeName, fragmentScopeName)
            installModules(scope)
        }

        super.onCreate(savedInstanceState)
        getMvpDelegate().onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutResId, container, false).also {
            _binding = bindingProvider(it)
        }
    }

    override fun onStart() {
        super.onStart()
        instanceStateSaved = false
        getMvpDelegate().onAttach()
    }

    override fun onResume() {
        super.onResume()
        instanceStateSaved = false
        getMvpDelegate().onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        instanceStateSaved = true
        outState.putString(SCOPE_NAME_ARG, fragmentScopeName)
        getMvpDelegate().onSaveInstanceState(outState)
        getMvpDelegate().onDetach()
    }

    override fun onStop() {
        super.onStop()
        getMvpDelegate().onDetach()
    }

    override fun onDestroyView() {
        // The keyboard is hidden while the focused view still has a window token.
        dialog?.currentFocus?.let(::hideKeyboardInternal)
        super.onDestroyView()
        getMvpDelegate().onDetach()
        getMvpDelegate().onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // The presenters go with the dialog when it is closed for good, as in
        // MvpAppCompatDialogFragment, and so does the scope.
        if (needDestroy()) {
            getMvpDelegate().onDestroy()
            Toothpick.closeScope(scope.name)
        }
        instanceStateSaved = false
    }

    override fun installModules(scope: Scope) {
        // No modules by default
    }

    // Removal after state was saved does not count, since the dialog can be restored. A parent
    // that is really removed makes its children count too.
    override fun isRealRemoving(): Boolean {
        if (isRemoving && !instanceStateSaved) return true
        val parent = parentFragment ?: return false
        return (parent as? ScopeHolder)?.isRealRemoving() ?: parent.isRemoving
    }

    /**
     * Shows the spinner dialog over this sheet, or removes it. Does nothing once state is saved.
     */
    open fun showOverlayProgress(show: Boolean) {
        if (!isAdded || instanceStateSaved) return

        val current = childFragmentManager.findFragmentByTag(OVERLAY_PROGRESS_DIALOG_TAG)
        if (show && current == null) {
            ProgressDialogFragment().show(childFragmentManager, OVERLAY_PROGRESS_DIALOG_TAG)
        } else if (!show && current is ProgressDialogFragment) {
            current.dismiss()
        }
    }

    /**
     * Focuses [view] and opens the soft keyboard for it once it is attached.
     */
    fun showKeyboard(view: View) {
        view.requestFocus()
        view.post {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    // A configuration change keeps everything for the recreated dialog. A finishing activity
    // always ends it, and otherwise only a real removal does.
    private fun needDestroy(): Boolean {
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
