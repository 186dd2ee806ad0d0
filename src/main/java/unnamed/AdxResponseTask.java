package unnamed;

import ads.core.AdLogger;
import app.ad.sdk.model.AdData;
import app.ad.sdk.net.ApiCodes;
import app.ad.sdk.net.AdxResponse;
import app.ad.sdk.net.PayloadDecoder;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdxResponseTask extends ResponseHandler<AdxResponse<List<AdData>>> {
    public long requestTime;
    public String requestId;

    public AdxResponseTask(AdxResponse<List<AdData>> taskInfo) {
        super(taskInfo);
    }

    public void parseResponse() {
        String oriJson = (String) this.result.body;
        String message;
        List<AdData> list;
        if (TextUtils.isEmpty(oriJson)) {
            this.result.code = 1006; // 响应体为空
            this.result.message = "adx response body is empty";
            return;
        }
        try {
            JSONObject response = new JSONObject(oriJson);
            int code = response.optInt("code", -1);
            message = response.optString("message");
            String des = response.optString("description");
            if (TextUtils.isEmpty(message)) {
                if (TextUtils.isEmpty(des)) {
                    message = "error:" + response.optString("error");
                } else {
                    message = "description:" + des;
                }
            }
            if (TextUtils.isEmpty(message)) {
                message = oriJson;
            }
            if (code < 0) {
                code = response.optInt("status", -1);
            }
            this.result.code = code;
            this.result.message = message;
            this.result.description = des;
            this.result.body = oriJson;
            if (code == ApiCodes.Result.SUCCESS) {
                String data = PayloadDecoder.decode(response.optString("data"));
                AdLogger.adLog.logDebug(String.format("==========>\nadx response data:%s", data));
                JSONArray jsonArray = new JSONObject(data).optJSONArray("ads");
                if (jsonArray == null || jsonArray.length() == 0) {
                    this.result.description = AdxError.NO_AD.getMessage();

                    return;
                }

                long parseTime = System.currentTimeMillis();
                list = null;
                for (int i = 0; i < jsonArray.length(); i++) {
                    AdData ad = AdData.fromJson(jsonArray.getJSONObject(i));
                    if (ad != null && ad.item != null) {
                        ad.requestTime = requestTime;
                        ad.loadTime = parseTime;
                        ad.requestId = requestId;
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        list.add(ad);
                    }
                }

                if (list == null) {
                    this.result.description = AdxError.NO_VALID_AD.getMessage();
                }


            } else {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        this.result.payload = list;

    }
}
