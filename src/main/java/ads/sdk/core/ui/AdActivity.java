package ads.sdk.core.ui;

import ads.core.EventTracker;
import ads.sdk.core.model.config.AdSpec;
import ads.sdk.core.model.config.CreativeType;
import app.ad.creative.ImageCreative;
import app.ad.creative.PlayableCreative;
import app.ad.creative.VideoCreative;
import app.ad.flow.AdFactory;
import app.ad.sdk.model.AdData;
import app.ad.util.ImageSize;
import app.ad.view.BannerAdView;
import app.ad.view.EcAdView;
import app.ad.view.MraidContainerView;
import app.ad.view.NativeAdView;
import app.ad.view.VideoSkipView;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdDisplay;
import unnamed.AdErrors;
import unnamed.BackgroundTransformation;

/**
 * Full-screen own-network ad: the cached video with the banner strip and the skip control, then
 * the end card (card, image or playable) that AdDisplay lays out.
 */
public abstract class AdActivity extends Activity {
    public AdData.AdItem ad;
    public VideoCreative video;
    public PlayableCreative playable;
    public ImageCreative image;
    public RelativeLayout container;
    public VideoView videoView;
    public AdDisplay display;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This is one Runnable instance, so removeCallbacks(ticker) cancels whatever tick posted.
     */
    private final Runnable ticker = this::tick;

    /** The end-show type the video's completion marks: 3 normal, 13 rewarded. */
    protected abstract int endShowType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The intent must carry the ad, because ad.id is used below without a null check.
        ad = (AdData.AdItem) getIntent().getSerializableExtra("pangu_the_ad");
        video = (VideoCreative) getIntent().getSerializableExtra("pangu_video_wrapper");
        playable = (PlayableCreative) getIntent().getSerializableExtra("pangu_playable_wrapper");
        image = (ImageCreative) getIntent().getSerializableExtra("pangu_image_wrapper");
        container = new RelativeLayout(this);
        setContentView(container);
        // EndCard must be built after container and the creatives are set, since its constructor
        // reads them. It stays masked until showEndCard.
        display = new EndCard(this);
        tracker().onAdShowed(ad.id);
        // Without a video the end card shows at once.
        if (video == null) {
            showEndCard();
        } else {
            playVideo();
        }
    }

    private static EventTracker tracker() {
        return (EventTracker) AdFactory.getEventSink();
    }

    private void playVideo() {
        videoView = new VideoView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(videoView, params);
        // The countdown starts only once the video is prepared, when getDuration has a value.
        videoView.setOnPreparedListener(mp -> {
            videoView.start();
            tracker().onVideoStart(ad.id);
            tick();
        });
        videoView.setOnCompletionListener(mp -> onVideoCompleted());
        // Returning true marks the error handled, so the completion listener is not called for it.
        videoView.setOnErrorListener((mp, what, extra) -> {
            tracker().onCreativeError(ad.id, video, new Bundle(), AdErrors.create(what, "video play error"));
            showEndCard();
            return true;
        });
        // A tap on the video reports click form 2.
        videoView.setOnClickListener(v -> click(2));
        videoView.setVideoPath(video.getFullPath());

        // BannerAdView must come with RelativeLayout params of its own, since the next line casts
        // and edits them.
        display.bannerView = new BannerAdView(this, null);
        ((RelativeLayout.LayoutParams) display.bannerView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        display.bannerView.bindData(ad);
        container.addView(display.bannerView);
        display.skipView = new VideoSkipView(this);
        display.skipView.setOnClickListener(v -> onCloseRequested());
        container.addView(display.skipView);
    }

    /**
     * This repeats every second until showEndCard or onDestroy removes it, or videoView is null.
     * Seconds round up: 4200 ms left shows 5.
     */
    private void tick() {
        if (videoView == null) return;
        display.skipView.setRemaining((videoView.getDuration() - videoView.getCurrentPosition() + 999) / 1000);
        handler.postDelayed(ticker, 1000);
    }

    private void onVideoCompleted() {
        // The end show type is reported before the video complete event.
        tracker().onEndShowType(ad.id, endShowType());
        tracker().onVideoComplete(ad.id);
        showEndCard();
    }

    private void showEndCard() {
        // The ticker is stopped first so tick cannot post itself again.
        handler.removeCallbacks(ticker);
        if (videoView != null) {
            videoView.stopPlayback();
            container.removeView(videoView);
            container.removeView(display.bannerView);
            container.removeView(display.skipView);
            // With videoView null, onCloseRequested finishes the activity instead of showing the
            // card again.
            videoView = null;
        }
        display.onShown();
    }

    /** The skip control, the end card's close button and back all come here. */
    public void onCloseRequested() {
        // The first close during the video skips to the end card, and the next close finishes the
        // activity.
        if (videoView != null) {
            showEndCard();
        } else {
            finish();
        }
    }

    /**
     * click_form tells where the click came from. The video view sends 2.
     */
    private void click(int clickForm) {
        Bundle bundle = new Bundle();
        bundle.putInt("click_form", clickForm);
        tracker().onAdClicked(ad.id, bundle);
    }

    @Override
    public void onBackPressed() {
        onCloseRequested();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(ticker);
        // display.adView must exist here, because release is called unconditionally.
        display.adView.release();
        // onAdHidden is reported only when the activity is finishing, not when the system
        // recreates it, for example on a configuration change.
        if (isFinishing()) {
            tracker().onAdHidden(ad.id);
        }
        super.onDestroy();
    }

    /**
     * Lays out the end card under a black mask that covers it while the video plays.
     */
    static class EndCard extends AdDisplay {
        EndCard(AdActivity activity) {
            super(activity);
            container = activity.container;
            List<CreativeType> types = new ArrayList<>();
            if (activity.image != null) types.add(CreativeType.IMAGE);
            if (activity.playable != null) types.add(CreativeType.MRAID);
            // sources holds IMAGE when an image creative came in the intent and MRAID when a
            // playable did. It may be empty.
            sources = types.toArray(new CreativeType[0]);
            AdData.AdItem ad = activity.ad;
            // Without a size from the server the card keeps its 1200 x 628 image.
            ImageSize size = ad.width > 0 && ad.height > 0 ? new ImageSize(ad.width, ad.height) : new ImageSize(1200, 628);
            config = new AdSpec(size, ad.templateType);
            addMaskView();
            addCloseButton();
            // The close button stays hidden while the video plays, and onShown reveals it.
            closeButton.setVisibility(View.GONE);
            closeButton.setOnClickListener(v -> activity.onCloseRequested());
            // This passes true for template 3, or when the ad has neither an image nor a playable.
            attachAdView(ad.templateType == 3 || sources.length == 0);
        }

        @Override
        public void onShown() {
            AdActivity owner = (AdActivity) activity;
            maskView.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
            adView.getParentView().setVisibility(View.VISIBLE);
            // The view attachAdView chose decides what is bound: the card gets the ad item, the
            // MRAID view the playable, the native view the image file.
            if (adView instanceof EcAdView) {
                ((EcAdView) adView).bindData(owner.ad);
            } else if (adView instanceof MraidContainerView) {
                ((MraidContainerView) adView).loadPlayable(owner.playable);
            } else if (adView instanceof NativeAdView) {
                NativeAdView view = (NativeAdView) adView;
                view.ad = owner.image;
                // owner.image must be set here. Its cached file is loaded twice, once as is and
                // once through BackgroundTransformation.
                File file = new File(owner.image.getFullPath());
                Glide.with(owner).load(file).into(view.mainImage);
                Glide.with(owner).load(file)
                        .apply(RequestOptions.bitmapTransform(new BackgroundTransformation(owner)))
                        .into(view.backgroundImage);
            }
        }
    }
}
