/*
 * Turns a lead's detected interval bounds into marks and draws them, with detector peak points,
 * onto a scaled viewport. intervalMarks computes each mark's rail height in millimetres and its
 * length, then sorts the marks by start time. drawEcgBounds maps mm to pixels as (mm − left or
 * top) × sx or sy and draws ticks, an arrowed rail and a two-line label for each mark. Labels are
 * placed in list order and skipped when they overlap an earlier one, so the time sort decides
 * which labels are shown.
 */
package com.ixretix.ecg.viewer

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

internal fun intervalMarks(
    lead: EcgLead,
    annotation: EcgLeadAnnotations?,
    speed: EcgSpeed
): List<EcgIntervalMark> {
    // A null annotation yields no marks.
    val ann = annotation ?: return emptyList()
    // Undetected bounds and zero-length bounds (start == end) are dropped before a rail is
    // computed.
    return ann.bounds.flatMap { (kind, list) ->
        list
            .filter { it.isDetected && it.start < it.end }
            .map { b ->
                // Положения сигнала на участке в мм от верха дорожки (меньше — выше).
                val extremes =
                    (b.start..b.end).map {
                        (EcgGeometry.BASELINE_MM - lead.millivoltsAt(it) * EcgGeometry.GAIN_MM_PER_MV).toFloat()
                    }
                // Smaller mm means higher on the track, so the minimum is the highest signal
                // point. For example, a 1.5 mV peak gives 25 − 15 = 10 mm, so qtRail = 5 and
                // pqRail = 7, which is clamped to 11.
                val trough = extremes.min()
                val qtRail = (trough - 5f).coerceIn(5f, 18f)
                val pqRail = (trough - 3f).coerceIn(11f, 22f)
                // The maximum is the lowest signal point. At −0.5 mV this gives 30 + 3 = 33 mm,
                // which is inside the 32–35 clamp.
                val commonUpperRail = (extremes.max() + 3f).coerceIn(32f, 35f)
                // QT and PQ follow the signal above the waveform, PR, QRS and ST use fixed rails,
                // and P and T fall back to commonUpperRail.
                val defaultRail =
                    when {
                        kind == EcgInterval.QT -> qtRail
                        kind == EcgInterval.PQ -> pqRail
                        kind == EcgInterval.PR -> 37f
                        kind == EcgInterval.QRS -> 46f
                        kind == EcgInterval.ST -> 41.5f
                        else -> commonUpperRail
                    }
                val rail = defaultRail
                EcgIntervalMark(
                    kind = kind,
                    start = b.start,
                    end = b.end,
                    railMm = rail,
                    lengthMm = b.lengthMm(lead, speed)
                )
            }
    }.sortedBy { lead.timeAt(it.start) }
}

/**
 * Рисует границы интервалов: засечки от сигнала до дорожки, линию со
 * стрелками на концах и подпись с названием и длительностью.
 */
internal fun DrawScope.drawEcgBounds(
    lead: EcgLead,
    leadIndex: Int,
    marks: List<EcgIntervalMark>,
    speed: EcgSpeed,
    left: Float,
    top: Float,
    sx: Float,
    sy: Float,
    paint: Paint
) {
    // Rectangles of labels already drawn in this call, used to reject overlapping labels.
    val placedLabels = arrayListOf<Rect>()
    val lineColor = Color(0xFF53606A)
    val boundaryColor = lineColor.copy(alpha = 0.65f)
    // The stroke is 0.11 mm at the smaller scale but never under 1 px. For example, sx = 10 and sy
    // = 8 give 0.88, so 1 px is used.
    val lineWidth = max(1f, min(sx, sy) * 0.11f)
    // Sample index → seconds → mm via EcgGeometry.x → pixels relative to the viewport's left edge.
    fun xOf(index: Int) = (EcgGeometry.x(lead.timeAt(index), speed) - left) * sx
    fun yOf(mm: Float) = (leadIndex * EcgGeometry.TRACK_MM + mm - top) * sy

    // Mutates the caller's paint, which keeps these settings after the call.
    paint.apply {
        color = android.graphics.Color.rgb(0x35, 0x41, 0x49)
        textAlign = Paint.Align.CENTER
        // Text is 1.5 mm tall at the vertical scale, capped at 14 dp.
        textSize = min(1.5f * sy, 14.dp.toPx())
    }
    for (mark in marks) {
        val startX = xOf(mark.start)
        val endX = xOf(mark.end)
        // Skips only marks that are entirely off-screen, so partly visible marks are drawn.
        if (endX < 0f || startX > size.width) continue
        val railY = yOf(mark.railMm)
        // Uses the same baseline and gain formula as intervalMarks, so each tick runs from the
        // signal point to the rail.
        val startY = yOf((EcgGeometry.BASELINE_MM - lead.millivoltsAt(mark.start) * EcgGeometry.GAIN_MM_PER_MV).toFloat())
        val endY = yOf((EcgGeometry.BASELINE_MM - lead.millivoltsAt(mark.end) * EcgGeometry.GAIN_MM_PER_MV).toFloat())

        drawLine(
            color = boundaryColor,
            start = Offset(startX, startY),
            end = Offset(startX, railY),
            strokeWidth = lineWidth
        )
        drawLine(
            color = boundaryColor,
            start = Offset(endX, endY),
            end = Offset(endX, railY),
            strokeWidth = lineWidth
        )
        drawLine(
            color = lineColor,
            start = Offset(startX, railY),
            end = Offset(endX, railY),
            strokeWidth = lineWidth
        )

        // Стрелки на концах линии интервала.
        val foot = min(min(sx * 0.7f, 6.dp.toPx()), (endX - startX) / 3f)
        val toe = min(0.5f * sy, 4.dp.toPx())
        // Each arrowhead's vertex sits on a boundary, and its barbs open toward the centre. foot
        // is capped at a third of the rail length, so a 12 px rail gets 4 px barbs.
        listOf(startX to 1f, endX to -1f).forEach { (x, direction) ->
            val tipX = x + direction * foot
            drawLine(
                lineColor,
                Offset(x, railY),
                Offset(tipX, railY - toe),
                lineWidth
            )
            drawLine(
                lineColor,
                Offset(x, railY),
                Offset(tipX, railY + toe),
                lineWidth
            )
        }
        // For example, 10 mm at 25 mm/s is 0.4 s, which the Russian locale formats with a comma as
        // "0,400".
        val seconds = mark.lengthMm / speed.millimetersPerSecond
        val durationText = "%.3f c".format(Locale.forLanguageTag("ru"), seconds)
        // QT and PQ rails lie above the waveform, so their labels go above the rail; other labels
        // go below it.
        val onTop = mark.kind == EcgInterval.QT || mark.kind == EcgInterval.PQ
        val gap = paint.fontSpacing
        val labelCenterX = (startX + endX) / 2f
        val firstLineY =
            if (onTop) {
                // Places the first baseline so the second line ends 0.8 mm above the rail.
                railY - 0.8f * sy - gap
            } else {
                // ascent() is negative, so subtracting it drops the text top to 0.7 mm below the
                // rail.
                railY + 0.7f * sy - paint.ascent()
            }
        val labelWidth =
            max(
                paint.measureText(durationText),
                paint.measureText(mark.kind.label)
            )
        // The box spans from the top of the first line to the bottom of the second, padded by 2 px
        // on each side.
        val topY = firstLineY + paint.ascent()
        val bottomY = firstLineY + gap + paint.descent()
        val labelRect =
            Rect(
                left = labelCenterX - labelWidth / 2f - 2f,
                top = topY,
                right = labelCenterX + labelWidth / 2f + 2f,
                bottom = bottomY
            )
        // A label that would be clipped horizontally is dropped, but its lines have already been
        // drawn.
        if (labelRect.left < 0f || labelRect.right > size.width) continue
        // Because marks are time-sorted, the earlier mark keeps the space when labels collide.
        if (placedLabels.any { it.overlaps(labelRect) }) continue
        placedLabels += labelRect
        // Светлая полупрозрачная подложка под подписью.
        drawRect(
            color = Color(0xFFFFFBF7).copy(alpha = 0.88f),
            topLeft = labelRect.topLeft,
            size = labelRect.size
        )
        drawContext.canvas.nativeCanvas.apply {
            // With CENTER alignment, x is the text centre and y is the baseline.
            drawText(
                mark.kind.label,
                labelCenterX,
                firstLineY,
                paint
            )
            drawText(
                durationText,
                labelCenterX,
                firstLineY + gap,
                paint
            )
        }
    }
}

/**
 * P/Q/R/S/T detector landmarks, drawn as points on the lead curve.
 */
internal fun DrawScope.drawEcgPeaks(
    lead: EcgLead,
    leadIndex: Int,
    annotation: EcgLeadAnnotations?,
    speed: EcgSpeed,
    left: Float,
    top: Float,
    sx: Float,
    sy: Float
) {
    // Draws nothing when there is no annotation or no peaks.
    val peaks = annotation?.peaks ?: return
    fun xOf(index: Int) = (EcgGeometry.x(lead.timeAt(index), speed) - left) * sx
    fun yOf(index: Int) =
        (EcgGeometry.y(
            leadIndex,
            lead.millivoltsAt(index)
        ) - top) * sy
    peaks.forEach { (type, indices) ->
        val color =
            when (type) {
                EcgPeak.P -> Color(0xFF20A447)
                EcgPeak.Q, EcgPeak.R, EcgPeak.S -> Color(0xFFE02636)
                EcgPeak.T -> Color(0xFF315DE0)
            }
        // Negative indices mark landmarks that were not found.
        indices.filter { it >= 0 }.forEach { index ->
            val x = xOf(index)
            val y = yOf(index)
            // Only the horizontal range is checked; points outside the vertical range are left to
            // canvas clipping.
            if (x in 0f..size.width) {
                drawCircle(
                    color = color,
                    radius = max(2f, min(sx, sy) * 0.25f),
                    center = Offset(x, y)
                )
            }
        }
    }
}
