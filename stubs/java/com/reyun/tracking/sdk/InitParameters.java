// Plain stand-in for the tracking SDK's init parameters: tracking services are not rebuilt.
package com.reyun.tracking.sdk;

public class InitParameters {
    public String appKey;
    public String channelId;
    public String oaid;
}
