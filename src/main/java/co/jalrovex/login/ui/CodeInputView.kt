package co.jalrovex.login.ui

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout

import co.jalrovex.login.databinding.LayoutCodeInputViewBinding

/**
 * A four-digit code typed into four one-digit fields: a typed digit moves on to the next field,
 * backspace in an empty field clears the previous one, and several digits at once (pasted, or
 * set by [setCode]) fill the fields in turn. Listeners hear the whole code on each change.
 */
class CodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface CodeChangeListener {
        fun onCodeChanged(code: String)
    }

    private val binding = LayoutCodeInputViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val fields: List<EditText> =
        listOf(binding.tvFirst, binding.tvSecond, binding.tvThird, binding.tvFourth)

    private val listeners = mutableListOf<CodeChangeListener>()

    /** True while the fields are rewritten here, so their watchers stay quiet. */
    private var updating = false

    val code: String
        get() = fields.joinToString("") { it.text.toString() }

    init {
        fields.forEachIndexed { index, field ->
            field.addTextChangedListener(FieldWatcher(index))
            field.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                    field.text.isEmpty() && index > 0
                ) {
                    fields[index - 1].text.clear()
                    fields[index - 1].requestFocus()
                    true
                } else {
                    false
                }
            }
        }
    }

    fun addCodeListener(listener: CodeChangeListener) {
        listeners += listener
    }

    fun removeCodeListener(listener: CodeChangeListener) {
        listeners -= listener
    }

    /** Fills the fields with [code]'s digits from the first one on, e.g. from an SMS. */
    fun setCode(code: String) {
        fill(0, code)
        notifyCodeChanged()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        fields.forEach { it.isEnabled = enabled }
    }

    /** Focus goes to the first empty field. */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean =
        (fields.firstOrNull { it.text.isEmpty() } ?: fields.last()).requestFocus()

    /** Writes [text]'s digits into the fields from [start] on, one each, and focuses the next one. */
    private fun fill(start: Int, text: String) {
        val digits = text.filter(Char::isDigit)
        updating = true
        for (i in start until fields.size) {
            val digit = digits.getOrNull(i - start)?.toString().orEmpty()
            fields[i].setText(digit)
            fields[i].setSelection(digit.length)
        }
        updating = false
        fields.getOrNull(minOf(start + digits.length, fields.size - 1))?.requestFocus()
    }

    private fun notifyCodeChanged() {
        val code = code
        listeners.toList().forEach { it.onCodeChanged(code) }
    }

    private inner class FieldWatcher(private val index: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            if (updating) return
            if (s.length > 1) {
                // A digit typed into a full field, or several pasted: they flow into the next fields.
                fill(index, s.toString())
            } else if (s.length == 1 && index < fields.size - 1) {
                fields[index + 1].requestFocus()
            }
            notifyCodeChanged()
        }
    }
}
