/*
 * Drives MainActivity through the Compose test rule and checks a checklist of five numbered rows,
 * each with a toggle and a note field, under a summary toggle. Helpers find each part by its
 * semantics: rows and the summary by toggleable nodes with given text, notes by index among
 * editable nodes. Each test taps, types and then asserts toggle states.
 */
package com.alvelin.tnacl

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainActivityTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun summary() = rule.onNode(isToggleable() and hasText("All check lists complete!"))

    /**
     * hasText matches a whole text value by default, so row 2 matches "2" but not "12" or the
     * summary label.
     */
    private fun row(number: Int) = rule.onNode(isToggleable() and hasText("$number"))

    // A click at a row's centre lands on its text field, so tap the row's number label.
    private fun tap(vararg numbers: Int) = numbers.forEach {
        // The unmerged tree is used so the match hits the number's own text node rather than the
        // merged row.
        rule.onNode(hasText("$it"), useUnmergedTree = true).performClick()
    }

    /**
     * Relies on the note fields appearing in row order; number - 1 makes the index zero-based.
     */
    private fun field(number: Int) = rule.onAllNodes(hasSetTextAction())[number - 1]

    /**
     * Compares the raw state, so Indeterminate can be checked too.
     */
    private fun SemanticsNodeInteraction.assertState(state: ToggleableState) =
        assert(SemanticsMatcher.expectValue(SemanticsProperties.ToggleableState, state))

    private fun assertRows(vararg states: ToggleableState) =
        states.forEachIndexed { index, state -> row(index + 1).assertState(state) }

    private val off = ToggleableState.Off
    private val on = ToggleableState.On

    @Test
    fun launchShowsTheSummaryAndFiveUncheckedRows() {
        summary().assertIsDisplayed().assertState(off)
        (1..5).forEach { row(it).assertIsDisplayed() }
        assertRows(off, off, off, off, off)
        // Exactly one editable field per row, and none elsewhere.
        rule.onAllNodes(hasSetTextAction()).assertCountEquals(5)
    }

    @Test
    fun tappingARowTogglesOnlyThatRow() {
        tap(2)
        assertRows(off, on, off, off, off)
        tap(2)
        assertRows(off, off, off, off, off)
    }

    @Test
    fun summaryFollowsTheRows() {
        summary().assertState(off)
        // Two of five checked gives Indeterminate; after 2, 4 and 5 all five are on; unchecking 4
        // makes it mixed again.
        tap(1, 3)
        summary().assertState(ToggleableState.Indeterminate)
        tap(2, 4, 5)
        summary().assertState(on)
        tap(4)
        summary().assertState(ToggleableState.Indeterminate)
    }

    @Test
    fun tappingTheSummaryChecksAllUnlessAllAreChecked() {
        tap(1, 3)
        // From a mixed state a click checks every row; from all-on it clears every row.
        summary().performClick()
        assertRows(on, on, on, on, on)
        summary().assertState(on)
        summary().performClick()
        assertRows(off, off, off, off, off)
        summary().assertState(off)
    }

    @Test
    fun notesKeepWhatIsTypedAndSurviveRecreationWhileBoxesReset() {
        // Leading and trailing spaces check that the text is kept exactly as typed.
        field(1).performTextInput("  buy milk ")
        field(3).performTextInput("call")
        field(5).performTextInput("gone")
        field(5).performTextClearance()
        field(1).assert(hasText("  buy milk "))
        field(3).assert(hasText("call"))
        field(5).assert(hasText(""))
        tap(1, 3)

        // After recreation the notes must still be there while every toggle is back to off.
        rule.activityRule.scenario.recreate()

        field(1).assert(hasText("  buy milk "))
        field(3).assert(hasText("call"))
        field(2).assert(hasText(""))
        assertRows(off, off, off, off, off)
    }
}
