/*
 * Stores one lead's peak indices and interval bounds as read-only copies, so later changes to the
 * caller's lists do not show through. The constructor checks only the name and the lower limit of
 * -1 on peaks. Upper limits depend on the signal, so validate(lead) checks them later against that
 * lead's sampleCount.
 */
package com.ixretix.ecg.viewer

import java.util.ArrayList
import java.util.Collections

/**
 * Аннотации одного lead.
 *
 * [peaks] хранит индексы пиков по типам; значение -1 допускается.
 * [bounds] хранит границы интервалов по типам.
 */
class EcgLeadAnnotations @JvmOverloads constructor(
    val name: String,
    peaks: Map<EcgPeak, List<Int>> = emptyMap(),
    bounds: Map<EcgInterval, List<EcgBound>> = emptyMap(),
) {
    val peaks: Map<EcgPeak, List<Int>> =
        Collections.unmodifiableMap(peaks.mapValues { Collections.unmodifiableList(ArrayList(it.value)) })
    val bounds: Map<EcgInterval, List<EcgBound>> =
        Collections.unmodifiableMap(bounds.mapValues { Collections.unmodifiableList(ArrayList(it.value)) })

    init {
        require(name.isNotBlank()) { "Annotation lead name is empty" }
        require(this.peaks.values.all { values -> values.all { it >= -1 } }) {
            "Peak indices must be >= -1"
        }
    }

    /**
     * Only upper limits are checked here: every peak, start and end must be below sampleCount, and
     * -1 peaks pass.
     */
    internal fun validate(lead: EcgLead) {
        require(peaks.values.all { values -> values.all { it < lead.sampleCount } }) {
            "Peak index outside samples for $name"
        }
        require(bounds.values.all { values ->
            values.all { it.start < lead.sampleCount && it.end < lead.sampleCount }
        }) { "Boundary index outside samples for $name" }
    }
}
