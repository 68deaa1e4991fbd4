/*
 * An immutable gesture trail point: screen coordinates plus its millisecond timestamp.
 */
package ru.ZalteVio.JCSP.tools.common.window.elements

internal data class TrailPoint(val x: Float, val y: Float, val timestamp: Long)
