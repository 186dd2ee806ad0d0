package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class JsonListPage {
    ArrayList<JSONObject> items = new ArrayList<>();
    JSONObject jsonData;
    int pageNum;
    int pageTotal;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public boolean hasItems() {
        return !isListEmpty();
    }

    public boolean isListEmpty() {
        return items == null || items.size() == 0;
    }

    public boolean isEmpty(){
        return isListEmpty();
    }

    public ArrayList<JSONObject> getItems() {
        return items;
    }

    public abstract void onItemParsed(int position, JSONObject obj);

    public void copyFrom(JsonListPage page) {
        parse(page.jsonData);
    }

    public void parse(JSONObject obj) {
        jsonData = obj;
        if (obj != null) {
            pageNum = obj.optInt(com.android.milliam.core.StringDecoder.decode(""));
            pageTotal = obj.optInt(com.android.milliam.core.StringDecoder.decode(""));
            JSONArray listObj = obj.optJSONArray(com.android.milliam.core.StringDecoder.decode(""));
            items.clear();
            if (listObj != null && listObj.length() > 0) {
                for (int i = 0; i < listObj.length(); i++) {
                    JSONObject json = listObj.optJSONObject(i);
                    if (json != null) {
                        items.add(json);
                        onItemParsed(i, json);
                    }
                }
            }
        }
    }
}
