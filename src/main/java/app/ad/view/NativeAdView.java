/*
 * Displays one image ad as three stacked layers in a FrameLayout. A centre-cropped background is
 * darkened by a half-transparent black filter, the main image is fitted inside the frame, and a
 * small ad-choice badge is pinned near the bottom end corner. Clicks on the main image go to an
 * AdChoiceClickListener built around this view, which reads the ad field when the click happens.
 * release does nothing, and getParentView returns the view itself.
 */
package app.ad.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.GravityCompat;

import com.gallafen.android.R;

import app.ad.creative.ImageCreative;

import com.android.milliam.utils.DisplayUtils;

public class NativeAdView extends FrameLayout implements BindableView<FrameLayout, ImageCreative> {
    public AppCompatImageView backgroundImage;
    public Context context;
    public AppCompatImageView adChoiceIcon;
    public AppCompatImageView mainImage;
    public ImageCreative ad;

    public NativeAdView(@NonNull Context context2) {
        super(context2);
        this.context = context2;
        this.initViews();
    }

    public final void initViews() {

        // backgroundImage setup
        this.backgroundImage = new AppCompatImageView(this.context);
        RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.backgroundImage.setLayoutParams(backgroundParams);
        this.backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // #80000000 is black at alpha 0x80, about half. SRC_ATOP draws it only over the image's
        // own pixels, so transparent areas stay clear.
        this.backgroundImage.setColorFilter(Color.parseColor("#80000000"), PorterDuff.Mode.SRC_ATOP);
        this.addView(this.backgroundImage);

        // mainImage setup
        this.mainImage = new AppCompatImageView(this.context);
        RelativeLayout.LayoutParams mainImageParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.mainImage.setLayoutParams(mainImageParams);
        this.mainImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Children draw in the order they are added, so the badge lies over this image. The badge
        // has no click listener, so a tap on it falls through to this image and is reported as an
        // ad click.
        this.mainImage.setOnClickListener(new AdChoiceClickListener(this));
        this.addView(this.mainImage);

        // ad choice icon setup
        this.adChoiceIcon = new AppCompatImageView(this.context);
        int badgeWidth = DisplayUtils.dpToPx(16.0f);
        int badgeHeight = DisplayUtils.dpToPx(10.0f);
        LayoutParams badgeParams = new LayoutParams(badgeWidth, badgeHeight);
        // Reuses badgeWidth for both margins, placing the badge 16dp in from the right and bottom
        // edges.
        badgeParams.setMargins(0, 0, badgeWidth, badgeWidth);
        badgeParams.gravity = GravityCompat.END | Gravity.BOTTOM;
        this.adChoiceIcon.setLayoutParams(badgeParams);
        this.adChoiceIcon.setImageResource(R.mipmap.pangu_ad_choice);
        // CENTER does not scale, so the icon is drawn at its own size within the 16x10dp box, and
        // any larger parts are cropped.
        this.adChoiceIcon.setScaleType(ImageView.ScaleType.CENTER);
        this.addView(this.adChoiceIcon);
    }

    @Override
    public void release() {

    }

    @Override
    public FrameLayout getParentView() {
        return this;
    }
}
