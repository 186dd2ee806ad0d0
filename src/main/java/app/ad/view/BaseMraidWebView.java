package app.ad.view;

import android.content.Context;
import android.webkit.WebView;

/**
 * Only the single-context constructor exists, so this cannot be inflated from XML.
 */
public class BaseMraidWebView extends WebView {
    public BaseMraidWebView(Context context) {
        super(context);
    }
}
