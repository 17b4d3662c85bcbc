// Stand-in for the Cicerone 5.x navigation library (not served by a registry): only the members this app calls, written from its callers.
package ru.terrakok.cicerone.commands

import ru.terrakok.cicerone.Screen

/** A navigation step that a router hands to its navigator. */
interface Command

/** Opens a screen on top of the stack. */
class Forward(val screen: Screen) : Command

/** Puts a screen in place of the current one. */
class Replace(val screen: Screen) : Command

/** Returns to a screen on the stack; `null` means the root. */
class BackTo(val screen: Screen?) : Command

/** Closes the current screen. */
class Back : Command
