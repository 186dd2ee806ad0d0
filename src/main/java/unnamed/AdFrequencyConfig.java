package unnamed;

import com.support.ads.StringDecoder;

import org.json.JSONObject;

public class AdFrequencyConfig extends JsonListPage {
    int maxCount = 10;
    int maxIntervalMinutes = 10;
    boolean enabled = false;
    int maxPerDay = 2;

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + maxCount + StringDecoder.decode("") + maxIntervalMinutes + StringDecoder.decode("") + maxPerDay + StringDecoder.decode("") + enabled + "}";
    }

    @Override
    public void onItemParsed(int index, JSONObject jsonObject) {
        maxCount = Math.max(0, Math.min(50, jsonObject.optInt(StringDecoder.decode(""), maxCount)));
        maxIntervalMinutes = Math.max(0, Math.min(1440, jsonObject.optInt(StringDecoder.decode(""), maxIntervalMinutes)));
        maxPerDay = Math.max(0, Math.min(20, jsonObject.optInt(StringDecoder.decode(""), maxPerDay)));
        enabled = jsonObject.optInt(StringDecoder.decode(""), 2) == 1;
    }
}
