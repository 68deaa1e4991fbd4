package com.ixretix.ecg.viewer

/**
 * Точки зубцов, найденные детектором; [jsonKey] — ключ в "points" файла разметки.
 */
enum class EcgPeak(val jsonKey: String) {
    P("p"),
    Q("q"),
    R("r"),
    S("s"),
    T("t"),
}
