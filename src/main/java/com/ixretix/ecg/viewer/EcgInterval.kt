/*
 * Lists the interval kinds, pairing each JSON key with its display label.
 */
package com.ixretix.ecg.viewer

enum class EcgInterval(val jsonKey: String, val label: String) {
    P("p", "P"),
    QRS("qrs", "QRS"),
    T("t", "T"),
    PQ("pq_i", "PQ"),
    PR("pr_s", "PR"),
    QT("qt_i", "QT"),
    ST("st_s", "ST")
}
