/*
 * Tests the help center, customer service and industry news screens on a 360 by 760 dp screen.
 * Each test signs in as user 1, starts a screen and waits with idleUntil for rows to be laid out.
 * It then clicks an entry and checks the next started activity, its extras or which sections it
 * shows. shown() treats only VISIBLE as shown; GONE and INVISIBLE both count as hidden.
 */
package com.example.paidandemo.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.AppTest;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.information.InformationListActivity;
import com.example.paidandemo.activity.other.CustomerServiceActivity;
import com.example.paidandemo.activity.other.help.HelpActivity;
import com.example.paidandemo.activity.other.help.HelpFour;
import com.example.paidandemo.activity.other.help.HelpOne;
import com.example.paidandemo.activity.other.help.ListHelpActivity;
import com.example.paidandemo.im.chat.ConversationActivity;
import com.kennyc.view.MultiStateView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Help center (fixed pages and server documents), customer service and industry news, on a phone-sized screen. */
@Config(qualifiers = "w360dp-h760dp")
public class HelpTest extends AppTest {

    private static boolean shown(Activity a, int id) {
        // findViewById returns null for an id missing from the layout, so the call throws and the
        // test fails.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void helpDocumentsFromTheServerOpenByTheirId() {
        signIn("1");
        ListHelpActivity help = start(ListHelpActivity.class);
        RecyclerView list = help.findViewById(R.id.recyclerView);
        // Three documents come from the server; the one at index 1 is checked and opened.
        idleUntil(() -> list.getChildCount() == 3);
        assertEquals("如何成为施工队", ((TextView) list.getChildAt(1).findViewById(R.id.tv_help_title)).getText().toString());

        list.getChildAt(1).performClick();
        Activity doc = next(help);
        assertTrue(doc instanceof HelpActivity);
        // The row passes the document's id as the int extra helpDocsId; 0 is the default when it
        // is absent, so 2 proves it was set.
        assertEquals(2, doc.getIntent().getIntExtra("helpDocsId", 0));
        TextView title = doc.findViewById(R.id.tv_title);
        // The title is filled once the document has loaded, so the test waits for it before
        // reading the page.
        idleUntil(() -> title.getText().toString().equals("如何成为施工队"));
        // The body is loaded as HTML through loadDataWithBaseURL; the shadow keeps the data of the
        // last such call.
        String html = Shadows.shadowOf((WebView) doc.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("在侧边栏“施工队资料”中填写工种、地区与简介。"));
    }

    @Test
    public void fixedEntriesShowTheirOwnSection() {
        signIn("1");
        ListHelpActivity help = start(ListHelpActivity.class);
        // The three arrays are parallel: entry i must open a HelpOne page showing only section i
        // and text i. Entries 4 and 6 open HelpFour instead and are checked below.
        int[] entries = {R.id.ll_help_1, R.id.ll_help_2, R.id.ll_help_3, R.id.ll_help_5, R.id.ll_help_7};
        int[] sections = {R.id.rl_help_1, R.id.rl_help_2, R.id.rl_help_3, R.id.rl_help_5, R.id.rl_help_7};
        int[] texts = {R.id.ll_text_help_1, R.id.ll_text_help_2, R.id.ll_text_help_3, R.id.ll_text_help_5, R.id.ll_text_help_7};
        for (int i = 0; i < entries.length; i++) {
            click(help, entries[i]);
            Activity page = next(help);
            assertTrue(page instanceof HelpOne);
            for (int j = 0; j < sections.length; j++) {
                // Entry i expects section j shown only when i == j, e.g. entry 0 gives shown,
                // hidden, hidden, hidden, hidden.
                assertEquals("entry " + i + " section " + j, i == j, shown(page, sections[j]));
                assertEquals(i == j, shown(page, texts[j]));
            }
        }
        // Entry 2 is opened once more to check its text and the toolbar title.
        click(help, R.id.ll_help_2);
        Activity page = next(help);
        assertEquals("如何支付？\n支持支付宝、微信和余额支付。",
                ((TextView) page.findViewById(R.id.ll_text_help_2)).getText().toString());
        assertEquals("帮助中心", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());

        click(help, R.id.ll_help_4);
        Activity four = next(help);
        assertTrue(four instanceof HelpFour);
        // HelpFour shows only the block of the entry that opened it: ll_help_4_1 for entry 4,
        // ll_help_6_1 for entry 6.
        assertTrue(shown(four, R.id.ll_help_4_1) && !shown(four, R.id.ll_help_6_1));
        click(help, R.id.ll_help_6);
        Activity six = next(help);
        assertTrue(six instanceof HelpFour);
        assertTrue(!shown(six, R.id.ll_help_4_1) && shown(six, R.id.ll_help_6_1));
    }

    @Test
    public void customerServiceShowsItsList() {
        signIn("1");
        CustomerServiceActivity service = start(CustomerServiceActivity.class);
        // The list is polled for until the screen has put it in place.
        idleUntil(() -> service.findViewById(R.id.recyclerView) != null);
        assertEquals("客户服务", ((TextView) service.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView list = service.findViewById(R.id.recyclerView);
        // The adapter already holds two items; the next wait is for both rows to be laid out as
        // child views so one can be clicked.
        assertEquals(2, list.getAdapter().getItemCount());
        idleUntil(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        Intent chat = Shadows.shadowOf(service).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The first service row opens the customer service conversation: chatType "1" with fromId
        // "syschat".
        assertEquals("1", chat.getStringExtra("chatType"));
        assertEquals("syschat", chat.getStringExtra("fromId"));
    }

    @Test
    public void industryNewsListsTheServersItemsNewestFirst() {
        signIn("1");
        InformationListActivity info = start(InformationListActivity.class);
        assertEquals("行业资讯", ((TextView) info.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView list = info.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 3);
        // texts() returns a row's title, summary and date in this order; row 0 is the newest item.
        assertEquals(Arrays.asList("光纤到户改造项目招标启动", "老旧小区光纤入户改造项目陆续开始招标。", "2024-05-20"), texts(list.getChildAt(0)));
        // After the items load, the state view shows its content state.
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, ((MultiStateView) info.findViewById(R.id.stateView)).getViewState());
    }
}
