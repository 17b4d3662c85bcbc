/*
 * Draws a row of equal-width tabs as a rounded pill, with a rounded highlight under the selected
 * tab that slides from the previous tab to the new one. Each label is centred in its slot, with an
 * optional icon after it. Styled attributes are read first and then turned into paints, so every
 * constructor calls initAttr before initPaint. A touch released inside a slot updates
 * selectedTabPosition, whose setter remembers the old slot, and then notifies the listener. An
 * animator then drives animationProgress from 0 to 1 while onDraw moves the highlight between
 * those two slots, and the selected position survives state saving through SavedState.
 */
package co.jalrovex.tokyo.resources

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import kotlin.math.max
import kotlin.math.min

class TokyoSwitchButton : View {

    private var selectedItemBackgroundColor: Int = 0
    private lateinit var selectedItemPaint: Paint
    private lateinit var fontMetrics: Paint.FontMetrics
    private var selectedTextColor: Int = 0
    private var unselectedTextColor: Int = 0
    private var textAppearanceId: Int? = null
    /**
     * Slot the highlight slides away from. Only the selectedTabPosition setter assigns it.
     */
    private var previousSelectedTabPosition = 0
    private var switchAnimation: Animator? = null
    /**
     * Fraction of the slide from previousSelectedTabPosition to selectedTabPosition. It starts at
     * 1, so at first the highlight sits on the selected slot without moving.
     */
    private var animationProgress = 1f
    private lateinit var selectedTextPaint: Paint
    private lateinit var unselectedTextPaint: Paint
    /**
     * Distance from the vertical centre to the text baseline, computed in initPaint.
     */
    private var textHeightOffset = 0f
    private var cornerRadius: Float = 0f
    private var textSize = 0f
    private var iconPadding = 0f
    private var backgroundPaintColor = 0
    var tabTexts = listOf<String>()
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Setting this redraws but does not restart the animation. Unless a slide is running, the
     * highlight jumps straight to the new slot, as it does on state restore.
     */
    var selectedTabPosition = 0
        set(value) {
            // Kept before overwriting so drawSelectedItemBackground knows where the slide starts.
            previousSelectedTabPosition = field
            field = value
            invalidate()
        }

    private var tabSelectorListener: ((position: Int) -> Unit)? = null

    private lateinit var backgroundPaint: Paint

    /**
     * With no AttributeSet, initAttr returns early, so colours, sizes and tabTexts keep their zero
     * or empty initial values.
     */
    constructor(context: Context?) : super(context) {
        this.initAttr(context, null)
        this.initPaint()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.initAttr(context, attrs)
        this.initPaint()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.initAttr(context, attrs)
        this.initPaint()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize: Int = getExpectSize(getDefaultWidth(), widthMeasureSpec)
        val heightSize: Int = getExpectSize(getDefaultHeight(), heightMeasureSpec)

        this.setMeasuredDimension(widthSize, heightSize)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The order is background pill, then highlight, then labels, so each layer is painted over
        // the one before.
        canvas.drawRoundRect(0f, 0f, this.measuredWidth.toFloat(), this.measuredHeight.toFloat(), this.cornerRadius, this.cornerRadius, this.backgroundPaint)

        drawSelectedItemBackground(
            previousSelectedTabPosition,
            selectedTabPosition,
            animationProgress,
            canvas
        )

        // Integer division: with 3 tabs and a width of 301 px each slot is 100 px and the last
        // pixel is left over. Without tabs the whole width is one slot, as in onTouchEvent and
        // drawSelectedItemBackground.
        val itemDistance = measuredWidth / max(tabTexts.size, 1)
        // textHeightOffset moves the baseline down by half the ascent-plus-descent span so the
        // glyphs are centred on the middle. With ascent -20 and descent 5, the baseline lands 7.5
        // px below the centre.
        val newTextCenterY = (this.measuredHeight * 0.5f) + textHeightOffset

        // Draw texts
        tabTexts.forEachIndexed { index, tabText ->
            val x = 0f + itemDistance * index

            // initPaint gives both text paints the same size and typeface, so widths measured with
            // the selected paint also fit unselected labels.
            val textWidth = this.selectedTextPaint.measureText(tabText)

            val icon = this.icons[index]

            val iconWidth = icon?.intrinsicWidth ?: 0
            val iconPadding = if (icon != null) this.iconPadding else 0f
            val combinedWidth = textWidth + iconWidth + iconPadding

            // This is the left edge of the text-plus-icon group, chosen so the group is centred in
            // its slot. For slot 1 of 100 px with 40 px text, a 20 px icon and 8 px padding, x is
            // 150 - 34 = 116, and the icon then spans 164 to 184.
            val newTextCenterX = (x + itemDistance * 0.5f) - (combinedWidth * 0.5f)

            val textPaint = if (index == selectedTabPosition) selectedTextPaint else unselectedTextPaint

            canvas.drawText(
                tabText,
                newTextCenterX,
                newTextCenterY,
                textPaint
            )

            if (icon != null) {
                // Top of the icon, so that it is centred vertically. intrinsicHeight / 2 is
                // integer division.
                val centerY = (this.measuredHeight * 0.5f) - icon.intrinsicHeight / 2
                icon.setBounds(
                    (newTextCenterX + textWidth + iconPadding).toInt(),
                    centerY.toInt(),
                    (newTextCenterX + textWidth + iconPadding).toInt() + icon.intrinsicWidth,
                    centerY.toInt() + icon.intrinsicHeight
                )
                icon.draw(canvas)
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Dims the whole view to half opacity when disabled. onTouchEvent checks isEnabled
        // separately.
        this.alpha = if (enabled) 1f else 0.5f
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A disabled switch still consumes every event, so touches don't reach views below, but
        // nothing changes.
        if (!this.isEnabled) return true

        // Other actions return true so the view keeps receiving the gesture. A view that doesn't
        // consume ACTION_DOWN never gets the later ACTION_UP.
        if (event?.action == MotionEvent.ACTION_UP) {
            val x = event.x
            val itemDistance = measuredWidth / max(tabTexts.size, 1)
            for (index in tabTexts.indices) {
                val l = itemDistance * index
                val r = l + itemDistance
                // The bounds are strict, so a release exactly on a slot edge matches no slot.
                if (x > l && x < r) {
                    // Tapping the tab that is already selected returns before the listener or the
                    // animation runs.
                    if (selectedTabPosition == index) return true
                    selectedTabPosition = index
                    tabSelectorListener?.invoke(selectedTabPosition)
                }
            }
            // Restarts the slide from previousSelectedTabPosition to the current selection.
            animationProgress = 0f
            animateSwitch()
            return false
        }
        return true
    }

    /**
     * Only the selected position is saved. Tab texts and icons are not part of this state.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.selectedItem = selectedTabPosition
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // State that SavedState did not produce is passed to View unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        // This goes through the setter, which redraws. animationProgress is left as it is.
        selectedTabPosition = state.selectedItem
    }

    private class SavedState : BaseSavedState {
        var selectedItem: Int = 0

        constructor(superState: Parcelable?) : super(superState)
        /**
         * Reads fields in the order writeToParcel wrote them: View's state first, then
         * selectedItem.
         */
        private constructor(`in`: Parcel) : super(`in`) {
            selectedItem = `in`.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(selectedItem)
        }

        /**
         * A companion object named CREATOR is exposed as the static CREATOR field that Parcelable
         * uses to rebuild SavedState.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    fun setTabSelectionListener(listener: ((position: Int) -> Unit)?) {
        tabSelectorListener = listener
    }

    /**
     * Icons are keyed by tab index. Indices with no entry draw text only, and entries past the end
     * of tabTexts are never drawn.
     */
    private val icons: MutableMap<Int, Drawable> = mutableMapOf()

    /**
     * Loads the drawable at once. If getDrawable yields null, any icon already set for that tab is
     * removed.
     */
    fun setIconForTab(tabIndex: Int, @DrawableRes icon: Int) {
        val icon1 = ContextCompat.getDrawable(context, icon)
        if (icon1 != null) {
            this.icons[tabIndex] = icon1
        } else {
            this.icons.remove(tabIndex)
        }
    }

    private fun initAttr(context: Context?, attrs: AttributeSet?) {
        if (context == null || attrs == null) return

        val attrsArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TokyoSwitchButton)

        this.backgroundPaintColor = attrsArray.getColor(R.styleable.TokyoSwitchButton_backgroundColor, Color.GRAY)
        this.textSize = attrsArray.getDimension(R.styleable.TokyoSwitchButton_textSize, 14f)
        this.cornerRadius = attrsArray.getDimension(R.styleable.TokyoSwitchButton_cornerRadius, 15f)
        this.iconPadding = attrsArray.getDimension(R.styleable.TokyoSwitchButton_iconPadding, 0f)

        this.selectedItemBackgroundColor = attrsArray.getColor(R.styleable.TokyoSwitchButton_selectedItemBackgroundColor, Color.WHITE)
        this.selectedTextColor = attrsArray.getColor(R.styleable.TokyoSwitchButton_selectedTextColor, Color.BLACK)
        this.unselectedTextColor = attrsArray.getColor(R.styleable.TokyoSwitchButton_unselectedTextColor, Color.BLACK)

        // Without a tabs attribute, the switch shows two placeholder labels.
        tabTexts = attrsArray.getTextArray(R.styleable.TokyoSwitchButton_tabs)?.map { it.toString() }?.toMutableList()
            ?: mutableListOf("Tab1", "Tab2")

        // -1 marks an absent textAppearance. In that case textAppearanceId stays null and the
        // paints keep textSize.
        val textAppearanceId = attrsArray.getResourceId(R.styleable.TokyoSwitchButton_textAppearance, -1)
        if (textAppearanceId != -1) this.textAppearanceId = textAppearanceId

        attrsArray.recycle()
    }

    private fun initPaint() {
        // Init background paint
        this.backgroundPaint = Paint().apply {
            color = backgroundPaintColor
            isAntiAlias = true
        }

        // Init text paints
        this.selectedTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            this.textSize = this@TokyoSwitchButton.textSize
            this.color = this@TokyoSwitchButton.selectedTextColor
        }

        this.unselectedTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            this.textSize = this@TokyoSwitchButton.textSize
            this.color = this@TokyoSwitchButton.unselectedTextColor
        }

        // A throwaway TextView resolves the text appearance style. Its size and typeface then
        // override textSize in both paints.
        val textAppearance = this@TokyoSwitchButton.textAppearanceId
        if (textAppearance != null) {
            val actualTextView = TextView(this.context)
            TextViewCompat.setTextAppearance(actualTextView, textAppearance)

            this.selectedTextPaint.textSize = actualTextView.textSize
            this.selectedTextPaint.typeface = actualTextView.typeface

            this.unselectedTextPaint.textSize = actualTextView.textSize
            this.unselectedTextPaint.typeface = actualTextView.typeface
        }

        this.selectedItemPaint = Paint().apply {
            this.color = selectedItemBackgroundColor
            this.isAntiAlias = true
        }

        // Renders the view into a software layer, with selectedItemPaint as the paint used when
        // that layer is composited.
        this.setLayerType(LAYER_TYPE_SOFTWARE, this.selectedItemPaint)

        // Taken after any text appearance is applied, so the measured height and the baseline
        // offset follow the final text size.
        this.fontMetrics = selectedTextPaint.fontMetrics
        this.textHeightOffset = (selectedTextPaint.ascent() + selectedTextPaint.descent()) * -0.5f
    }

    private fun drawSelectedItemBackground(previousPosition: Int, newPosition: Int, progress: Float, canvas: Canvas) {
        // Uses the same slot width as onDraw and onTouchEvent, so the highlight lines up with the
        // labels and hit areas.
        val itemWidth = measuredWidth / max(tabTexts.size, 1)

        val x = 0f + itemWidth * newPosition
        val toX = itemWidth.toFloat()

        val r = 0f + itemWidth * previousPosition
        val toR = r + itemWidth.toFloat()

        // Both edges move linearly from the previous slot to the new one. With 100 px slots,
        // previous 0, new 2 and progress 0.5, l = 0 + 200 × 0.5 = 100 and tR = 100 + 200 × 0.5 =
        // 200. At progress 1 the edges match the new slot, 200 to 300.
        val l = (0f + itemWidth * previousPosition) + (x - r) * progress
        val tR = (itemWidth.toFloat() + (0f + itemWidth * previousPosition)) + (x + toX - toR) * progress

        // Logs the highlight rectangle on every frame drawn.
        Log.d("SwitchButton", "Animated: ItemLeft:${l}; ItemRight$tR; ItemTop${top.toFloat()}; ItemBottom:${bottom.toFloat()}; PreviousPosition:$previousPosition; NewPosition:$newPosition; Progress:$progress")

        canvas.drawRoundRect(l, 0f, tR, this.measuredHeight.toFloat(), this.cornerRadius, this.cornerRadius, this.selectedItemPaint)
    }

    /**
     * Each slot is as wide as the widest label plus horizontal padding. Labels of 40 and 60 px
     * with 8 px padding on each side give 60 × 2 + 16 × 2 = 152.
     */
    private fun getDefaultWidth(): Int {
        var maxTextWidth = 0f
        tabTexts.forEach { tabText ->
            maxTextWidth = max(maxTextWidth, selectedTextPaint.measureText(tabText))
        }
        maxTextWidth *= tabTexts.size

        // Add the padding to the value
        val paddingWidth = (this.paddingLeft + this.paddingRight) * tabTexts.size

        return (maxTextWidth + paddingWidth).toInt()
    }

    /**
     * One line of text, from the metrics' top to bottom, plus vertical padding.
     */
    private fun getDefaultHeight(): Int {
        // Height of a single line of text
        val height = fontMetrics.bottom - fontMetrics.top

        // Add the padding to the value
        val paddingHeight = this.paddingTop + this.paddingBottom

        return (height + paddingHeight).toInt()
    }

    /**
     * EXACTLY takes the parent's size, and AT_MOST caps the preferred size, so 152 under a limit
     * of 120 gives 120. UNSPECIFIED keeps the preferred size.
     */
    private fun getExpectSize(size: Int, measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val suggestedSize = MeasureSpec.getSize(measureSpec)
        var finalSize = size
        when (mode) {
            MeasureSpec.EXACTLY -> {
                finalSize = suggestedSize
            }
            MeasureSpec.AT_MOST -> {
                finalSize = min(finalSize, suggestedSize)
            }
        }
        return finalSize
    }

    private fun animateSwitch() {
        // Cancelling the running slide before starting another stops two animators from writing
        // animationProgress at once.
        switchAnimation?.cancel()
        animationProgress = 0f

        switchAnimation = ObjectAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            // Each frame stores the animated value and redraws, and onDraw reads it to place the
            // highlight.
            addUpdateListener {
                animationProgress = it.animatedValue as Float
                this@TokyoSwitchButton.invalidate()
            }
            start()
        }
    }

    companion object {
        private const val SAVED_STATE_CURRENT_ITEM = "current_item"
    }
}
