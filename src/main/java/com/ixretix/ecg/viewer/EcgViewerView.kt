package com.ixretix.ecg.viewer

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import kotlin.math.abs

/**
 * Android View hosting the ECG paper viewer.
 *
 * The view provides imperative access to speed, zoom, annotation
 * visibility, and visible-recording selection. Set a parsed [EcgRecording] or a
 * list of multiple recordings, select one by index, adjust the physical
 * speed, set a clamped zoom factor, show or hide annotations,
 * and reset the viewport. [setShowControls] hides the built-in controls.
 */
public class EcgViewerView
    /**
     * Generates the one-, two- and three-argument constructors that Android uses for code and XML
     * inflation.
     */
    @JvmOverloads
    public constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : AbstractComposeView(context, attrs, defStyleAttr) {
        private var currentRecordings by mutableStateOf(emptyList<EcgRecording>())
        // Incremented on every set, even with an equal list, so the key in Content changes and the
        // viewer content is rebuilt.
        private var recordingsRevision by mutableIntStateOf(0)
        // Created outside the keyed block, so selection and viewport state outlive each content
        // rebuild.
        private val tabsState = EcgTabsState()
        private var controls by mutableStateOf(true)
        private var scale by mutableFloatStateOf(1f)

        init {
            // Keeps the composition across window detach until the view tree's lifecycle is
            // destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

        /**
         * Sets the visible recordings and selects the first one.
         *
         * The viewport is reset and the viewer content is recreated for the new list.
         */
        public fun setRecordings(value: List<EcgRecording>) {
            // toList copies the list, so later changes to the caller's list do not alter what is
            // shown.
            currentRecordings = value.toList()
            recordingsRevision++
            tabsState.selectRecording(0)
            // Needed because selectRecording(0) does not reset when index 0 was already selected.
            resetViewport()
        }

        /** Java-friendly variant of [setRecordings(List)]. */
        public fun setRecordings(value: Array<EcgRecording>) {
            setRecordings(value.toList())
        }

        /** Replaces every visible recording with one parsed recording, or hides the viewer. */
        public fun setRecording(value: EcgRecording?) {
            // A null value becomes an empty list.
            setRecordings(listOfNotNull(value))
        }

        /**
         * Selects a visible recording.
         *
         * The viewport is reset when the selection changes.
         */
        public fun selectRecording(index: Int) {
            // The upper bound is checked here because the tab state only rejects negative indices.
            // With no recordings, every index throws.
            require(index in currentRecordings.indices) { "Recording index is out of range" }
            tabsState.selectRecording(index)
        }

        /** Sets the physical scale of the reproduced paper. */
        public fun setSpeed(value: EcgSpeed) {
            tabsState.viewerState.speed = value
        }

        /**
         * Sets the clamped viewport zoom factor.
         *
         * Finite values are clamped to the implementation's supported `0.5..4` range before they
         * are applied around the current viewport center. Non-finite values are rejected.
         */
        public fun setZoom(value: Float) {
            tabsState.viewerState.changeZoom(value)
        }

        /** Restores zoom and scroll offsets to their default values. */
        public fun resetViewport() {
            tabsState.viewerState.resetViewport()
        }

        /** Shows or hides the built-in controls. */
        public fun setShowControls(value: Boolean) {
            controls = value
        }

        /** Shows or hides the annotations. */
        public fun setShowAnnotations(value: Boolean) {
            tabsState.viewerState.showAnnotations = value
        }

        /**
         * Sets the paper scale factor.
         *
         * [value] must be finite and positive.
         */
        public fun setPaperScale(value: Float) {
            // Rejects NaN, infinities, zero and negative values.
            require(abs(value) <= Float.MAX_VALUE && value > 0f)
            scale = value
        }

        @Composable
        override fun Content() {
            MaterialTheme {
                // Recreates the viewer content whenever a new list of recordings is set.
                key(recordingsRevision) {
                    EcgViewer(currentRecordings, Modifier.fillMaxSize(), tabsState, controls, scale)
                }
            }
        }
    }
