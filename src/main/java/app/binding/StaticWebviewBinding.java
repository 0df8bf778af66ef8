/*
 * Binds a static web page screen: a back button, a header container, a progress bar and a WebView.
 * inflate builds the layout and passes its root to bind. bind finds the four views by id in order,
 * and returns an instance with all fields set or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.belvarix.fxdemo.R;
import androidx.viewbinding.ViewBindings;

public final class StaticWebviewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton backButton;

  public final ConstraintLayout headerContainer;

  public final ProgressBar progressBar;

  public final WebView webView;

  private StaticWebviewBinding(ConstraintLayout rootView,
      ImageButton backButton, ConstraintLayout headerContainer,
      ProgressBar progressBar, WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headerContainer = headerContainer;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StaticWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so bind always receives the layout's own root. A
    // null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_static_webview3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view that exists but has a different type causes ClassCastException, not the missing-view
   * error. For example, the view under btnBack must be an ImageButton and the one under webView a
   * WebView.
   */
  public static StaticWebviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. A root that is not a ConstraintLayout
      // fails here.
      return new StaticWebviewBinding((ConstraintLayout) rootView, backButton, headerContainer,
          progressBar, webView);
    }
    // Reached only by a break. For example, a missing webView ends the message with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
