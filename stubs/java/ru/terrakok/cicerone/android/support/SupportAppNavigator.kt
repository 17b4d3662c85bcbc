// Stand-in for the Cicerone 5.x navigation library (not served by a registry): only the members this app calls, written from its callers.
package ru.terrakok.cicerone.android.support

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

/**
 * Shows screens as fragments in [containerId] of [fragmentManager]; every screen opened with
 * Forward is a back-stack entry named by its screen key. Activity screens are started instead.
 */
open class SupportAppNavigator(
    protected val activity: FragmentActivity,
    protected val fragmentManager: FragmentManager,
    protected val containerId: Int,
) : Navigator {

    private class Entry(val key: String, val id: Int)

    /** The back stack as it stands once the transactions queued by this batch have run. */
    private val stack = mutableListOf<Entry>()

    override fun applyCommands(commands: Array<out Command>) {
        // Otherwise the stack kept from the last batch still describes the queued transactions.
        if (executePendingTransactions()) {
            stack.clear()
            repeat(fragmentManager.backStackEntryCount) { index ->
                val entry = fragmentManager.getBackStackEntryAt(index)
                stack += Entry(entry.name.orEmpty(), entry.id)
            }
        }
        // Committed, not executed: a sheet that navigates and then dismisses itself still has a live
        // FragmentManager when it commits its dismissal.
        commands.forEach { applyCommand(it) }
    }

    protected open fun applyCommand(command: Command) {
        when (command) {
            is Forward -> forward(command)
            is Replace -> replace(command)
            is BackTo -> backTo(command)
            is Back -> back()
        }
    }

    /** Hook to add animations etc. before a fragment transaction of [command] is committed. */
    protected open fun setupFragmentTransaction(
        command: Command?,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: FragmentTransaction,
    ) = Unit

    /** Called by Back on an empty stack. */
    protected open fun activityBack() {
        activity.finish()
    }

    private fun forward(command: Forward) {
        val screen = command.screen as SupportAppScreen
        val intent = screen.getActivityIntent(activity)
        if (intent != null) startActivity(intent) else commitFragment(command, screen, addToBackStack = true)
    }

    private fun replace(command: Replace) {
        val screen = command.screen as SupportAppScreen
        val intent = screen.getActivityIntent(activity)
        when {
            intent != null -> {
                startActivity(intent)
                activity.finish()
            }
            stack.isNotEmpty() -> {
                popTop()
                commitFragment(command, screen, addToBackStack = true)
            }
            else -> commitFragment(command, screen, addToBackStack = false)
        }
    }

    private fun back() {
        if (stack.isEmpty()) activityBack() else popTop()
    }

    private fun backTo(command: BackTo) {
        val key = command.screen?.screenKey
        val index = stack.indexOfLast { it.key == key }
        if (key == null || index < 0) {
            // Back to the root, also when the screen is not on the stack.
            if (stack.isNotEmpty()) popThrough(0, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            popThrough(index, 0)
        }
    }

    private fun popTop() {
        fragmentManager.popBackStack()
        stack.removeAt(stack.lastIndex)
    }

    /** Pops to the entry at [index] (removing it too with POP_BACK_STACK_INCLUSIVE). */
    private fun popThrough(index: Int, flags: Int) {
        fragmentManager.popBackStack(stack[index].id, flags)
        val keepUntil = if (flags == FragmentManager.POP_BACK_STACK_INCLUSIVE) index else index + 1
        stack.subList(keepUntil, stack.size).clear()
    }

    private fun commitFragment(command: Command, screen: SupportAppScreen, addToBackStack: Boolean) {
        val next = screen.fragment
        // Reordering lets a pop and the replace queued after it run as one change.
        val transaction = fragmentManager.beginTransaction().setReorderingAllowed(true)
        setupFragmentTransaction(command, fragmentManager.findFragmentById(containerId), next, transaction)
        transaction.replace(containerId, next, screen.screenKey)
        if (addToBackStack) transaction.addToBackStack(screen.screenKey)
        val id = transaction.commit()
        if (addToBackStack) stack += Entry(screen.screenKey, id)
    }

    private fun startActivity(intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Nothing on the device handles the intent: stay on the current screen.
        }
    }

    /**
     * Runs queued transactions (before a batch) so the back stack is current. A command issued from a fragment
     * callback while this FragmentManager is executing can't do that (false); its transactions
     * then run after the current ones, in order.
     */
    private fun executePendingTransactions(): Boolean = try {
        fragmentManager.executePendingTransactions()
        true
    } catch (e: IllegalStateException) {
        false
    }
}
