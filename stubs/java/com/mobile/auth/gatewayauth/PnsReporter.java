// Stand-in for the carrier one-tap sign-in SDK (com.mobile.auth.gatewayauth): the SDK's log switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean mLoggerEnable;

    public void setLoggerEnable(boolean enable) {
        mLoggerEnable = enable;
    }

    boolean isLoggerEnable() {
        return mLoggerEnable;
    }
}
