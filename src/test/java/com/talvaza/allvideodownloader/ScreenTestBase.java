package com.talvaza.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.talvaza.allvideodownloader.host.StubServerProcess;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app under Robolectric against the stand-in server, which serves this test's own data
 * folder (target/test-stub-data): the shipped data, changed per test by serveConfig and serve.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    static final String PACKAGE = "com.talvaza.allvideodownloader";
    static final File SHIPPED = new File("stubs/server/data");
    static final File DATA = new File("target/test-stub-data");
    static final File LOG = new File("target/test-stub-server.log");

    @Before
    public void resetServerDataAndAppState() throws Exception {
        for (File source : new File[] {new File(SHIPPED, "images"), new File(SHIPPED, PACKAGE)}) {
            File target = new File(DATA, source.getName());
            target.mkdirs();
            for (File file : source.listFiles()) {
                Files.copy(file.toPath(), new File(target, file.getName()).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            }
        }
        StubServerProcess.start(DATA, LOG);
        VDODWN_Splash_Screen.xnsvideo_data.clear();
        Snaptube_MyApplication.xnsvideo_data.clear();
        AdConfig.ADMOB_FETCH_IDS = false;
        AdConfig.ADMOB_INTER_AD = AdConfig.ADMOB_BANNER_AD = AdConfig.ADMOB_NATIVE_AD = "";
        AdConfig.MOREAPPS = AdConfig.STARTAPPAD = AdConfig.PRIVACY_POLICY = "";
        AdConfig.isActive_adMob = true;
        VDODWN_Start_Activity.AdData.setStartAdData(new ArrayList<VDODWN_Start_Activity.AdData>());
        VDODWN_Start_Activity.AdData.setExitAdData(new ArrayList<VDODWN_Start_Activity.AdData>());
        VDODWN_Start_Activity.AdData.setInterstitialAdData(new ArrayList<VDODWN_Start_Activity.AdData>());
    }

    /** The shipped entry i of config.json (settings.json holds the same entries). */
    static JSONObject shippedEntry(int i) throws Exception {
        String text = new String(Files.readAllBytes(new File(SHIPPED, PACKAGE + "/config.json").toPath()),
                StandardCharsets.UTF_8);
        return new JSONObject(text).getJSONArray("data").getJSONObject(i);
    }

    /**
     * Serves {"success":1,"data":[entry]} as name (config or settings), the shipped first entry
     * with the given key, value pairs changed.
     */
    static void serveConfig(String name, Object... changes) throws Exception {
        JSONObject entry = shippedEntry(0);
        for (int i = 0; i < changes.length; i += 2) {
            entry.put((String) changes[i], changes[i + 1]);
        }
        serve(name, new JSONObject().put("success", 1).put("data", new JSONArray().put(entry)).toString());
    }

    /** Serves both config (splash) and settings (application) with the same changes. */
    static void serveBoth(Object... changes) throws Exception {
        serveConfig("config", changes);
        serveConfig("settings", changes);
    }

    static void serve(String name, String body) throws Exception {
        Files.write(new File(DATA, PACKAGE + "/" + name + ".json").toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper and lets background work go on until condition holds (15 s at most). */
    static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Runs the main looper and background work for about ms milliseconds. */
    static void runFor(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Lines of the server's output, so far, that contain text. */
    static int serverLines(String text) throws Exception {
        int n = 0;
        for (String line : Files.readAllLines(LOG.toPath(), StandardCharsets.UTF_8)) {
            if (line.contains(text)) {
                n++;
            }
        }
        return n;
    }

    /** Waits for the next start of one of this app's screens that the app asks for. */
    static <T extends Activity> T next(Class<T> type) throws Exception {
        final List<Intent> started = new ArrayList<>();
        waitUntil("the start of " + type.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (intent != null && intent.getComponent() != null
                        && intent.getComponent().getPackageName().equals(PACKAGE)) {
                    started.add(intent);
                }
                return !started.isEmpty();
            }
        });
        assertEquals(type.getName(), started.get(0).getComponent().getClassName());
        return Robolectric.buildActivity(type, started.get(0)).setup().get();
    }

    /** The launcher screen, started with the storage permissions held when permitted. */
    static VDODWN_Splash_Screen splash(boolean permitted) {
        if (permitted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return Robolectric.buildActivity(VDODWN_Splash_Screen.class).setup().get();
    }

    /**
     * Serves both configs with splashmode "off" and the given changes, follows the app from the
     * splash to the start screen, and waits until the start screen's settings have loaded.
     */
    static VDODWN_Start_Activity startScreen(Object... changes) throws Exception {
        Object[] all = new Object[changes.length + 2];
        all[0] = "splashmode";
        all[1] = "off";
        System.arraycopy(changes, 0, all, 2, changes.length);
        serveBoth(all);
        splash(true);
        return loaded(next(VDODWN_Start_Activity.class));
    }

    /**
     * Waits until the start screen's settings have loaded, so that their answer cannot reach a
     * later step (or test) that has cleared the config lists.
     */
    static VDODWN_Start_Activity loaded(final VDODWN_Start_Activity start) throws Exception {
        waitUntil("the start screen's settings", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return start.thread.getState() != Thread.State.NEW;
            }
        });
        return start;
    }

    /** The java.util.Timer threads running now. */
    static Set<Thread> timers() {
        Set<Thread> timers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-") && thread.isAlive()) {
                timers.add(thread);
            }
        }
        return timers;
    }

    /** Destroys the screen and waits until the timer threads that it started (not in before) end. */
    static void destroyEndsTimers(ActivityController<? extends Activity> screen, Set<Thread> before)
            throws Exception {
        final Set<Thread> started = timers();
        started.removeAll(before);
        assertEquals(1, started.size());
        screen.pause().stop().destroy();
        waitUntil("the end of the screen's timer", () -> !started.iterator().next().isAlive());
    }
}
