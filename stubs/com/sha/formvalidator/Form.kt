// Stand-in for com.sha.formvalidator.Form (form validation library, not served here). Written from
// its callers (EventRegistration, FragmentEventRegistrationBinding): a vertical LinearLayout that
// layouts inflate, whose validate() checks the text fields placed inside it.
package com.sha.formvalidator

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

class Form @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        if (attrs?.getAttributeValue(ANDROID_NS, "orientation") == null) orientation = VERTICAL
    }

    /**
     * Checks every shown, enabled EditText inside the form: it must not be blank, and a field whose
     * input type is an e-mail address or a phone number must hold one. A failing field gets an
     * error set on it (the first one is focused); returns true when all fields pass.
     */
    fun validate(): Boolean {
        var firstInvalid: EditText? = null
        for (field in fields(this)) {
            val error = errorOf(field)
            field.error = error
            if (error != null && firstInvalid == null) firstInvalid = field
        }
        firstInvalid?.requestFocus()
        return firstInvalid == null
    }

    private fun errorOf(field: EditText): String? {
        val text = field.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return "Required"
        val variation = field.inputType and InputType.TYPE_MASK_VARIATION
        val cls = field.inputType and InputType.TYPE_MASK_CLASS
        return when {
            cls == InputType.TYPE_CLASS_TEXT &&
                variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS &&
                !Patterns.EMAIL_ADDRESS.matcher(text).matches() -> "Invalid e-mail address"
            cls == InputType.TYPE_CLASS_PHONE && !Patterns.PHONE.matcher(text).matches() -> "Invalid phone number"
            else -> null
        }
    }

    private fun fields(group: ViewGroup): List<EditText> = (0 until group.childCount)
        .map { group.getChildAt(it) }
        .filter { it.visibility == View.VISIBLE && it.isEnabled }
        .flatMap { v ->
            when (v) {
                is EditText -> listOf(v)
                is ViewGroup -> fields(v)
                else -> emptyList()
            }
        }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
