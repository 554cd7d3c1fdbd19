// Stand-in for the carrier one-tap sign-in SDK (com.mobile.auth.gatewayauth): receives a TokenRet as JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
