/*
 * Runs the insurance and legal-service screens from the product list through to checkout. Each
 * test signs in, starts one screen, waits for its data, and then taps through it. Along the way it
 * checks list contents, toasts, prices, popups, and the intents the screen starts. Finished
 * purchases meet in assertCheckout, which checks the SureOrderActivity they hand over to. Helpers
 * find views by id, type into inputs, and answer picker screens with prepared results. Started
 * intents and popups are read from Robolectric shadows.
 */
package com.example.paidandemo.insurance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ess.filepicker.model.EssFile;
import com.example.paidandemo.AppTest;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.falv.FalvListActivity;
import com.example.paidandemo.activity.insurance.BaoxianActivity;
import com.example.paidandemo.activity.insurance.BaoxianCompanyDetailsActivity;
import com.example.paidandemo.activity.insurance.BaoxianDetailsActivity;
import com.example.paidandemo.activity.insurance.BaoxianNewMoreDetailsActivity;
import com.example.paidandemo.activity.insurance.BaoxianPersonageDetailsActivity;
import com.example.paidandemo.activity.old.toubao.ToubaoListActivity;
import com.example.paidandemo.activity.order.SureOrderActivity;
import com.example.paidandemo.bean.FalvDetailsBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lqr.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Insurance and legal services: the product list and its kind filter, the detail screens, the
 * insured people and documents they collect (addInsuranceInformation), and the hand-over to
 * SureOrderActivity.
 */
public class InsuranceTest extends AppTest {

    /**
     * Returns the latest popup shown anywhere in the application. It is null when none has been
     * shown, and tests use that to tell whether a confirmation opened.
     */
    private static PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * getNextStartedActivity removes the intent it returns. Two calls after two taps therefore
     * give the two intents in order, and a call after no start gives null.
     */
    private static Intent started(Activity from) {
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView loadedList(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The list counts as loaded only when the adapter has items and the RecyclerView has laid
        // out child views, so getChildAt can be clicked right after.
        idleUntil(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return rv;
    }

    /** Checks the SureOrderActivity an insurance screen started: its extras and what it shows. */
    private static void assertCheckout(Activity from, String name, String money) {
        Activity sure = next(from);
        assertTrue(sure instanceof SureOrderActivity);
        // Insurance checkouts carry orderType 2; the market purchases in the payment tests use 1
        // instead.
        assertEquals(2, sure.getIntent().getIntExtra("orderType", 0));
        assertEquals(money, sure.getIntent().getStringExtra("money"));
        assertEquals(name, ((FalvDetailsBean) sure.getIntent().getSerializableExtra("falvDetailsBean")).getName());
        // The id must consist of digits only; an empty string fails the match as well.
        assertTrue(sure.getIntent().getStringExtra("id").matches("\\d+"));
        assertTrue(texts(sure).contains(name));
        // The price must appear with a ￥ prefix and exactly as the money extra, so "198.00" must
        // stay two decimals.
        assertTrue(texts(sure).contains("￥" + money));
        // The sending screen must have finished itself once it handed over.
        assertTrue(from.isFinishing());
    }

    @Test
    public void productListOpensPersonalOrCompanyDetails() {
        signIn("1");
        BaoxianActivity a = start(BaoxianActivity.class);
        RecyclerView rv = loadedList(a);
        // There are three products in all. Tapping row 0 must open the personal detail screen with
        // item_id 1, and row 1 the company screen with item_id 2.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertTrue(texts(rv).contains("施工人员意外险"));
        assertTrue(texts(rv).contains("￥25.5"));

        rv.getChildAt(0).performClick();
        Intent personal = started(a);
        assertEquals(BaoxianPersonageDetailsActivity.class.getName(), personal.getComponent().getClassName());
        assertEquals(1, personal.getIntExtra("item_id", 0));
        rv.getChildAt(1).performClick();
        Intent company = started(a);
        assertEquals(BaoxianCompanyDetailsActivity.class.getName(), company.getComponent().getClassName());
        assertEquals(2, company.getIntExtra("item_id", 0));
    }

    @Test
    public void kindFilterShowsOneKindWhoseItemsStillOpen() {
        signIn("1");
        BaoxianActivity a = start(BaoxianActivity.class);
        RecyclerView rv = loadedList(a);
        click(a, R.id.filtrate_iv_1);
        PopupWindow filter = popup();
        RecyclerView kinds = filter.getContentView().findViewById(R.id.rv_left_filtrate);
        // The kind list in the popup fills after the popup opens, so the test waits for its three
        // rows before reading any texts.
        idleUntil(() -> kinds.getAdapter() != null && kinds.getChildCount() == 3);
        assertEquals("[筛选, 意外险, 工伤险, 法律服务, 重置, 完成]", texts(filter.getContentView()).toString());

        // Row 1 is the second kind. After the done button, the list must hold only the company
        // product, which still opens with item_id 2.
        kinds.getChildAt(1).performClick();
        filter.getContentView().findViewById(R.id.tv_dialog_wancheng).performClick();
        idleUntil(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        assertTrue(texts(rv).contains("企业团体工伤险"));
        assertFalse(texts(rv).contains("施工人员意外险"));

        rv.getChildAt(0).performClick();
        Intent company = started(a);
        assertEquals(BaoxianCompanyDetailsActivity.class.getName(), company.getComponent().getClassName());
        assertEquals(2, company.getIntExtra("item_id", 0));
    }

    @Test
    public void kindFilterResetShowsEveryProductAgain() {
        signIn("1");
        BaoxianActivity a = start(BaoxianActivity.class);
        RecyclerView rv = loadedList(a);
        click(a, R.id.filtrate_iv_1);
        RecyclerView kinds = popup().getContentView().findViewById(R.id.rv_left_filtrate);
        idleUntil(() -> kinds.getAdapter() != null && kinds.getChildCount() == 3);
        kinds.getChildAt(1).performClick();
        popup().getContentView().findViewById(R.id.tv_dialog_wancheng).performClick();
        idleUntil(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);

        click(a, R.id.filtrate_iv_1);
        PopupWindow filter = popup();
        // The reset button must close the popup itself and bring back all three products.
        filter.getContentView().findViewById(R.id.tv_dialog_chongzhi).performClick();
        assertFalse(filter.isShowing());
        idleUntil(() -> texts(rv).contains("施工人员意外险"));
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    @Test
    public void legalServicesLeadThroughDetailAndInsuredListToCheckout() {
        signIn("1");
        Activity list = start(FalvListActivity.class);
        RecyclerView rv = loadedList(list);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(texts(rv).contains("工程款纠纷法律咨询"));
        rv.getChildAt(0).performClick();

        // The legal service opens the generic detail screen, whose price reads ￥99 only after its
        // answer has arrived.
        Activity detail = next(list);
        assertTrue(detail instanceof BaoxianDetailsActivity);
        idleUntilAnswered();
        assertEquals("￥99", text(detail, R.id.price_tv));
        click(detail, R.id.toubao_tv);

        Activity toubao = next(detail);
        // The insured-people screen gets product id 3 and the price as the string "99", not as a
        // number.
        assertEquals(3, toubao.getIntent().getIntExtra("item_id", 0));
        assertEquals("99", toubao.getIntent().getStringExtra("price"));
        idleUntilAnswered();
        // Two people at 99 each give the total 198.00, shown with two decimals; the list must also
        // show the second person's entry.
        addPerson(toubao, "孙三", "11010519491231002X");
        addPerson(toubao, "李四", "41010519900307123X");
        assertTrue(texts(toubao).contains("投保人:李四"));
        assertEquals("合计：￥198.00", text(toubao, R.id.tv_toubao_total));
        click(toubao, R.id.tv_toubao_submit);
        idleUntil(() -> nextName(toubao) != null);
        assertCheckout(toubao, "工程款纠纷法律咨询", "198.00");
    }

    @Test
    public void legalServicesLoadPageByPageWithoutRepeats() throws IOException {
        // Before the screen loads, the data is edited: the third product, the legal service, is
        // copied eleven times with ids 101 to 111. That gives 12 legal services in all.
        serve(data -> {
            JsonArray insures = data.getAsJsonArray("insures");
            for (int i = 1; i <= 11; i++) {
                JsonObject law = insures.get(2).getAsJsonObject().deepCopy();
                law.addProperty("id", 100 + i);
                insures.add(law);
            }
        });
        signIn("1");
        RecyclerView rv = loadedList(start(FalvListActivity.class));
        // canScrollVertically(1) is true only once the first page of 10 rows extends past the
        // screen.
        idleUntil(() -> rv.canScrollVertically(1));
        assertEquals(10, rv.getAdapter().getItemCount());
        // Scrolling far past the end must fetch the next page. Exactly 12 afterwards means the
        // second page adds only the 2 remaining entries and repeats nothing from page one.
        rv.scrollBy(0, 1000000);
        idleUntil(() -> rv.getAdapter().getItemCount() > 10);
        idleUntilAnswered();
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    /**
     * Fills the name and ID-card inputs and taps add; any refusal shows only as a toast.
     */
    private static void addPerson(Activity a, String name, String idCard) {
        type(a, R.id.et_toubao_name, name);
        type(a, R.id.et_toubao_idcard, idCard);
        click(a, R.id.tv_toubao_add);
    }

    @Test
    public void insuredListRefusesEmptyOrBadEntriesAndLoadsAMissingPrice() {
        signIn("1");
        // BaoxianDetailsActivity sends a null price when its detail has not loaded yet.
        Activity toubao = start(ToubaoListActivity.class, new Intent().putExtra("item_id", 1).putExtra("price", (String) null));
        // Submitting with nobody added must be refused with a toast.
        click(toubao, R.id.tv_toubao_submit);
        assertEquals("请添加投保人信息！", ShadowToast.getTextOfLatestToast());
        addPerson(toubao, "", "11010519491231002X");
        assertEquals("投保人姓名不能为空！", ShadowToast.getTextOfLatestToast());
        // This ID number differs from the accepted one only in its last character, and it must be
        // refused as badly formed.
        addPerson(toubao, "孙三", "110105194912310021");
        assertEquals("投保人身份证号码格式有误！", ShadowToast.getTextOfLatestToast());
        // None of the refusals may start another screen.
        assertNull(nextName(toubao));

        addPerson(toubao, "孙三", "11010519491231002X");
        // With a null price extra, the total still comes out for one person at 25.50, so the price
        // has to be loaded by the screen itself.
        idleUntil(() -> text(toubao, R.id.tv_toubao_total).equals("合计：￥25.50"));
    }

    /**
     * Opens the personal detail for product 1 and waits for its 260 price text, so prices are
     * known before any tap.
     */
    private static BaoxianPersonageDetailsActivity personal() {
        signIn("1");
        BaoxianPersonageDetailsActivity a = start(BaoxianPersonageDetailsActivity.class, new Intent().putExtra("item_id", 1));
        idleUntil(() -> text(a, R.id.tv_wubaiyuan).equals("260元/人"));
        return a;
    }

    @Test
    public void personalInsuranceCollectsPeopleAndGoesToCheckout() {
        BaoxianPersonageDetailsActivity a = personal();
        assertEquals("施工人员意外险", text(a, R.id.tv_baoxian_detail_1));
        type(a, R.id.ll_et_insurace_name1, "赵一");
        type(a, R.id.ll_et_insurace_phone1, "13600000001");
        type(a, R.id.ll_et_insurace_idcard1, "11010519491231002X");
        // The second person goes into an added block, whose inputs have ids from 10000 up.
        click(a, R.id.ll_insurance_addpeopel);
        ((EditText) a.findViewById(11114)).setText("钱二");
        ((EditText) a.findViewById(11124)).setText("13600000002");
        ((EditText) a.findViewById(12114)).setText("41010519900307123X");
        // Raising the count to 2 and choosing one year gives 2 × 260 = 520.0, printed with one
        // decimal.
        click(a, R.id.iv_insurance_num_add);
        click(a, R.id.rb_one_year);
        assertEquals("￥520.0", text(a, R.id.tv_insueance_personage_total));

        // Buy opens a confirmation popup, and only its img_sure starts the checkout.
        click(a, R.id.ll_insurace_buy);
        popup().getContentView().findViewById(R.id.img_sure).performClick();
        idleUntil(() -> nextName(a) != null);
        assertCheckout(a, "施工人员意外险", "520.0");
    }

    @Test
    public void personalInsuranceChecksCountPeopleAndPeriod() {
        BaoxianPersonageDetailsActivity a = personal();
        // The buy button's checks are walked in this order: people entered, count not above the
        // entries, each phone, each ID number, then a period. Each refusal only shows a toast.
        click(a, R.id.ll_insurace_buy);
        assertEquals("请输入投保人信息！", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ll_et_insurace_name1, "赵一");
        // A ten-digit phone, which passes the earlier checks and is refused later by the phone
        // check.
        type(a, R.id.ll_et_insurace_phone1, "1360000000");
        type(a, R.id.ll_et_insurace_idcard1, "11010519491231002X");
        click(a, R.id.iv_insurance_num_add);
        click(a, R.id.ll_insurace_buy);
        assertEquals("您输入的投保人数大于投保信息个数！", ShadowToast.getTextOfLatestToast());
        // Two decrements starting from 2: the first gives 1, and the second is refused, so the
        // count stays 1.
        click(a, R.id.iv_insurance_num_del);
        click(a, R.id.iv_insurance_num_del);
        assertEquals("人数不能少于1人", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(a, R.id.tv_insueance_num));
        click(a, R.id.ll_insurace_buy);
        assertEquals("您输入的投保人姓名为赵一手机号有误！", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ll_et_insurace_phone1, "13600000001");
        type(a, R.id.ll_et_insurace_idcard1, "110105194912310021");
        click(a, R.id.ll_insurace_buy);
        assertEquals("您输入的投保人姓名为赵一身份证号码格式有误！", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ll_et_insurace_idcard1, "11010519491231002X");
        click(a, R.id.ll_insurace_buy);
        assertEquals("请选择购买时长！", ShadowToast.getTextOfLatestToast());
        // No confirmation popup may appear until every check has passed.
        assertNull(popup());

        click(a, R.id.rb_one_month);
        // One month for one person is 25.5.
        assertEquals("￥25.5", text(a, R.id.tv_insueance_personage_total));
    }

    @Test
    public void personalInsuranceWhoseDetailFailedNeitherPricesNorCalls() {
        signIn("1");
        // item_id 99 has a detail that fails to load. After that, choosing a period, the phone
        // button and buy must open no confirmation popup.
        BaoxianPersonageDetailsActivity a = start(BaoxianPersonageDetailsActivity.class, new Intent().putExtra("item_id", 99));
        idleUntilAnswered();
        click(a, R.id.rb_one_year);
        click(a, R.id.ll_team_detail_phone);
        type(a, R.id.ll_et_insurace_name1, "赵一");
        type(a, R.id.ll_et_insurace_phone1, "13600000001");
        type(a, R.id.ll_et_insurace_idcard1, "11010519491231002X");
        click(a, R.id.ll_insurace_buy);
        assertNull(popup());
    }

    /** Answers the picker that a tap on the view started, as the picker screen would. */
    private static void pick(Activity a, int id, Intent result) {
        click(a, id);
        // receiveResult hands RESULT_OK and the prepared intent to the activity for the intent the
        // tap started, as if the picker screen had returned.
        Shadows.shadowOf(a).receiveResult(started(a), Activity.RESULT_OK, result);
    }

    @Test
    public void companyInsuranceUploadsDocumentsAndGoesToCheckout() throws Exception {
        // Creates a real 20 by 20 PNG and a small file named staff.xlsx in a temp directory; the
        // screen must show the file's name once it is picked.
        File dir = Files.createTempDirectory("pick").toFile();
        File png = new File(dir, "license.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File xlsx = new File(dir, "staff.xlsx");
        Files.write(xlsx.toPath(), "PK\3\4 staff".getBytes("UTF-8"));
        ArrayList<ImageItem> images = new ArrayList<>();
        images.add(new ImageItem(png.getName(), png.getPath()));
        // The image result carries a list of ImageItem under extra_result_items, and the same
        // image serves all three photos.
        Intent image = new Intent().putExtra("extra_result_items", images);
        ArrayList<EssFile> files = new ArrayList<>();
        files.add(new EssFile(xlsx));

        signIn("1");
        Activity a = start(BaoxianCompanyDetailsActivity.class, new Intent().putExtra("item_id", 2));
        // The company total starts at 300 for one person; two increments later make it 3 × 300 =
        // 900.
        idleUntil(() -> text(a, R.id.tv_insueance_personage_total).equals("￥300"));
        click(a, R.id.ll_insurace_buy);
        assertEquals("请上传法人身份证正面照片！", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.iv_legal_person_front, image);
        pick(a, R.id.iv_legal_person_reverse, image);
        pick(a, R.id.iv_business_license, image);
        // Each upload is answered on its own; 立即投保 names the first document still missing.
        idleUntil(() -> {
            click(a, R.id.ll_insurace_buy);
            return "请上传人员信息表格！".equals(ShadowToast.getTextOfLatestToast());
        });
        click(a, R.id.iv_insurance_num_add);
        click(a, R.id.iv_insurance_num_add);
        assertEquals("￥900", text(a, R.id.tv_insueance_personage_total));
        // The file result carries a parcelable list of EssFile under extra_result_selection.
        pick(a, R.id.iv_perdonnel_details, new Intent().putParcelableArrayListExtra("extra_result_selection", files));
        assertEquals("staff.xlsx", text(a, R.id.tv_perdonnel_details));
        // The tap is repeated until buy opens the confirmation popup instead of showing a toast.
        idleUntil(() -> {
            click(a, R.id.ll_insurace_buy);
            return popup() != null;
        });
        popup().getContentView().findViewById(R.id.img_sure).performClick();
        idleUntil(() -> nextName(a) != null);
        assertCheckout(a, "企业团体工伤险", "900");
    }

    @Test
    public void moreDetailsShowsTheProductAndItsPrices() {
        signIn("1");
        Activity a = start(BaoxianNewMoreDetailsActivity.class, new Intent().putExtra("item_id", 1));
        idleUntilAnswered();
        assertEquals("施工人员意外险", text(a, R.id.tv_baoxian_detail_1));
        assertEquals("个人投保 按月计费", text(a, R.id.tv_mintitle));
        assertEquals("25.5元/人", text(a, R.id.tv_wushiyuan));
        assertEquals("260元/人", text(a, R.id.tv_wubaiyuan));
    }
}
