package ru.ZalteVio.JCSP.tools.common.window.elements

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.content.ContextCompat

import kotlin.math.hypot

import ru.alrotia.JCSP.R

/**
 * View для метода рисования жеста: отображает след с анимацией затухания в месте касания экрана
 * и собирает энтропию из касаний.
 * След сглаживается сплайнами Катмулла-Рома.
 */
class BioRndGesturePaintView
constructor(context: Context, attrs: AttributeSet? = null) : BioRndView(context, attrs) {

    // Each inner list is one stroke, added on ACTION_DOWN. Strokes stay after the finger lifts
    // until all their points expire.
    private val trailStrokes = mutableListOf<MutableList<TrailPoint>>()

    // This holds up to four control points. It is cleared on every down and up so the spline never
    // joins two gestures.
    private val rawPoints = mutableListOf<Pair<Float, Float>>()
    private var activePointerId = MotionEvent.INVALID_POINTER_ID


    private val trailStrokeWidth =
        resources.getDimension(R.dimen.dialog_bio_gesture_paint_trail_stroke_width)
    private val trailPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.bio_gesture_paint_color)
            style = Paint.Style.STROKE
            strokeWidth = trailStrokeWidth
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

    // Время исчезновения
    private val fadeDurationMs = 250L
    private val maxSegment = resources.getDimension(R.dimen.dialog_bio_gesture_paint_max_segment)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val now = System.currentTimeMillis()

        // Удаляем точки, чьё время жизни превысило fadeDurationMs.
        // Это обеспечивает постепенное исчезновение следа при постоянном нажатии.
        removeExpiredPointsFromStrokes(now)
        drawTrailStrokes(canvas, now)
    }

    private fun drawTrailStrokes(canvas: Canvas, now: Long) {
        for (stroke in trailStrokes) {
            if (stroke.size >= 2) {
                val n = stroke.size - 1
                for (i in 0 until n) {
                    val startPoint = stroke[i]
                    val endPoint = stroke[i+1]
                    // For example, age 125 ms gives alpha 0.5 and a width of 0.33 + 0.67*0.5 =
                    // 0.665 of the full width.
                    val age = (now - endPoint.timestamp).toFloat() //Возраст сегмента берётся по второй точке
                    //Чем старше сегмент, тем он прозрачнее и тоньше.
                    val alpha = (1f - age / fadeDurationMs).coerceIn(0f, 1f)
                    if (alpha <= 0f) {
                        continue
                    }
                    trailPaint.alpha = (alpha * 255).toInt()
                    trailPaint.strokeWidth = trailStrokeWidth * (TRAIL_MIN_WIDTH_RATIO + (1 - TRAIL_MIN_WIDTH_RATIO) * alpha)
                    canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, trailPaint)
                }
            }
        }
        // Restores the defaults changed per segment above.
        trailPaint.alpha = 255
        trailPaint.strokeWidth = trailStrokeWidth
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // After finish, every touch returns false and nothing is drawn or collected.
        synchronized(LOCK) {
            if (isFinished) {
                return false
            }
            return when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    activePointerId = event.getPointerId(0)
                    // The stroke is added before handleActivePointer because handleTouchPoint
                    // writes into trailStrokes.last().
                    trailStrokes.add(mutableListOf())
                    rawPoints.clear()
                    handleActivePointer(event)
                    invalidate()
                    collectEntropyFromEvent(event)
                }
                MotionEvent.ACTION_MOVE -> {
                    handleActivePointer(event)
                    invalidate()
                    collectEntropyFromEvent(event)
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    // Игнорируем дополнительные пальцы, чтобы не ломать Catmull-Rom интерполяцию
                    true
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    val index = event.actionIndex
                    val pointerId = event.getPointerId(index)
                    // Only lifting the active pointer ends the stroke. No other finger takes over,
                    // so later MOVE events draw nothing until the next ACTION_DOWN.
                    if (pointerId == activePointerId) {
                        rawPoints.clear()
                        activePointerId = MotionEvent.INVALID_POINTER_ID
                        invalidate()
                        scheduleFadeRedraw()
                    }
                    true
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    rawPoints.clear()
                    activePointerId = MotionEvent.INVALID_POINTER_ID
                    invalidate()
                    scheduleFadeRedraw()
                    true
                }
                else -> super.onTouchEvent(event)
            }
        }
    }

    /**
     * Метод, обрабатывающий прикосновения для генератора случайных чисел
     * методом "рисования жеста".
     * Благодаря сплайнам Catmull-Rom хвост получается гладким.
     * */
    private fun handleTouchPoint(x: Float, y: Float) {
        // This relies on ACTION_DOWN having appended a stroke. last() throws on an empty list.
        val stroke = trailStrokes.last()
        rawPoints.add(x to y)
        val now = System.currentTimeMillis()

        // Only the p1→p2 segment is drawn, so the trail lags one raw point behind the finger.
        // After removeAt(0), three points remain and each new point adds one segment.
        if (rawPoints.size >= 4) {
            //Если есть 4 точки, проводим кривую Катмулла-Рома
            val (p0x, p0y) = rawPoints[0] // предыдущая точка
            val (p1x, p1y) = rawPoints[1] // текущая (начало интерполяции)
            val (p2x, p2y) = rawPoints[2] // следующая (конец интерполяции)
            val (p3x, p3y) = rawPoints[3] // через одну

            //Параметр t делит сегмент p1→p2 на следующие подсегменты:
            //
            //t = 0.0 -> p1
            //t = 1.0 -> p2
            // Мы продвигаемся вперёд в 8 шагов (1/8 = 0.125): 1 сегмент = 8 точек.
            for (i in 1..CATMULL_ROM_SUBDIVISIONS) {
                // t runs from 1/8 to 1, ending exactly at p2. t = 0 (p1) is skipped because p1 is
                // already in the stroke.
                val t = i.toFloat() / CATMULL_ROM_SUBDIVISIONS

                /*
                Здесь точки заменяются фактическими координатами x или y (каждое значение обрабатывается независимо)

                Формула интерполяции:
                P(t) = 0.5 * (
                (2 * p1)
                + (-p0 + p2) * t
                + (2*p0 - 5*p1 + 4*p2 - p3) * t²
                + (-p0 + 3*p1 - 3*p2 + p3) * t³
                )

                Веса точек (с общим множителем 0.5):
                    w0 = -t³ + 2*t² - t         — вес для p0
                    w1 = 3*t³ - 5*t² + 2         — вес для p1
                    w2 = -3*t³ + 4*t² + t        — вес для p2
                    w3 = t³ - t²                 — вес для p3
                 */

                val x = catmullRomSpline(p0x, p1x, p2x, p3x, t)
                val y = catmullRomSpline(p0y, p1y, p2y, p3y, t)
                addPointToStroke(stroke, x, y, now)
            }

            //Удаляем points[0] (p0): new p0 = points[1] (было p1), и т.д.
            //нужно, чтобы точка p1 (пограничная) стала p0 (новое начало сегмента)
            rawPoints.removeAt(0)
        } else if (rawPoints.size < 3) {
            //Пока точек меньше трёх, добавляем точку без интерполяции (третья войдёт в первый сплайн)
            addPointToStroke(stroke, x, y, now)
        }
    }

    private fun addPointToStroke(stroke: MutableList<TrailPoint>, x: Float, y: Float, timestamp: Long) {
        if (stroke.isNotEmpty()) {
            val last = stroke.last()
            val dx = x - last.x
            val dy = y - last.y
            val dist = hypot(dx.toDouble(), dy.toDouble()).toFloat()
            if (dist > maxSegment) {
                // For example, dist 50 and maxSegment 12 give 4 points at 1/5…4/5 of the gap,
                // about 10 px apart, capped at 60. Timestamps are interpolated too, so the gap
                // fades evenly.
                val segments = (dist / maxSegment).toInt().coerceIn(1, MAX_INTERPOLATED_POINTS_PER_SEGMENT)
                for (i in 1..segments) {
                    val frac = i.toFloat() / (segments + 1)
                    stroke.add(
                        TrailPoint(
                            last.x + dx * frac,
                            last.y + dy * frac,
                            last.timestamp + ((timestamp - last.timestamp) * frac).toLong()
                        )
                    )
                }
            }
        }
        stroke.add(TrailPoint(x, y, timestamp))
    }

    private fun handleActivePointer(event: MotionEvent) {
        if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
            return
        }
        val index = event.findPointerIndex(activePointerId)
        // findPointerIndex returns -1 when the active pointer is not in this event.
        if (index == -1) {
            return
        }
        val x = event.getX(index)
        val y = event.getY(index)
        handleTouchPoint(x, y)
    }

    private fun scheduleFadeRedraw() {
        if (trailStrokes.isEmpty()) {
            return
        }
        // Redraws every 50 ms until all strokes expire, so the trail fades after lifting without
        // further touch events. Each lift starts its own chain.
        postDelayed({
            invalidate()
            removeExpiredPointsFromStrokes(System.currentTimeMillis())
            if (trailStrokes.isNotEmpty()) {
                scheduleFadeRedraw()
            }
        }, FADE_REDRAW_INTERVAL_MS)
    }

    private fun removeExpiredPointsFromStrokes(now: Long) {
        // Expired points go first, then any stroke left empty is dropped.
        trailStrokes.removeAll { stroke ->
            stroke.removeAll { point ->
                (now - point.timestamp) > fadeDurationMs
            }
            stroke.isEmpty()
        }
    }

    /*
    Здесь в качестве источника энтропии используется следующий набор:
    1) Младшие 32 бита времени события (event.eventTime)
    2) Координаты места нажатия на экран
     */
    private fun collectEntropyFromEvent(event: MotionEvent): Boolean {
        val bc = bioController ?: error("Bio dialog controller is null.")
        val pc = progressController ?: error("Bio progress controller is null.")

        // eventTime is in milliseconds; only its low 32 bits are kept.
        val time = event.eventTime and 0xFFFFFFFFL
        //Приводим значения событий к Int
        val x = event.x.toInt()//Кастим float, описывающее пиксель
        val y = event.y.toInt()
        if (isBioAnalysisEnabled()) {
            logBioData(BIO_STAT_ABS_TIME_FILENAME, time)
            logBioData(BIO_STAT_ABS_X_FILENAME, x)
            logBioData(BIO_STAT_ABS_Y_FILENAME, y)
        }

        logDirectory?.let {
            logBioData(BIO_STAT_TIME_FILENAME, time)
            logBioData(BIO_STAT_X_FILENAME, x)
            logBioData(BIO_STAT_Y_FILENAME, y)
        }

        // текущий прогресс
        var currentProgress: Int
        // финиш/ошибка
        var finishOrInvalid: Int

        if (isBioAnalysisEnabled()) {
            // режим анализа: сбор завершается, когда счётчик достигнет максимума
            currentProgress = bioAnalysisCounter++
            finishOrInvalid =
                if (currentProgress < pc.max) 0 else 1
        } else {
            // onTouch возвращает:
            //   < 0 — ошибка
            //     0 — продолжаем
            //   иначе — финиш
            // в intStorage возвращаются текущий прогресс и максимум
            val intStorage = IntArray(2)
            finishOrInvalid = bc.onTouch(x, y, time, intStorage)
            currentProgress = intStorage[0]

            // Max is installed even when onTouch reports an error.
            pc.installMax(intStorage[1])

            if (finishOrInvalid < 0) {
                // An error ends the dialog with code 1 and leaves isFinished unset. Success ends
                // it with code 0.
                bc.endDialog(1, null)
                return false
            }

        }

        pc.installProgress(currentProgress)
        if (finishOrInvalid != 0) {
            // Setting isFinished makes onTouchEvent reject further touches.
            isFinished = true
            bc.endDialog(0, null)
        }

        return true
    }

    //Вычисляет точку на сплайне, используя 4 точки и параметризованное расстояние(t)
    private fun catmullRomSpline(p0: Float, p1: Float, p2: Float, p3: Float, t: Float): Float {
        val squaredValue = t * t
        val cubeValue = squaredValue * t
        // At t = 0 this gives p1; at t = 1 all terms but 2*p2 cancel, giving p2.
        return ((2 * p1) + (-p0 + p2) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * squaredValue + (-p0 + 3*p1 - 3*p2 + p3) * cubeValue) * 0.5f
    }

    companion object {
        // Число подсегментов сплайна между двумя исходными точками
        private const val CATMULL_ROM_SUBDIVISIONS = 8

        // Минимальная толщина следа относительно полной
        private const val TRAIL_MIN_WIDTH_RATIO = 0.33f

        // Ограничение числа промежуточных точек на один сегмент
        private const val MAX_INTERPOLATED_POINTS_PER_SEGMENT = 60

        // ~20 FPS
        private const val FADE_REDRAW_INTERVAL_MS = 50L
    }
}
