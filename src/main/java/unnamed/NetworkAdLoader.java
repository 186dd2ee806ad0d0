package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.enum2.Style;

/**
 * Base for one network's loader. load() checks prerequisites and the unit id, then prepares the
 * ad, arms the timeout and calls loadAd(). The object is itself the Runnable posted as the
 * timeout.
 */
public abstract class NetworkAdLoader implements AdLifecycle, Runnable {
    WaterfallItem config;
    AdSessionListener adCallback;
    AdLoadListener listener;
    AdReporter reporter;
    AdSession adSession;

    Style style;
    int priority;
    String adUnitId;

    AdContext adContext;

    long startTime;
    long timeoutMillis;

    Handler timeoutHandler;
    /**
     * Once the timeout has fired, onLoadError skips onAdReady(null), because onTimeout already
     * sent it.
     */
    boolean timeoutFired = false;


    @Override
    public void run() {
        onTimeout();
    }

    protected abstract boolean checkPrerequisites();

    public void load() {
        // Read first because isAdUnitValid and log use adUnitId.
        adUnitId = getUnitId();

        // 初始化
        log(com.support.ads.StringDecoder.decode(""));
        // A failed check ends the load here: the listener hears this loader finished, and the
        // callback gets onAdReady(null).
        if (!checkPrerequisites()) {
            notifyListener();
            if (adCallback != null) adCallback.onAdReady(null);
            return;
        }

        // 检查 adUnitId
        if (!isAdUnitValid()) {
            notifyListener();
            if (adCallback != null) adCallback.onAdReady(null);
            return;
        }

        // postOnMainThread runs prepareAd() before startLoadTimer.
        postOnMainThread(this::startLoadTimer);
    }

    private void startLoadTimer() {
        timeoutMillis = getLoadTimeout();
        // A timeout of zero or less loads with no timer, and startTime is not set.
        if (timeoutMillis > 0) {
            log(com.support.ads.StringDecoder.decode("") + timeoutMillis);
            // Reset so a timeout from an earlier load does not suppress this load's error
            // callback.
            timeoutFired = false;
            startTime = System.currentTimeMillis();
            timeoutHandler = new Handler(Looper.getMainLooper());
            // Posts this object; run() calls onTimeout unless cancelTimeout removes it first.
            timeoutHandler.postDelayed(this, timeoutMillis);
        } else {
            log(com.support.ads.StringDecoder.decode(""));
        }
        // initLoader runs whether or not a timer was armed.
        runOnMainThread(this::initLoader);
    }

    private long getElapsedTime() {
        // Stays 0 when no timer was armed, so reported elapsed times are then 0.
        return startTime != 0 ? System.currentTimeMillis() - startTime : 0;
    }

    public void reportFinished() {
        LoaderStatsReporter.trackFinished(
                        adContext,
                        style,
                        adUnitId,
                        getLoadedAd(),
                        adSession.getReadyTime(),
                        getRequestInfo(),
                        getExtraParams(),
                        getCustomData(),
                        getAdExtra()
                )
                .send();
    }

    private void reportResponse() {
        LoaderStatsReporter.trackResponse(
                        adContext,
                        style,
                        adUnitId,
                        getLoadedAd(),
                        getElapsedTime(),
                        getRequestInfo(),
                        getExtraParams()
                )
                .send();
    }

    private void reportFillEvent() {
        LoaderStatsReporter.trackFill(
                        adContext,
                        style,
                        adUnitId,
                        adSession.getFillTime(),
                        getRequestInfo(),
                        getExtraParams(),
                        getCustomData(),
                        getAdExtra()
                )
                .send();
    }

    private void reportLoadDuration() {
        LoaderStatsReporter.trackLoaded(
                        adContext,
                        style,
                        adUnitId,
                        getLoadedAd(),
                        adSession.getLoadTime(),
                        getRequestInfo(),
                        getExtraParams(),
                        getCustomData(),
                        getAdExtra()
                )
                .send();
    }

    private void reportAdReady() {
        LoaderStatsReporter.trackReady(
                        adContext,
                        style,
                        adUnitId,
                        getLoadedAd(),
                        adSession.getReadyTime(),
                        getRequestInfo(),
                        getExtraParams(),
                        getCustomData(),
                        getAdExtra(),
                        getNetworkInfo()
                )
                .send();
    }

    private void reportImpression() {
        LoaderStatsReporter.trackImpression(
                        adContext,
                        style,
                        adUnitId,
                        getLoadedAd(),
                        adSession.getImpressionTime(),
                        getRequestInfo(),
                        getExtraParams(),
                        getCustomData(),
                        getAdExtra()
                )
                .send();
    }

    private void reportStart() {
        LoaderStatsReporter.trackStart(adContext, style, adUnitId).send();
    }


    private void reportError(String error) {
        LoaderStatsReporter.trackError(adContext, style, adUnitId, null, getElapsedTime(), error)
                .send();
    }


    /**
     * Does not stop the network request. A response that arrives later still goes through
     * handleResponse, which only logs that it came late.
     */
    void onTimeout() {
        AdLogHelper.logWarn(com.support.ads.StringDecoder.decode("") + getStyle().getName());
        notifyListener();
        timeoutFired = true;
        log(com.support.ads.StringDecoder.decode("") + timeoutMillis);
        if (adCallback != null) {
            adCallback.onAdReady(null);
        }
        LoaderStatsReporter.trackTimeout(adContext, adUnitId, style, timeoutMillis).send();
    }

    /**
     * Reports the ready event, then forwards the click to the callback.
     */
    void onAdClicked() {
        log(com.support.ads.StringDecoder.decode(""));
        reportAdReady();
        notifyAdClicked();
    }

    /**
     * Creates a fresh AdSession per load. The report methods that read session times need this to
     * have run first.
     */
    void initLoader() {
        adSession = new AdSession(this);
        log(com.support.ads.StringDecoder.decode(""));
        reportStart();

        loadAd();
    }

    protected abstract void loadAd();

    /**
     * Reports the impression and tells the callback before destroying the session. An exception
     * from destroy is printed and ignored.
     */
    void onFinish() {
        log(com.support.ads.StringDecoder.decode(""));
        reportImpression();
        notifyAdShown();
        try {
            // 尝试销毁 adSession
            if (adSession != null) {
                adSession.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    void onAdDisplayed() {
        log(com.support.ads.StringDecoder.decode(""));
        if (adCallback != null) {
            adCallback.onAdShowed(adSession);
        }
    }

    public void refreshPlacement() {
    }

    /**
     * Cancels the timer. If the timeout already fired, the callback has had onAdReady(null) and is
     * not told again.
     */
    void onLoadError(String msg) {
        AdLogHelper.logWarn(com.support.ads.StringDecoder.decode("") + getStyle().getName());
        notifyListener();
        log(com.support.ads.StringDecoder.decode("") + msg);
        reportError(msg);
        cancelTimeout();
        if (timeoutFired) {
            return;
        } else if (adCallback != null) {
            adCallback.onAdReady(null);
        }
    }


    /**
     * Reports the load duration, then forwards to the callback's onAdClicked.
     */
    void onLoadSuccess() {
        log(com.support.ads.StringDecoder.decode(""));
        reportLoadDuration();
        notifyAdClicked();
    }

    /**
     * Null until the session holds an ad.
     */
    private Object getLoadedAd() {
        return adSession != null && adSession.getAdHolder() != null ? adSession.getAdHolder().getAd() : null;
    }

    private void notifyListener() {
        // Read once into a local so a concurrent setListener(null) cannot clear it between the
        // check and the call.
        AdLoadListener d = listener;
        if (d != null) {
            d.onLoaderFinished(this);
        }
    }

    private void notifyAdReady() {
        if (adCallback != null) {
            adCallback.onAdReady(adSession);
        }
    }

    private void notifyAdShown() {
        if (adCallback != null) {
            adCallback.onAdShown(adSession);
        }
    }

    private void notifyAdClicked() {
        if (adCallback != null) {
            adCallback.onAdClicked(adSession);
        }
    }

    private void notifyAdLoaded() {
        if (adCallback != null) {
            adCallback.onAdLoaded(adSession);
        }
    }


    public NetworkAdLoader setListener(AdLoadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * config must be non-null. Priority and style are read from it now, so later changes to config
     * are not picked up.
     */
    public NetworkAdLoader setConfig(WaterfallItem config) {
        this.config = config;
        priority = config.getPriority();
        style = config.getStyle();
        return this;
    }

    public NetworkAdLoader setReporter(AdReporter reporter) {
        this.reporter = reporter;
        return this;
    }

    protected void logDebug(String msg) {
        log(msg);
    }

    @SuppressLint("DefaultLocale")
    protected void log(String msg) {
        // Needs adContext and style set; only the id falls back to 0 when adContext is null.
        AdLogHelper.logInfo(String.format(com.support.ads.StringDecoder.decode(""),
                adContext == null ? 0 : adContext.getId(), adContext.getIndex(),
                adContext.getCount(),
                priority, style.getName(), adUnitId, msg));
    }

    @Override
    public void dispose() {
        NoOpCallbacks.noOp(this);
    }

    private void cancelTimeout() {
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(this);
        }
    }

    public NetworkAdLoader setAdCallback(AdSessionListener callback) {
        adCallback = callback;
        return this;
    }

    public NetworkAdLoader setContextHolder(AdContext contextHolder) {
        adContext = contextHolder;
        return this;
    }


    protected long getLoadTimeout() {
        // A context timeout of zero or less falls back to the per-style timeout from the load
        // options.
        long t = adContext.getTimeoutMs();
        if (t <= 0) {
            return getAdParams().getTimeout(style);
        }
        return t;
    }


    public AdContext getContextHolder() {
        return adContext;
    }

    protected void postOnMainThread(Runnable r) {
        ThreadUtils.post(() -> {
            prepareAd();
            if (r != null) {
                r.run();
            }
        });
    }

    protected abstract void prepareAd();

    static void runOnMainThread(Runnable r) {
        ThreadUtils.post(r);
    }

    protected boolean isAdUnitValid() {
        if (TextUtils.isEmpty(adUnitId)) {
            log(com.support.ads.StringDecoder.decode(""));
            return false;
        }
        return true;
    }

    protected StyleConfig getAdParams() {
        StyleConfig options = adContext.getLoadOptions();
        // Default options when the context has none.
        return options != null ? options : new StyleConfig();
    }

    public Style getStyle() {
        return style;
    }

    protected String getUnitId() {
        return config.getAdUnitId();
    }

    protected String getRequestInfo() {
        return "";
    }


    protected String getExtraParams() {
        return "";
    }

    protected String getCustomData() {
        return "";
    }

    protected String getNetworkInfo() {
        return "";
    }

    protected String getAdExtra() {
        return "";
    }

    public Context getContext() {
        // Falls back to the activity when the context holds no plain Context.
        Context context = adContext.getContext();
        if (context == null && adContext.getActivity() != null) {
            context = adContext.getActivity();
        }
        return context;
    }

    /**
     * Returns the explicit activity first, else the context if it is an Activity, else null.
     */
    public Activity getActivity() {
        if (adContext.getActivity() != null) {
            return adContext.getActivity();
        }
        if (adContext.getContext() instanceof Activity) {
            return (Activity) adContext.getContext();
        }
        return null;
    }

    /**
     * The order is: listener, response report, bind the ad, cancel the timer, then
     * onAdReady(session). An exception while notifying is routed to onLoadError.
     */
    void handleResponse(BaseAd ad) {
        AdLogHelper.logInfo(com.support.ads.StringDecoder.decode("") + getStyle().getName() + com.support.ads.StringDecoder.decode("") + config.getAdUnitId());
        // 请求成功
        notifyListener();
        reportResponse();

        // Needs initLoader to have created adSession and a reporter to be set.
        adSession.bind(config, ad, reporter.getReportData());

        // 请求成功取消超时
        if (!timeoutFired) {
            cancelTimeout();
        } else {
            log(com.support.ads.StringDecoder.decode(""));
        }

        try {
            log(com.support.ads.StringDecoder.decode("") + adSession.getAdInfo());
            notifyAdReady();
        } catch (Exception e) {
            e.printStackTrace();
            onLoadError(e.getMessage());
        }
    }

    /**
     * Unlike onLoadError, this also cancels the session and hands the callback an error result
     * instead of onAdReady(null).
     */
    protected void onLoadFailed(String msg) {
        com.android.milliam.utils.DebugLog.logDebug(
                com.support.ads.StringDecoder.decode(""),
                com.support.ads.StringDecoder.decode("") + msg
        );
        // 上报加载失败
        LoaderStatsReporter.trackLoadFailed(
                adContext, style, adUnitId, null,
                getElapsedTime(), msg,
                getRequestInfo(), getExtraParams()
        ).send();
        notifyListener();
        cancelTimeout();
        // 中断广告加载，释放广告对象
        if (adSession != null) {
            adSession.cancel();
        }

        if (adCallback != null) {
            adCallback.onAdResult(adSession, AdEngineError.fromMessage(msg));
        }
    }

    private void notifyResult(AdResult result) {
        if (adCallback != null) {
            adCallback.onAdResult(adSession, result);
        }
    }

    /**
     * Reports the fill event before passing the result to the callback.
     */
    void handleResult(AdResult result) {
        log(com.support.ads.StringDecoder.decode(""));
        reportFillEvent();
        notifyResult(result);
    }

}
