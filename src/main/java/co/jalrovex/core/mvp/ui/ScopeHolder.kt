package co.jalrovex.core.mvp.ui

import toothpick.Scope

/**
 * An Android component that owns a Toothpick scope named [fragmentScopeName], opened under
 * [parentScopeName]. [installModules] runs once, when the scope is newly opened.
 */
interface ScopeHolder {
    var fragmentScopeName: String

    var scope: Scope

    val parentScopeName: String

    fun installModules(scope: Scope)

    /**
     * True when the component goes away for good (so its scope can be closed), not merely for a
     * configuration change or a saved state.
     */
    fun isRealRemoving(): Boolean
}
