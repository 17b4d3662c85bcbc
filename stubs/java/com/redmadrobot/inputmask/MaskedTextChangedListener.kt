// Stand-in for Redmadrobot's input-mask-android (not served by a registry): only the members this app calls.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Formats the text of [field] by a mask while it is typed, as the library does. Mask syntax:
 * `[0]` a required digit, `[9]` an optional digit, `[A]`/`[a]` a required/optional letter,
 * `[_]`/`[-]` a required/optional letter or digit; `{x}` a fixed character kept in the extracted
 * value; any other character outside brackets is a fixed character shown but not extracted; `\`
 * escapes the next character. E.g. `+7 ([000]) [000]-[00]-[00]` turns "9123456789" into
 * "+7 (912) 345-67-89" (extracted "9123456789"), and `[00]{.}[00]{.}[0000]` turns "01021990"
 * into "01.02.1990" (extracted the same). With [autocomplete], fixed characters that follow the
 * typed text are appended at once (not while deleting), and focusing the field fills the prefix.
 */
open class MaskedTextChangedListener(
    primaryFormat: String,
    private val autocomplete: Boolean = true,
    private val field: EditText,
    private val listener: TextWatcher? = null,
    private val valueListener: ValueListener? = null,
) : TextWatcher, View.OnFocusChangeListener {

    constructor(format: String, field: EditText) : this(primaryFormat = format, field = field)

    /** Told the result of each formatting pass. */
    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)

        companion object {
            /** The older two-argument form `ValueListener { maskFilled, extractedValue -> }`. */
            operator fun invoke(onTextChanged: (maskFilled: Boolean, extractedValue: String) -> Unit): ValueListener =
                object : ValueListener {
                    override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) =
                        onTextChanged(maskFilled, extractedValue)
                }
        }
    }

    private val mask = Mask(primaryFormat)
    private var afterText = ""
    private var caretPosition = 0
    private var result = Mask.Result("", "", 0, false)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(text: CharSequence?, cursorPosition: Int, before: Int, count: Int) {
        val isDeletion = before > 0 && count == 0
        val caret = if (isDeletion) cursorPosition else cursorPosition + count
        val string = text?.toString().orEmpty()
        result = mask.apply(string, caret, autocomplete && !isDeletion)
        afterText = result.formatted
        caretPosition = result.caret
        listener?.onTextChanged(text, cursorPosition, before, count)
    }

    override fun afterTextChanged(edit: Editable?) {
        field.removeTextChangedListener(this)
        edit?.replace(0, edit.length, afterText)
        field.setSelection(caretPosition.coerceIn(0, field.text?.length ?: 0))
        field.addTextChangedListener(this)
        listener?.afterTextChanged(edit)
        valueListener?.onTextChanged(result.complete, result.extracted, afterText)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (autocomplete && hasFocus) {
            val text = field.text?.toString().orEmpty()
            result = mask.apply(text, text.length, true)
            afterText = result.formatted
            caretPosition = result.caret
            field.removeTextChangedListener(this)
            field.setText(afterText)
            field.setSelection(caretPosition.coerceIn(0, field.text?.length ?: 0))
            field.addTextChangedListener(this)
            valueListener?.onTextChanged(result.complete, result.extracted, afterText)
        }
    }
}

/** A parsed mask format; [apply] formats a text by it. */
internal class Mask(format: String) {

    class Result(val formatted: String, val extracted: String, val caret: Int, val complete: Boolean)

    private sealed class Slot {
        /** A character typed by the user: [accepts] tells which ones, [optional] whether it may stay empty. */
        class Value(val accepts: (Char) -> Boolean, val optional: Boolean) : Slot()
        /** A fixed character; [extracted] ones (`{}`) are part of the value too. */
        class Fixed(val char: Char, val extracted: Boolean) : Slot()
    }

    private val slots: List<Slot> = parse(format)

    private fun parse(format: String): List<Slot> {
        val slots = mutableListOf<Slot>()
        var inValue = false
        var inFixed = false
        var escaped = false
        for (c in format) {
            when {
                escaped -> {
                    slots += Slot.Fixed(c, inFixed)
                    escaped = false
                }
                c == '\\' -> escaped = true
                c == '[' -> inValue = true
                c == ']' -> inValue = false
                c == '{' -> inFixed = true
                c == '}' -> inFixed = false
                inValue -> slots += when (c) {
                    '0' -> Slot.Value(Char::isDigit, optional = false)
                    '9' -> Slot.Value(Char::isDigit, optional = true)
                    'A' -> Slot.Value(Char::isLetter, optional = false)
                    'a' -> Slot.Value(Char::isLetter, optional = true)
                    '_' -> Slot.Value(Char::isLetterOrDigit, optional = false)
                    '-' -> Slot.Value(Char::isLetterOrDigit, optional = true)
                    else -> Slot.Fixed(c, extracted = true)
                }
                else -> slots += Slot.Fixed(c, inFixed)
            }
        }
        return slots
    }

    /**
     * Walks the text through the slots: a fixed slot takes an equal character or inserts its own,
     * a value slot takes a matching character and drops others; characters past the mask are
     * dropped. [caret] (an index into [text]) is carried over to the formatted text.
     */
    fun apply(text: String, caret: Int, autocomplete: Boolean): Result {
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var slotIndex = 0
        var textIndex = 0
        var newCaret = if (caret <= 0) 0 else -1
        while (textIndex < text.length && slotIndex < slots.size) {
            val c = text[textIndex]
            when (val slot = slots[slotIndex]) {
                is Slot.Fixed -> {
                    formatted.append(slot.char)
                    if (slot.extracted) extracted.append(slot.char)
                    slotIndex++
                    if (c == slot.char) textIndex++
                }
                is Slot.Value -> {
                    if (slot.accepts(c)) {
                        formatted.append(c)
                        extracted.append(c)
                        slotIndex++
                    } else if (slot.optional) {
                        slotIndex++
                        continue
                    }
                    textIndex++
                }
            }
            if (newCaret < 0 && textIndex >= caret) newCaret = formatted.length
        }
        if (autocomplete) {
            while (slotIndex < slots.size) {
                val slot = slots[slotIndex] as? Slot.Fixed ?: break
                formatted.append(slot.char)
                if (slot.extracted) extracted.append(slot.char)
                slotIndex++
            }
        }
        if (newCaret < 0 || caret >= text.length) newCaret = formatted.length
        val complete = slots.drop(slotIndex).none { it is Slot.Value && !it.optional }
        return Result(formatted.toString(), extracted.toString(), newCaret, complete)
    }
}
