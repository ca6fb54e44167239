/*
 * Builds the activity's root composable once, on first access, by wrapping
 * MainActivityRootContent, and keeps it for reuse.
 */
package com.alvelin.tnacl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object MainActivitySingletons {

    // Root content of MainActivity.
    internal val rootContent: @Composable () -> Unit =
        composableLambdaInstance(-890601565, false, MainActivityRootContent) as @Composable () -> Unit
}
