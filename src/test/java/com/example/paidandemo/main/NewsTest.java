/*
 * Tests system news: the home toolbar's news icon, the message screen's preview of the newest
 * news, the news list with its unread marks and a news item's details. iconOf compares icons by
 * the resource id a drawable was created from. marks() writes U for each row whose flag view is
 * visible and R otherwise, e.g. "RU" means the first row is read and the second unread. Reading
 * news changes state on the server, so tests poll, and reopen screens, until the expected marks
 * appear.
 */
package com.example.paidandemo.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.AppTest;
import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.news.NewsDetailsActivity;
import com.example.paidandemo.activity.news.NewsListActivity;
import com.example.paidandemo.activity.news.SysNewsActivity;
import com.example.paidandemo.bean.NewsListBean;
import com.example.paidandemo.viewholder.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** System news: the home screen's unread mark, the message screen, the news list and a news item. */
public class NewsTest extends AppTest {

    private static int iconOf(android.graphics.drawable.Drawable d) {
        return Shadows.shadowOf(d).getCreatedFromResId();
    }

    private static android.graphics.drawable.Drawable newsIcon(MainActivity main) {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.item_preservation_1).getIcon();
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** The news rows' unread marks, in order, once the list shows the expected count. */
    private static String marks(Activity sys) {
        StringBuilder s = new StringBuilder();
        RecyclerView rv = list(sys);
        for (int i = 0; i < rv.getChildCount(); i++) {
            s.append(rv.getChildAt(i).findViewById(R.id.flag_iv).getVisibility() == View.VISIBLE ? "U" : "R");
        }
        return s.toString();
    }

    @Test
    public void readingEveryNewsClearsTheUnreadMarks() {
        signIn("1");
        // Built through a controller rather than start() so the test can later pause and resume
        // the home screen.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        // bottom_chat_tips_icon is shown while there is unread news; once all is read it becomes
        // bottom_chat_tips_icon1.
        idleUntil(() -> iconOf(newsIcon(main)) == R.mipmap.bottom_chat_tips_icon);

        Shadows.shadowOf(main).clickMenuItem(R.id.item_preservation_1);
        Activity news = next(main);
        assertTrue(news instanceof NewsListActivity);
        TextView preview = news.findViewById(R.id.tv_sys_news);
        // The layout reads 系统消息 until the newest news has come.
        idleUntil(() -> !preview.getText().toString().equals("系统消息"));
        // The preview shows the newest news text shortened with "...".
        assertEquals("您的企业资料已审核通...", preview.getText().toString());
        assertEquals("2024-05-02", ((TextView) news.findViewById(R.id.tv_sys_time)).getText().toString());
        ImageView logo = news.findViewById(R.id.iv_logo);
        // The system news row shows the ig_logo1 drawable.
        assertEquals(R.drawable.ig_logo1, iconOf(logo.getDrawable()));

        click(news, R.id.rl_sys_news);
        Activity sys = next(news);
        assertTrue(sys instanceof SysNewsActivity);
        idleUntil(() -> marks(sys).equals("UU"));
        assertEquals("欢迎使用，平台已开通通信工程派单服务。",
                ((TextView) list(sys).getChildAt(1).findViewById(R.id.tv_title_deac)).getText().toString());
        // Clicking a row marks it read; reading the first row turns "UU" into "RU".
        list(sys).getChildAt(0).performClick();
        idleUntil(() -> marks(sys).equals("RU"));
        list(sys).getChildAt(1).performClick();
        idleUntil(() -> marks(sys).equals("RR"));

        // Pausing and resuming home makes it check the news again, so the icon changes to the
        // all-read one.
        home.pause().resume();
        idleUntil(() -> iconOf(newsIcon(main)) == R.mipmap.bottom_chat_tips_icon1);
    }

    @Test
    public void newsDetailsShowTheNewsAndMarkItRead() {
        signIn("1");
        SysNewsActivity sys = start(SysNewsActivity.class);
        idleUntil(() -> marks(sys).equals("UU"));
        // The second row's own list item is taken from the adapter, to be passed to the details
        // screen.
        NewsListBean.ListBean item = (NewsListBean.ListBean) ((BaseQuickAdapter<?, ?>) list(sys).getAdapter()).getItem(1);

        // The item is passed whole as the serializable "bean" extra.
        NewsDetailsActivity details = start(NewsDetailsActivity.class, new Intent().putExtra("bean", item));
        assertEquals("欢迎使用，平台已开通通信工程派单服务。", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2024-05-01", ((TextView) details.findViewById(R.id.tv_time)).getText().toString());

        // The list, opened again until the server has the item as read.
        SysNewsActivity[] again = {start(SysNewsActivity.class)};
        idleUntil(() -> {
            if (marks(again[0]).equals("UU")) {
                again[0] = start(SysNewsActivity.class);
            }
            return marks(again[0]).equals("UR");
        });
    }
}
