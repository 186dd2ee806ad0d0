package unnamed;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import com.android.milliam.core.StringDecoder;

public class ParentLinkedNode extends JsonListPage {
    @Override
    public void onItemParsed(int index, JSONObject  item) {
    }

    WeakReference<JsonListPage> parentRef;

    public JsonListPage getParent() {
        if(parentRef==null)return null;
        return parentRef.get();
    }

    public void setParent(JsonListPage p) {
        if(p==null){
            parentRef=null;
        }else {
            parentRef = new WeakReference<JsonListPage>(p);
        }
    }

    @Override
    public String toString(){
        if(jsonData!=null){
            return jsonData.toString();
        }
        return StringDecoder.decode("KgcDHA==");
    }
}
