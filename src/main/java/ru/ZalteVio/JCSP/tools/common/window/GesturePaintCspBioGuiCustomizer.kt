/*
 * Drives the gesture-drawing bio dialog. onCreateView inflates a compact or a regular layout
 * depending on the usable screen size in dp, shows the CSP version, and wires both the toolbar
 * navigation button and the back press to cancel(). Progress and max are first read from
 * cspBioParameters and later updated by onProgressChanged and onMaxChanged. Each change is shown
 * in the header as an integer percentage by publishProgress. The header view is captured in
 * onCreateView, so updates that arrive earlier only change the fields.
 */
package ru.ZalteVio.JCSP.tools.common.window

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity

import ru.ZalteVio.JCSP.api.bio.CspBaseBioGuiCustomizer
import ru.ZalteVio.JCSP.api.bio.event.CspBioChangeMaxEvent
import ru.ZalteVio.JCSP.api.bio.event.CspBioChangeProgressEvent
import ru.alrotia.JCSP.R

/** Кастомизатор GUI для метода рисования жеста.*/
class GesturePaintCspBioGuiCustomizer: CspBaseBioGuiCustomizer() {

    //Максимум
    private var max = 0

    //Текущий прогресс
    private var progress = 0

    //Текст с заголовком.
    private var tvHeader: TextView? = null

    /*
        Создаёт View диалога: выбирает макет по размеру экрана, выводит версию CSP
        и заголовок с прогрессом, ставит обработчики закрытия и системных отступов.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = bioDialogController.context
        // The compact layout is used only when both the usable height and the usable width fall
        // below their dp thresholds.
        val layoutId = if (isSmallScreen(context)) {
            R.layout.fragment_csp_bio_gesture_paint_small_screen
        } else {
            R.layout.fragment_csp_bio_gesture_paint
        }
        val layout = inflater.inflate(layoutId, container, false)
        with (layout.findViewById<TextView>(R.id.tvCSPVersion)) {
            // Fills the version string with the major version, minor version and build from the
            // full CSP version.
            val versionText = CSPDialog.getCSPFullVersion().let {
                bioDialogController.context.getString(R.string.CSPVersionBio)
                    .format(it.majorVersion, it.minorVersion, it.build)
            }
            text = versionText
        }
        // This must be assigned before publishProgress below, or the header would stay without its
        // percentage text.
        tvHeader = layout.findViewById(R.id.tvHeader)

        progress = cspBioParameters.progress
        max = cspBioParameters.max
        publishProgress()

        layout.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener {
                cancel()
            }
        }

        bioDialogController.registerBackPressedCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    cancel()
                }
            }
        )

        ViewCompat.setOnApplyWindowInsetsListener(
            layout.findViewById(R.id.contentLayout)
        ) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the content by the system bar insets so it is not drawn under the status or
            // navigation bars. The insets are returned unconsumed.
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }

        return layout
    }

    /*
       Обрабатываем случай создания диалога:
       Убираем стандартный заголовок, так как пользовательский заголовок (TextView) уже есть в layout:
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        bioDialogController.onSuperCreateDialog(savedInstanceState).apply {
            // Hides the dialog's built-in title because the layout has its own header.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

    override fun onSaveInstanceState(outState: Bundle) {
        // The counters are stored under the keys "progress" and "max" before the controller's own
        // save runs.
        outState.putInt("progress", progress)
        outState.putInt("max", max)
        bioDialogController.onSuperSaveInstanceState(outState)
    }

    /**
     * Метод для получения ID компонента из макета.
     * @return ID компонента макета
     */
    override fun getBioRandomViewId(): Int {
        // The same id is returned whichever layout was inflated.
        return R.id.bioFrameLayout
    }

    override fun onMaxChanged(event: CspBioChangeMaxEvent) {
        max = event.max
        publishProgress()
    }

    override fun onProgressChanged(event: CspBioChangeProgressEvent) {
        progress = event.progress
        publishProgress()
    }

    /**
     * Метод для определения размера экрана (в dp, без системных панелей).
     */
    fun isSmallScreen(context: Context): Boolean {
        // The cast throws if the context is not a FragmentActivity.
        return (context as FragmentActivity).run {
            var height: Int
            var width: Int
            // On API 30 and later, the window bounds minus the system bar and cutout insets are
            // used. The insets are taken ignoring visibility, so hidden bars still count.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = windowManager.currentWindowMetrics
                val bounds = windowMetrics.bounds
                val windowInsets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout()
                )
                height = bounds.height() - windowInsets.bottom - windowInsets.top
                width = bounds.width() - windowInsets.left - windowInsets.right
            } else {
                val dm = DisplayMetrics()
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay.getMetrics(dm)
                height = dm.heightPixels
                width = dm.widthPixels
            }
            // Converts px to dp. For example, 900x1100 px at density 2.5 gives 360x440 dp, which
            // is below both 600 and 470, so the screen counts as small.
            val heightDp = height / resources.displayMetrics.density
            val widthDp = width / resources.displayMetrics.density
            heightDp < SCREEN_HEIGHT_SMALL && widthDp < SCREEN_WIDTH_SMALL
        }
    }

    /** Метод для обновления заголовка с процентом выполнения. */
    private fun publishProgress() {
        val baseMessage = bioDialogController.context.getString(R.string.BioExecuted)
        // Integer division truncates: progress 7 and max 20 give 35. A max of zero or less is
        // treated as 1 to avoid dividing by zero.
        val percent = progress * 100 / if (max <= 0) 1 else max
        tvHeader?.text = baseMessage.format(percent)
    }

    //Константы
    companion object {
        /** Пороговые размеры экрана.  */
        private const val SCREEN_HEIGHT_SMALL = 470
        /**
         * Both thresholds are in dp and are compared against the usable window size.
         */
        private const val SCREEN_WIDTH_SMALL = 600
    }

}
