/*
 * View holder for the logout button row: it wraps the inflated view in its generated binding so
 * the model can reach the button.
 */
package co.jalrovex.tokyo.profile.ui.main.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.profile.databinding.ListItemLogoutButtonBinding

class ProfileLogoutButtonHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemLogoutButtonBinding>(parent) {
    override fun bindingFactory(view: View): ListItemLogoutButtonBinding = ListItemLogoutButtonBinding.bind(view)
}
