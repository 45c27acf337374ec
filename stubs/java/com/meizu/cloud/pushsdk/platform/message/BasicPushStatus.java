// Stand-in for the Meizu push SDK's status base class: a result code and its message.
package com.meizu.cloud.pushsdk.platform.message;

import java.io.Serializable;

public class BasicPushStatus implements Serializable {
    private final String code;
    private final String message;

    public BasicPushStatus(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() { return code; }

    public String getMessage() { return message; }

    @Override public String toString() { return "BasicPushStatus{code='" + code + "', message='" + message + "'}"; }
}
