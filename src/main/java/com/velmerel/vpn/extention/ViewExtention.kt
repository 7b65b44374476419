/*
 * Android view helpers that turn click and text-change events into lambdas, and build colored or
 * underlined text with spans.
 */
package com.velmerel.vpn.extention

import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

fun View.setClick(clickListener: () -> Unit) {
    this.setOnClickListener {
        clickListener()
    }
}

fun setTextMultiColor(textView: TextView, vararg pairs: Pair<String, Int>) {
    // Cleared first so each call replaces the earlier text instead of adding to it.
    textView.text = ""
    for (pair in pairs) {
        val spannableString = SpannableString(pair.first)
        // The color covers the whole segment, and the exclusive flags keep it from spreading to
        // text inserted at its edges.
        spannableString.setSpan(
            ForegroundColorSpan(pair.second),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.append(spannableString)
    }
}

fun TextView.textChangeListener(listener: (CharSequence) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Called on every change with the full current text, not just the changed range.
            listener(s)
        }

        override fun afterTextChanged(s: Editable?) {
        }

    })
}

fun TextView.setUnderlineText() {
    // Rebuilt from the plain string, so any spans already on the text are lost.
    val spannableString = SpannableString(this.text.toString())
    spannableString.setSpan(
        UnderlineSpan(), 0, spannableString.length, 0
    )
    setText(spannableString)
}
