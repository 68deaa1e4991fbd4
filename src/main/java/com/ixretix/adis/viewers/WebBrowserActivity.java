package com.ixretix.adis.viewers;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixretix.adis.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Viewer for a document made by the app: extra "pdffile" is the path of a PDF (its pages are
 * drawn by PdfRenderer and shown one under another), extra "htmlstring" the text of a generated
 * HTML page. "titleText" goes into the header; the back button closes the viewer.
 */
public class WebBrowserActivity extends AppCompatActivity {

    TextView webview_title;
    Button webview_back;
    WebView webview_browser;
    ProgressBar ecl_Progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.web_browser_activity);

        webview_title = findViewById(R.id.webview_title);
        webview_back = findViewById(R.id.webview_back);
        webview_browser = findViewById(R.id.webview_browser);
        ecl_Progress = findViewById(R.id.ecl_Progress);

        String title = getIntent().getStringExtra("titleText");
        webview_title.setText(title == null ? "" : title);
        webview_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webview_browser.getSettings().setAllowFileAccess(true);
        webview_browser.getSettings().setBuiltInZoomControls(true);

        String pdffile = getIntent().getStringExtra("pdffile");
        String htmlstring = getIntent().getStringExtra("htmlstring");
        if (pdffile != null) {
            webview_browser.loadDataWithBaseURL(null, pdfToHtml(new File(pdffile)), "text/html", "UTF-8", null);
        } else if (htmlstring != null) {
            webview_browser.loadDataWithBaseURL(null, htmlstring, "text/html", "UTF-8", null);
        }
        ecl_Progress.setVisibility(View.GONE);
    }

    //страницы PDF картинками в одну HTML-страницу
    String pdfToHtml(File file) {
        StringBuilder html = new StringBuilder("<html><body style=\"margin:0;background:#808080\">");
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // 2x the page size in points keeps small print readable when zoomed.
                    Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
                    html.append("<img style=\"width:100%;margin-bottom:4px\" src=\"data:image/png;base64,")
                            .append(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP))
                            .append("\"/>");
                }
            }
        } catch (Exception e) {
            html.append("<p>НЕ УДАЛОСЬ ОТКРЫТЬ ФАЙЛ ").append(file.getName()).append("</p>");
        }
        return html.append("</body></html>").toString();
    }
}
