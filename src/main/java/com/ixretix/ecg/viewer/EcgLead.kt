/*
 * Holds one lead's sample times and voltages as private copies checked at construction. A lead
 * needs at least two equal-length pairs, finite values, and times that are non-negative and
 * strictly increasing. The strict order is what lets lowerBound binary-search the times.
 */
package com.ixretix.ecg.viewer

/**
 * Один lead: массив времени и массив напряжения одинаковой длины.
 *
 * Исходные массивы копируются. [sampleCount], [timeAt],
 * [millivoltsAt] и [lowerBound] используют индексы массивов напрямую.
 */
class EcgLead(
    val name: String,
    timeSeconds: FloatArray,
    millivolts: FloatArray,
) {
    private val times = timeSeconds.copyOf()
    private val values = millivolts.copyOf()

    init {
        require(name.isNotBlank()) { "Lead name is empty" }
        require(times.size == values.size && times.size >= 2) { "A lead needs at least two paired samples" }
        times.forEach {
            require(it.isFinite() && it >= 0f) { "Invalid time coordinate" }
        }
        values.forEach { require(it.isFinite()) { "Invalid amplitude" } }
        for (index in 1 until times.size) {
            require(times[index] > times[index - 1]) { "Time must increase strictly" }
        }
    }

    val sampleCount: Int
        get() = times.size

    /**
     * Indices are not checked beyond the array's own bounds, so a bad index throws
     * ArrayIndexOutOfBoundsException.
     */
    fun timeAt(index: Int): Float = times[index]
    fun millivoltsAt(index: Int): Float = values[index]

    /**
     * Returns the first index whose time is at least the given time, or sampleCount if all times
     * are smaller. With times [0, 0.5, 1], time 0.7 gives 2 and time 0.5 gives 1.
     */
    internal fun lowerBound(time: Float): Int {
        var low = 0
        var high = sampleCount
        while (low < high) {
            // The unsigned shift halves the sum correctly even if low + high overflows Int.
            val middle = (low + high) ushr 1
            if (times[middle] < time) low = middle + 1 else high = middle
        }
        return low
    }
}
