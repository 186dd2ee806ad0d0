package unnamed;

import org.json.JSONObject;

public class FeatureFlags extends JsonListPage {
    public boolean groupAEnabled = false;
    public boolean groupBEnabled = false;
    public boolean groupCEnabled = false;
    public boolean defaultEnabled = true;
    public int maxLevel;
    public int minLevel;

    @Override
    public String toString() {
        return KeyDecoder.decode("") + groupAEnabled
                + KeyDecoder.decode("") + groupBEnabled
                + KeyDecoder.decode("") + groupCEnabled
                + KeyDecoder.decode("") + maxLevel
                + KeyDecoder.decode("") + minLevel
                + "}";
    }

    @Override
    public void onItemParsed(int index, JSONObject obj) {
        if (obj != null) {
            int first = obj.optInt(KeyDecoder.decode(""), 2);
            int second = obj.optInt(KeyDecoder.decode(""), 2);
            int third = obj.optInt(KeyDecoder.decode(""), 2);
            int fourth = obj.optInt(KeyDecoder.decode(""), 2);
            int fifth = obj.optInt(KeyDecoder.decode(""), 2);
            groupAEnabled = first == 1 || second == 1 || third == 1 || fourth == 1 || fifth == 1;

            groupBEnabled = obj.optInt(KeyDecoder.decode(""), 2) == 1
                    || obj.optInt(KeyDecoder.decode(""), 2) == 1
                    || obj.optInt(KeyDecoder.decode(""), 2) == 1;

            groupCEnabled = obj.optInt(KeyDecoder.decode(""), 2) == 1
                    || obj.optInt(KeyDecoder.decode(""), 2) == 1;

            defaultEnabled = obj.optInt(KeyDecoder.decode(""), 1) == 1;

            maxLevel = obj.optInt(KeyDecoder.decode(""), -100);
            minLevel = obj.optInt(KeyDecoder.decode(""), -100);
        }
    }
}
