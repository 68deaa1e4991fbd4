package com.ixretix.ecg.viewer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import kotlin.math.abs
import kotlin.math.max

/**
 * State for [EcgViewer].
 *
 * The state owns mutable ECG viewer properties—the current [speed],
 * [showAnnotations] preference, and [zoom] factor—and observable
 * horizontal and vertical scroll. Read [horizontalOffsetMm] and
 * [verticalOffsetMm] for the current scroll position, use [changeZoom] to
 * set the viewport magnification within the supported range, and
 * [resetViewport] to restore the complete paper.
 */
public class EcgViewerState(initialSpeed: EcgSpeed = EcgSpeed.MM_25) {
    /** Current millimeter-per-second scale of the paper. */
    public var speed: EcgSpeed by mutableStateOf(initialSpeed)

    /**
     * Whether annotations are rendered.
     *
     * Disabled by default.
     */
    public var showAnnotations: Boolean by mutableStateOf(false)

    internal var left: Float by mutableFloatStateOf(0f)
    internal var top: Float by mutableFloatStateOf(0f)

    /** Current viewport zoom factor. */
    public var zoom: Float by mutableFloatStateOf(1f)
        private set

    /**
     * Horizontal offset of the viewport in recording millimeters.
     *
     * The complete paper starts at `0`; larger values reveal later time.
     */
    public val horizontalOffsetMm: Float
        get() = left

    /**
     * Vertical offset of the viewport in recording millimeters.
     *
     * The complete paper starts at `0`; larger values reveal lower
     * waveform content.
     */
    public val verticalOffsetMm: Float
        get() = top

    /**
     * These are plain fields, not snapshot state. They stay 0 until measured, so a zoom change
     * before layout anchors at 0,0.
     */
    internal var viewportWidth: Float = 0f
    internal var viewportHeight: Float = 0f
    internal var paperWidth: Float = 0f

    /**
     * Sets the viewport zoom factor around its current center.
     *
     * Zoom is clamped to the supported range of `0.5..4`.
     *
     * @param value Desired factor before clamping.
     * @throws IllegalArgumentException When [value] is non-finite.
     */
    public fun changeZoom(value: Float) {
        // This comparison is false for NaN and both infinities, so it rejects exactly the
        // non-finite values.
        require(abs(value) <= Float.MAX_VALUE)
        // The factor is relative to the current zoom. For example, zoom 2 and value 3 give factor
        // 1.5, and transform multiplies it back to 3.
        transform(viewportWidth / 2f, viewportHeight / 2f, 0f, 0f, value.coerceIn(0.5f, 4f) / zoom)
    }

    /**
     * Restores zoom `1` at the upper-left paper origin.
     *
     * The scroll offsets return to zero.
     */
    public fun resetViewport() {
        zoom = 1f
        left = 0f
        top = 0f
    }

    /**
     * Applies a relative zoom change around a screen anchor and keeps the
     * paper-space point under that anchor fixed.
     *
     * @param cx Focal x-coordinate in view pixels.
     * @param cy Focal y-coordinate in view pixels.
     * @param dx Horizontal pan in view pixels.
     * @param dy Vertical pan in view pixels.
     * @param factor Relative factor applied to the previous zoom.
     */
    internal fun transform(
        cx: Float,
        cy: Float,
        dx: Float,
        dy: Float,
        factor: Float,
    ) {
        val newZoom = (zoom * factor).coerceIn(0.5f, 4f)
        // Keeps the point under the anchor fixed. With zoom 1, left 10, cx 100, dx 0 and factor 2:
        // newLeft = 10 + 100 - 50 = 60, and 60 + 100/2 = 110 = 10 + 100/1. A positive dx lowers
        // the offset.
        val newLeft = left + cx / zoom - (cx + dx) / newZoom
        val newTop = top + cy / zoom - (cy + dy) / newZoom
        // Equal zoom means a pure pan or a zoom already at a limit. Only then is the paper edge
        // applied; a zoom change is only floored at 0.
        if (newZoom == zoom) {
            left = newLeft.panWithinBounds(left, paperWidth, viewportWidth / zoom)
            // The vertical bound is the fixed MODERATE_PAPER_HEIGHT_MM, not a measured height.
            top = newTop.panWithinBounds(top, MODERATE_PAPER_HEIGHT_MM, viewportHeight / zoom)
        } else {
            left = newLeft.coerceAtLeast(0f)
            top = newTop.coerceAtLeast(0f)
        }
        zoom = newZoom
    }

    /**
     * Clamps pan without trapping an already scrolled position.
     *
     * The paper edge bounds ordinary panning, but a position beyond it
     * remains a valid upper bound.
     */
    private fun Float.panWithinBounds(
        previous: Float,
        contentSize: Float,
        viewportSize: Float,
    ): Float = coerceIn(0f, max((contentSize - viewportSize).coerceAtLeast(0f), previous))

    /**
     * Records measured paper width and applies viewport constraints to the current scroll.
     *
     * A width change clamps the retained offset so the viewport remains
     * within the new paper.
     */
    internal fun updatePaperWidth(width: Float) {
        // The first measurement (paperWidth 0) and an unchanged width skip clamping, so a restored
        // offset survives the first layout.
        if (paperWidth > 0f && paperWidth != width) {
            left = left.coerceIn(0f, (width - viewportWidth / zoom).coerceAtLeast(0f))
        }
        paperWidth = width
    }

    internal companion object {
        /** Vertical scroll bound in millimeters. */
        internal const val MODERATE_PAPER_HEIGHT_MM: Float = 600f

        /**
         * Saver for [EcgViewerState].
         *
         * It stores speed, annotation visibility, and viewport parameters in
         * the order expected by restoration.
         */
        internal val Saver: Saver<EcgViewerState, Any> =
            listSaver(
                save = { listOf(it.speed.name, it.zoom, it.horizontalOffsetMm, it.verticalOffsetMm, it.showAnnotations) },
                restore = { state ->
                    EcgViewerState(EcgSpeed.valueOf(state[0] as String)).apply {
                        // Entry order must match the save list. Zoom is assigned as saved, without
                        // the clamping done in changeZoom.
                        zoom = state[1] as Float
                        left = (state[2] as Float).coerceAtLeast(0f)
                        top = (state[3] as Float).coerceAtLeast(0f)
                        // A missing or non-Boolean fifth entry restores as true.
                        showAnnotations = state.getOrNull(4) as? Boolean ?: true
                    }
                },
            )
    }
}
