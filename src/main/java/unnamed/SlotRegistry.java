/*
 * Keeps ad sessions grouped by slot id and picks the best one for an engine's primary slot,
 * falling back to its secondary slot. Before picking, findEntry pulls each slot's waterfall from
 * AdStore and registers every matching ad found in AdPool. selectBest then scans the bucket for
 * the lowest priority value that passes the engine's style filters. clearFor, countEntries and
 * unregister act on the same two keys read from the engine config. Buckets are copy-on-write
 * lists, so they can be changed while being iterated.
 */
package unnamed;

import com.common.enum2.Style;
import com.support.adc.StringDecoder;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class SlotRegistry {

    private static final String TAG = StringDecoder.decode("");

    /**
     * Maps slot id to sessions. A bucket is created on the first register for its id and is never
     * removed from the map.
     */
    private HashMap<Integer, CopyOnWriteArrayList<AdSession>> buckets = new HashMap<>();

    /**
     * Calls findEntry with activeOnly true, so inactive sessions are never returned.
     */
    public AdSession acquire(AdEngine context) {
        return findEntry(context, true);
    }

    /**
     * In both the primary and fallback buckets, closes and removes every inactive session and
     * drops null entries; active sessions stay.
     */
    public void clearFor(AdEngine context) {
        int primaryKey = context.getConfig().target.primaryKey;
        int fallbackKey = context.getConfig().location.fallbackKey;
        CopyOnWriteArrayList<AdSession> bucket1 = buckets.get(primaryKey);
        if (bucket1 != null && !bucket1.isEmpty()) {
            // The loop iterates over a snapshot, so removing from bucket1 inside it does not
            // disturb the iteration.
            for (AdSession item : bucket1) {
                if (item != null) {
                    if (item.isActive()) continue;
                    item.close();
                }
                bucket1.remove(item);
            }
        }
        CopyOnWriteArrayList<AdSession> bucket2 = buckets.get(fallbackKey);
        if (bucket2 != null && !bucket2.isEmpty()) {
            for (AdSession item : bucket2) {
                if (item != null) {
                    if (item.isActive()) continue;
                    item.close();
                }
                bucket2.remove(item);
            }
        }
    }

    public void register(AdSession holder) {
        if (holder == null) return;
        int slotId = holder.getSlotId();
        CopyOnWriteArrayList<AdSession> bucket = buckets.get(slotId);
        if (bucket == null) {
            bucket = new CopyOnWriteArrayList<AdSession>();
            buckets.put(slotId, bucket);
        }
        // The contains check keeps a session from being listed twice when its waterfall is loaded
        // more than once.
        if (!bucket.contains(holder)) bucket.add(holder);
    }

    /**
     * Example: with primary 5 and fallback 7, bucket 7 is searched only if bucket 5 has no passing
     * session. When both keys are equal, the slot is loaded and searched once.
     */
    public AdSession findEntry(AdEngine context, boolean activeOnly) {
        if (context == null) return null;
        int primaryKey = context.getConfig().target.primaryKey;
        int fallbackKey = context.getConfig().location.fallbackKey;

        loadFromStore(primaryKey, context);
        if (primaryKey != fallbackKey) loadFromStore(fallbackKey, context);
        log(StringDecoder.decode("") + primaryKey + StringDecoder.decode(""));
        AdSession result = selectBest(primaryKey, context, activeOnly);
        if (result != null) {
            log(StringDecoder.decode("") + primaryKey + StringDecoder.decode("") + result.getStyle());
            return result;
        }

        if (primaryKey != fallbackKey) {
            log(StringDecoder.decode("") + fallbackKey + StringDecoder.decode(""));
            result = selectBest(fallbackKey, context, activeOnly);
            if (result != null) {
                log(StringDecoder.decode("") + fallbackKey + StringDecoder.decode("") + result.getStyle());
                return result;
            }
        }

        return null;
    }

    private void loadFromStore(int slotId, AdEngine adEngine) {
        Waterfall requirements = AdStore.getInstance().loadWaterfall(slotId);
        if (requirements != null) {
            log(StringDecoder.decode("") + slotId + StringDecoder.decode(""));
            fillFromRequirements(adEngine, requirements);
        }
    }

    // Picks the session with the lowest priority value that passes the style filters.
    private AdSession selectBest(int slotId, AdEngine adEngine, boolean activeOnly) {
        Set<Style> whitelist = adEngine.getConfig().target.allowedStyles;
        Set<Style> blacklist = adEngine.getConfig().target.blockedStyles;
        CopyOnWriteArrayList<AdSession> bucket = buckets.get(slotId);
        AdSession topPick = null;
        // Strict less-than keeps the earlier session on ties, so priorities 3, 1, 1 select the
        // second entry.
        int minPrio = Integer.MAX_VALUE;
        if (bucket != null && !bucket.isEmpty()) {
            for (AdSession e : bucket) {
                if (e == null) continue;
                Style s = e.getStyle();
                if (activeOnly && !e.isActive()) continue;
                int cur = e.getAdConfig().getPriority();
                // The blacklist is checked before the whitelist, and each applies only when
                // non-empty, so a style in both is rejected.
                if (blacklist != null && blacklist.size() > 0 && blacklist.contains(s)) {
                    adEngine.log(StringDecoder.decode("") + s + StringDecoder.decode("") + cur);
                    continue;
                }
                if (whitelist != null && whitelist.size() > 0 && !whitelist.contains(s)) {
                    adEngine.log(StringDecoder.decode("") + s);
                    continue;
                }
                if (cur < minPrio) {
                    adEngine.log(StringDecoder.decode("") + e.getStyle().getName()
                            + StringDecoder.decode("") + cur);
                    minPrio = cur;
                    topPick = e;
                } else {
                    adEngine.log(StringDecoder.decode("") + minPrio + StringDecoder.decode("") + e.getStyle().getName()
                            + StringDecoder.decode("") + cur + StringDecoder.decode(""));
                }
            }
        }
        return topPick;
    }

    private void fillFromRequirements(AdEngine context, Waterfall requirements) {
        AdPool pool = AdPool.getInstance();
        // Reset is called on every load, before any lookup.
        pool.reset();
        // When the pool is empty, nothing is registered and the method only logs.
        if (pool.getAds() != null && pool.getAds().size() != 0) {
            for (WaterfallItem config : requirements.getAllItems()) {
                AdSession entry = pool.findAd(config.getStyle(), config.getAdUnitId());
                if (entry != null) {
                    log(StringDecoder.decode("")
                            + entry.getStyle() + StringDecoder.decode("") + config.getAdUnitId());
                    // Each found session is stored back into the pool and registered under its own
                    // slot id, which may differ from the waterfall's slot.
                    pool.store(entry);
                    register(entry);
                }
            }
        } else {
            log(StringDecoder.decode(""));
        }
    }

    public int countEntries(AdEngine context) {
        if (context == null) return 0;
        int primaryKey = context.getConfig().target.primaryKey;
        int fallbackKey = context.getConfig().location.fallbackKey;
        int count = 0;
        CopyOnWriteArrayList<AdSession> registry1 = buckets.get(primaryKey);
        // The fallback size is added only when its key differs, so a shared bucket is not counted
        // twice.
        if (registry1 != null && !registry1.isEmpty()) count = registry1.size();
        CopyOnWriteArrayList<AdSession> registry2 = buckets.get(fallbackKey);
        if (primaryKey != fallbackKey && registry2 != null && !registry2.isEmpty()) count += registry2.size();
        return count;
    }

    public boolean unregister(AdEngine ctx, AdSession holder) {
        if (ctx == null) return false;
        int slotId = ctx.getConfig().target.primaryKey;
        int fallback = ctx.getConfig().location.fallbackKey;
        CopyOnWriteArrayList<AdSession> bucket = buckets.get(slotId);
        if (bucket != null && !bucket.isEmpty()) {
            // Removes the session from the first bucket that holds it, primary before fallback.
            // Returns false if neither bucket holds it or if ctx is null.
            if (bucket.contains(holder)) return bucket.remove(holder);
        }
        bucket = buckets.get(fallback);
        if (bucket != null && !bucket.isEmpty()) {
            if (bucket.contains(holder)) return bucket.remove(holder);
        }
        return false;
    }

    private void log(String message) {
        com.android.milliam.utils.DebugLog.logDebug(TAG, message);
    }
}
