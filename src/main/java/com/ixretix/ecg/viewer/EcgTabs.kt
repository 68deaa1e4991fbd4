/*
 * Shows a list of ECG recordings as a row of tabs, with the selected recording drawn below.
 * EcgViewer reads the selected index from a saveable EcgTabsState and falls back to the first tab
 * when that index is out of range. It passes the same viewerState to the controls and to EcgPaper,
 * so both work on one viewport. After each composition it reports the list size to the state and
 * resets the viewport when the selected recording changes.
 */
package com.ixretix.ecg.viewer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * rememberSaveable stores the state through EcgTabsState.Saver, so whatever that saver keeps is
 * restored after the activity is recreated.
 */
@Composable
fun rememberEcgTabsState(): EcgTabsState =
    rememberSaveable(saver = EcgTabsState.Saver) { EcgTabsState() }

/**
 * [EcgViewer] принимает любое количество [recordings]:
 * - пустой список — "Нет данных ЭКГ";
 * - иначе — вкладки записей и график выбранной записи.
 */
@Composable
fun EcgViewer(
    recordings: List<EcgRecording>,
    modifier: Modifier = Modifier,
    state: EcgTabsState = rememberEcgTabsState(),
    showControls: Boolean = true,
    scale: Float = 1f,
) {
    // NaN fails both comparisons and infinity fails the first, so NaN, infinite, zero and negative
    // scales all throw IllegalArgumentException.
    require(abs(scale) <= Float.MAX_VALUE && scale > 0f)

    // This runs after every successful composition, including the empty-list case, so reconcile
    // always gets the current recording count.
    SideEffect {
        state.reconcile(recordings.size)
    }

    Column(modifier = modifier) {
        if (recordings.isEmpty()) {
            Text(
                text = "Нет данных ЭКГ",
                modifier = Modifier.padding(16.dp),
            )
            // This returns only from the Column lambda, so no tabs, controls or paper are composed
            // for an empty list.
            return@Column
        }

        // The fallback is not written back to the state; for example, index 3 with two recordings
        // shows tab 0.
        val selected = if (state.selectedIndex in recordings.indices) {
            state.selectedIndex
        } else {
            0
        }
        val currentRecording = recordings[selected]
        val currentRecordingState = remember { mutableStateOf(currentRecording) }
        // Сбрасываем окно просмотра при переключении на другую запись.
        SideEffect {
            // The check uses reference identity, so a new but equal recording object also resets
            // the viewport.
            if (currentRecordingState.value !== currentRecording) {
                state.viewerState.resetViewport()
                currentRecordingState.value = currentRecording
            }
        }

        TabRow(
            selectedTabIndex = selected,
            modifier = Modifier.fillMaxWidth(),
            tabs = {
                recordings.forEachIndexed { index, recording ->
                    Tab(
                        selected = index == selected,
                        onClick = { state.selectRecording(index) },
                        modifier = Modifier
                            .testTag("ecg-tab-$index"),
                        text = {
                            Text(
                                recording.acquisitionTimeLabel,
                                maxLines = 1,
                            )
                        },
                    )
                }
            },
        )

        if (showControls) {
            EcgViewerControls(
                state = state.viewerState,
                annotationsAvailable = currentRecording.peaksAndBounds != null,
            )
        }

        // toInt truncates the rate, so 499.9 Hz is shown as 499.
        Text(
            text = "${currentRecording.sampleRateHz.toInt()} Гц · " +
                "${currentRecording.durationSeconds} с · 10 мм/мВ",
            modifier = Modifier.padding(horizontal = 12.dp),
            style = MaterialTheme.typography.labelSmall,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        EcgPaper(
            recording = currentRecording,
            state = state.viewerState,
            rasterScale = scale,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .testTag("ecg-paper"),
        )
    }
}
