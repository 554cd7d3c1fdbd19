/*
 * Shows a one-to-one chat screen. History for the stored user id and the peer id from the intent
 * is fetched over HTTP, kept in the static list chatMessageList1, and drawn by building a new
 * Adapter_ChatMessage after each change. Sending goes through the WebSocket client from ChatUtil
 * and appends a local copy at once. ChatMessageReceiver appends incoming broadcast messages to the
 * same static list. Because the list, list view, uid and context are static, the receiver and the
 * static initChatMsgListView work without an activity reference, and a null myContext means no
 * screen is live.
 */
package com.example.paidandemo.imchat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.hutool.json.JSONException;
import cn.hutool.json.JSONObject;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.ChatMsg;
import com.example.paidandemo.bean.ListChatMsg;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.imchat.adapter.Adapter_ChatMessage;
import com.example.paidandemo.imchat.util.ChatUtil;
import com.example.paidandemo.imchat.util.IMUtil;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IMchatActivity extends BaseActivity implements View.OnClickListener {


    private final String StartRecord = "com.xch.servicecallback.content";
    /**
     * Assigned in onCreate and reset in onDestroy; initChatMsgListView does nothing while it is
     * null.
     */
    private static Context myContext;
    private static List<ChatMsg> chatMessageList = new ArrayList<>();
    /**
     * Static so that the static nested receiver can append to it; it outlives any single activity
     * instance.
     */
    private static List<ListChatMsg.ChatMsg> chatMessageList1 = new ArrayList<>();
    private static ListView listView;
    @BindView(R.id.iv_return)
    ImageButton IvReturn;
    @BindView(R.id.tv_groupOrContactName)
    TextView tvGroupOrContactName;

    private ImageView btnMultimedia;
    @BindView(R.id.btn_send)
    Button btn_send;
    private LinearLayout llImg;
    private EditText et_content;
    private static Adapter_ChatMessage adapter_chatMessage;
    /**
     * Static because the static initChatMsgListView compares each message's sender against it to
     * set isMeSend.
     */
    private static String uid;
    private String fromId;
    private String conversatioId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The shared list still holds the last chat's rows: each chat starts empty.
        chatMessageList1.clear();
        super.onCreate(savedInstanceState);


        myContext = mContext;

        findViewById();
        initListener();
        // Relies on uid and fromId, which initView sets; initView also requests the same history,
        // so two requests can be in flight.
        getListChatMsgByUserIds();
    }

    private void findViewById() {
        listView = findViewById(R.id.chatmsg_listView);
        et_content = findViewById(R.id.et_content);
        btnMultimedia = findViewById(R.id.btn_multimedia);
        llImg = findViewById(R.id.ll_img);

        // btn_send is a bound field rather than looked up here, so it must already be bound when
        // this runs.
        btn_send.setOnClickListener(this);


    }

    private void initListener() {
        TranslateAnimation ctrlAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f);
        ctrlAnimation2.setDuration(400);
        // All four deltas are zero, so this animation keeps the panel in place for its 400 ms.
        TranslateAnimation ctrlAnimation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f);
        ctrlAnimation1.setDuration(400);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (llImg.getVisibility() == View.VISIBLE) {//有显示则关闭
                    // The hide happens 500 ms later; the panel stays visible until then, so each
                    // keystroke in that window queues another delayed hide.
                    llImg.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llImg.setVisibility(View.GONE);
                            llImg.startAnimation(ctrlAnimation1);
                        }
                    }, 500);
                }

                // The send button exists only while the field has text. For example, deleting the
                // last character makes the length 0 and hides it.
                if (et_content.getText().toString().length() > 0) {
                    btn_send.setVisibility(View.VISIBLE);

                } else {
                    btn_send.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        IvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnMultimedia.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggles the panel: a hidden panel is shown at once, and a visible one is hidden
                // after a 500 ms delay.
                if (llImg.getVisibility() == View.GONE) {

                    llImg.setVisibility(View.VISIBLE);

                    // Animates to rotationX 0, translationY 1 px and full opacity over 1000 ms,
                    // settling the panel wherever a previous animation left it.
                    llImg.animate().rotationX(0f).translationY(1f).alpha(1.0f)
                            .setDuration(1000)
                            .setListener(null);
                } else {//有显示则关闭
                    llImg.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llImg.setVisibility(View.GONE);
                            llImg.startAnimation(ctrlAnimation1);
                        }
                    }, 500);
                }
            }
        });

    }


    @Override
    public void initView() {
        super.initView();

        // Assumes the starting intent carries extras; getExtras returns null otherwise and the
        // next line would throw.
        Bundle bundle = getIntent().getExtras();
        String fromid = bundle.getString("fromid");
        bundle.getString("conversatioId");
        // The "fromid" extra wins; the "fromId" extra is read only when "fromid" is null, empty or
        // blank.
        if (StringUtils.isBlank(fromid)) {
            fromId = getIntent().getStringExtra("fromId");
        } else {
            fromId = fromid;
        }

        IntentFilter intentFilter = new IntentFilter(StartRecord);
        // The user id comes from shared preferences under "uid", defaulting to an empty string,
        // and is kept as text.
        uid = String.valueOf(SPUtils.get(mContext,"uid",""));
        getListChatMsgByUserIds(); //获取聊天记录
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Rebuilds the list from whatever the shared list already holds, before any history
        // response arrives.
        initChatMsgListView();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Finishing on pause means leaving the screen ends it; reopening creates a new instance,
        // which clears the list and fetches history again.
        finish();
    }


    /**
     * Static so the receiver can call it. Each call recomputes the isMeSend flags, installs a
     * fresh adapter over the shared list, and scrolls to the end.
     */
    private static void initChatMsgListView() {
        if (myContext != null) {

            for (ListChatMsg.ChatMsg chatMsg : chatMessageList1) {
                // Sender and uid are compared as text. For example, fromId "42" with uid "42"
                // gives isMeSend 1, and any other sender gives 0.
                if (String.valueOf(chatMsg.getFromId()).equals(uid)) {
                    chatMsg.setIsMeSend(1);
                } else {
                    chatMsg.setIsMeSend(0);
                }
            }

            adapter_chatMessage = new Adapter_ChatMessage(myContext, chatMessageList1);
            listView.setAdapter(adapter_chatMessage);
            // Selects index size, one past the last row, so the list lands at its end. With 5 rows
            // this selects 5.
            listView.setSelection(chatMessageList1.size());
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send) {
            String str = et_content.getText().toString();

            // Empty input is rejected with a toast and nothing is sent.
            if (str.length() > 0) {
                /* 发送 */
                if (ChatUtil.getClient() != null && ChatUtil.getClient().isOpen()) {
                    Date date = new Date();
                    // The same formatted local time goes to the server and into the local copy, so
                    // both show an identical createAt.
                    SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String dateStr = simpleDate.format(date);
                    ChatUtil.getjWebSClientService().sendTextMsg(str, uid, fromId, dateStr, "");
                    // The local copy is added without waiting for a server reply, marked as sent
                    // by this user and as read.
                    ListChatMsg.ChatMsg chatMsg = new ListChatMsg.ChatMsg();

                    chatMsg.setFromId(uid);
                    chatMsg.setToUserId(fromId);
                    chatMsg.setContent(str);
                    chatMsg.setIsMeSend(1);
                    chatMsg.setIsRead(1);
                    chatMsg.setCreateAt(dateStr);

                    chatMessageList1.add(chatMsg);

                    initChatMsgListView();

                    // Clearing the field fires onTextChanged with length 0, which hides the send
                    // button again.
                    et_content.setText("");
                } else {
                    IMUtil.showToast(mContext,"连接已断开，请稍等或重启App哟");
                }
            } else {
                IMUtil.showToast(mContext,"消息不能为空哟");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the statics only if they still belong to this instance. A newer instance that has
        // already replaced myContext keeps its list view and adapter.
        if (myContext == mContext) {
            myContext = null;
            listView = null;
            adapter_chatMessage = null;
        }
        super.onDestroy();
    }

    private void getListChatMsg() {
        // conversatioId must be decimal integer text, since Integer.valueOf throws on null or
        // non-numeric input.
        addSubscribe(createAdd(ApiJavaService.class).findListChatMsg(Integer.valueOf(conversatioId)), new BaseObserver<ListChatMsg>() {
            @Override
            protected void onFail(int code, String errorMessage) {
                ToastUtils.showToast(mContext, errorMessage);
            }

            @Override
            protected void onSuccess(ListChatMsg data, String msg) {
                // An empty response leaves the current list as it is instead of clearing it.
                if(data.getChatMsgList().size() != 0){
                    chatMessageList1.clear();
                    for (ListChatMsg.ChatMsg chatMsg : data.getChatMsgList()) {
                        if (chatMsg.getFromId().equals(uid)) {
                            chatMsg.setIsMeSend(1);
                        } else {
                            chatMsg.setIsMeSend(0);
                        }
                    }
                    chatMessageList1.addAll(data.getChatMsgList());
                    initChatMsgListView();
                }

            }
        });
    }

    private void getListChatMsgByUserIds() {
        // History is looked up by the pair of this user's uid and the peer's fromId.
        addSubscribe(createAdd(ApiJavaService.class).findListChatMsgByUserIds(uid, fromId), new BaseObserver<ListChatMsg>() {
            @Override
            protected void onFail(int code, String errorMessage) {
                ToastUtils.showToast(mContext, errorMessage);
            }

            @Override
            protected void onSuccess(ListChatMsg data, String msg) {
                // An empty response keeps both the existing list and the title unchanged.
                if(data.getChatMsgList().size() != 0){
                    chatMessageList1.clear();
                    for (ListChatMsg.ChatMsg chatMsg : data.getChatMsgList()) {
                        if (String.valueOf(chatMsg.getFromId()).equals(uid)) {
                            chatMsg.setIsMeSend(1);
                        } else {
                            chatMsg.setIsMeSend(0);
                        }
                    }
                    chatMessageList1.addAll(data.getChatMsgList());
                    // The title is the name of the user attached to the first message in the
                    // response, taken after the non-empty check so that get(0) exists.
                    tvGroupOrContactName.setText(data.getChatMsgList().get(0).getUser().getName());
                    initChatMsgListView();
                }

            }
        });
    }

    //继承BroadcastReceiver，创建消息的广播接收器，负责接收Notify消息
    public static class ChatMessageReceiver extends BroadcastReceiver {

        //重写onRecive方法
        @Override
        public void onReceive(Context context, Intent intent) {
            // Starts from an empty message, so a parse failure still appends a blank row.
            ListChatMsg.ChatMsg msg = new ListChatMsg.ChatMsg();
            String message = intent.getStringExtra("message");
            try {
                // Constructing the JSONObject checks the text first: malformed JSON throws before
                // fromListChatMsgByString runs, leaving msg empty.
                JSONObject jsonObject = new JSONObject(message);
               msg = IMUtil.fromListChatMsgByString(message);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Every received message is treated as coming from the other side and as already read.
            msg.setIsMeSend(0);
            msg.setIsRead(1);
            chatMessageList1.add(msg);

            // Does nothing visible while no screen is live, but the message stays in the static
            // list until the next onCreate clears it.
            initChatMsgListView();

        }
    }


    @Override
    public int getLayoutId() {
        // BaseActivity uses this layout to inflate the screen.
        return R.layout.activity_imchat;
    }
}
