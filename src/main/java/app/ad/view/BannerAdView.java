/*
 * Builds a fixed 56dp-high ad strip entirely in code and fills it from an ad item. The constructor
 * calls init, which creates the icon, call-to-action button, ad tag, title and a row holding the
 * rating and description, and keeps the views bindData needs in public fields. bindData must come
 * after init: it loads the icon with Glide, copies the item's text and rating into the views, and
 * makes the whole strip clickable. A click reports the stored item's id to the shared event sink
 * with click form 1.
 */
package app.ad.view;

import app.ad.flow.AdFactory;
import app.ad.sdk.model.AdData.AdItem;
import ads.core.EventTracker;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.gallafen.android.R;

import com.android.milliam.utils.DisplayUtils;

public class BannerAdView extends RelativeLayout {

    /**
     * Last item passed to bindData; the click handler reads its id, and it is assigned before the
     * listener is attached.
     */
    public AdItem adData;
    /**
     * Context kept by init and used to create every child view and as the Glide request context.
     */
    public Context context;

    public AppCompatImageView iconView;
    public AppCompatTextView ctaButton;
    public AppCompatTextView titleView;
    public RatingView ratingView;
    public AppCompatTextView ctaView;

    public BannerAdView(Context context, AttributeSet attrs) {
        this(context, null, -1);
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Each call overwrites the previous binding, including the click listener, so repeated binds
     * never stack handlers.
     */
    public void bindData(AdItem adData) {
        this.adData = adData;
        // Glide loads asynchronously into iconView, so the icon can appear after the text fields
        // are already filled.
        Glide.with(context).load(this.adData.iconUrl).into(iconView);
        ratingView.setRateScore(this.adData.rateScore);
        titleView.setText(this.adData.appName);
        ctaView.setText(this.adData.description);
        ctaButton.setText(this.adData.ctaText);

        // Attached only after adData is assigned, so the handler always has an item to read.
        setOnClickListener(this::onBannerClicked);
    }

    public final void init(@NonNull Context context) {
        this.context = context;
        // Half-transparent black backdrop; the leading 80 in the ARGB string is the alpha byte.
        setBackgroundColor(Color.parseColor("#80000000"));
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(56f)));
        // App icon
        iconView = new AppCompatImageView(this.context);
        // Icon is a 43dp square, vertically centered and inset 15dp from the left edge.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                DisplayUtils.dpToPx(43f),
                DisplayUtils.dpToPx(43f));
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
        rlp.setMargins(DisplayUtils.dpToPx(15f), 0, 0, 0);
        iconView.setLayoutParams(rlp);
        // The id is required because the title and the rating row position themselves with
        // RIGHT_OF this icon.
        iconView.setId(R.id.pangu_bb_iv_app_icon);
        iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(iconView);
        // CTA button
        ctaButton = new AppCompatTextView(this.context);
        rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                DisplayUtils.dpToPx(26f));
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlp.setMargins(0, 0, DisplayUtils.dpToPx(20f), 0);
        ctaButton.setLayoutParams(rlp);
        // Width stays between 70dp and 96dp; longer call-to-action text is cut to one line with an
        // ellipsis.
        ctaButton.setMaxWidth(DisplayUtils.dpToPx(96f));
        ctaButton.setMinWidth(DisplayUtils.dpToPx(70f));
        ctaButton.setPadding(DisplayUtils.dpToPx(4f), 0, DisplayUtils.dpToPx(4f), 0);
        ctaButton.setBackgroundResource(R.drawable.pangu_video_cta_bg);
        ctaButton.setEllipsize(TextUtils.TruncateAt.END);
        ctaButton.setMaxLines(1);
        ctaButton.setGravity(Gravity.CENTER);
        ctaButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        ctaButton.setTextColor(Color.WHITE);
        addView(ctaButton);
        // AD Tag
        AppCompatImageView adTag = new AppCompatImageView(this.context);
        // With no vertical rule the ad tag sits in the top-right corner of the strip.
        rlp = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(16f), DisplayUtils.dpToPx(10f));
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        adTag.setLayoutParams(rlp);
        adTag.setImageResource(R.mipmap.pangu_ad_choice);
        adTag.setScaleType(ImageView.ScaleType.CENTER);
        addView(adTag);
        // Title (App Name)
        titleView = new AppCompatTextView(this.context);
        rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.RIGHT_OF, R.id.pangu_bb_iv_app_icon);
        // The 115dp right margin reserves space on the right where the button sits, and the 200dp
        // max width and single line keep long names ellipsized.
        rlp.setMargins(DisplayUtils.dpToPx(14f), DisplayUtils.dpToPx(8f), DisplayUtils.dpToPx(115f), 0);
        titleView.setLayoutParams(rlp);
        titleView.setMaxWidth(DisplayUtils.dpToPx(200f));
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Id needed by the rating row's BELOW rule, which stacks it under the title.
        titleView.setId(R.id.pangu_bb_tv_app_name);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        addView(titleView);
        // Rating View and CTA text
        LinearLayoutCompat llv = new LinearLayoutCompat(this.context);
        rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                DisplayUtils.dpToPx(15f));
        rlp.addRule(RelativeLayout.RIGHT_OF, R.id.pangu_bb_iv_app_icon);
        rlp.addRule(RelativeLayout.BELOW, R.id.pangu_bb_tv_app_name);
        rlp.setMargins(DisplayUtils.dpToPx(14f), 0, 0, 0);
        llv.setLayoutParams(rlp);
        llv.setOrientation(LinearLayoutCompat.HORIZONTAL);
        llv.setGravity(Gravity.CENTER_VERTICAL);
        addView(llv);

        ratingView = new RatingView(context, DisplayUtils.dpToPx(10f), DisplayUtils.dpToPx(10f));
        LinearLayoutCompat.LayoutParams llvP = new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dpToPx(13f));
        llvP.setMargins(0, DisplayUtils.dpToPx(1f), 0, 0);
        ratingView.setLayoutParams(llvP);
        llv.addView(ratingView);
        ctaView = new AppCompatTextView(this.context);
        llvP = new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same 115dp right margin as the title, so the description also stops short of the button
        // area.
        llvP.setMargins(DisplayUtils.dpToPx(5f), 0, DisplayUtils.dpToPx(115f), 0);
        ctaView.setLayoutParams(llvP);
        ctaView.setMaxLines(1);
        ctaView.setEllipsize(TextUtils.TruncateAt.END);
        ctaView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        ctaView.setTextColor(Color.parseColor("#FFDBDBDB"));
        ctaView.setIncludeFontPadding(false);
        llv.addView(ctaView);
    }

    /**
     * Tags the report with click form 1 for a whole-banner click, whereas EcAdView's button click
     * sends 3.
     */
    private void onBannerClicked(@NonNull View view) {
        Bundle bundle = new Bundle();
        // 点击形态
        bundle.putInt("click_form", 1);
        ((EventTracker) AdFactory.getEventSink()).onAdClicked(adData.id, bundle);
    }
}
