/*
 * Groups annotation sets for several leads and indexes them by name in insertion order. validate
 * pairs each set with the signal lead of the same name and delegates range checks to it. Signal
 * leads without annotations are allowed.
 */
package com.ixretix.ecg.viewer

import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

/** Независимый набор аннотаций. Его можно проверить отдельно от сигнала. */
class EcgPeaksAndBounds(leads: List<EcgLeadAnnotations>) {
    val leads: List<EcgLeadAnnotations> = Collections.unmodifiableList(ArrayList(leads))
    private val byName = LinkedHashMap<String, EcgLeadAnnotations>()

    init {
        this.leads.forEach { byName[it.name] = it }
        // Repeated names collapse in the map. For example, two sets named "I" give a map of size 1
        // against a list of size 2, which fails.
        require(byName.size == this.leads.size) { "Duplicate annotation lead name" }
    }

    fun forLead(name: String): EcgLeadAnnotations? = byName[name]

    internal fun validate(recordingLeads: List<EcgLead>) {
        val signalLeads = LinkedHashMap<String, EcgLead>()
        recordingLeads.forEach { signalLeads[it.name] = it }
        require(signalLeads.size == recordingLeads.size) { "Duplicate signal lead names with annotations" }
        leads.forEach { annotations ->
            val lead = requireNotNull(signalLeads[annotations.name]) { "Unknown annotation lead ${annotations.name}" }
            annotations.validate(lead)
        }
    }
}
