/*
 * Builds a full ad card in code: a top half showing the ad image over a darkened, transformed copy
 * of itself, an app icon centered on the whole view, and a bottom area with name, description,
 * rating, comment count and an animated call-to-action button. Layout is deferred with post
 * because it sizes the top half from getMeasuredWidth and getMeasuredHeight, which are zero before
 * the view is measured. bindData is likewise posted, so applyData queues behind buildLayout and
 * finds the views it fills already created. In the shown code only the button reports clicks,
 * sending the bound item's id with click form 3.
 */
package app.ad.view;

import ads.sdk.core.model.config.AdSpec;
import app.ad.flow.AdFactory;
import app.ad.sdk.model.AdData.AdItem;
import ads.core.EventTracker;
import app.ad.util.ImageSize;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallafen.android.R;

import unnamed.BackgroundTransformation;
import com.android.milliam.utils.DisplayUtils;

public class EcAdView extends RelativeLayout implements BindableView<RelativeLayout, AdItem> {

    /**
     * Optional size spec for the main image; when null buildLayout falls back to a 1200 by 628
     * ratio.
     */
    public AdSpec adSpec;
    public Context context;
    public AdItem adData;
    /**
     * Loaded in the constructor before init, because addCtaButton starts it on the button.
     */
    public Animation ctaAnimation;

    /**
     * Measured width and half the measured height, captured when buildLayout runs; the top section
     * and the main image are sized from them.
     */
    public int viewWidth;
    public int halfHeight;
    public AppCompatImageView backgroundImageView;
    public AppCompatImageView mainImageView;
    public AppCompatImageView appIconView;
    public AppCompatTextView appNameView;
    public AppCompatTextView descView;
    public RatingView ratingView;
    public CommentCountView commentsView;
    public AppCompatTextView ctaButton;

    public EcAdView(Context context, AdSpec spec) {
        super(context);
        adSpec = spec;
        ctaAnimation = AnimationUtils.loadAnimation(context, R.anim.btn_scale_anim);
        init(context);
    }

    @Override
    public RelativeLayout getParentView() {
        return this;
    }

    public void bindData(AdItem adData) {
        // Posted so it runs after the buildLayout that init posted earlier; calling applyData
        // directly before that would find the view fields still null.
        post(() -> applyData(adData));
    }

    private void applyData(@NonNull final AdItem adData) {
        // 保存起来，点击事件需要它里面的ID
        this.adData = adData;
        // The same image URL is loaded twice: plainly into the centered main image and, through
        // BackgroundTransformation, into the full-size backdrop behind it.
        Glide.with(context).load(adData.imageUrl).into(mainImageView);
        Glide.with(context)
                .load(adData.imageUrl)
                .apply(RequestOptions.bitmapTransform(new BackgroundTransformation(context)))
                .into(backgroundImageView);
        Glide.with(context).load(adData.iconUrl).into(appIconView);

        ratingView.setRateScore(adData.rateScore);
        appNameView.setText(adData.appName);
        descView.setText(adData.description);
        // The comment count comes from getRandomComments rather than from the item, so it changes
        // on every bind.
        commentsView.setComments(getRandomComments());
        // 点击区域
        ctaButton.setText(adData.ctaText);
    }

    @Override
    public void release() {

    }

    public final void init(@NonNull Context context) {
        this.context = context;
        setBackgroundColor(Color.WHITE);
        // Posted so buildLayout reads real measured sizes instead of the zeros a not-yet-measured
        // view reports.
        post(this::buildLayout);
    }

    private void buildLayout() {
        this.viewWidth = getMeasuredWidth();
        halfHeight = getMeasuredHeight() / 2;
        // 一整块是个图片背景，含缩放的图标一块
        FrameLayout topLayout = new FrameLayout(context);
        // Top section spans the full width and half the height; adding it at index 0 makes it the
        // first child.
        topLayout.setLayoutParams(new FrameLayout.LayoutParams(viewWidth, halfHeight));
        topLayout.setId(R.id.pangu_ec_fl_top);
        this.addView(topLayout, 0);
        // 背景图片
        backgroundImageView = new AppCompatImageView(context);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        backgroundImageView.setLayoutParams(rlp);
        backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // SRC_ATOP with 50% black darkens only the pixels the backdrop draws, so the main image
        // stands out on top of it.
        backgroundImageView.setColorFilter(Color.parseColor("#80000000"), PorterDuff.Mode.SRC_ATOP);
        topLayout.addView(backgroundImageView);
        // 主图
        mainImageView = new AppCompatImageView(context);
        // The defaults pass through dpToPx, but calculateImageSize uses the two image values only
        // as a ratio.
        final int defaultWidth = DisplayUtils.dpToPx(1200f);
        final int defaultHeight = DisplayUtils.dpToPx(628f);
        int imgWidth;
        int imgHeight;
        if (this.adSpec == null) {
            imgWidth = defaultWidth;
            imgHeight = defaultHeight;
        } else {
            imgWidth = adSpec.size.width;
            imgHeight = adSpec.size.height;
        }
        // Fits the main image inside the top section while keeping its aspect ratio.
        ImageSize iSize = calculateImageSize(imgWidth, imgHeight, viewWidth, halfHeight);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(iSize.width, iSize.height);
        flp.gravity = Gravity.CENTER;
        mainImageView.setLayoutParams(flp);
        mainImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mainImageView.setMinimumHeight(DisplayUtils.dpToPx(188f));
        mainImageView.setMaxHeight(halfHeight);
        topLayout.addView(mainImageView);
        // AD tag
        AppCompatImageView adTagView = new AppCompatImageView(context);
        flp = new FrameLayout.LayoutParams(
                DisplayUtils.dpToPx(26f),
                DisplayUtils.dpToPx(20f));
        // Ad tag goes in the bottom-right corner of the top section, inset 8dp on both sides.
        flp.gravity = Gravity.BOTTOM | Gravity.END;
        flp.setMargins(0,0, DisplayUtils.dpToPx(8f),DisplayUtils.dpToPx(8f));
        adTagView.setLayoutParams(flp);
        adTagView.setImageResource(R.mipmap.pangu_ad_choice);
        topLayout.addView(adTagView);

        // 图标
        appIconView = new AppCompatImageView(context);
        rlp = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(80f), DisplayUtils.dpToPx(80f));
        // Centered on the whole card, so with the top section taking exactly half the height the
        // icon sits across the boundary between top and bottom.
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        appIconView.setLayoutParams(rlp);
        appIconView.setId(R.id.pangu_ec_iv_app_icon);
        appIconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.addView(appIconView);
        // 下半部分
        RelativeLayout bottom = new RelativeLayout(context);
        rlp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Fills the space below the top section; its children stack downward through BELOW rules
        // on sibling ids.
        rlp.addRule(RelativeLayout.BELOW, R.id.pangu_ec_fl_top);
        bottom.setLayoutParams(rlp);
        this.addView(bottom);

        // App Name
        appNameView = new AppCompatTextView(context);
        rlp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlp.addRule(RelativeLayout.BELOW, R.id.pangu_ec_iv_app_icon);
        rlp.setMargins(DisplayUtils.dpToPx(25f), DisplayUtils.dpToPx(75f), DisplayUtils.dpToPx(25f), 0);
        appNameView.setLayoutParams(rlp);
        appNameView.setTextColor(Color.parseColor("#333333"));
        appNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f);
        appNameView.setTypeface(null, Typeface.BOLD);
        // Each id in this chain (name, description, rating, comments) anchors the next view's
        // BELOW rule, ending with the button in addCtaButton; dropping one moves the following
        // view to the top of the bottom area.
        appNameView.setId(R.id.pangu_ec_tv_app_name);
        appNameView.setGravity(Gravity.CENTER);
        bottom.addView(appNameView);
        // App Desc
        descView = new AppCompatTextView(context);
        rlp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlp.addRule(RelativeLayout.BELOW, R.id.pangu_ec_tv_app_name);
        rlp.setMargins(DisplayUtils.dpToPx(55f), DisplayUtils.dpToPx(12f), DisplayUtils.dpToPx(55f), 0);
        descView.setLayoutParams(rlp);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        descView.setTextColor(Color.parseColor("#999999"));
        descView.setMaxLines(2);
        descView.setEllipsize(TextUtils.TruncateAt.END);
        descView.setGravity(Gravity.CENTER);
        descView.setId(R.id.pangu_ec_tv_app_desc);
        bottom.addView(descView);

        ratingView = new RatingView(context, DisplayUtils.dpToPx(27f),DisplayUtils.dpToPx(27f));
        rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dpToPx(25f));
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlp.addRule(RelativeLayout.BELOW, R.id.pangu_ec_tv_app_desc);
        rlp.setMargins(DisplayUtils.dpToPx(25f), DisplayUtils.dpToPx(26f), DisplayUtils.dpToPx(25f), 0);
        ratingView.setLayoutParams(rlp);
        ratingView.setId(R.id.pangu_ec_star_rating_view);
        bottom.addView(ratingView);
        // Comments
        commentsView = new CommentCountView(context, null);
        rlp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dpToPx(20f));
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlp.addRule(RelativeLayout.BELOW, R.id.pangu_ec_star_rating_view);
        rlp.setMargins(0,DisplayUtils.dpToPx(15f),0,0);
        commentsView.setLayoutParams(rlp);
        commentsView.setId(R.id.pangu_ec_comments);
        bottom.addView(commentsView);
        // CTA button
        addCtaButton(bottom);
    }

    // 按图片与顶部区域的宽高比计算主图尺寸
    private ImageSize calculateImageSize(int imgWidth, int imgHeight, int width, int height) {
        // Every branch scales the image to fit inside width by height: one side matches the area
        // exactly and the other follows the image ratio, so for positive sizes the result never
        // exceeds the area. Example: image 1200x628 (ratio about 1.91) into 1080x600 (1.8) takes
        // the both-landscape branch with viewRatio below imgRatio, giving 1080 by 628*1080/1200 =
        // 565. Integer division truncates, so the scaled side can come out a pixel short.
        float imgRatio = (float) imgWidth / imgHeight;
        float viewRatio = (float) width / height;
        // Exact float equality only; nearly equal ratios fall through and still receive a fitting
        // size.
        if (imgRatio == viewRatio) {
            return new ImageSize(width, height);
        } else if (imgRatio > 1f && viewRatio > 1f || imgRatio < 1f && viewRatio < 1f) {
            if (viewRatio > 1f) {
                if (viewRatio > imgRatio) {
                    return new ImageSize(imgWidth * height / imgHeight, height);
                } else {
                    return new ImageSize(width, imgHeight * width / imgWidth);
                }
            } else if (viewRatio < imgRatio) {
                return new ImageSize(width, imgHeight * width / imgWidth);
            } else {
                return new ImageSize(imgWidth * height / imgHeight, height);
            }
        } else if (viewRatio > 1f) {
            return new ImageSize(imgWidth * height / imgHeight, height);
        } else {
            return new ImageSize(width, imgHeight * width / imgWidth);
        }
    }

    public final void addCtaButton(@NonNull ViewGroup viewParent) {
        ctaButton = new AppCompatTextView(context);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlp.addRule(RelativeLayout.BELOW, R.id.pangu_ec_comments);
        rlp.setMargins(0, DisplayUtils.dpToPx(12f), 0, 0);
        ctaButton.setLayoutParams(rlp);
        ctaButton.setBackgroundResource(R.mipmap.pangu_ad_ec_btn_cta);
        ctaButton.setGravity(Gravity.CENTER);
        ctaButton.setTextColor(Color.WHITE);
        ctaButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
        viewParent.addView(ctaButton);
        // The click handler reads the item id saved by applyData.
        ctaButton.setOnClickListener(EcAdView.this::onCtaClicked);
        // Starts the scale animation loaded in the constructor as soon as the button exists.
        ctaButton.startAnimation(ctaAnimation);
    }

    private void onCtaClicked(@NonNull View view) {
        // Click form 3 marks a button click, versus 1 from BannerAdView's whole-banner click.
        Bundle bundle = new Bundle();
        // 点击形态
        bundle.putInt("click_form", 3);
        ((EventTracker) AdFactory.getEventSink()).onAdClicked(adData.id, bundle);
    }

    private long getRandomComments() {
        int rand;
        long result;
        // rand ranges from 0 to 99, so the six buckets take 6, 10, 15, 30, 30 and 9 of every 100
        // draws. Each bucket adds an offset to a scaled random draw; for example rand 40 falls in
        // the fourth bucket and yields 100001 up to 600000. Adjacent ranges overlap, such as 10001
        // to 60000 and 50001 to 150000, and every result is at least 1.
        rand = (int) (Math.random() * 100);
        if (rand <= 5) {
            result = (long) (Math.random() * 10000) + 1;
        } else if (rand <= 15) {
            result = (long) (Math.random() * 50000) + 10001;
        } else if (rand <= 30) {
            result = (long) (Math.random() * 100000) + 50001;
        } else if (rand <= 60) {
            result = (long) (Math.random() * 500000) + 100001;
        } else if (rand <= 90) {
            result = (long) (Math.random() * 1000000) + 500001;
        } else {
            result = (long) (Math.random() * 5000000) + 1000001;
        }

        return result;
    }
}
