/*
 * Turns on edge-to-edge drawing, then sets the shared root composable as the activity's content.
 */
package com.alvelin.tnacl

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class MainActivity : ComponentActivity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The same stored lambda instance is passed on every creation of the activity.
        setContent(
            content = MainActivitySingletons.rootContent
        )
    }
}
