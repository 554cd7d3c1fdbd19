/*
 * Tests the home screen MainActivity through Robolectric. home() signs in, grants fine location,
 * starts the activity and waits for the drawer header's nickname to change from its placeholder,
 * which marks the user's data as loaded. Most tests then click a view or drawer item and use
 * started() to take the next launched intent and check its target class and extras. Server answers
 * are shaped by inherited helpers: serve() restarts the server with an edited data file, and
 * requestsLeaveLate delays answers so a test can act before data arrives. The version tests find
 * the update dialog by its version text view.
 */
package com.example.paidandemo.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.example.paidandemo.AppTest;
import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.adress.AddressListActivity;
import com.example.paidandemo.activity.falv.FalvListActivity;
import com.example.paidandemo.activity.information.InformationListActivity;
import com.example.paidandemo.activity.insurance.BaoxianActivity;
import com.example.paidandemo.activity.me.MyGuaranteeActivity;
import com.example.paidandemo.activity.me.MyWalletActivity;
import com.example.paidandemo.activity.me.PayPasActivity;
import com.example.paidandemo.activity.me.PublishActivity;
import com.example.paidandemo.activity.me.UserDataActivity;
import com.example.paidandemo.activity.other.CustomerServiceActivity;
import com.example.paidandemo.activity.other.SettingActivity;
import com.example.paidandemo.activity.other.help.ListHelpActivity;
import com.example.paidandemo.activity.project.OrderActivity;
import com.example.paidandemo.activity.project.ReleaseOrderaActivity;
import com.example.paidandemo.activity.project.RoadworkTeamActivity;
import com.example.paidandemo.activity.recruitment.RecruitmentActivity;
import com.example.paidandemo.activity.taohuo.BianMinActivity;
import com.example.paidandemo.activity.team.ConstructionNewTeamDataActivity;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.im.chat.ConversationActivity;
import com.example.paidandemo.utils.EasySideBarActivity;
import com.example.paidandemo.utils.EasySideBarBuilder;
import com.example.paidandemo.utils.SPUtils;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home screen: map address and team markers, order entry, quick entries, drawer, city and version. */
public class MainActivityTest extends AppTest {

    /** Signs in, allows location as the user would, opens home and waits for the user's data. */
    private MainActivity home(String uid) {
        signIn(uid);
        // Granted before start; withoutLocationPermissionReleaseOrderOpensWithoutAddress shows
        // that without it no address is filled in.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = start(MainActivity.class);
        TextView nick = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.nickName_tv);
        // The header reads 未登录 until the user's data has come.
        idleUntil(() -> !nick.getText().toString().equals("未登录"));
        return main;
    }

    private static Intent started(Activity from, Class<?> cls) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls check
        // consecutive launches; it returns null if nothing started, and the next line then throws.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void locatedAddressGoesToReleaseOrderWithChosenCraft() {
        MainActivity main = home("1");
        TextView address = main.findViewById(R.id.ed_adress);
        // The located address fills the field as province, city and district joined.
        idleUntil(() -> address.getText().toString().equals("河南省郑州市金水区"));
        // The located city is also saved under cityName.
        assertEquals("郑州市", SPUtils.get(main, "cityName", ""));

        click(main, R.id.rl_hourly);
        // After picking the hourly craft, tapping the description field opens the release screen
        // with the address parts and craft type "2".
        click(main, R.id.ed_deac);
        Intent intent = started(main, ReleaseOrderaActivity.class);
        assertEquals("河南省郑州市金水区", intent.getStringExtra("strAdress"));
        assertEquals("河南省", intent.getStringExtra("strProvince"));
        assertEquals("郑州市", intent.getStringExtra("strCity"));
        assertEquals("金水区", intent.getStringExtra("strDistrict"));
        assertEquals("2", intent.getStringExtra("craftType"));
        // Builds the release screen from that very intent to check it shows the passed address.
        Activity release = Robolectric.buildActivity(ReleaseOrderaActivity.class, intent).setup().get();
        assertTrue(texts(release).contains("河南省郑州市金水区"));

        click(main, R.id.tv_zhiliao);
        click(main, R.id.ll_text);
        // tv_zhiliao gives craft type "4" and rl_rongjie "1"; ll_text and ed_adress open the
        // release screen as ed_deac does.
        assertEquals("4", started(main, ReleaseOrderaActivity.class).getStringExtra("craftType"));
        click(main, R.id.rl_rongjie);
        click(main, R.id.ed_adress);
        assertEquals("1", started(main, ReleaseOrderaActivity.class).getStringExtra("craftType"));
    }

    @Test
    public void withoutLocationPermissionReleaseOrderOpensWithoutAddress() {
        signIn("1");
        MainActivity main = start(MainActivity.class);
        // No permission is granted here, so no location fills the address.
        idleUntilAnswered();
        assertEquals("", ((TextView) main.findViewById(R.id.ed_adress)).getText().toString());
        click(main, R.id.ed_deac);
        Intent intent = started(main, ReleaseOrderaActivity.class);
        // Without a location the address extra is absent, not empty.
        assertNull(intent.getStringExtra("strAdress"));
    }

    @Test
    public void teamsOfTheCityAreMarkedOnTheMap() throws Exception {
        MainActivity main = home("1");
        // myMarkers is private and read through reflection; the same list object is polled while
        // the map fills it.
        Field f = MainActivity.class.getDeclaredField("myMarkers");
        f.setAccessible(true);
        List<?> markers = (List<?>) f.get(main);
        // Two teams in the city give two markers.
        idleUntil(() -> markers.size() == 2);
    }

    @Test
    public void quickEntriesOpenTheirScreens() {
        MainActivity main = home("1");
        // Parallel arrays: clicking ids[i] must launch screens[i]; started() consumes each launch,
        // so each check sees only its own click.
        int[] ids = {R.id.jdzq_ll, R.id.fl_ll, R.id.bx_ll, R.id.Recruitment_ll, R.id.bm_ll, R.id.hyzx_ll};
        Class<?>[] screens = {RoadworkTeamActivity.class, FalvListActivity.class, BaoxianActivity.class,
                RecruitmentActivity.class, BianMinActivity.class, InformationListActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            started(main, screens[i]);
        }
        assertEquals("立即接单", ((TextView) main.findViewById(R.id.iv_strat_working)).getText().toString());
        click(main, R.id.iv_strat_working);
        started(main, RoadworkTeamActivity.class);
        click(main, R.id.iv_home_chat);
        Intent chat = started(main, ConversationActivity.class);
        // The home chat button opens the customer service conversation: chatType "1" with fromId
        // "syschat".
        assertEquals("1", chat.getStringExtra("chatType"));
        assertEquals("syschat", chat.getStringExtra("fromId"));
    }

    @Test
    public void drawerEntriesAndHeaderOpenTheirScreens() {
        MainActivity main = home("1");
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Matched by position with screens below: nav_home opens the wallet, nav_gallery customer
        // service, nav_slideshow the help list.
        int[] ids = {R.id.nav_home, R.id.nav_baoxian, R.id.nav_publish, R.id.nav_shouhuo, R.id.nav_sgdzl,
                R.id.nav_bianmin, R.id.nav_gallery, R.id.nav_slideshow, R.id.nav_setting};
        Class<?>[] screens = {MyWalletActivity.class, MyGuaranteeActivity.class, OrderActivity.class,
                AddressListActivity.class, ConstructionNewTeamDataActivity.class, PublishActivity.class,
                CustomerServiceActivity.class, ListHelpActivity.class, SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // performIdentifierAction runs the item's action as a tap would.
            nav.getMenu().performIdentifierAction(ids[i], 0);
            started(main, screens[i]);
        }

        TextView nick = nav.getHeaderView(0).findViewById(R.id.nickName_tv);
        assertEquals("张经理", nick.getText().toString());
        nav.getHeaderView(0).findViewById(R.id.ll_head_root).performClick();
        // The header passes the loaded user as the serializable "bean" extra; its mobile number
        // shows it is that user.
        PersonDataBean bean = (PersonDataBean) started(main, UserDataActivity.class).getSerializableExtra("bean");
        assertEquals("13800000000", bean.getMobile());
    }

    @Test
    public void walletAsksForAPayPasswordFirstWhenNoneIsSet() {
        // Signs in as user 3, who has no pay password set.
        signIn("3");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Delays server answers, so the screen is still waiting for the user's data when the
        // wallet entry is tapped.
        requestsLeaveLate(1000);
        MainActivity early = start(MainActivity.class);
        // Before the user's data has come, the wallet entry opens nothing.
        ((NavigationView) early.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_home, 0);
        // Nothing is started while the user's data is missing.
        assertNull(Shadows.shadowOf(early).getNextStartedActivity());
        // Delays are removed so home("3") loads normally.
        requestsLeaveLate(0);
        MainActivity main = home("3");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_home, 0);
        // With the data loaded but no pay password, the wallet entry opens the pay password
        // screen.
        started(main, PayPasActivity.class);
    }

    @Test
    public void pickedCityBecomesTheCity() {
        MainActivity main = home("1");
        Intent picker = new Intent(main, EasySideBarActivity.class);
        main.startActivityForResult(picker, EasySideBarBuilder.SIDEREQUESTCODE);
        // Feeds back the result the city picker would give for its request code, with the city
        // under "selected"; the activity then saves it as cityName.
        Shadows.shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selected", "洛阳市"));
        assertEquals("洛阳市", SPUtils.get(main, "cityName", ""));
    }

    /** The version dialog among the shown dialogs, or null. */
    private static Dialog versionDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing and holding tv_version_2 count, so dialogs closed earlier
            // are ignored.
            if (d.isShowing() && d.findViewById(R.id.tv_version_2) != null) {
                return d;
            }
        }
        return null;
    }

    /** Restarts the server with its data file but the given app version. */
    private static void serveVersion(String num) throws Exception {
        // serve() applies this edit to the parsed data before restarting, replacing only
        // version.num.
        serve(data -> data.getAsJsonObject("version").addProperty("num", num));
    }

    @Test
    public void updateDialogOnlyWhenTheServerHasAnotherVersion() throws Exception {
        MainActivity main = home("1");
        // The version number is stored under "num"; with the data file's 2.0.6 no update dialog
        // appears.
        idleUntil(() -> "2.0.6".equals(SPUtils.get(main, "num", "")));
        assertNull(versionDialog());

        serveVersion("2.1.0");
        // A second home screen checks again against the restarted server.
        home("1");
        idleUntil(() -> versionDialog() != null);
        // The dialog shows the server's number with a V prefix.
        assertEquals("V2.1.0", ((TextView) versionDialog().findViewById(R.id.tv_version_2)).getText().toString());
        // iv_2 closes the dialog without updating.
        versionDialog().findViewById(R.id.iv_2).performClick();
        assertNull(versionDialog());
    }

    @Test
    public void updateNowHandsTheDownloadToTheInstaller() throws Exception {
        serveVersion("2.1.0");
        MainActivity main = home("1");
        idleUntil(() -> versionDialog() != null);
        // iv_1 starts the update; the download finishes asynchronously, so the test waits until a
        // start is recorded on the application.
        versionDialog().findViewById(R.id.iv_1).performClick();
        idleUntil(() -> Shadows.shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        Intent install = Shadows.shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer is given a FileProvider content URI for the APK, with read permission
        // granted so it can open the file.
        assertEquals("content://com.example.paidandemo.fileprovider/files/paidandemo.apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The downloaded file is in the app's files directory and is not empty.
        assertTrue(new File(main.getFilesDir(), "paidandemo.apk").length() > 0);
    }
}
