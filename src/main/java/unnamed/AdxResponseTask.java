package unnamed;

import adx.sdk.core.log.Logger2;
import adx.sdk.core.model.AdxAd;
import adx.sdk.core.net.ApiCodes;
import adx.sdk.core.net.ApiResponse;
import adx.sdk.core.util.codec.PayloadDecoder;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdxResponseTask extends ResponseHandler<ApiResponse<List<AdxAd>>> {
    public long requestTime;
    public String responseBody;

    public AdxResponseTask(ApiResponse<List<AdxAd>> taskInfo) {
        super(taskInfo);
    }

    public void parseResponse() {
        String oriJson = ((ApiResponse) this.result).body;
        String message;
        List<AdxAd> list;
        if (TextUtils.isEmpty(oriJson)) {
            ((ApiResponse) this.result).code = 1006; // 响应体为空
            ((ApiResponse) this.result).message = "adx response body is empty";
            return;
        }
        try {
            JSONObject response = new JSONObject(oriJson);
            int code = response.optInt("code");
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
            ((ApiResponse) this.result).code = code;
            ((ApiResponse) this.result).message = message;
            ((ApiResponse) this.result).description = des;
            ((ApiResponse) this.result).body = oriJson;
            if (code == ApiCodes.Result.SUCCESS) {
                String data = PayloadDecoder.decode(response.optString("data"));
                Logger2.DEFAULT.debug(String.format("==========>\nadx response data:%s", data));
                JSONArray jsonArray = new JSONObject(data).optJSONArray("ads");
                if (jsonArray == null || jsonArray.length() == 0) {
                    ((ApiResponse) this.result).description = AdxError.NO_AD.getMessage();

                    return;
                }

                long parseTime = System.currentTimeMillis();
                list = null;
                for (int i = 0; i < jsonArray.length(); i++) {
                    AdxAd ad = AdxAd.fromJson(jsonArray.getJSONObject(i));
                    if (ad != null && ad.content != null) {
                        ad.requestTime = requestTime;
                        ad.loadTime = parseTime;
                        ad.responseBody = responseBody;
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        list.add(ad);
                    }
                }

                if (list == null) {
                    ((ApiResponse) this.result).description = AdxError.NO_VALID_AD.getMessage();
                }


            } else {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        ((ApiResponse) this.result).data = list;

    }
}
