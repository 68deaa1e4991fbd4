/*
 * Declares an empty class with no fields or methods.
 */
package com.ixretix.adis.dialogs;

public class EdcfSDiagDialog {
}
