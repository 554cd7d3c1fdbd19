// Stand-in for the carrier one-tap sign-in SDK (com.mobile.auth.gatewayauth): click callback of a view added to the sign-in page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {

    void onClick(Context context);
}
