package com.example.paidandemo.me;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.AppTest;
import com.example.paidandemo.MyApplication;
import com.example.paidandemo.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import server.Server;

/** Shared steps of the market, recruitment, wallet and address tests. */
abstract class MeTest extends AppTest {

    /** The view of the activity's fragment of the class (a tab). */
    static View fragment(Activity activity, Class<?> cls) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Starts the activity and keeps its controller, to bring it back to the front later (pause, resume). */
    static <T extends Activity> ActivityController<T> controller(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(MyApplication.getContext(), cls)).setup();
    }

    static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Opens the area picker with the view and takes the first area it offers; answers the text shown. */
    static String pickArea(Activity activity, int openId, int textId) {
        click(activity, openId);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return text(activity, textId);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The shown row of the list whose texts include the text, or null. */
    static View find(View root, int listId, String text) {
        RecyclerView list = root.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The shown row of the list whose texts include the text, once the list has it. */
    static View row(View root, int listId, String text) {
        idleUntil(() -> find(root, listId, text) != null);
        return find(root, listId, text);
    }

    /** The number of rows the list's adapter holds. */
    static int rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static void click(View row, int id) {
        row.findViewById(id).performClick();
        idle();
    }

    /** Types the pay password into the pay password popup that is showing. */
    static void payPassword(String pass) {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) popup.getContentView().findViewById(R.id.et_pass)).setText(pass);
        idle();
    }

    /** The server's stored record of the collection with the id, for fields no screen shows. */
    static JsonObject stored(String collection, int id) {
        try {
            Field f = Server.class.getDeclaredField("db");
            f.setAccessible(true);
            for (JsonElement e : ((JsonObject) f.get(null)).getAsJsonArray(collection)) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    return e.getAsJsonObject();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no " + collection + " " + id);
    }

    /** Hands the result to the activity as the screen it started for a result would. */
    static void answer(Activity activity, Intent result) {
        Intent request = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
    }
}
