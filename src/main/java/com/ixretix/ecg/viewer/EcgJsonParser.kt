/*
 * Reads an ECG recording from one JSON object with android.util.JsonReader, taking the sample
 * rate, the leads array, an optional title and the acquisition time, and skipping any other keys.
 * Each lead object goes through readLead, which fills growing float arrays with X/Y sample pairs
 * and hands trimmed copies to EcgLead for value checks. The two-reader overload parses the signal
 * first, then passes annotations from EcgPeaksAndBoundsParser to withPeaksAndBounds. Bad syntax
 * surfaces from JsonReader as IOException, and missing or repeated fields fail through require as
 * IllegalArgumentException.
 */
package com.ixretix.ecg.viewer

import android.util.JsonReader
import android.util.JsonToken
import java.io.IOException
import java.io.Reader

object EcgJsonParser {
    @JvmStatic
    @Throws(IOException::class)
    fun parse(reader: Reader, peaksAndBoundsReader: Reader): EcgRecording =
        parse(reader).withPeaksAndBounds(EcgPeaksAndBoundsParser.parse(peaksAndBoundsReader))

    @JvmStatic
    @Throws(IOException::class)
    fun parse(reader: Reader): EcgRecording {
        val reader = JsonReader(reader)
        var frequency: Double? = null
        var leads: List<EcgLead>? = null
        var filename: String? = null
        var acquisitionTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "DiscretizationFrequency" -> frequency = reader.nextDouble()
                "Leads" -> {
                    // A second Leads key is rejected. A repeated scalar key such as
                    // DiscretizationFrequency simply keeps its last value.
                    require(leads == null) { "Duplicate Leads" }
                    val values = ArrayList<EcgLead>(12)
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // The check runs before each element is read, so only a thirteenth lead
                        // fails here.
                        require(values.size < 12) { "Expected exactly 12 leads" }
                        values += reader.readLead()
                    }
                    reader.endArray()
                    leads = values
                }
                "Filename" -> filename = reader.nextString()
                "AcquisitionTime" -> acquisitionTime = reader.nextString()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // After the top object closes, any further token is rejected, so concatenated documents do
        // not parse.
        require(reader.peek() == JsonToken.END_DOCUMENT) { "Trailing JSON data" }
        // Filename may be absent and then becomes an empty title. The sample rate, leads and
        // acquisition time are mandatory.
        return EcgRecording(
            sampleRateHz = requireNotNull(frequency) { "Missing DiscretizationFrequency" },
            leads = requireNotNull(leads) { "Missing Leads" },
            title = filename ?: "",
            acquisitionTime = requireNotNull(acquisitionTime) { "Missing AcquisitionTime" },
        )
    }

    private fun JsonReader.readLead(): EcgLead {
        // Starting capacity is 4096 samples per array, so short leads never reallocate.
        var times = FloatArray(4096)
        var values = FloatArray(4096)
        var count = 0
        var name: String? = null
        var hasSamples = false
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "Name" -> name = nextString()
                "Samples" -> {
                    require(!hasSamples) { "Duplicate Samples" }
                    hasSamples = true
                    beginArray()
                    while (hasNext()) {
                        // Both values are reset for every sample, so a missing X or Y fails
                        // instead of reusing the previous sample's value. Keys may come in either
                        // order.
                        var time: Float? = null
                        var millivolts: Float? = null
                        beginObject()
                        while (hasNext()) {
                            when (nextName()) {
                                "X" -> time = nextDouble().toFloat()
                                "Y" -> millivolts = nextDouble().toFloat()
                                else -> skipValue()
                            }
                        }
                        endObject()
                        // Both arrays are doubled together when full. For example, the 4097th
                        // sample grows them to 8192 before it is written.
                        if (count == times.size) {
                            times = times.copyOf(times.size * 2)
                            values = values.copyOf(values.size * 2)
                        }
                        times[count] = requireNotNull(time) { "Missing sample X" }
                        values[count] = requireNotNull(millivolts) { "Missing sample Y" }
                        count += 1
                    }
                    endArray()
                }
                else -> skipValue()
            }
        }
        endObject()
        // copyOf(count) drops the unused capacity. EcgLead then checks the length, order and
        // finiteness.
        return EcgLead(
            name = requireNotNull(name) { "Missing lead Name" },
            timeSeconds = times.copyOf(count),
            millivolts = values.copyOf(count),
        )
    }
}
