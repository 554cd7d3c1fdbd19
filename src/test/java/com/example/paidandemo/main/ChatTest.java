/*
 * Tests the chat feature against the WebSocket relay. Peer clients connect as other users, send
 * JSON text messages and queue what they receive, while the app's screens are driven as user 1.
 * Every peer is made through peer(), which records it so closePeers can close it after the test.
 * rows() reads the conversation list as rendered, turning each message into "me:" or "them:" plus
 * its text. listen() captures the texts of broadcast chat messages, so a test can wait until a
 * message has been delivered before checking that a chat ignored it.
 */
package com.example.paidandemo.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.paidandemo.AppTest;
import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.news.NewsListActivity;
import com.example.paidandemo.bean.ListChatMsg;
import com.example.paidandemo.im.ConversationFragment;
import com.example.paidandemo.im.chat.ConversationActivity;
import com.example.paidandemo.im.model.UserBean;
import com.example.paidandemo.imchat.JWebSClientService;
import com.example.paidandemo.imchat.JWebSocketClient;
import com.example.paidandemo.imchat.util.ChatUtil;
import com.example.paidandemo.imchat.util.IMUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Chat: history, sending and receiving through the WebSocket relay, and the home screen's chat broadcast. */
public class ChatTest extends AppTest {

    /** Another user's phone on the relay: what it receives is kept. */
    private static class Peer extends JWebSocketClient {
        /**
         * Filled by the socket's thread in onMessage and drained by the test thread in next(); a
         * LinkedBlockingQueue lets one add while the other waits in poll.
         */
        final BlockingQueue<JSONObject> got = new LinkedBlockingQueue<>();
        final String uid;

        Peer(String uid) {
            // The relay learns the connecting user from the uid query parameter, e.g. uid "2"
            // connects to IMUtil.ws followed by "?uid=2".
            super(URI.create(IMUtil.ws + "?uid=" + uid));
            this.uid = uid;
        }

        @Override
        public void onMessage(String message) {
            got.add(JSONObject.parseObject(message));
        }

        /**
         * Sends the message shape the app sends: sender, recipient, text and the text message
         * type. Outgoing text goes under "content", while the tests read received text from
         * "contentText".
         */
        void say(String to, String text) {
            JSONObject m = new JSONObject();
            m.put("fromId", uid);
            m.put("toUserId", to);
            m.put("content", text);
            m.put("msgType", IMUtil.MSG_TYPE_TEXT);
            send(m.toJSONString());
        }

        JSONObject next() throws InterruptedException {
            // Waits up to five seconds and fails with the user's id if nothing came, so a lost
            // message shows as an assertion failure rather than a hang.
            JSONObject m = got.poll(5, TimeUnit.SECONDS);
            assertNotNull("nothing arrived for user " + uid, m);
            return m;
        }
    }

    /**
     * Every peer opened in the current test, kept so closePeers can close them all.
     */
    private final List<Peer> peers = new ArrayList<>();

    private Peer peer(String uid) throws InterruptedException {
        Peer p = new Peer(uid);
        // Recorded before connecting, so a peer whose connect times out is still closed after the
        // test.
        peers.add(p);
        // connectBlocking waits for the handshake; without it say() could run before the socket is
        // open.
        assertTrue(p.connectBlocking(5, TimeUnit.SECONDS));
        return p;
    }

    @After
    public void closePeers() {
        // JUnit runs this after every test, failing ones included, so no connection carries into
        // the next test.
        for (Peer p : peers) {
            p.close();
        }
    }

    /** Home as user 1: it opens the chat connection. */
    private MainActivity home() {
        signIn("1");
        MainActivity main = start(MainActivity.class);
        // Waits until ChatUtil has a client and it is open, so tests that send from a chat screen
        // start with a live connection.
        idleUntil(() -> ChatUtil.getClient() != null && ChatUtil.getClient().isOpen());
        return main;
    }

    /** Opened as the team, market and recruitment screens open a chat with user 2. */
    private ConversationActivity chatWithLi() {
        // chatType "0" with fromId "2" opens a one-to-one chat with user 2; the UserBean supplies
        // the name in the title, checked in the history test.
        return start(ConversationActivity.class, new Intent().putExtra("chatType", "0").putExtra("fromId", "2")
                .putExtra("user", new UserBean(2, "李师傅", "avatar2.png")));
    }

    /** The rows as shown: "me:" or "them:" and the text. */
    private static List<String> rows(Activity chat) {
        ListView list = chat.findViewById(R.id.chatmsg_listView);
        ListAdapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        // The null check returns an empty list while the screen has no adapter yet, so idleUntil
        // keeps polling instead of failing.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Any non-zero getIsMeSend counts as sent by the current user; sent and received rows
            // keep their text in different views, tv_content and tv_content_left.
            boolean me = ((ListChatMsg.ChatMsg) adapter.getItem(i)).getIsMeSend() != 0;
            // getView with no recycled view inflates a fresh row, so the text is read as the
            // adapter renders it.
            TextView text = adapter.getView(i, null, list).findViewById(me ? R.id.tv_content : R.id.tv_content_left);
            out.add((me ? "me:" : "them:") + text.getText());
        }
        return out;
    }

    private static String last(Activity chat) {
        List<String> r = rows(chat);
        // Returns "" when there are no rows, so polling comparisons don't throw before messages
        // load.
        return r.isEmpty() ? "" : r.get(r.size() - 1);
    }

    private static String conversation(View row) {
        // Formats a row of the message screen as "name:last text", e.g. "李师傅:你好".
        return ((TextView) row.findViewById(R.id.tv_name)).getText() + ":" + ((TextView) row.findViewById(R.id.tv_content)).getText();
    }

    /**
     * The texts of the chat messages broadcast in the app from now on. Its receiver comes after those
     * registered before it, so once it has a message, they have had it too.
     */
    private static List<String> listen() {
        List<String> heard = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(JSONObject.parseObject(intent.getStringExtra("message")).getString("contentText"));
            }
        }, new IntentFilter(JWebSClientService.ACTION_MESSAGE));
        // The list is returned live; entries appear as broadcasts are delivered, so callers poll
        // it with idleUntil.
        return heard;
    }

    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_content)).setText(text);
        // Goes through the input field and send button as a user would, so the screen's own empty
        // check and clearing apply.
        click(chat, R.id.btn_send);
    }

    @Test
    public void historyShowsTheConversationBetweenTheTwo() throws Exception {
        // The exchange runs only through the relay, not the app, so the history shown later comes
        // from what the relay received.
        Peer li = peer("2");
        Peer me = peer("1");
        li.say("1", "在吗");
        // Waiting for each delivery before the next send fixes the order, giving history 在吗 then
        // 好的.
        assertEquals("在吗", me.next().getString("contentText"));
        me.say("2", "好的");
        assertEquals("好的", li.next().getString("contentText"));

        signIn("1");
        ConversationActivity chat = chatWithLi();
        assertEquals("李师傅", ((TextView) chat.findViewById(R.id.tv_groupOrContactName)).getText().toString());
        idleUntil(() -> rows(chat).equals(Arrays.asList("them:在吗", "me:好的")));
    }

    @Test
    public void messagesGoThroughTheRelayBothWays() throws Exception {
        Peer li = peer("2");
        home();
        ConversationActivity chat = chatWithLi();
        // Lets the screen finish opening before the first send.
        idleUntilAnswered();

        // An empty input is refused with a toast.
        send(chat, "");
        assertEquals("消息不能为空哟", ShadowToast.getTextOfLatestToast());

        send(chat, "明天八点开工");
        assertEquals("me:明天八点开工", last(chat));
        assertEquals("", ((EditText) chat.findViewById(R.id.et_content)).getText().toString());
        JSONObject got = li.next();
        // The relay hands user 1's message to user 2 with fromId "1" and the text under
        // contentText.
        assertEquals("1", got.getString("fromId"));
        assertEquals("明天八点开工", got.getString("contentText"));

        li.say("1", "收到");
        idleUntil(() -> last(chat).equals("them:收到"));

        // Someone else writing to user 1 does not show in the chat with user 2.
        List<String> heard = listen();
        // Opened mid-test; peer() still records it for closing.
        peer("3").say("1", "我是王工");
        // Once the later receiver has the message, the chat screen's receiver has had it too, so
        // the last row can be checked unchanged.
        idleUntil(() -> heard.contains("我是王工"));
        assertEquals("them:收到", last(chat));
    }

    @Test
    public void consultChatFromHomeShowsOnlyItsOwnMessagesAndKeepsThem() throws Exception {
        Peer li = peer("2");
        // The consult chat talks to the user id "syschat"; this peer sees what it sends.
        Peer service = peer("syschat");
        MainActivity main = home();
        ConversationActivity withLi = chatWithLi();
        // A message to user 2 first, so the consult chat can be checked to leave it out.
        send(withLi, "你好");
        li.next();
        withLi.finish();

        click(main, R.id.iv_home_chat);
        Activity chat = next(main);
        assertEquals("客服", ((TextView) chat.findViewById(R.id.tv_groupOrContactName)).getText().toString());
        idleUntilAnswered();
        // The consult chat starts empty although user 1 already has a conversation with user 2.
        assertEquals(new ArrayList<String>(), rows(chat));

        send(chat, "怎么发布订单？");
        assertEquals("me:怎么发布订单？", last(chat));
        assertEquals("怎么发布订单？", service.next().getString("contentText"));

        click(main, R.id.iv_home_chat);
        Activity again = next(main);
        // Opening the consult chat again loads the earlier message back, showing it was kept.
        idleUntil(() -> rows(again).equals(Collections.singletonList("me:怎么发布订单？")));
        assertEquals("客服", ((TextView) again.findViewById(R.id.tv_groupOrContactName)).getText().toString());
    }

    @Test
    public void messageScreenListsConversationsAndOpensEach() throws Exception {
        Peer li = peer("2");
        Peer me = peer("1");
        // Sent as user 1 straight through the relay, so the message screen has two conversations
        // to list.
        me.say("syschat", "请问怎么派单");
        me.say("2", "你好");
        // Both sends went out in order on one connection; waiting for the later one to arrive
        // means both have reached the relay.
        li.next();

        signIn("1");
        NewsListActivity news = start(NewsListActivity.class);
        RecyclerView list = news.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals("李师傅:你好", conversation(list.getChildAt(0)));
        assertEquals("客服:请问怎么派单", conversation(list.getChildAt(1)));

        list.getChildAt(0).performClick();
        Intent chat = Shadows.shadowOf(news).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // A one-to-one conversation opens with chatType "0" and the other user's id; the customer
        // service one, below, with chatType "1" and "syschat".
        assertEquals("0", chat.getStringExtra("chatType"));
        assertEquals("2", chat.getStringExtra("fromId"));
        list.getChildAt(1).performClick();
        chat = Shadows.shadowOf(news).getNextStartedActivity();
        assertEquals("1", chat.getStringExtra("chatType"));
        assertEquals("syschat", chat.getStringExtra("fromId"));
    }

    @Test
    public void homeHearsChatMessagesThroughItsReceiver() throws Exception {
        home();
        Intent probe = new Intent(JWebSClientService.ACTION_MESSAGE);
        boolean registered = false;
        // Looks among the receivers registered for the chat action for the conversation fragment's
        // ChatMessageReceiver.
        for (BroadcastReceiver r : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(probe)) {
            registered |= r instanceof ConversationFragment.ChatMessageReceiver;
        }
        assertTrue(registered);

        List<String> heard = listen();
        peer("2").say("1", "你好");
        // A real message through the relay must then be broadcast in the app.
        idleUntil(() -> heard.contains("你好"));
    }
}
