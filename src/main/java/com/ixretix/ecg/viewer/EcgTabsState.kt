package com.ixretix.ecg.viewer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue

/**
 * Tab selection state for [EcgViewer].
 *
 * The state stores which visible recording is selected and the shared
 * [EcgViewerState] used to show that recording.
 *
 * Change [selectedIndex] only through [selectRecording] so the viewer does not
 * reuse viewport state from another recording.
 */
public class EcgTabsState {
    /** Index of the selected recording in the currently supplied list. */
    public var selectedIndex: Int by mutableIntStateOf(0)
        /**
         * The setter is private so outside code must go through selectRecording, which resets the
         * viewport whenever the index changes.
         */
        private set

    /** Viewer state used by the selected tab. */
    public val viewerState: EcgViewerState = EcgViewerState()

    /**
     * Selects another recording.
     *
     * Reselecting the current recording keeps its viewport. Selecting another
     * recording resets the viewport.
     *
     * @throws IllegalArgumentException When [index] is negative.
     */
    public fun selectRecording(index: Int) {
        // Only a lower bound is checked here; the upper bound depends on the list held by the
        // caller.
        require(index >= 0) { "Recording index must be non-negative" }
        // Reselecting the same index is a no-op, so the viewport is kept.
        if (selectedIndex != index) {
            selectedIndex = index
            viewerState.resetViewport()
        }
    }

    /** Selects the first tab if a replacement list removed the current tab. */
    internal fun reconcile(size: Int) {
        // With an empty list the index is already 0, so nothing changes and no reset happens.
        if (selectedIndex >= size) selectRecording(0)
    }

    public companion object {
        /** Saves the selected recording and the restorable viewer state. */
        internal val Saver: Saver<EcgTabsState, Any> =
            listSaver(
                save = { state ->
                    listOf(
                        state.selectedIndex,
                        state.viewerState.speed.name,
                        state.viewerState.zoom,
                        state.viewerState.horizontalOffsetMm,
                        state.viewerState.verticalOffsetMm,
                        state.viewerState.showAnnotations,
                    )
                },
                restore = { values ->
                    EcgTabsState().also { state ->
                        state.selectedIndex = values[0] as Int
                        val viewer = state.viewerState
                        // Entry order must match the save list. valueOf throws
                        // IllegalArgumentException for an unknown speed name.
                        viewer.speed = EcgSpeed.valueOf(values[1] as String)
                        // Going through changeZoom clamps the saved zoom to 0.5..4. On a fresh
                        // state the viewport size is 0, so the anchor is 0,0 and the offsets are
                        // not moved.
                        viewer.changeZoom(values[2] as Float)
                        viewer.left = (values[3] as Float).coerceAtLeast(0f)
                        viewer.top = (values[4] as Float).coerceAtLeast(0f)
                        // A missing or non-Boolean sixth entry restores as true.
                        viewer.showAnnotations = values.getOrNull(5) as? Boolean ?: true
                    }
                },
            )
    }
}
