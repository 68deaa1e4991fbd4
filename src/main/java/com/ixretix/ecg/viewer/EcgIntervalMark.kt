package com.ixretix.ecg.viewer

/**
 * Маркер длины интервала [kind].
 *
 * [start] и [end] сохраняют границы исходного интервала. [railMm] — уровень маркера,
 * [lengthMm] — длина интервала в миллиметрах.
 */
data class EcgIntervalMark(
    val kind:    EcgInterval,
    val start:   Int,
    val end:     Int,
    val railMm:  Float,
    val lengthMm: Float,
)
