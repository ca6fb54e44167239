/*
 * Builds a Compose screen of five checklist rows, each a checkbox with its own text field, under a
 * tri-state summary row that both shows and sets all five. The five Boolean flags live in
 * remembered state inside the one composable. The summary state is derived from them and
 * recomputed whenever any flag changes. Tapping the summary writes one value to every flag through
 * their setters, while tapping a child row changes only its own flag. Flags use remember and reset
 * when the composable leaves composition or the activity is recreated, but the texts use
 * rememberSaveable and survive recreation.
 */
package com.alvelin.tnacl

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Takes no parameters and returns nothing, so no caller can read or preset the checks or texts;
 * everything is owned here.
 */
@Composable //set up the list of checkbox/text input
fun MainActivityChecklistContent() {
    // Stacks the summary row, a gap and the checklist column from top to bottom.
    Column {

        //Checkboxes
        val (state1, onStateChange1) = remember { mutableStateOf(false) }
        // Each of these lines destructures a MutableState into its current Boolean and a (Boolean)
        // -> Unit setter; because the value is read during composition, calling a setter
        // recomposes this function with the new value.
        val (state2, onStateChange2) = remember { mutableStateOf(false) }
        val (state3, onStateChange3) = remember { mutableStateOf(false) }
        val (state4, onStateChange4) = remember { mutableStateOf(false) }
        val (state5, onStateChange5) = remember { mutableStateOf(false) }

        //State of the "All check lists complete!" row
        val parentState = remember(state1, state2, state3, state4, state5) {
            // Keyed on all five flags, so it is recomputed whenever one changes; for example true,
            // true, false, false, false is neither all true nor all false and ends up
            // Indeterminate.
            if (state1 && state2 && state3 && state4 && state5) {
                ToggleableState.On
            } else if (!state1 && !state2 && !state3 && !state4 && !state5) {
                // Reached only when every flag is false.
                ToggleableState.Off
            } else {
                // Any mix, such as three of five checked, shows the dash state.
                ToggleableState.Indeterminate
            }
        }
        //sets every check box to the same state
        val onParentClick = remember(
            parentState,
            onStateChange1,
            onStateChange2,
            onStateChange3,
            onStateChange4,
            onStateChange5
        ) {
            {
                // parentState is a remember key, so this lambda is rebuilt with the current value;
                // without that key it would keep a stale state. On gives false and clears all,
                // while Off or Indeterminate gives true, so a tap on a partly checked list checks
                // everything rather than clearing it.
                val nextState = parentState != ToggleableState.On
                // The five writes land before the next recomposition, which then sees all five
                // equal and shows the summary as On or Off, never Indeterminate.
                onStateChange1(nextState)
                onStateChange2(nextState)
                onStateChange3(nextState)
                onStateChange4(nextState)
                onStateChange5(nextState)
            }
        }

        // The large start and top padding push the summary row in and down, separate from the
        // checklist below.
        Column(
            modifier = Modifier
                .padding(start = 90.dp, top = 60.dp, end = 0.dp, bottom = 10.dp)
        ) {
            // The whole Row is the click target with Role.Checkbox, so tapping the label also
            // toggles it and accessibility services see a single checkbox.
            Row(
                Modifier
                    .triStateToggleable(
                        state = parentState,
                        onClick = onParentClick,
                        role = Role.Checkbox
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null so the box does not take clicks itself; the Row's
                // triStateToggleable handles them, which avoids two overlapping click targets.
                TriStateCheckbox(
                    state = parentState,
                    onClick = null,
                )
                // Shown whatever the state is, including Off and Indeterminate.
                Text("All check lists complete!")
            }
        }

        Spacer(Modifier.size(30.dp)) //spacing

        //Checklist Column
        Column(
            modifier = Modifier
                .padding(start = 15.dp, top = 0.dp, end = 6.dp, bottom = 0.dp)
        ) {
            //----------------------------------Check box 1------------------------
            Row(
                Modifier
                    .toggleable(
                        value = state1,
                        onValueChange = onStateChange1,
                        role = Role.Checkbox
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Display only, like the summary box: with onCheckedChange null, taps go to the
                // Row's toggleable, which calls onStateChange1 with the flipped value.
                Checkbox( //checkbox content
                    checked = state1,
                    onCheckedChange = null,
                )
                Text("1")
                // Starts empty and is kept through activity recreation, unlike state1, which
                // resets to false.
                var text1 by rememberSaveable { mutableStateOf("") }
                // Black 18sp text on a white container in both focused and unfocused states;
                // maxLines = 2 caps how many lines are shown at once.
                TextField( //text content
                    value = text1,
                    onValueChange = { text1 = it },
                    textStyle = TextStyle(color = Color.Black, fontSize = 18.sp),
                    maxLines = 2,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color.White,
                        unfocusedContainerColor = Color.White,
                    )
                )
            }

            Spacer(Modifier.size(30.dp)) //spacing

            //----------------------------------Check box 2------------------------
            Row(
                Modifier
                    .toggleable(
                        value = state2,
                        onValueChange = onStateChange2,
                        role = Role.Checkbox
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Same display-only pattern as the first box, bound to state2 and onStateChange2
                // through its Row.
                Checkbox(
                    checked = state2,
                    onCheckedChange = null,
                )
                Text("2")
                // Saved separately from the other rows, so each field keeps its own text.
                var text2 by rememberSaveable { mutableStateOf("") }
                TextField(
                    value = text2,
                    onValueChange = { text2 = it },
                    textStyle = TextStyle(color = Color.Black, fontSize = 18.sp),
                    maxLines = 2,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color.White,
                        unfocusedContainerColor = Color.White,
                    )
                )
            }

            Spacer(Modifier.size(30.dp)) //spacing

            //----------------------------------Check box 3------------------------
            Row(
                Modifier
                    .toggleable(
                        value = state3,
                        onValueChange = onStateChange3,
                        role = Role.Checkbox
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Display-only box for state3; its Row calls onStateChange3.
                Checkbox(
                    checked = state3,
                    onCheckedChange = null,
                )
                Text("3")
                // Own saved text for the third row, starting empty.
                var text3 by rememberSaveable { mutableStateOf("") }
                TextField(
                    value = text3,
                    onValueChange = { text3 = it },
                    textStyle = TextStyle(color = Color.Black, fontSize = 18.sp),
                    maxLines = 2,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color.White,
                        unfocusedContainerColor = Color.White,
                    )
                )
            }

            Spacer(Modifier.size(30.dp)) //spacing

            //----------------------------------Check box 4------------------------
            Row(
                Modifier
                    .toggleable(
                        value = state4,
                        onValueChange = onStateChange4,
                        role = Role.Checkbox
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Display-only box for state4; its Row calls onStateChange4.
                Checkbox(
                    checked = state4,
                    onCheckedChange = null,
                )
                Text("4")
                // Own saved text for the fourth row, starting empty.
                var text4 by rememberSaveable { mutableStateOf("") }
                TextField(
                    value = text4,
                    onValueChange = { text4 = it },
                    textStyle = TextStyle(color = Color.Black, fontSize = 18.sp),
                    maxLines = 2,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color.White,
                        unfocusedContainerColor = Color.White,
                    )
                )
            }

            Spacer(Modifier.size(30.dp)) //spacing

            //----------------------------------Check box 5------------------------
            Row(
                Modifier
                    .toggleable(
                        value = state5,
                        onValueChange = onStateChange5,
                        role = Role.Checkbox
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Display-only box for state5, the last flag read by the summary state.
                Checkbox(
                    checked = state5,
                    onCheckedChange = null,
                )
                Text("5")
                // Own saved text for the last row; clearing or checking all from the summary never
                // changes any of these texts.
                var text5 by rememberSaveable { mutableStateOf("") }
                TextField(
                    value = text5,
                    onValueChange = { text5 = it },
                    textStyle = TextStyle(color = Color.Black, fontSize = 18.sp),
                    maxLines = 2,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color.White,
                        unfocusedContainerColor = Color.White,
                    )
                )
            }
        }
    }
}
