package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    public String userId;

    public UserInfo() {
    }

    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", userId);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static class Builder {
        public String userId;

        public Builder setFlag(boolean flag) {
            return this;
        }

        public UserInfo build() {
            UserInfo userInfo = new UserInfo();
            userInfo.userId = userId;
            return userInfo;
        }

    }
}
