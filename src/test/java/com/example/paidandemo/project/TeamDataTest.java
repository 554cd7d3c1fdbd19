/*
 * Drives the two team-data forms in Robolectric with the ScreenTest helpers, against the server's
 * seeded users and teams. Each form test signs a user in, launches a form and presses submit after
 * each field, checking the toast that names the next missing field. Sub-screens are answered in
 * place: the skill picker through openForResult, the intro editor through open, photos through
 * pickImage and the address wheels through the latest AlertDialog. After a save, details opens
 * ConstructionTeamDetailsActivity to check what the server kept. The last test checks that a user
 * without a team gets one, using ConstructionTeamActivity.
 */
package com.example.paidandemo.project;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.team.ConstructionNewTeamDataActivity;
import com.example.paidandemo.activity.team.ConstructionTeamActivity;
import com.example.paidandemo.activity.team.ConstructionTeamDataActivity;
import com.example.paidandemo.activity.team.ConstructionTeamDetailsActivity;
import com.example.paidandemo.activity.team.SkillAndProjectTypeActivity;
import com.example.paidandemo.activity.team.TeamIntroActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Editing a team's data: ConstructionTeamDataActivity (full form) and ConstructionNewTeamDataActivity (the drawer's). */
public class TeamDataTest extends ScreenTest {

    /** Picks the first entry of the address picker's wheels (河南省 郑州市 中原区). */
    private static void pickFirstArea() {
        // Takes the latest dialog, so it must follow straight after the click that opens the
        // address picker. The positive button accepts the wheels as they stand, and idle lets the
        // form apply the choice before the caller asserts.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The latest toast is read at once, without idling, so this suits the form's own field checks,
     * which toast before any request.
     */
    private void submitExpecting(Activity a, String message) {
        click(a, R.id.submit_tv);
        assertEquals(message, toast());
    }

    private Activity details(String id) {
        // Opened with an empty flag, unlike the list, which passes "construction".
        Activity d = launch(ConstructionTeamDetailsActivity.class, new Intent().putExtra("id", id).putExtra("flag", "")).get();
        // The layout reads 施工队名称 until the team has come.
        idleUntil(() -> !text(d, R.id.tv_name).equals("施工队名称"));
        return d;
    }

    @Test
    public void fullFormAsksForEachFieldThenSavesTheTeam() throws IOException {
        // User 3 (王工); the team this form saves is shown below as team "2".
        session("3");
        ActivityController<ConstructionTeamDataActivity> c = launch(ConstructionTeamDataActivity.class, new Intent());
        ConstructionTeamDataActivity a = c.get();
        submitExpecting(a, "请输入队员数");
        type(a, R.id.member_num_et, "8");
        submitExpecting(a, "请选择技能类型");

        click(a, R.id.tv_skill_type);
        // The click started SkillAndProjectTypeActivity for a result; openForResult runs it and
        // passes its result back to the form's onActivityResult.
        openForResult(a, p -> {
            assertTrue(p instanceof SkillAndProjectTypeActivity);
            assertEquals("select", p.getIntent().getStringExtra("tag"));
            RecyclerView skills = p.findViewById(R.id.recyclerView);
            idleUntil(() -> rows(skills) == 2);
            // Only row 0 gets a cost, so the form then shows the single skill 光缆熔接 with one cost
            // row of "20".
            type(row(skills, 0), R.id.et_skill_cost, "20");
            click(p, R.id.tv_ok);
        });
        assertEquals("光缆熔接", text(a, R.id.tv_skill_type));
        RecyclerView costs = a.findViewById(R.id.recyclerView);
        assertEquals(1, rows(costs));
        assertEquals("20", text(row(costs, 0), R.id.et_cost));
        // Opened again, the picker gets the costs ("costBean") back; a ticked skill needs a cost.
        click(a, R.id.tv_skill_type);
        openForResult(a, p -> {
            RecyclerView skills = p.findViewById(R.id.recyclerView);
            idleUntil(() -> rows(skills) == 2);
            assertEquals("20", text(row(skills, 0), R.id.et_skill_cost));
            // Ticking row 1 without a cost makes the picker refuse to close and name that skill.
            // Unticking it lets the picker close with row 0 alone, so the form keeps one cost row.
            row(skills, 1).findViewById(R.id.ck).performClick();
            click(p, R.id.tv_ok);
            assertEquals("请输入光缆敷设的费用", toast());
            row(skills, 1).findViewById(R.id.ck).performClick();
            click(p, R.id.tv_ok);
        });
        assertEquals(1, rows(costs));
        submitExpecting(a, "请选择所在地区");

        RecyclerView areas = a.findViewById(R.id.address_recyclerView);
        // Area rows show city and district only; the details screen adds the province (河南省郑州市中原区).
        row(areas, 0).findViewById(R.id.tv_address).performClick();
        pickFirstArea();
        assertEquals("郑州市中原区", text(row(areas, 0), R.id.tv_address));
        submitExpecting(a, "请输入小队介绍");

        click(a, R.id.tv_team_intro);
        Activity intro = open(a);
        assertTrue(intro instanceof TeamIntroActivity);
        // The pause and resume mirror describe: the form is in the background while
        // TeamIntroActivity saves, and it reads the intro back on resume.
        c.pause();
        type(intro, R.id.et_intro, "承接光缆熔接，八人一队。");
        Shadows.shadowOf(intro).clickMenuItem(R.id.item_preservation);
        c.resume();
        assertEquals("承接光缆熔接，八人一队。", text(a, R.id.tv_team_intro));
        submitExpecting(a, "请上传小队照片");

        // Each tap starts the picker with request code 100. The first photo shows iv_image_1 and
        // the second shows iv_image_2; both later become banner pages.
        click(a, R.id.iv_image);
        pickImage(a, 100);
        idleUntil(() -> a.findViewById(R.id.iv_image_1).getVisibility() == View.VISIBLE);
        click(a, R.id.iv_image);
        pickImage(a, 100);
        idleUntil(() -> a.findViewById(R.id.iv_image_2).getVisibility() == View.VISIBLE);
        submitExpecting(a, "请选择保险是否购买");
        // Insurance "yes" is what the details screen shows as 是.
        click(a, R.id.yes_ck);
        submitExpecting(a, "请选择结账比例");
        // Ticking ck_ba passes the ratio check; the dialog below then sets the ratio that is
        // saved.
        click(a, R.id.ck_ba);

        // The settlement dialog lists the server's ratios; the choice shows and checks its box.
        click(a, R.id.tv_settlement_method);
        Dialog ratios = ShadowDialog.getLatestDialog();
        RecyclerView list = ratios.findViewById(R.id.recyclerView);
        // Row 2 of the server's list is 100%, and choosing it checks ck_yibai.
        row(list, 2).performClick();
        assertEquals("100%", text(a, R.id.tv_settlement_method));
        assertTrue(((CheckBox) a.findViewById(R.id.ck_yibai)).isChecked());

        click(a, R.id.submit_tv);
        // The form finishes only once the server has accepted the save, so the wait covers the
        // request.
        idleUntil(a::isFinishing);
        assertEquals("编辑成功", toast());

        Activity d = details("2");
        assertEquals("8", text(d, R.id.tv_member_num));
        assertEquals("光缆熔接", text(d, R.id.tv_skill_type));
        // The fee is the skill name, its cost and the unit /芯, for example 光缆熔接 + 20 + /芯.
        assertEquals("光缆熔接20/芯", text(d, R.id.tv_fee));
        assertEquals("河南省郑州市中原区", text(d, R.id.tv_address));
        assertEquals("100%", text(d, R.id.tv_settlement_method));
        assertEquals("是", text(d, R.id.tv_catagory_buy));
        assertEquals("承接光缆熔接，八人一队。", text(d, R.id.tv_intro).trim());
        // The two saved photos are the banner's pages.
        ViewPager photos = (ViewPager) ((Banner) d.findViewById(R.id.banner)).getChildAt(0);
        idleUntil(() -> photos.getAdapter() != null && photos.getAdapter().getCount() == 2);
    }

    @Test
    public void fullFormShowsEachAreaRowsOwnArea() {
        session("3");
        Activity a = launch(ConstructionTeamDataActivity.class, new Intent()).get();
        RecyclerView areas = a.findViewById(R.id.address_recyclerView);
        row(areas, 0).findViewById(R.id.tv_address).performClick();
        pickFirstArea();
        // btn_iv on row 0 adds a second, empty area row.
        row(areas, 0).findViewById(R.id.btn_iv).performClick();
        idleUntil(() -> rows(areas) == 2);
        row(areas, 1).findViewById(R.id.tv_address).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view holds the wheels, and the wheel at index 2 is the district.
        // Setting it to 1 gives 二七区 in place of the first entry, 中原区.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) wheels.getChildAt(2)).setValue(1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "郑州市二七区".equals(text(row(areas, 1), R.id.tv_address)));
        // Row 0 keeps its own choice after row 1 is edited.
        assertEquals("郑州市中原区", text(row(areas, 0), R.id.tv_address));
    }

    @Test
    public void drawerFormEditsTheTeamsIntroCraftAndArea() throws IOException {
        session("2");
        // Storage and camera are granted before launch, so img_sub can start the picker that
        // pickImage answers.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity a = launch(ConstructionNewTeamDataActivity.class, new Intent()).get();
        // The form loads user 2's team from the server; a member count of 6 shows that the load
        // has arrived.
        idleUntil(() -> "6".equals(text(a, R.id.member_num_et)));
        assertEquals("光缆工程 | 管道工程", text(a, R.id.tv_skill_type));
        assertEquals("河南省郑州市金水区", text(a, R.id.tv_skill_area));

        // Clearing the loaded intro brings back the intro check.
        type(a, R.id.ed_team_intro, "");
        submitExpecting(a, "请输入小队介绍");
        type(a, R.id.ed_team_intro, "熔接、敷设都做。");
        click(a, R.id.tv_skill_area);
        pickFirstArea();
        assertEquals("河南省郑州市中原区", text(a, R.id.tv_skill_area));
        click(a, R.id.img_sub);
        pickImage(a, 100);
        click(a, R.id.submit_tv);
        idleUntil(a::isFinishing);
        assertEquals("修改成功", toast());

        // Team "1" is user 2's team (李师傅熔接队 in TeamListTest).
        Activity d = details("1");
        assertEquals("熔接、敷设都做。", text(d, R.id.tv_intro).trim());
        assertEquals("河南省郑州市中原区", text(d, R.id.tv_address));
        // The picked photo is the banner's one page.
        ViewPager photos = (ViewPager) ((Banner) d.findViewById(R.id.banner)).getChildAt(0);
        idleUntil(() -> photos.getAdapter() != null && photos.getAdapter().getCount() == 1);
    }

    @Test
    public void aUserWithoutTeamBecomesOneThroughTheDrawerForm() {
        // User 1 (张经理) has no team, so this form offers the four crafts as a list to pick from.
        session("1");
        Activity a = launch(ConstructionNewTeamDataActivity.class, new Intent()).get();
        RecyclerView crafts = a.findViewById(R.id.recyclerView);
        idleUntil(() -> rows(crafts) == 4);
        type(a, R.id.ed_team_intro, "公司自有施工队。");
        submitExpecting(a, "请选择技能类型");
        // Picking craft row 2 passes the skill check; the area check comes next.
        row(crafts, 2).performClick();
        submitExpecting(a, "请选择所在地区");
        click(a, R.id.tv_skill_area);
        pickFirstArea();
        click(a, R.id.submit_tv);
        idleUntil(a::isFinishing);

        Activity list = launch(ConstructionTeamActivity.class, new Intent()).get();
        RecyclerView teams = list.findViewById(R.id.recyclerView);
        // The new team comes third, after the server's two, and is listed under the manager's
        // name.
        idleUntil(() -> rows(teams) == 3);
        assertEquals("张经理", text(row(teams, 2), R.id.name_tv));
        assertEquals("公司自有施工队。", text(row(teams, 2), R.id.tv_intro));
    }
}
