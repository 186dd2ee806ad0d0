package app.ad.view;

import app.ad.creative.PlayableCreative;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;

import java.io.File;

import unnamed.MraidBridge;
import unnamed.MraidState;

/**
 * Playable ad: the cached HTML in a MraidView whose bridge reports to this view.
 */
public class MraidContainerView extends FrameLayout
        implements BindableView<FrameLayout, PlayableCreative>, MraidBridge.MraidListener {
    public MraidView mraidView;
    public PlayableCreative adModel;

    public MraidContainerView(Context context) {
        super(context);
        // This view listens to its own MraidView's bridge.
        mraidView = new MraidView(context);
        mraidView.setMraidListener(this);
        addView(mraidView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadPlayable(PlayableCreative playable) {
        adModel = playable;
        mraidView.mraidBridge.state = MraidState.LOADING;
        mraidView.loadUrl(Uri.fromFile(new File(playable.getFullPath())).toString());
    }

    @Override
    public FrameLayout getParentView() {
        return this;
    }

    @Override
    public void release() {
        // Destroys the WebView, so this view cannot show another playable afterwards.
        mraidView.destroy();
    }
}
