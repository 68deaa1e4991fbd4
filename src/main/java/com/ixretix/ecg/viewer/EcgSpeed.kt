/*
 * Paper speeds for drawing the trace, in millimetres per second.
 */
package com.ixretix.ecg.viewer

enum class EcgSpeed(val millimetersPerSecond: Float) {
    MM_25(25f),
    MM_50(50f),
}
