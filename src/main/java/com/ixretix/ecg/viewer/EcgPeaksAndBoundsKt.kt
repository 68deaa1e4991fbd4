@file:JvmName("EcgPeaksAndBoundsKt")

package com.ixretix.ecg.viewer

/** Длина интервала в миллиметрах при заданной скорости. */
fun EcgBound.lengthMm(lead: EcgLead, speed: EcgSpeed): Float =
    (lead.timeAt(end) - lead.timeAt(start)) * speed.millimetersPerSecond
