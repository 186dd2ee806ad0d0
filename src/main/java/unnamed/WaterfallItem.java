package unnamed;

import android.text.TextUtils;

import com.common.enum2.Style;

import org.json.JSONObject;

/**
 * <p>封装广告相关数据</p>
 */

public class WaterfallItem {

    private int index = 0;
    private String adType;
    private String adUnitId;
    private Style style;
    private Waterfall waterfall;

    /**
     * 返回广告解析对象
     */
    static WaterfallItem parse(JSONObject adObject, int index) {
        // Null or empty input gives null rather than an item, so callers must check the result.
        if (adObject != null && adObject.length() > 0) {
            WaterfallItem waterfallItem = new WaterfallItem();
            waterfallItem.index = index;
            // read but currently unused
            adObject.optInt(com.support.ads.StringCipher.decode(""), 0);
            waterfallItem.adType = adObject.optString(com.support.ads.StringCipher.decode(""));
            // The type is trimmed before Style.getAdStyle reads it, so surrounding whitespace in
            // the JSON does not change the resolved style.
            if (TextUtils.isEmpty(waterfallItem.adType) == false) {
                waterfallItem.adType = waterfallItem.adType.trim();
            }
            waterfallItem.style = Style.getAdStyle(waterfallItem.adType);
            waterfallItem.adUnitId = adObject.optString(com.support.ads.StringCipher.decode(""));
            if (TextUtils.isEmpty(waterfallItem.adUnitId) == false) {
                waterfallItem.adUnitId = waterfallItem.adUnitId.trim();
            }
            return waterfallItem;
        }
        return null;
    }

    /**
     * 获取当前广告对象的index值
     */
    public int getIndex() {
        // This is the position passed to parse, not the waterfall's index; getPriority gives that.
        return index;
    }

    /**
     * Requires setWaterfall to have been called; until then waterfall is null and this throws
     * NullPointerException.
     */
    public int getPriority() {
        return waterfall.getIndex();
    }

    @Override
    public String toString() {
        return com.support.ads.StringCipher.decode("") + adType + com.support.ads.StringCipher.decode("") + adUnitId
                + com.support.ads.StringCipher.decode("") + index + com.support.ads.StringCipher.decode("");
    }


    /**
     * 获取当前广告的广告位
     */
    public String getAdUnitId() {
        return adUnitId;
    }

    @Deprecated
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public Style getStyle() {
        return style;
    }

    public void setWaterfall(Waterfall waterfall) {
        this.waterfall = waterfall;
    }
}
