/*
 * Holds the composable lambdas for the viewer's zoom-out and zoom-in button content and the
 * annotations chip label. Each is an object property, so the same lambda instance is reused on
 * every composition.
 */
@file:Suppress("ktlint:standard:max-line-length", "ktlint:standard:function-naming")

package com.ixretix.ecg.viewer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * Shared composable lambdas of the viewer: the zoom buttons' content and the annotation label.
 */
internal object ComposableSingletonsEcgViewer {
    /**
     * Shows the Unicode minus sign rather than a hyphen. The semantics content description gives
     * screen readers a spoken label instead of the bare glyph.
     */
    val zoomOutButtonContent: @Composable
    RowScope.() -> Unit = {
        Text(
            text = "\u2212", // minus sign
            modifier =
                Modifier.semantics {
                    this.contentDescription = "Уменьшить"
                }
        )
    }
    val zoomInButtonContent: @Composable
    RowScope.() -> Unit = {
        Text(
            text = "+",
            modifier =
                Modifier.semantics {
                    this.contentDescription = "Увеличить"
                }
        )
    }
    /**
     * Takes no RowScope receiver, unlike the button contents, so it fits a plain label slot.
     */
    val annotationsChipLabel: @Composable
    () -> Unit = {
        Text("Разметка")
    }
}
