package com.example.paidandemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.paidandemo.imchat.util.ChatUtil;
import com.example.paidandemo.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import server.Server;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/**
 * Base of the screen tests: the backend replacement runs on Constants' port for each test, and the
 * main looper is idled until an answer has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final int PORT = 8085;
    private static final long LATENCY = 30;

    /** Requests made and answers not yet handled on the main thread. */
    private static final Set<Runnable> PENDING = ConcurrentHashMap.newKeySet();
    /** How long each request waits before it leaves. */
    private static long requestDelay;

    @Before
    public void startServer() throws Exception {
        // Answers reach the main thread a little after they arrive, as over a phone's network, so
        // the first frame (the action bar's menu among them) comes before them.
        final Scheduler main = AndroidSchedulers.from(Looper.getMainLooper());
        RxAndroidPlugins.setMainThreadSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                return tracked(main, LATENCY);
            }
        });
        // Requests run on new threads (BaseActivity.addSubscribe).
        RxJavaPlugins.setNewThreadSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                return tracked(scheduler, requestDelay);
            }
        });
        Server.start(PORT);
    }

    /** The scheduler with each task that is due at once kept in PENDING until it has run. */
    private static Scheduler tracked(final Scheduler scheduler, final long latency) {
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                final Worker worker = scheduler.createWorker();
                final Set<Runnable> mine = ConcurrentHashMap.newKeySet();
                return new Worker() {
                    @Override
                    public Disposable schedule(final Runnable run, long delay, TimeUnit unit) {
                        Runnable task = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    run.run();
                                } finally {
                                    mine.remove(this);
                                    PENDING.remove(this);
                                }
                            }
                        };
                        if (delay == 0) {
                            mine.add(task);
                            PENDING.add(task);
                        }
                        return worker.schedule(task, unit.toMillis(delay) + latency, TimeUnit.MILLISECONDS);
                    }

                    @Override
                    public void dispose() {
                        PENDING.removeAll(mine);
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        };
    }

    @After
    public void stopServer() throws InterruptedException {
        Server.stop();
        // The app's chat connection outlives the test (its MainActivity is never destroyed here); it
        // ends with the relay, and the next test's home screen is to open its own.
        long end = System.currentTimeMillis() + 10000;
        while (!ChatUtil.getjWebSClientService().isClosed() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
        PENDING.clear();
        requestDelay = 0;
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in time");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Requests leave the given time after they are made, as on a slow phone, where their threads
     * start after the screen has gone on (BaseActivity.addSubscribe runs them on new threads).
     */
    public static void requestsLeaveLate(long millis) {
        requestDelay = millis;
    }

    /** Runs what the main looper has due now: posted clicks and dialog dismissals. */
    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until every request made so far has been answered and its answer handled. */
    public static void idleUntilAnswered() {
        idleUntil(PENDING::isEmpty);
    }

    /** Lets pending work and posted delays run for the given time. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Stores a session as the sign-in screens do, for user 1 (13800000000) of the server's data. */
    public static void signIn(String uid) {
        SPUtils.put(MyApplication.getContext(), "uid", uid);
        SPUtils.put(MyApplication.getContext(), "authorization", "t" + uid);
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(MyApplication.getContext(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The class name of the activity that the given one started last, or null. */
    public static String nextName(Activity from) {
        Intent intent = Shadows.shadowOf(from).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String s = ((TextView) view).getText().toString().trim();
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        idle();
    }

    /** Restarts the server from its data file as the given step changes it. */
    public static void serve(Consumer<JsonObject> change) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(data);
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("server.data", file.getPath());
        try {
            Server.start(PORT);
        } finally {
            System.clearProperty("server.data");
        }
    }
}
