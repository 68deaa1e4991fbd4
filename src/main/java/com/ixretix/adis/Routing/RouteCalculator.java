/*
 * Declares a public class with no fields, constructors or methods of its own.
 */
package com.ixretix.adis.Routing;

public class RouteCalculator {
}
