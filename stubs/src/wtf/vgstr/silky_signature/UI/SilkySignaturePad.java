/*
 * Plain stand-in for wtf.vgstr.silky_signature.UI.SilkySignaturePad (a signature-drawing view from an
 * outside library that no Maven registry serves). The app only names it as a view type in layout
 * sinature_pad and its binding, so this is a bare View that can be inflated from XML.
 */
package wtf.vgstr.silky_signature.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SilkySignaturePad extends View {

    public SilkySignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
