/*
 * Parses peaks-and-bounds JSON that comes either inside a response envelope (success, errorCode,
 * errorMessage, responseData) or as raw top-level peaks and bounds. The top-level loop handles the
 * envelope fields itself and passes every other name to an AnnotationReader; a non-null
 * responseData object gets its own AnnotationReader. Each reader goes down through readLeads,
 * readPoints and then readIndex or readBound. Unknown keys are skipped. Duplicates, missing
 * fields, trailing data and failed envelopes throw IllegalArgumentException.
 */
package com.ixretix.ecg.viewer

import android.util.JsonReader
import android.util.JsonToken
import java.io.Reader

internal object EcgPeaksAndBoundsParser {
    @JvmStatic
    fun parse(reader: Reader): EcgPeaksAndBounds {
        val json = JsonReader(reader)
        val raw = AnnotationReader()

        // Nullable so that null means the field was absent, which both the duplicate check and
        // envelope detection rely on.
        var success: Boolean? = null
        var errorCode: Int? = null
        var errorMessage = ""
        var responseData: EcgPeaksAndBounds? = null
        // Kept apart from responseData because a JSON null legitimately leaves responseData null,
        // so its nullness cannot show presence.
        var hasResponseData = false

        json.beginObject()
        while (json.hasNext()) {
            when (val name = json.nextName()) {
                "success" -> {
                    if (success != null) {
                        throw IllegalArgumentException("Duplicate success")
                    }
                    success = json.nextBoolean()
                }
                "errorCode" -> errorCode = json.nextInt()
                "errorMessage" -> if (json.peek() == JsonToken.NULL) {
                    json.nextNull()
                } else {
                    errorMessage = json.nextString()
                }
                "responseData" -> {
                    if (hasResponseData) {
                        throw IllegalArgumentException("Duplicate responseData")
                    }
                    hasResponseData = true
                    responseData = if (json.peek() == JsonToken.NULL) {
                        json.nextNull()
                        null
                    } else {
                        val responseReader = AnnotationReader()
                        json.beginObject()
                        while (json.hasNext()) {
                            responseReader.read(json.nextName(), json)
                        }
                        json.endObject()
                        responseReader.result()
                    }
                }
                else -> raw.read(name, json)
            }
        }
        json.endObject()
        // Anything after the closing brace, such as a second object, is rejected instead of
        // silently ignored.
        if (json.peek() != JsonToken.END_DOCUMENT) {
            throw IllegalArgumentException("Trailing PB JSON data")
        }

        // The document is either a response envelope or raw peaks/bounds at the top level, never both.
        if (hasResponseData || success != null || errorCode != null) {
            if (raw.hasData) {
                throw IllegalArgumentException("Mixed PB response envelope and raw data")
            }
            // Passes only when success is true and errorCode is absent or 200; success=true with
            // errorCode=500 fails, and a blank errorMessage is replaced by both values.
            if (success != true || errorCode != null && errorCode != 200) {
                throw IllegalArgumentException(
                    "PB processing failed: ${errorMessage.ifBlank { "success=$success, errorCode=$errorCode" }}",
                )
            }
            // A successful envelope whose responseData was absent or JSON null still fails here.
            return responseData ?: throw IllegalArgumentException("Missing PB responseData")
        }
        // No envelope fields were seen, so the raw reader must hold peaks or bounds, otherwise
        // result throws.
        return raw.result()
    }

    /**
     * Collects one document level's peaks and bounds, each allowed at most once, and joins them
     * per lead.
     */
    private class AnnotationReader {
        private var peaks: Map<String, Map<EcgPeak, List<Int>>>? = null
        private var bounds: Map<String, Map<EcgInterval, List<EcgBound>>>? = null

        val hasData: Boolean
            get() = peaks != null || bounds != null

        fun read(name: String, json: JsonReader) {
            when (name) {
                "peaks" -> {
                    if (peaks != null) throw IllegalArgumentException("Duplicate peaks")
                    peaks = json.readLeads {
                        // Point names are matched against each EcgPeak entry's jsonKey; readPoints
                        // skips names with no match.
                        json.readPoints(EcgPeak.entries.associateBy { it.jsonKey }) { json.readIndex() }
                    }
                }
                "bounds" -> {
                    if (bounds != null) throw IllegalArgumentException("Duplicate bounds")
                    bounds = json.readLeads {
                        json.readPoints(EcgInterval.entries.associateBy { it.jsonKey }) { json.readBound() }
                    }
                }
                else -> json.skipValue()
            }
        }

        fun result(): EcgPeaksAndBounds {
            if (!hasData) throw IllegalArgumentException("Missing peaks and bounds")
            // Lead order is the order in peaks, then leads that only appear in bounds; a lead
            // missing from one map gets an empty map for it.
            val leadNames = peaks.orEmpty().keys + bounds.orEmpty().keys
            return EcgPeaksAndBounds(leadNames.map { name ->
                EcgLeadAnnotations(name, peaks?.get(name).orEmpty(), bounds?.get(name).orEmpty())
            })
        }
    }

    /**
     * Reads an array of {name, points} objects into a LinkedHashMap, so lead order follows the
     * JSON.
     */
    private fun <T> JsonReader.readLeads(readPoints: () -> T): Map<String, T> {
        val result = LinkedHashMap<String, T>()
        beginArray()
        while (hasNext()) {
            beginObject()
            var leadName: String? = null
            var points: T? = null
            while (hasNext()) {
                when (nextName()) {
                    "name" -> {
                        if (leadName != null) throw IllegalArgumentException("Duplicate lead name")
                        leadName = nextString()
                    }
                    "points" -> {
                        if (points != null) throw IllegalArgumentException("Duplicate points")
                        points = readPoints()
                    }
                    else -> skipValue()
                }
            }
            endObject()

            val name = leadName ?: throw IllegalArgumentException("Missing PB lead name")
            // A lead name may appear only once per array, and every lead must carry points.
            if (result.containsKey(name)) throw IllegalArgumentException("Duplicate PB lead $name")
            result[name] = points ?: throw IllegalArgumentException("Missing PB points for $name")
        }
        endArray()
        return result
    }

    private fun <K, T> JsonReader.readPoints(
        keys: Map<String, K>,
        readValue: () -> T,
    ): Map<K, List<T>> {
        val result = LinkedHashMap<K, List<T>>()
        beginObject()
        while (hasNext()) {
            // Unrecognised point types are skipped, while a repeated recognised type throws.
            val key = keys[nextName()]
            if (key == null) {
                skipValue()
                continue
            }
            if (result.containsKey(key)) throw IllegalArgumentException("Duplicate PB point type $key")
            val values = ArrayList<T>()
            beginArray()
            // An empty JSON array is kept as an empty list for that type.
            while (hasNext()) values += readValue()
            endArray()
            result[key] = values
        }
        endObject()
        return result
    }

    private fun JsonReader.readIndex(): Int {
        val value = nextDouble()
        // Reads as a double, then requires a whole number from -1 to Int.MAX_VALUE: 12.0 gives 12,
        // while 12.5 fails because 12.5 != 12.0, and -2 fails the lower bound.
        if (!value.isFinite() || value < -1.0 || value > Int.MAX_VALUE || value != value.toInt().toDouble()) {
            throw IllegalArgumentException("PB coordinates must be integer sample indices >= -1")
        }
        return value.toInt()
    }

    /**
     * Both start and end are required and go through readIndex; other keys are skipped.
     */
    private fun JsonReader.readBound(): EcgBound {
        var start: Int? = null
        var end: Int? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "start" -> {
                    if (start != null) throw IllegalArgumentException("Duplicate start")
                    start = readIndex()
                }
                "end" -> {
                    if (end != null) throw IllegalArgumentException("Duplicate end")
                    end = readIndex()
                }
                else -> skipValue()
            }
        }
        endObject()
        return EcgBound(
            start ?: throw IllegalArgumentException("Missing boundary start"),
            end ?: throw IllegalArgumentException("Missing boundary end"),
        )
    }
}
