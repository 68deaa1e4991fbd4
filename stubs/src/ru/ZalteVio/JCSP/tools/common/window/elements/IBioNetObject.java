/*
 * Stand-in of the CSP SDK's interface of views that own a bio net: does a touch fall on a used place.
 */
package ru.ZalteVio.JCSP.tools.common.window.elements;

import android.graphics.Point;

public interface IBioNetObject {
    boolean hit(Point point);
}
