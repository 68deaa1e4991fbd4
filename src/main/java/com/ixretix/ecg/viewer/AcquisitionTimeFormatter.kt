package com.ixretix.ecg.viewer

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Подпись вкладки из "AcquisitionTime" файла ЭКГ: ISO-время (со смещением или без) как
 * "dd.MM.yyyy HH:mm:ss"; строка другого вида показывается как есть.
 */
object AcquisitionTimeFormatter {
    private val LABEL = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")

    fun format(value: String): String {
        val text = value.trim()
        return try {
            OffsetDateTime.parse(text).format(LABEL)
        } catch (e: DateTimeParseException) {
            try {
                LocalDateTime.parse(text).format(LABEL)
            } catch (e: DateTimeParseException) {
                text
            }
        }
    }
}
