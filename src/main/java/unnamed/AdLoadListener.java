package unnamed;

import com.common.enum2.Style;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * One load of a slot: runs the loaders of the slot's waterfall one after another, in order,
 * until enough ads came in or the items (and retries) ran out.
 */
public class AdLoadListener implements AdReporter {
    private final AdContext context;
    private final List<WaterfallItem> items = new ArrayList<>();
    private final Set<NetworkAdLoader> finished = new HashSet<>();
    private boolean done;
    private int next;
    private int loaded;
    private int attempts;

    AdLoadListener(AdContext context) {
        this.context = context;
        // A new id per load; getReportData returns it to tie this load's reports together.
        context.requestInfo = UUID.randomUUID().toString();
        Waterfall waterfall = AdStore.getInstance().loadWaterfall(context.getId());
        // No waterfall: items stay empty, so load() finishes at once without retries.
        if (waterfall == null) return;
        for (WaterfallItem item : waterfall.getAllItems()) {
            if (accepts(item.getStyle())) items.add(item);
        }
        context.count = items.size();
    }

    private boolean accepts(Style style) {
        // With no style filter every item is taken; otherwise its style must be in either set.
        if (context.getStyles() == null && context.getSecondaryStyles() == null) return true;
        return (context.getStyles() != null && context.getStyles().contains(style))
                || (context.getSecondaryStyles() != null && context.getSecondaryStyles().contains(style));
    }

    static NetworkAdLoader createLoader(Style style) {
        switch (style) {
            case applovin_rewards_vedio:
                return new MaxRewardedLoader();
            case applovin_full:
                return new MaxInterstitialLoader();
            case unity_full:
                return new UnityInterstitialLoader();
            case unity_rewards_vedio:
                return new UnityRewardedLoader();
            case vungle_full:
                return new VungleInterstitialLoader();
            case chartboost_full:
                return new ChartboostInterstitialAdapter();
            case chartboost_rewards_vedio:
                return new ChartboostRewardedAdapter();
            case ironsource_full:
            // Both IronSource styles share one loader type.
            case ironsource_rewards_vedio:
                return new IronSourceLoader();
            case pangle_rewards_vedio:
                return new PangleRewardedLoader();
            case applovin_legacy_full:
                return new AppLovinLegacyLoader();
            case applovin_banner:
                return new MaxBannerLoader();
            case topon_splash:
                return new ToponSplashLoader();
            case mtg_splash:
                return new MintegralSplashLoader();
            case pangu_full:
                return new PanguActivityAdLoader();
            case pangu_rewards_vedio:
                return new PanguRewardAdLoader();
            // Styles with no loader give null, and load() skips them.
            default:
                return null;
        }
    }

    void load() {
        while (next < items.size()) {
            // next moves on before the load starts, so a finishing loader resumes at the following
            // item.
            WaterfallItem item = items.get(next++);
            NetworkAdLoader loader = createLoader(item.getStyle());
            if (loader == null) continue;
            // 1-based: the first item runs with index 1.
            context.index = next;
            loader.setConfig(item).setContextHolder(context).setListener(this).setReporter(this)
                    .setAdCallback(context.getListener()).load();
            // One loader at a time; the next starts from onLoaderFinished.
            return;
        }
        // Retries only when nothing loaded, running the whole waterfall again: 2 retries over 3
        // items give up to 9 loader starts.
        if (loaded == 0 && attempts < context.getMaxRetries() && !items.isEmpty()) {
            attempts++;
            next = 0;
            load();
            return;
        }
        finish();
    }

    private void finish() {
        // Runs once; later calls are dropped.
        if (done) return;
        done = true;
        context.getLoadFinishedListener().onLoadFinished();
    }

    /** Runs once the loader has handed on what it brought. */
    public void onLoaderFinished(NetworkAdLoader loader) {
        // Late reports are dropped, and a loader reporting twice counts once.
        if (done || !finished.add(loader)) return;
        ThreadUtils.post(() -> {
            // Counts only a session that holds an ad.
            if (loader.adSession != null && loader.adSession.getAdHolder() != null) loaded++;
            // e.g. a minimum of 2 goes on down the waterfall after the first fill.
            if (loaded >= context.getMinimumCount()) {
                finish();
            } else {
                load();
            }
        });
    }

    @Override
    public Object getReportData() {
        return context.getRequestInfo();
    }
}
