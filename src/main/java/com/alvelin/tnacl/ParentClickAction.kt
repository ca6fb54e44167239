package com.alvelin.tnacl

import androidx.compose.ui.state.ToggleableState

internal class ParentClickAction(
    private val parentState: ToggleableState,
    private val onStateChange1: (Boolean) -> Unit,
    private val onStateChange2: (Boolean) -> Unit,
    private val onStateChange3: (Boolean) -> Unit,
    private val onStateChange4: (Boolean) -> Unit,
    private val onStateChange5: (Boolean) -> Unit
) : Function0<Unit> {

    // Checks every child unless the parent is already fully on, in which case all are cleared.
    override operator fun invoke() {
        // Indeterminate counts as not on, so with two of five children checked a click checks all
        // five.
        val newState = parentState != ToggleableState.On
        onStateChange1(newState)
        onStateChange2(newState)
        onStateChange3(newState)
        onStateChange4(newState)
        onStateChange5(newState)
    }
}
