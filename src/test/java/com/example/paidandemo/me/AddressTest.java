/*
 * Drives the address screens against the test server's data. Each test signs in, opens the address
 * list or the add screen, fills and saves the form, and then reads the list's rows back, finding
 * each row by a name it shows. Some tests keep the list's controller so that a pause and resume
 * brings the same screen back after the form closes, and others start fresh list screens. A row
 * counts as the default by the drawable its selector was created from.
 */
package com.example.paidandemo.me;

import android.app.Activity;
import android.view.View;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.adress.AddAddressActivity;
import com.example.paidandemo.activity.adress.AddressListActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shipping addresses: adding, editing, choosing the default and deleting. */
public class AddressTest extends MeTest {

    private static ActivityController<AddressListActivity> list() {
        return controller(AddressListActivity.class);
    }

    private static View row(Activity list, String name) {
        return row(decor(list), R.id.rv_address, name);
    }

    private static boolean isDefault(View row) {
        // This compares resource ids rather than pixels: a row is the default only when its
        // selector's background came from the checked order-checkbox mipmap.
        return shadowOf(row.findViewById(R.id.img_select).getBackground()).getCreatedFromResId() == R.mipmap.sure_order_cb_true;
    }

    /** Fills the form with the first area the picker offers; answers the area's text. */
    private static String fill(Activity add, String name, String details) {
        type(add, R.id.ed_name, name);
        type(add, R.id.ed_phone, "13900000000");
        type(add, R.id.ed_details, details);
        // The area is picked last, so the returned text is exactly what the form shows. Callers
        // can then look for area plus details in a list row without knowing which area the picker
        // offers first.
        return pickArea(add, R.id.ll_project_area, R.id.tv_project_area);
    }

    private static void save(Activity add, String toast) {
        click(add, R.id.tv_baocun);
        // The toast is read only once the form is finishing, so it is the save's answer and not an
        // earlier validation toast.
        idleUntil(add::isFinishing);
        assertEquals(toast, toast());
    }

    @Test
    public void addedAddressIsListedAsTheDefault() {
        signIn("2");
        ActivityController<AddressListActivity> controller = list();
        Activity list = controller.get();
        click(list, R.id.img_add);
        Activity add = next(list);
        // Saving the empty form must ask for the name first. With a name and phone but no area, it
        // must ask for the area. So the form's checks run in that order.
        click(add, R.id.tv_baocun);
        assertEquals("请输入姓名", toast());
        type(add, R.id.ed_name, "李师傅");
        type(add, R.id.ed_phone, "13900000000");
        click(add, R.id.tv_baocun);
        assertEquals("请选择所在地区", toast());
        String area = fill(add, "李师傅", "建设路8号");
        save(add, "保存成功");

        // The same list screen is resumed, and it is expected to show the address saved meanwhile.
        controller.pause().resume();
        View row = row(list, "李师傅");
        // The row joins area and details with no separator, for example the picked area followed
        // directly by 建设路8号.
        assertTrue(texts(row).contains(area + "建设路8号"));
        assertTrue(isDefault(row));
    }

    @Test
    public void editedAddressKeepsItsArea() {
        signIn("1");
        ActivityController<AddressListActivity> controller = list();
        Activity list = controller.get();
        click(row(list, "张经理"), R.id.img_update);
        Activity edit = next(list);
        assertEquals("花园路100号", text(edit, R.id.ed_details));
        type(edit, R.id.ed_name, "张总");
        save(edit, "修改成功");

        controller.pause().resume();
        // Changing only the name must keep the stored area. The single row shows that the edit
        // replaced the address and did not add one.
        assertTrue(texts(row(list, "张总")).contains("河南省郑州市金水区花园路100号"));
        assertEquals(1, rows(decor(list), R.id.rv_address));
    }

    @Test
    public void defaultFollowsTheTappedAddressAndDeleteRemovesOne() {
        signIn("1");
        Activity add = start(AddAddressActivity.class);
        fill(add, "李四", "工地仓库");
        save(add, "保存成功");

        Activity list = list().get();
        // Adding 李四 leaves user 1's existing 张经理 address as the default.
        assertTrue(isDefault(row(list, "张经理")));
        assertFalse(isDefault(row(list, "李四")));
        // Tapping the selector of a non-default row makes it the default and clears the other.
        // Fresh list screens are opened to read the new state from the server.
        click(row(list, "李四"), R.id.img_select);
        idleUntil(() -> "修改成功".equals(toast()));
        Activity again = list().get();
        assertTrue(isDefault(row(again, "李四")));
        assertFalse(isDefault(row(again, "张经理")));

        // After the delete, only 李四 is left in the adapter.
        click(row(again, "张经理"), R.id.tv_shanchu);
        idleUntil(() -> "删除成功".equals(toast()));
        Activity last = list().get();
        row(last, "李四");
        assertEquals(1, rows(decor(last), R.id.rv_address));
    }
}
