/*
 * Replaces the held state's text with each value passed in, triggering recomposition.
 */
package com.alvelin.tnacl

import androidx.compose.runtime.MutableState

internal class TextField3Change(
    private val textDelegate: MutableState<String>
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        textDelegate.value = value
    }
}
