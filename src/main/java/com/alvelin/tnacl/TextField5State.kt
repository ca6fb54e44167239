/*
 * Produces a distinct mutable text state, initially empty, each time it runs.
 */
package com.alvelin.tnacl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object TextField5State : Function0<MutableState<String>> {
    override fun invoke() =
        mutableStateOf("")
}
