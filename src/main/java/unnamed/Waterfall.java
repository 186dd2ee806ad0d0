package unnamed;

import android.text.TextUtils;

import com.support.ads.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A parsed ad waterfall with its position index and fetch time.
 */
public class Waterfall {
    private List<WaterfallItem> backupItems;
    private List<WaterfallItem> items;
    private JSONObject json;
    private int index;
    private long timestamp;

    @Deprecated
    public List<WaterfallItem> getBackupItems() {
        return backupItems;
    }

    /**
     * A new list each call, so changing it leaves the waterfall untouched; items wins over
     * backupItems when both are set.
     */
    public List<WaterfallItem> getAllItems() {
        List<WaterfallItem> list = new ArrayList<>();
        if (items != null) {
            list.addAll(items);
        } else if(backupItems != null) {
            list.addAll(backupItems);
        }
        return list;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (WaterfallItem ad : getAllItems()) {
            sb.append(ad.toString()).append(StringDecoder.decode(""));
        }
        return sb.toString();
    }

    public int getIndex() {
        return index;
    }

    void setLoaded(boolean loaded) {
    }

    boolean needsRefresh() {
        // 900000 ms is 15 minutes; an empty waterfall always needs a refresh.
        return isEmpty() || (System.currentTimeMillis() - timestamp) >= 900000L;
    }

    boolean isValidWithin(int withinMillis) {
        // Math.abs makes a timestamp in the future count as fresh too.
        return !isEmpty() && Math.abs(System.currentTimeMillis() - timestamp) < withinMillis;
    }

    private Waterfall() { }

    static Waterfall parse(JSONObject jsonObject) {
        // Null or an object with no keys gives null rather than an empty waterfall.
        if (jsonObject == null || jsonObject.length() <= 0) {
            return null;
        }
        AdLogHelper.logInfo(StringDecoder.decode("") + jsonObject.toString());
        Waterfall cache = new Waterfall();
        cache.index = jsonObject.optInt(StringDecoder.decode(""), 0);
        cache.timestamp = jsonObject.optLong(StringDecoder.decode(""), 0L);
        if (jsonObject.has(StringDecoder.decode(""))) {
            try {
                JSONArray items = jsonObject.getJSONArray(StringDecoder.decode(""));
                cache.backupItems = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    if (item != null) {
                        // i is the position in the JSON array, so indexes stay as in the source
                        // even when entries are skipped.
                        WaterfallItem config = WaterfallItem.parse(item, i);
                        if (config != null) {
                            config.setWaterfall(cache);
                            cache.backupItems.add(config);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Kept even when item parsing failed, so getJson returns the input.
        cache.json = jsonObject;
        return cache;
    }

    /**
     * Returns null when the wrapper key is missing or the nested object cannot be read.
     */
    static Waterfall parseForIndex(int index, JSONObject response) {
        if (response != null && response.length() > 0 && response.has(StringDecoder.decode(""))) {
            JSONObject jsonObject = null;
            try {
                String id = response.optString(StringDecoder.decode(""));
                jsonObject = response.getJSONObject(StringDecoder.decode(""));
                // The index, current time and id are written into the response's nested object
                // itself before it is parsed.
                jsonObject.put(StringDecoder.decode(""), index);
                jsonObject.put(StringDecoder.decode(""), System.currentTimeMillis());
                if (!TextUtils.isEmpty(jsonObject.toString())) {
                    jsonObject.put(StringDecoder.decode(""), id);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            return parse(jsonObject);
        }
        return null;
    }

    public String getId() {
        // Returns "" when no JSON is held.
        return json != null ? json.optString(StringDecoder.decode("")) : "";
    }

    public boolean isEmpty() {
        // Only backupItems are checked, not items.
        return backupItems == null || backupItems.size() == 0;
    }

    public JSONObject getJson() {
        return json;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        // With no JSON held, the NullPointerException is caught by the second handler; the field
        // is set either way.
        try {
            json.put(StringDecoder.decode(""), timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
