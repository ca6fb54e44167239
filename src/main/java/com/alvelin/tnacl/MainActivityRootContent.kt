package com.alvelin.tnacl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Root content of MainActivity: the checklist and nothing around it. The Compose compiler makes a
 * composable lambda a (Composer, Int) -> Unit, which is what composableLambdaInstance invokes.
 */
@Suppress("UNCHECKED_CAST")
internal object MainActivityRootContent : Function2<Composer, Int, Unit> by
    (@Composable { MainActivityChecklistContent() } as Function2<Composer, Int, Unit>)
