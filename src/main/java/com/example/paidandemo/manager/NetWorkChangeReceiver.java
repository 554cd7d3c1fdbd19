package com.example.paidandemo.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.paidandemo.utils.ToastUtils;

/**
 * Told of connectivity changes while its screen is open. When the connection is lost it says so
 * once; the state delivered at registration only records the starting point.
 */
public class NetWorkChangeReceiver extends BroadcastReceiver {
    private Context context;
    private boolean connected = true;

    public NetWorkChangeReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        if (context == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean now = info != null && info.isConnected();
        if (connected && !now && !isInitialStickyBroadcast()) {
            ToastUtils.showToast(context, "网络连接已断开，请检查网络设置");
        }
        connected = now;
    }

    public void onDestroy() {
        context = null;
    }
}
