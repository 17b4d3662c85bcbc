/*
 * Commands of the bonus card sheet: the loading and QR states are replayed to a re-attached view,
 * while exit runs once and is not replayed.
 */
package co.jalrovex.tokyo.profile.presentation.bonuscard

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface BonusCardView : MvpView {

    @AddToEndSingle
    fun showLoading()

    /**
     * [pixels] holds [width] × [height] colours, row by row.
     */
    @AddToEndSingle
    fun showQrCode(pixels: IntArray, width: Int, height: Int)

    @OneExecution
    fun exit()
}
