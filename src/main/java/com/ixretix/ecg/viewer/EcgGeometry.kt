package com.ixretix.ecg.viewer

/**
 * Paper millimetres; y grows downward, and each lead takes a 50 mm track.
 */
internal object EcgGeometry {
    const val GAIN_MM_PER_MV = 10f
    const val BASELINE_MM = 25f
    const val TRACK_MM = 50f
    /** Спад импульса до базовой линии, мм. */
    const val PULSE_TAIL_MM = 1f

    /** Конец плато импульса: 4 мм плюс 200 мс при текущей скорости. */
    fun pulsePlateauEnd(speed: EcgSpeed): Float = 4f + 0.2f * speed.millimetersPerSecond

    private const val SIGNAL_GAP_MM = 5f

    /**
     * At 25 mm/s the plateau ends at 9 mm, so the signal starts at 9 + 1 + 5 = 15 mm.
     */
    fun signalStart(speed: EcgSpeed): Float =
        pulsePlateauEnd(speed) + PULSE_TAIL_MM + SIGNAL_GAP_MM

    fun x(timeSeconds: Float, speed: EcgSpeed): Float =
        signalStart(speed) + timeSeconds * speed.millimetersPerSecond

    /**
     * Lead 1 at 1 mV gives 50 + 25 - 10 = 65 mm.
     */
    fun y(leadIndex: Int, millivolts: Float): Float =
        leadIndex * TRACK_MM + BASELINE_MM - millivolts * GAIN_MM_PER_MV
}
