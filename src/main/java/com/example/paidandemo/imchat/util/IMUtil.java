/*
 * Static helpers for the instant-messaging feature. They derive the WebSocket endpoint from the
 * HTTP base address and define the message type tags. Several methods convert JSON text into chat
 * bean classes with fastjson, and a pair of methods turns lists of ChatMessage into a JSON array
 * and back. The rest checks whether an activity is in the foreground and shows long toasts.
 */
package com.example.paidandemo.imchat.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.paidandemo.bean.ChatMsg;
import com.example.paidandemo.bean.ListChatConversatio;
import com.example.paidandemo.bean.ListChatMsg;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.imchat.modle.ChatMessage;

import java.util.List;

/*
 * 即时通信工具类
 */
public class IMUtil {

    public static final String CHAT_AUTH = "Android";
    public static final String ws = Constants.IP3.replace("http", "ws") + "imserver" + "/" + "android";

    /*消息类型*/
    public static final String MSG_TYPE_TEXT = "RC:TxtMsg";
    public static final String MSG_TYPE_IMAGE = "RC:ImgMsg";
    public static final String MSG_TYPE_SIGHT = "RC:SightMsg";
    public static final String MSG_TYPE_FILE = "RC:FileMsg";
    public static final String MSG_TYPE_HQVC = "RC:HQVCMsg";
    public static final String MSG_TYPE_LBS = "RC:LBSMsg";
    public static final String MSG_TYPE_EMOJI = "RC:EmJMsg";
    public static final String MSG_TYPE_GIF = "RC:GIFMsg";

    /**
     * fastjson maps JSON keys onto ChatMsg fields by name; the three methods below differ only in
     * target class, which each names.
     */
    public static ChatMsg fromMsgByString(String string) {
        JSONObject jsonObject = JSONObject.parseObject(string);
        return JSONObject.toJavaObject(jsonObject, ChatMsg.class);
    }
    public static ListChatMsg.ChatMsg fromListChatMsgByString(String string) {
        JSONObject jsonObject = JSONObject.parseObject(string);
        return JSONObject.toJavaObject(jsonObject, ListChatMsg.ChatMsg.class);
    }
    public static ListChatConversatio.ChatConversatio fromConversationByString(String string) {
        JSONObject jsonObject = JSONObject.parseObject(string);
        return JSONObject.toJavaObject(jsonObject, ListChatConversatio.ChatConversatio.class);
    }
    public static ListChatConversatio.ChatConversatio.LastChatMsg fromLastChatMsgByString(String string) {
        JSONObject jsonObject = JSONObject.parseObject(string);
        return JSONObject.toJavaObject(jsonObject, ListChatConversatio.ChatConversatio.LastChatMsg.class);
    }

    /**
     * Serializes the whole list as one JSON array; fromMsgBySting is its inverse.
     */
    public static String fromMsgByBean(List<ChatMessage> msgs) {
        return JSONArray.toJSONString(msgs);
    }

    /**
     * Parses a JSON array string and maps each element onto a ChatMessage by field name.
     */
    public static List<ChatMessage> fromMsgBySting(String string) {
        JSONArray jsonArray = JSONArray.parseArray(string);
        return jsonArray.toJavaList(ChatMessage.class);
    }

    /**
     * Checks the caller's own runtime class name against the top activity.
     */
    public static boolean isForeground(Activity context) {
        return isForeground(context, context.getClass().getName());
    }

    /**
     * 判断某个界面是否在前台
     */
    public static boolean isForeground(Activity context, String className) {
        // A null activity or an empty class name returns false rather than querying the system.
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the single most recent task. Since Android 5.0 this call reports only the
        // caller's own tasks.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            // Compares fully qualified class names, so a match needs the exact package and class.
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * 显示toast
     */
    public static void showToast(Context context, String message) {
        // Uses the long display duration for every toast.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

}
