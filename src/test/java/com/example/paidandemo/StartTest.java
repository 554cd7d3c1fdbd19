/*
 * Runs a first launch from the launcher to the main screen under Robolectric. The launcher hands
 * off to the wizard, the privacy dialog is accepted, the three-page guide is paged to its end, and
 * its button leads to sign-in with typed credentials. Each screen's texts are printed along the
 * way, and the final screen is drawn into a PNG file. NATIVE graphics mode makes that drawing
 * produce real pixels rather than no-op canvas calls.
 */
package com.example.paidandemo;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.example.paidandemo.activity.login.AppStartActivity;
import com.example.paidandemo.activity.login.LoginActivity;
import com.example.paidandemo.activity.login.WizardActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start: the app's own flow from the launcher, as a first-time user goes through it. Each screen
 * that comes to the front is printed with its texts; the last one is written to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    private static void show(Activity activity) {
        System.out.println("screen: " + activity.getClass().getSimpleName() + " " + texts(activity));
    }

    @Test
    public void firstLaunchAcceptsPrivacyPassesGuideAndSignsIn() throws Exception {
        Activity launcher = start(AppStartActivity.class);
        idleUntil(() -> nextName(launcher) != null);
        Activity wizard = next(launcher);
        assertTrue(wizard instanceof WizardActivity);

        // getLatestDialog gives the dialog most recently shown, here the privacy prompt; the
        // guide's adapter is awaited only after its OK button has been clicked.
        Dialog privacy = ShadowDialog.getLatestDialog();
        System.out.println("dialog: " + texts(privacy.getWindow().getDecorView()));
        privacy.findViewById(R.id.tv_ok).performClick();
        ViewPager guide = wizard.findViewById(R.id.vp_wizard);
        idleUntil(() -> guide.getAdapter() != null);
        show(wizard);

        assertEquals(3, guide.getAdapter().getCount());
        // Item 2 is the last of the three pages; ViewPager builds pages lazily near the current
        // one, so the button is looked up only once that page exists.
        guide.setCurrentItem(2);
        idleUntil(() -> wizard.findViewById(R.id.btn_toast) != null);
        wizard.findViewById(R.id.btn_toast).performClick();

        Activity login = next(wizard);
        assertTrue(login instanceof LoginActivity);
        show(login);
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        click(login, R.id.tv_login);
        // next is called only after the wait shows a started screen, since sign-in answers
        // asynchronously.
        idleUntil(() -> nextName(login) != null);

        Activity main = next(login);
        assertTrue(main instanceof MainActivity);
        idleUntilAnswered();
        show(main);
        snapshot(main, new File("target/start.png"));
    }

    private static void snapshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = 1080;
        int h = 1920;
        // Exact 1080 by 1920 specs followed by layout give the decor view a size; a view never
        // measured or laid out would draw nothing into the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }
}
