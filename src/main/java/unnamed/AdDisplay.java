package unnamed;

import ads.sdk.core.model.config.AdSpec;
import ads.sdk.core.model.config.CreativeType;
import ads.sdk.core.ui.AdActivity;

import app.ad.view.BannerAdView;
import app.ad.view.BindableView;
import app.ad.view.EcAdView;
import app.ad.view.NativeAdView;
import app.ad.view.MraidContainerView;
import app.ad.view.VideoSkipView;

import com.android.milliam.utils.DisplayUtils;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.gallafen.android.R;

public abstract class AdDisplay {
    public AdActivity activity;
    public CreativeType[] sources;
    public BindableView adView;
    public AdSpec config;
    public RelativeLayout container;
    public BannerAdView bannerView;

    public View maskView;
    public AppCompatImageView closeButton;
    public VideoSkipView skipView;

    public AdDisplay(AdActivity activity) {
        this.activity = activity;
    }

    public final void addMaskView() {
        this.maskView = new View(this.activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        this.maskView.setBackgroundColor(Color.BLACK);
        this.maskView.setLayoutParams(params);
        this.maskView.setOnClickListener((View v) -> {
            // 仅拦截点击
        });
        container.addView(this.maskView);
    }

    public final void addCloseButton() {
        this.closeButton = new AppCompatImageView(this.activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                DisplayUtils.dpToPx(20.0F), DisplayUtils.dpToPx(20.0F)
        );
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(0, DisplayUtils.dpToPx(10.0F), DisplayUtils.dpToPx(10.0F), 0);
        this.closeButton.setLayoutParams(params);
        this.closeButton.setImageResource(R.mipmap.pangu_ad_btn_info);
        this.closeButton.setOnClickListener((View v) -> {
        });
        container.addView(this.closeButton);
    }

    public void attachAdView(boolean useECView) {
        if (useECView) {
            adView = new EcAdView(activity, config);
        } else {
            BindableView view = null;
            if (sources.length == 1) {
                if (sources[0].value == CreativeType.IMAGE.value) {
                    view = new NativeAdView(activity.getApplicationContext());
                } else if (sources[0].value == CreativeType.MRAID.value) {
                    view = new MraidContainerView(activity.getApplicationContext());
                }
                if (view == null) {
                    view = new EcAdView(activity, config);
                }
            } else {
                switch (config.templateType) {
                    case 13:
                        view = new MraidContainerView(activity.getApplicationContext());
                        break;
                    case 3:
                        view = new EcAdView(this.activity, this.config);
                        break;
                    default:
                        view = new EcAdView(this.activity, this.config);
                        break;
                }
            }
            adView = view;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        adView.getParentView().setLayoutParams(params);
        container.addView(adView.getParentView(), 0);
        adView.getParentView().setVisibility(View.INVISIBLE);
    }

    public void onShown() { }
    public void onHidden() { }
}
