/*
 * An ad layout that pauses and resumes a MaxAdView's auto-refresh in step with its own visibility.
 * An AdTracker follows attach, detach, visibility, focus and ad-data changes. setAdData binds the
 * view from the session's ad holder when none is bound yet. It then resumes only when this layout
 * and its parent are visible, and otherwise pauses. clearAdData stops auto-refresh and drops the
 * bound view, so a later session can supply a new one.
 */
package com.widget.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.android.milliam.utils.DebugLog;
import com.applovin.mediation.ads.MaxAdView;
import com.support.adc.AdcStringDecoder;

import unnamed.AdSession;
import unnamed.AdTracker;
import unnamed.MaxAdViewHolder;
import unnamed.BaseAd;

/**
 * target:
 * 定时刷新的广告控件
 *
 * function:
 * 1添加状态监测
 * 2设置可见界面
 */
public class RefreshNativeAdLayout extends AdBridgeLayout {

    /**
     * Created in every constructor, so it is non-null in all lifecycle callbacks.
     */
    private AdTracker tracker;
    /**
     * Last non-null session passed to setAdData; null again after clearAdData.
     */
    public AdSession boundAdData;
    private MaxAdView adView;

    public RefreshNativeAdLayout(@NonNull Context context) {
        super(context);
        initTracker();
    }

    public RefreshNativeAdLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTracker();
    }

    public RefreshNativeAdLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTracker();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RefreshNativeAdLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTracker();
    }

    private void stopTracking() {
        tracker.stop();
    }

    private void initTracker() {
        tracker = new AdTracker(this);
    }

    private void pauseAd() {
        // Hides the ad view and stops its auto-refresh; does nothing until a view is bound.
        if (adView != null) {
            adView.setVisibility(GONE);
            adView.stopAutoRefresh();
            DebugLog.logWarn(AdcStringDecoder.decode("BRYMMSAg"),
                    AdcStringDecoder.decode("JhMBHhUbit/PhOPDrNXun8zliP3AhO3wrPXFlfrBi+/1h/rc"));
        }
    }

    private void bindAdView(AdSession adSession) {
        // A null session leaves the previous binding and boundAdData unchanged.
        if (adSession == null) return;
        boundAdData = adSession;
        // A bound view is kept for later sessions until clearAdData sets it back to null.
        if (adView == null) {//中途不变
            BaseAd ad = adSession.getAdHolder();
            // Only sessions whose ad target is an MaxAdViewHolder supply a view to refresh.
            if (ad != null && ad.adTarget instanceof MaxAdViewHolder) {
                adView = ((MaxAdViewHolder) ad.adTarget).adView;
            }
        }
    }

    private void resumeAd() {
        if (adView != null) {//恢复展示
            adView.setVisibility(VISIBLE);
            // Showing the view and restarting auto-refresh reverses pauseAd.
            adView.startAutoRefresh();
            DebugLog.logWarn(AdcStringDecoder.decode("BRYMMSAg"),
                    AdcStringDecoder.decode("JhMBHhUbi+jticvtq87jlczpi8DJievGofjHlfjeiPHyjtDgreXbmer9iPD0iPvYoe7HPRERi/fMhOPcrffil83H"));
        }
    }

    private void startTracking() {
        tracker.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTracking();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTracking();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        tracker.onVisibilityChanged(changedView, visibility);

        if (visibility == VISIBLE) {
            // Resumes only when the direct parent is visible too; a hidden parent only logs and
            // leaves the current state as it is.
            View parent = (View) getParent();
            if (parent.getVisibility() == VISIBLE) {
                resumeAd();
            } else {
                DebugLog.logWarn(AdcStringDecoder.decode("BRYMMSAg"),
                        AdcStringDecoder.decode("JhMBHhUbi979hP3mo/rZld7Qi/7qhdThof3AmNfogdvOhdThofrYlubZ"));
            }
        } else {
            // Any value other than VISIBLE (INVISIBLE or GONE) pauses the ad.
            pauseAd();
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        tracker.onWindowFocusChanged(hasWindowFocus);
    }

    public void setShowSecond(int second) {
        // Forwards the seconds value unchanged to the tracker.
        tracker.setShowSecond(second);
    }

    @Override
    public void setAdData(AdSession adSession) {
        super.setAdData(adSession);
        // The superclasses store the session first; then the ad view is bound and the tracker gets
        // the session.
        bindAdView(adSession);
        tracker.setAdData(adSession);
        // Without a parent yet, the ad stays paused until the view is attached and shown.
        View parent = (View) getParent();
        // Example: a visible layout in a visible parent resumes, while a GONE layout or an
        // INVISIBLE parent pauses.
        if (getVisibility() == VISIBLE && parent != null && parent.getVisibility() == VISIBLE) {
            resumeAd();
        } else {
            DebugLog.logWarn(AdcStringDecoder.decode("BRYMMSAg"),
                    AdcStringDecoder.decode("JhMBHhUbi979hP3mo/rZld7Qi/7qhdThof3AmNfogdvOhdThofrYlubZ"));
            pauseAd();
        }
    }

    @Override
    public void clearAdData() {
        super.clearAdData();
        tracker.clear();
        boundAdData = null;

        // Nulling adView lets the next setAdData bind a view from the new session.
        if (adView != null) {
            adView.stopAutoRefresh();//销毁widget时，断开自动刷新
            adView = null;
        }
    }


}
