/*
 * Inflates or wraps the web_browser_activity layout and keeps typed references to its root, a
 * progress bar, a back button, a WebView and a title text. bind casts the root first, then looks
 * up the four children by id in a fixed order. The first id not found ends the lookups and is
 * named in a NullPointerException. Otherwise the private constructor receives every view.
 */
package com.ixretix.adis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretix.adis.R;

public final class WebBrowserActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one root cast.
   */
  @NonNull
  public final RelativeLayout WebBrowserActivityRoot;

  @NonNull
  public final ProgressBar eclProgress;

  @NonNull
  public final Button webviewBack;

  @NonNull
  public final WebView webviewBrowser;

  @NonNull
  public final TextView webviewTitle;

  /**
   * Private; instances come only from bind once all four children have been found.
   */
  private WebBrowserActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout WebBrowserActivityRoot, @NonNull ProgressBar eclProgress,
      @NonNull Button webviewBack, @NonNull WebView webviewBrowser,
      @NonNull TextView webviewTitle) {
    this.rootView = rootView;
    this.WebBrowserActivityRoot = WebBrowserActivityRoot;
    this.eclProgress = eclProgress;
    this.webviewBack = webviewBack;
    this.webviewBrowser = webviewBrowser;
    this.webviewTitle = webviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebBrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebBrowserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false because inflate with attach set to true returns the parent, while bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.web_browser_activity, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebBrowserActivityBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which the exception below reports.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing child can be reported.
      RelativeLayout WebBrowserActivityRoot = (RelativeLayout) rootView;

      // The layout id is ecl_Progress, with a capital P, while the field is eclProgress; renaming
      // the id in the layout requires renaming it here too.
      id = R.id.ecl_Progress;
      ProgressBar eclProgress = ViewBindings.findChildViewById(rootView, id);
      if (eclProgress == null) {
        break missingId;
      }

      id = R.id.webview_back;
      Button webviewBack = ViewBindings.findChildViewById(rootView, id);
      if (webviewBack == null) {
        break missingId;
      }

      id = R.id.webview_browser;
      WebView webviewBrowser = ViewBindings.findChildViewById(rootView, id);
      if (webviewBrowser == null) {
        break missingId;
      }

      id = R.id.webview_title;
      TextView webviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (webviewTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new WebBrowserActivityBinding((RelativeLayout) rootView, WebBrowserActivityRoot,
          eclProgress, webviewBack, webviewBrowser, webviewTitle);
    }
    // For example, if webview_browser is absent, id still holds R.id.webview_browser and the
    // message names it in package:id/webview_browser form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
