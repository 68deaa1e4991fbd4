package com.ixretix.ecg.viewer

/**
 * Границы интервала в индексах отсчётов; -1 означает, что граница не найдена.
 */
data class EcgBound(
    val start: Int,
    val end: Int
) {
    /**
     * Detected only when both ends are found.
     */
    val isDetected: Boolean
        get() = start >= 0 && end >= 0

    init {
        require(start >= -1 && end >= -1) { "Boundary indices must be >= -1" }
        // Order is checked only when both ends are present.
        require(start == -1 || end == -1 || start <= end) { "Reversed boundary indices" }
    }
}
