// Stand-in for the Meizu push SDK's register status: the push ID and when it expires.
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus extends BasicPushStatus {
    private final String pushId;
    private final int expireTime;

    public RegisterStatus(String code, String message, String pushId, int expireTime) {
        super(code, message);
        this.pushId = pushId;
        this.expireTime = expireTime;
    }

    public String getPushId() { return pushId; }

    public int getExpireTime() { return expireTime; }

    @Override public String toString() { return "RegisterStatus{" + super.toString() + ", pushId='" + pushId + "', expireTime=" + expireTime + "}"; }
}
