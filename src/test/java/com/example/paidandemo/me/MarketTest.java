/*
 * Exercises the market screens against the test server as a signed-in user: list, detail, buying,
 * chat, releasing, editing, deleting and searching. Tests check toasts, the intents the screens
 * start, shown texts, and in places the server's stored record. Pictures are written as temporary
 * PNG files with the Bitmap API and handed to the release and edit screens as the picker's result.
 * After upload, each served picture is fetched by its URL and told apart by shape, so picture
 * order can be checked end to end. Items for the search tests are posted straight through the
 * app's Retrofit service before the search screen starts.
 */
package com.example.paidandemo.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.me.PublishActivity;
import com.example.paidandemo.activity.order.SureOrderActivity;
import com.example.paidandemo.activity.taohuo.BianMinActivity;
import com.example.paidandemo.activity.taohuo.BianMinDetailsActivity;
import com.example.paidandemo.activity.taohuo.EditBianminActivity;
import com.example.paidandemo.activity.taohuo.ReleaseBianminActivity;
import com.example.paidandemo.activity.taohuo.SearchActivity;
import com.example.paidandemo.adapter.BianMinDetailsImgListAdapter;
import com.example.paidandemo.bean.BianMinListBean;
import com.example.paidandemo.fragment.me.PublishListFragment;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.httpconfig.RetrofitClient;
import com.example.paidandemo.im.chat.ConversationActivity;
import com.example.paidandemo.view.ExitRoomDialog;
import com.kennyc.view.MultiStateView;
import com.lqr.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The market (便民): list, detail with buy and chat, publishing an item with a picture, and one's own
 * items (edit, delete). Legacy graphics: native BitmapFactory.decodeFile needs java.io opened on Java 17.
 */
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class MarketTest extends MeTest {

    /**
     * A non-empty title shows that the item's data has arrived, so callers can read any field
     * straight away. The intent carries the item id and page 2.
     */
    private static Activity detail(int id) {
        Activity detail = start(BianMinDetailsActivity.class, new Intent().putExtra("id", id).putExtra("page", 2));
        idleUntil(() -> !text(detail, R.id.title_tv).isEmpty());
        return detail;
    }

    @Test
    public void listOpensItemWhoseBuyLeadsToTheOrder() {
        signIn("1");
        Activity list = start(BianMinActivity.class);
        row(decor(list), R.id.recyclerView, "九成新光纤熔接机").performClick();
        Activity detail = next(list);
        // The id extra confirms that the tapped row was item 1.
        assertEquals(1, detail.getIntent().getIntExtra("id", 0));
        idleUntil(() -> text(detail, R.id.title_tv).equals("九成新光纤熔接机"));
        assertEquals("2800", text(detail, R.id.tv_bianmin_money));
        assertEquals("李师傅", text(detail, R.id.bianmin_name));

        click(detail, R.id.layout_buy);
        // peekNextStartedActivity leaves the intent in place. Buying hands order confirmation
        // order type 1, the price as text and the whole list bean, and then closes the detail
        // screen.
        Intent order = shadowOf(detail).peekNextStartedActivity();
        assertEquals(SureOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1, order.getIntExtra("orderType", 0));
        assertEquals("2800", order.getStringExtra("money"));
        assertEquals(1, ((BianMinListBean.ListBean) order.getSerializableExtra("bianMinBean")).getId());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void ownItemIsNotForSaleAndChatGoesToThePoster() {
        signIn("1");
        // Item 2 belongs to user 1, so buying it is refused with a toast and chat starts nothing.
        Activity own = detail(2);
        click(own, R.id.layout_buy);
        assertEquals("您不能购买自己发布的物品！", toast());
        click(own, R.id.layout_chat);
        assertNull(nextName(own));

        // Item 1 belongs to user 2, so chat opens a conversation whose fromId is "2".
        Activity other = detail(1);
        click(other, R.id.layout_chat);
        Intent chat = shadowOf(other).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra("fromId"));
    }

    @Test
    public void releasedBuyRequestWithTwoPicturesShowsBothInTheMarket() throws Exception {
        signIn("2");
        Activity list = start(BianMinActivity.class);
        click(list, R.id.tv_release);
        Activity release = next(list);
        fill(release, "350", "13900000000");
        click(release, R.id.rb_buy);
        // Storage and camera permissions are granted before the picture button, so that tapping it
        // starts the picker for a result, which answer then consumes.
        shadowOf(release.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(release, R.id.img_select);
        // Widths 80 and 20 against a height of 40 give one wide and one tall picture, so their
        // order can be checked after upload.
        answer(release, new Intent().putExtra("extra_result_items", picked(80, 20)));
        requestsLeaveLate(300);
        click(release, R.id.submit_tv);
        idleUntil(release::isFinishing);
        assertEquals("发布成功", toast());

        Activity market = start(BianMinActivity.class);
        row(decor(market), R.id.recyclerView, "旧铝合金梯子").performClick();
        Activity detail = next(market);
        idleUntil(() -> text(detail, R.id.title_tv).equals("旧铝合金梯子"));
        // The money typed as 350 comes back with two decimals, as 350.00.
        assertEquals("350.00", text(detail, R.id.tv_bianmin_money));
        RecyclerView images = detail.findViewById(R.id.Recyclerview_img);
        BianMinDetailsImgListAdapter shown = (BianMinDetailsImgListAdapter) images.getAdapter();
        assertEquals(2, shown.getItemCount());
        for (int i = 0; i < 2; i++) {
            // Each uploaded picture is served under IP4's upload path with a .jpg name, even
            // though the source files are PNG.
            assertTrue(shown.getItem(i), shown.getItem(i).startsWith(Constants.IP4 + "upload/") && shown.getItem(i).endsWith(".jpg"));
        }
        // The first served picture is the 80-wide one and the second the 20-wide one, so the
        // upload keeps pick order.
        assertTrue(wide(shown.getItem(0)));
        assertFalse(wide(shown.getItem(1)));
        // Ticking rb_buy stores type 0 in the server's infos record.
        assertEquals("0", stored("infos", detail.getIntent().getIntExtra("id", 0)).get("type").getAsString());
    }

    @Test
    public void releaseChecksMoneyPhoneAndPictureFirst() {
        signIn("2");
        Activity release = start(ReleaseBianminActivity.class);
        // Checks run money first, then the phone (a seven-digit number is refused), then a
        // picture. The screen stays open after each refusal.
        fill(release, "", "13900000000");
        click(release, R.id.submit_tv);
        assertEquals("请输入金额", toast());
        fill(release, "350", "1390000");
        click(release, R.id.submit_tv);
        assertEquals(release.getString(R.string.phoneNum_error), toast());
        fill(release, "350", "13900000000");
        click(release, R.id.submit_tv);
        assertEquals("请上传图片", toast());
        assertFalse(release.isFinishing());

        Activity search = start(SearchActivity.class);
        // Searching with an empty keyword is refused before any request is made.
        click(search, R.id.tv_search);
        assertEquals("请输入商品名称", toast());
    }

    @Test
    public void myItemIsEditedAndShowsChanged() {
        signIn("1");
        Activity mine = start(PublishActivity.class);
        View list = fragment(mine, PublishListFragment.class);
        click(row(list, R.id.recyclerView, "转让工地用发电机"), R.id.tv_edit);
        // User 1 has exactly one listing of their own.
        assertEquals(1, rows(list, R.id.recyclerView));
        Activity edit = next(mine);
        idleUntil(() -> text(edit, R.id.title_et).equals("转让工地用发电机"));
        type(edit, R.id.title_et, "转让发电机（降价）");
        type(edit, R.id.max_money, "1200");
        click(edit, R.id.submit_tv);
        idleUntil(edit::isFinishing);
        assertEquals("修改成功", toast());

        Activity again = start(PublishActivity.class);
        click(row(fragment(again, PublishListFragment.class), R.id.recyclerView, "转让发电机（降价）"), R.id.ll_list_intro);
        Activity detail = next(again);
        idleUntil(() -> text(detail, R.id.title_tv).equals("转让发电机（降价）"));
        // The new price 1200 is shown with two decimals.
        assertEquals("1200.00", text(detail, R.id.tv_bianmin_money));
        RecyclerView images = detail.findViewById(R.id.Recyclerview_img);
        // With no picture added, the item keeps its existing picture, info2.png under IP4.
        assertEquals(Constants.IP4 + "info2.png", ((BianMinDetailsImgListAdapter) images.getAdapter()).getItem(0));
    }

    @Test
    public void picturesAddedInEditComeInOrderBeforeTheKeptOne() throws Exception {
        signIn("1");
        Activity edit = start(EditBianminActivity.class, new Intent().putExtra("id", 2));
        idleUntil(() -> text(edit, R.id.title_et).equals("转让工地用发电机"));
        click(edit, R.id.img_select);
        answer(edit, new Intent().putExtra("extra_result_items", picked(80, 20)));
        requestsLeaveLate(300);
        click(edit, R.id.submit_tv);
        idleUntil(edit::isFinishing);

        RecyclerView images = detail(2).findViewById(R.id.Recyclerview_img);
        BianMinDetailsImgListAdapter shown = (BianMinDetailsImgListAdapter) images.getAdapter();
        // Two new pictures plus the kept one give three. The uploads come first in pick order,
        // wide then tall, and the kept info2.png moves to the end.
        assertEquals(3, shown.getItemCount());
        assertTrue(shown.getItem(0), shown.getItem(0).startsWith(Constants.IP4 + "upload/") && wide(shown.getItem(0)));
        assertTrue(shown.getItem(1), shown.getItem(1).startsWith(Constants.IP4 + "upload/") && !wide(shown.getItem(1)));
        assertEquals(Constants.IP4 + "info2.png", shown.getItem(2));
    }

    @Test
    public void myItemDeletedAfterConfirmLeavesTheMarket() {
        signIn("1");
        Activity mine = start(PublishActivity.class);
        View list = fragment(mine, PublishListFragment.class);
        // A long press opens the confirm dialog, whose button field is clicked directly. The wait
        // then lasts until the adapter holds no rows.
        row(list, R.id.recyclerView, "转让工地用发电机").performLongClick();
        ((ExitRoomDialog) ShadowDialog.getLatestDialog()).mConfirmBT.performClick();
        idleUntil(() -> rows(list, R.id.recyclerView) == 0);

        Activity market = start(BianMinActivity.class);
        // Only the seeded splicer is left in the market once the generator is deleted.
        row(decor(market), R.id.recyclerView, "九成新光纤熔接机");
        assertEquals(1, rows(decor(market), R.id.recyclerView));
    }

    @Test
    public void editShowsTheListingsTypeAndStoresTheOneTicked() {
        signIn("1");
        Activity edit = start(EditBianminActivity.class, new Intent().putExtra("id", 2));
        // Item 2 loads with rb_sell checked. Ticking rb_buy and submitting stores type 0.
        idleUntil(() -> ((RadioButton) edit.findViewById(R.id.rb_sell)).isChecked());
        click(edit, R.id.rb_buy);
        click(edit, R.id.submit_tv);
        idleUntil(edit::isFinishing);
        assertEquals("0", stored("infos", 2).get("type").getAsString());
    }

    @Test
    public void searchFindsTheKeywordInTitleOrContentSortedByTheTab() {
        signIn("2");
        // The posted item has 发电机 only in its content. So the search finds two items: the seeded
        // generator by its title and this one by its content.
        post("设备出租", "10kW柴油发电机，按天出租。");

        Activity search = start(SearchActivity.class);
        type(search, R.id.et_name, "发电机");
        click(search, R.id.tv_search);
        View list = decor(search);
        row(list, R.id.rl_goods, "转让工地用发电机");
        assertEquals(2, rows(list, R.id.rl_goods));
        // On the default tab, the newly posted item is listed first.
        assertTrue(texts(((RecyclerView) search.findViewById(R.id.rl_goods)).getChildAt(0)).contains("设备出租"));

        click(search, R.id.radio_three);
        // The third tab puts the seeded generator first. The posted item follows, shown with the
        // price that post fixes: ¥3000.00.
        idleUntil(() -> texts(((RecyclerView) search.findViewById(R.id.rl_goods)).getChildAt(0)).contains("转让工地用发电机"));
        assertEquals(2, rows(list, R.id.rl_goods));
        assertTrue(texts(((RecyclerView) search.findViewById(R.id.rl_goods)).getChildAt(1)).contains("¥3000.00"));
    }

    @Test
    public void aNewKeywordAfterALoadMoreListsItsMatchesFromTheFirst() {
        Activity search = searchAmongElevenSplicingTrays();
        RecyclerView goods = search.findViewById(R.id.rl_goods);
        searchFor(search, "熔接");
        // Waiting until the list can scroll down ensures the first page is laid out before the
        // large scroll asks for more.
        idleUntil(() -> goods.canScrollVertically(1));
        goods.scrollBy(0, 1000000);
        // The second load brings in the two items beyond the first page, for twelve in all.
        idleUntil(() -> goods.getAdapter().getItemCount() == 12);
        // 第1, 第10 and 第11
        searchFor(search, "熔接盘第1");
        // The count must fall to three rather than grow from twelve, so the new keyword's results
        // replace the pages already loaded.
        idleUntil(() -> goods.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aListFoundAfterAnEmptySearchStillLoadsMore() {
        Activity search = searchAmongElevenSplicingTrays();
        RecyclerView goods = search.findViewById(R.id.rl_goods);
        searchFor(search, "挖掘机");
        // The empty state is reached first. The next search must still be able to page.
        idleUntil(() -> ((MultiStateView) search.findViewById(R.id.stateView)).getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        searchFor(search, "熔接");
        // The first page holds ten of the twelve matches and can still scroll. Scrolling then
        // loads the last two.
        idleUntil(() -> goods.getAdapter().getItemCount() == 10 && goods.canScrollVertically(1));
        goods.scrollBy(0, 1000000);
        idleUntil(() -> goods.getAdapter().getItemCount() == 12);
    }

    /** The search screen, with eleven splicing trays for sale beside the data's splicer: 12 match 熔接. */
    private static Activity searchAmongElevenSplicingTrays() {
        signIn("2");
        // The items are posted before the screen starts, so its first search already sees them.
        for (int i = 1; i <= 11; i++) {
            post("熔接盘第" + i + "个", "全新。");
        }
        return start(SearchActivity.class);
    }

    private static void searchFor(Activity search, String keyword) {
        type(search, R.id.et_name, keyword);
        click(search, R.id.tv_search);
        idleUntilAnswered();
    }

    /** Puts an item up for sale as user 2, through the app's own service. */
    private static void post(String title, String content) {
        // Only these fields are sent. The price is fixed at 3000 and the city at 郑州市.
        Map<String, String> item = new HashMap<>();
        item.put("uid", "2");
        item.put("title", title);
        item.put("content", content);
        item.put("money", "3000");
        item.put("contact_mobile", "13900000000");
        item.put("cityName", "郑州市");
        // blockingFirst waits for the server's answer, so the item exists before the caller goes
        // on.
        RetrofitClient.getInstance().getRetrofit().create(ApiJavaService.class).addInfo(item).blockingFirst();
    }

    /**
     * Title and content are fixed. Money and mobile vary so that validation tests can blank or
     * shorten them.
     */
    private static void fill(Activity release, String money, String mobile) {
        type(release, R.id.max_money, money);
        type(release, R.id.mobile_et, mobile);
        type(release, R.id.title_et, "旧铝合金梯子");
        type(release, R.id.content_et, "三米人字梯，九成新。");
    }

    /** Picked pictures, one per width, each 40 high, in pick order. */
    private static ArrayList<ImageItem> picked(int... widths) throws Exception {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int width : widths) {
            // Each picture goes to its own temporary file, deleted when the JVM exits.
            File file = File.createTempFile("pick", ".png");
            file.deleteOnExit();
            // The picture is solid red, of the given width and 40 high, saved as a PNG at full
            // quality.
            Bitmap bitmap = Bitmap.createBitmap(width, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Items are added in the order of the widths, with the file's name and path.
            items.add(new ImageItem(file.getName(), file.getPath()));
        }
        return items;
    }

    /** Whether the picture the server serves at the address is wider than high. */
    private static boolean wide(String address) throws Exception {
        // The bytes are decoded with Java's ImageIO, outside Android, so the shape is that of the
        // picture as the server stores it.
        BufferedImage image = ImageIO.read(new URL(address));
        return image.getWidth() > image.getHeight();
    }
}
