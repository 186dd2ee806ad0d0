/*
 * A FrameLayout that holds an ad session and exposes public references to its ad child views for
 * other code to fill. After inflation, onFinishInflate looks up each view by its id from the ads
 * resources. A NativeAdLayoutHelper is created in every constructor, asked to compute a height
 * after inflation, and refreshed by releaseHelper.
 */
package com.widget.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.facebook.ads.MediaView;
import com.support.ads.R;

import unnamed.AdSession;
import unnamed.NativeAdLayoutHelper;

public class NativeAdLayout extends FrameLayout {

    /**
     * Current session: set by setAdData and nulled by clearAdData. Subclasses override both
     * methods and call super first.
     */
    public AdSession adData;
    public MediaView mediaView;
    public ImageView bannerImage;
    public ImageView iconView;
    public MediaView fbIconView;
    public com.facebook.ads.NativeAdLayout fbNativeAdLayout;
    public TextView summaryView;
    public TextView bodyView;
    public TextView tertiaryTextView;
    public RatingBar ratingBar;
    public TextView enterView;
    public ViewGroup choiceContainer;
    /**
     * rootView and bannerParent are private and are only assigned in onFinishInflate.
     */
    private View rootView;
    private View bannerParent;
    public NativeAdLayoutHelper adHelper;

    public NativeAdLayout(Context context) {
        super(context);
        initHelper();
    }

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    public NativeAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelper();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NativeAdLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context,attrs,defStyleAttr,defStyleRes);
        initHelper();
    }

    private void initHelper(){
        adHelper=new NativeAdLayoutHelper(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        rootView = this;

        // Runs before the child view fields below are assigned.
        adHelper.computeThirdHeight();
        // findViewById searches this view and its descendants; an id missing from the inflated
        // layout leaves its field null.
        iconView = findViewById(R.id.ads_id_icon);

        fbIconView = findViewById(R.id.ads_id_fb_icon);
        fbNativeAdLayout = findViewById(R.id.ads_id_fb_native_ad_layout);

        summaryView = findViewById(R.id.ads_id_summary);
        bodyView = findViewById(R.id.ads_id_body);
        tertiaryTextView = findViewById(R.id.ads_id_tertiary);
        ratingBar = findViewById(R.id.ads_id_ratingBar);

        enterView = findViewById(R.id.ads_id_right_enter);

        choiceContainer = findViewById(R.id.ads_id_choice_parent);
        bannerParent = findViewById(R.id.ads_id_banner_parent);
        bannerImage = findViewById(R.id.ads_id_banner_image);
        mediaView = findViewById(R.id.ads_id_media_view);
    }


    public void releaseHelper(){
        adHelper.refresh();
    }

    /**
     * Does nothing when the view has no parent or the parent is not a ViewGroup.
     */
    public void removeFromParent() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    public void setAdData(AdSession adSession) {
        adData = adSession;
    }

    public void clearAdData() {
        adData = null;
    }
}
