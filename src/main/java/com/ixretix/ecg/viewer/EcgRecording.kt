/*
 * Holds a twelve-lead recording with its sample rate, title, acquisition time and optional peaks
 * and bounds, which are checked against the leads at construction.
 */
package com.ixretix.ecg.viewer

import java.util.ArrayList
import java.util.Collections

class EcgRecording @JvmOverloads constructor(
    val sampleRateHz: Double,
    leads: List<EcgLead>,
    val title: String = "",
    val acquisitionTime: String? = null,
    val peaksAndBounds: EcgPeaksAndBounds? = null,
) {
    /**
     * A null acquisitionTime gives the fixed fallback label.
     */
    val acquisitionTimeLabel: String = acquisitionTime?.let(AcquisitionTimeFormatter::format)
        ?: "Время снятия не указано"
    val leads: List<EcgLead>
    val durationSeconds: Float
        get() = leads.maxOf { it.timeAt(it.sampleCount - 1) }

    init {
        // Copied first, so validate checks the stored list and later changes to the caller's list
        // have no effect.
        this.leads = Collections.unmodifiableList(ArrayList(leads))
        require(sampleRateHz.isFinite() && sampleRateHz > 0.0) { "Invalid sampling frequency" }
        require(leads.size == 12) { "Expected 12 leads, got ${leads.size}" }
        peaksAndBounds?.validate(this.leads)
    }

    /**
     * Builds a new recording, so the init checks run again for the new annotations; null drops
     * them.
     */
    fun withPeaksAndBounds(value: EcgPeaksAndBounds?): EcgRecording = EcgRecording(
        sampleRateHz = sampleRateHz,
        leads = leads,
        title = title,
        acquisitionTime = acquisitionTime,
        peaksAndBounds = value,
    )
}
