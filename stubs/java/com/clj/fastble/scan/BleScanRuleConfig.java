// Stand-in for FastBle (not served by any registry here): only the members this app calls.
package com.clj.fastble.scan;

public class BleScanRuleConfig {
    private String mDeviceMac;
    private long mScanTimeOut = 10000;

    public String getDeviceMac() {
        return mDeviceMac;
    }

    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    public static class Builder {
        private String mDeviceMac;
        private long mScanTimeOut = 10000;

        public Builder setDeviceMac(String mac) {
            mDeviceMac = mac;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            mScanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.mDeviceMac = mDeviceMac;
            config.mScanTimeOut = mScanTimeOut;
            return config;
        }
    }
}
