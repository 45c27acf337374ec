// Stand-in for the Meizu push SDK's status serializer: writes a status's code and message.
package com.meizu.cloud.pushsdk.platform.message;

import org.json.JSONException;
import org.json.JSONObject;

public class a {
    public static JSONObject b(JSONObject json, BasicPushStatus status) throws JSONException {
        if (json == null || status == null) {
            return null;
        }
        json.put("code", status.getCode());
        json.put("message", status.getMessage());
        return json;
    }
}
