/*
 * Renders an ECG recording as zoomable, pannable millimetre graph paper in Jetpack Compose.
 * EcgViewer stacks optional controls above EcgPaper, and both read and write one EcgViewerState,
 * which rememberEcgViewerState keeps across recreation through its Saver. EcgPaper turns the
 * display dpi into pixels per millimetre and reports the viewport size in millimetres back into
 * the state. It also converts touch gestures into millimetre-space transforms and draws the
 * background, grid, calibration pulses, labels, traces and optional markup in 50 mm lanes.
 * Geometry stays in paper millimetres and becomes pixels only at draw time, through the zoom and
 * the left/top offsets.
 */
package com.ixretix.ecg.viewer

import android.graphics.Color
import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

@Composable
fun rememberEcgViewerState(): EcgViewerState {
    // rememberSaveable with EcgViewerState.Saver restores speed, zoom and offsets after
    // configuration changes; without the saver a fresh default state would be created.
    return rememberSaveable(saver = EcgViewerState.Saver) {
        EcgViewerState()
    }
}

@Composable
fun EcgViewer(
    recording: EcgRecording,
    modifier: Modifier = Modifier,
    state: EcgViewerState = rememberEcgViewerState(),
    showControls: Boolean = true,
    /** Множитель плотности растра относительно физических миллиметров экрана; должен быть конечным и больше нуля. */
    rasterScale: Float = 1f,
) {
    // Rejects NaN, infinite, zero or negative scales with IllegalArgumentException, because
    // pixels-per-millimetre and every later division depend on it.
    require(rasterScale.isFinite() && rasterScale > 0f)
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        if (showControls) {
            // The markup toggle is offered only when the recording carries peaksAndBounds.
            EcgViewerControls(state, recording.peaksAndBounds != null)
        }
        // weight(1f) gives the paper all height left below the controls row.
        EcgPaper(
            recording = recording,
            state = state,
            rasterScale = rasterScale,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        )
    }
}

@Composable
fun EcgViewerControls(state: EcgViewerState, annotationsAvailable: Boolean = false) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // One chip per EcgSpeed entry, labelled with the speed truncated to whole mm/s, and the
        // chip matching state.speed is selected.
        EcgSpeed.entries.forEach { speed ->
            FilterChip(
                selected = state.speed == speed,
                onClick = { state.speed = speed },
                label = { Text("${speed.millimetersPerSecond.toInt()} мм/с") },
            )
        }
        // Zoom steps are multiplicative: from 100% one press gives 80% here or 125% with the plus
        // button, and two presses give 64% or 156%.
        TextButton(onClick = { state.changeZoom(state.zoom / 1.25f) }) { Text("−") }
        // Shows the zoom rounded to a percent, for example 1.5 shows as 150%, and tapping it calls
        // resetViewport.
        TextButton(onClick = { state.resetViewport() }) { Text("${(state.zoom * 100f).roundToInt()}% ↺") }
        TextButton(onClick = { state.changeZoom(state.zoom * 1.25f) }) { Text("+") }
        if (annotationsAvailable) {
            FilterChip(
                selected = state.showAnnotations,
                onClick = { state.showAnnotations = !state.showAnnotations },
                label = { Text("Разметка") },
            )
        }
        // The hint shows whenever markup is switched on, whatever the current zoom; EcgPaper draws
        // markup only at zoom of at least 2.
        if (state.showAnnotations) {
            Text("Только при масштабе > 200%", style = MaterialTheme.typography.labelSmall)
        }
    }
}

@Composable
fun EcgPaper(
    recording: EcgRecording,
    state: EcgViewerState,
    rasterScale: Float,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val metrics = context.resources.displayMetrics
    // Uses the physical horizontal dpi when it is finite and positive, and otherwise densityDpi.
    // For example, 480 dpi divided by 25.4 gives about 18.9 px per mm at rasterScale 1.
    val xPxPerMm = (
        metrics.xdpi.takeIf { it.isFinite() && it > 0f } ?: metrics.densityDpi.toFloat()
        ) / 25.4f * rasterScale
    val yPxPerMm = (
        metrics.ydpi.takeIf { it.isFinite() && it > 0f } ?: metrics.densityDpi.toFloat()
        ) / 25.4f * rasterScale
    // Paper width is the trace extent in millimetres at the chosen speed plus 5 mm.
    val paperWidth = 5f + EcgGeometry.x(recording.durationSeconds, state.speed)
    var canvasSize by remember { mutableStateOf(IntSize.Zero) }
    // Before the first onSizeChanged, canvasSize is zero, so both viewport sizes start at 0 mm.
    val viewportWidth = canvasSize.width / xPxPerMm
    val viewportHeight = canvasSize.height / yPxPerMm
    val labelPaint = remember {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.rgb(38, 49, 57)
            isFakeBoldText = true
        }
    }
    val rangePaint = remember { Paint(Paint.ANTI_ALIAS_FLAG) }
    // Разметка пересчитывается только при смене записи или скорости.
    val boundaries = remember(recording, state.speed) {
        // One mark list per lead, in the same order as recording.leads, so boundaries[leadIndex]
        // matches the lane drawn for that lead.
        recording.leads.map { intervalMarks(it, recording.peaksAndBounds?.forLead(it.name), state.speed) }
    }

    // Publishes the viewport size and paper width to the state after each successful composition
    // instead of writing state during composition.
    SideEffect {
        state.viewportWidth = viewportWidth
        state.viewportHeight = viewportHeight
        state.updatePaperWidth(paperWidth)
    }

    Canvas(
        modifier = modifier
            .semantics {
                contentDescription =
                    "ЭКГ: ${recording.leads.joinToString { it.name }}. " +
                        "${state.speed.millimetersPerSecond.toInt()} мм/с, 10 мм/мВ"
                // Reports zoom, offsets in millimetres and, when the recording has markup, whether
                // it is shown.
                stateDescription =
                    "Масштаб ${(state.zoom * 100f).roundToInt()}%; " +
                        "смещение ${state.left} мм по горизонтали, ${state.top} мм по вертикали" +
                        if (recording.peaksAndBounds == null) {
                            ""
                        } else if (state.showAnnotations) {
                            "; разметка включена"
                        } else {
                            "; разметка скрыта"
                        }
            }
            .onSizeChanged { canvasSize = it }
            .pointerInput(state, xPxPerMm, yPxPerMm) {
                detectTransformGestures(panZoomLock = false) { centroid, pan, zoom, _ ->
                    state.transform(
                        cx = centroid.x / xPxPerMm,
                        cy = centroid.y / yPxPerMm,
                        dx = pan.x / xPxPerMm,
                        dy = pan.y / yPxPerMm,
                        factor = zoom,
                    )
                }
            },
    ) {
        // Millimetre-to-pixel factors at the current zoom. With 18.9 px/mm and zoom 2, sx is about
        // 37.8, so a point 3 mm right of left lands near 113 px.
        val sx = state.zoom * xPxPerMm
        val sy = state.zoom * yPxPerMm
        val left = state.left
        val top = state.top
        // Visible right and bottom edges in paper millimetres, capped at the paper width and at
        // the fixed 600 mm height (12 lanes of 50 mm).
        val right = min(paperWidth, left + size.width / sx)
        val bottom = min(600f, top + size.height / sy)
        fun cx(mm: Float) = (mm - left) * sx
        fun cy(mm: Float) = (mm - top) * sy

        drawRect(ComposeColor(0xFFFFFBF7))
        // Pixel rectangle of the paper inside the canvas; when it is empty, the paper is scrolled
        // fully out of view and only the background is drawn.
        val paperX = max(0f, cx(0f))
        val paperY = max(0f, cy(0f))
        val paperRight = min(size.width, cx(paperWidth))
        val paperBottom = min(size.height, cy(600f))
        if (paperRight <= paperX || paperBottom <= paperY) return@Canvas

        clipRect(paperX, paperY, paperRight, paperBottom) {
            // Grid lines sit at every whole millimetre from the visible left edge, or from 0 if
            // that edge is negative, rounded outward; every fifth line is drawn thicker and in a
            // different colour.
            val startMinorX = floor(max(0f, left)).toInt()
            val endMinorX = ceil(right).toInt()
            for (x in startMinorX..endMinorX) {
                val major = x % 5 == 0
                drawLine(
                    color = if (major) ComposeColor(0xFFE5A5A5) else ComposeColor(0xFFF3DADA),
                    start = Offset(cx(x.toFloat()), 0f),
                    end = Offset(cx(x.toFloat()), size.height),
                    strokeWidth = if (major) 1.3f else 0.7f,
                )
            }
            val startMinorY = floor(max(0f, top)).toInt()
            val endMinorY = ceil(bottom).toInt()
            for (y in startMinorY..endMinorY) {
                val major = y % 5 == 0
                drawLine(
                    color = if (major) ComposeColor(0xFFE5A5A5) else ComposeColor(0xFFF3DADA),
                    start = Offset(0f, cy(y.toFloat())),
                    end = Offset(size.width, cy(y.toFloat())),
                    strokeWidth = if (major) 1.3f else 0.7f,
                )
            }

            // Каждое отведение занимает полосу высотой 50 мм, всего 12 полос.
            val firstLead = floor(top / 50f).toInt()
                .coerceIn(0, 11)
            val lastLead = floor(bottom / 50f).toInt()
                .coerceIn(0, 11)
            // The trace is one tenth of a millimetre thick at the current scale but never thinner
            // than 1 px.
            val tracePaint = Stroke(
                width = max(1f, min(sx, sy) * 0.1f),
            )
            for (leadIndex in firstLead..lastLead) {
                val lead = recording.leads[leadIndex]
                // Baseline is the y position of 0 mV in this lane, which the pulse and the trace
                // share.
                val baseline = EcgGeometry.y(leadIndex, 0f)
                val laneTop = leadIndex * 50f
                val laneTopPx = max(0f, cy(laneTop))
                val laneBottomPx = min(size.height, cy((leadIndex + 1) * 50f))
                if (laneBottomPx <= laneTopPx) continue
                // Clipping to the lane keeps tall deflections from spilling into neighbouring
                // lanes.
                clipRect(0f, laneTopPx, size.width, laneBottomPx) {
                    val signalStartX = EcgGeometry.signalStart(state.speed)
                    // The label and calibration pulse sit left of the signal start, so they are
                    // drawn only when that area can be visible.
                    if (left < signalStartX) {
                        // Text is 3 mm tall at the current zoom and its baseline is 6 mm below the
                        // lane top.
                        labelPaint.textSize = 3f * sy
                        drawContext.canvas.nativeCanvas.drawText(
                            lead.name,
                            cx(2f),
                            cy(laneTop + 6f),
                            labelPaint,
                        )
                        // The pulse runs along the baseline from 2 to 4 mm, rises 10 mm (1 mV at
                        // 10 mm/mV; smaller y is higher on screen), holds until the plateau end,
                        // drops back, and adds a 1 mm tail.
                        val plateauEndX = EcgGeometry.pulsePlateauEnd(state.speed)
                        val pulse = Path().apply {
                            moveTo(cx(2f), cy(baseline))
                            lineTo(cx(4f), cy(baseline))
                            lineTo(cx(4f), cy(baseline - 10))
                            lineTo(cx(plateauEndX), cy(baseline - 10))
                            lineTo(cx(plateauEndX), cy(baseline))
                            lineTo(cx(plateauEndX + 1f), cy(baseline))
                        }
                        drawPath(pulse, ComposeColor(0xFF20383E), style = tracePaint)
                    }
                    // Видимый диапазон времени переводится в индексы отсчётов с запасом в один отсчёт слева.
                    val startTime = (left - signalStartX) / state.speed.millimetersPerSecond
                    val endTime = (right - signalStartX) / state.speed.millimetersPerSecond
                    // Starting one sample before the first visible time lets the path enter from
                    // beyond the left edge instead of beginning inside the view. Both indices are
                    // clamped to valid sample positions.
                    val firstSample = (lead.lowerBound(startTime) - 1).coerceIn(0, lead.sampleCount - 1)
                    val lastSample = lead.lowerBound(endTime).coerceIn(0, lead.sampleCount - 1)
                    val path = Path()
                    // Only the visible samples are joined, with the first as moveTo and every
                    // later one as lineTo.
                    if (firstSample <= lastSample) for (sample in firstSample..lastSample) {
                        val mmX = EcgGeometry.x(lead.timeAt(sample), state.speed)
                        val mmY = EcgGeometry.y(leadIndex, lead.millivoltsAt(sample))
                        if (sample == firstSample) path.moveTo(cx(mmX), cy(mmY)) else path.lineTo(cx(mmX), cy(mmY))
                    }
                    // Boundary markup is drawn before the trace so that the trace stays on top of
                    // it.
                    if (state.showAnnotations && state.zoom >= 2f) {
                        drawEcgBounds(
                            lead = lead,
                            leadIndex = leadIndex,
                            marks = boundaries[leadIndex],
                            speed = state.speed,
                            left = left,
                            top = top,
                            sx = sx,
                            sy = sy,
                            paint = rangePaint,
                        )
                    }
                    drawPath(path, ComposeColor(0xFF20383E), style = tracePaint)
                    // Peaks are drawn after the trace so they stay visible over it; both markup
                    // layers need showAnnotations and zoom of at least 2.
                    if (state.showAnnotations && state.zoom >= 2f) {
                        drawEcgPeaks(
                            lead = lead,
                            leadIndex = leadIndex,
                            annotation = recording.peaksAndBounds?.forLead(lead.name),
                            speed = state.speed,
                            left = left,
                            top = top,
                            sx = sx,
                            sy = sy,
                        )
                    }
                }
            }
        }
    }
}
