/*
 * Host stand-in, not part of the app: plays the part of Android for the README's start command.
 * Under Robolectric it creates the manifest's Application, starts the launcher screen, answers
 * permission requests as a user who allows them, starts each activity of this app that the app
 * asks for, prints each screen reached and saves a PNG screenshot of each under target/screens.
 * It ends once no new screen has come for a while.
 */
package com.talvaza.allvideodownloader.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.talvaza.allvideodownloader.VDODWN_Splash_Screen;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static final long QUIET_MS = Long.getLong("start.quiet", 20000);
    private static final long SETTLE_MS = 3000;

    private final File screens = new File("target/screens");
    private final List<Object> answered = new ArrayList<>();
    private int shot;

    @Test
    public void run() throws Exception {
        File data = new File(System.getProperty("stub.data", "stubs/server/data"));
        StubServerProcess.start(data, null);
        screens.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());

        Activity current = Robolectric.buildActivity(VDODWN_Splash_Screen.class).setup().get();
        long shownAt = reached(current.getClass().getName());
        boolean saved = false;
        Dialog dialog = null;
        long last = System.currentTimeMillis();
        while (System.currentTimeMillis() - last < QUIET_MS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            answerPermissions(current);
            if (!saved && System.currentTimeMillis() - shownAt > SETTLE_MS) {
                save(current.getWindow().getDecorView(), current.getClass().getSimpleName());
                saved = true;
            }
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest != dialog && latest.isShowing()) {
                dialog = latest;
                System.out.println("dialog on " + current.getClass().getSimpleName());
                save(dialog.getWindow().getDecorView(), current.getClass().getSimpleName() + "-dialog");
                last = System.currentTimeMillis();
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                continue;
            }
            // Intents for other apps are only printed and dropped, whereas Android would hand them
            // to a matching app such as a browser.
            if (next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("intent for another app: " + next);
                continue;
            }
            if (!saved) {
                save(current.getWindow().getDecorView(), current.getClass().getSimpleName());
            }
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, next).setup().get();
            shownAt = reached(current.getClass().getName());
            saved = false;
            last = System.currentTimeMillis();
        }
        if (!saved) {
            save(current.getWindow().getDecorView(), current.getClass().getSimpleName());
        }
        System.out.println("no new screen for " + QUIET_MS / 1000 + " s: done");
    }

    private long reached(String name) {
        System.out.println("screen: " + name);
        return System.currentTimeMillis();
    }

    /**
     * Grants every requested permission at once with no dialog, and answers each request object
     * only once; on Android the user chooses in a system dialog and may deny.
     */
    private void answerPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || answered.contains(request)) {
            return;
        }
        answered.add(request);
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = PackageManager.PERMISSION_GRANTED;
        }
        System.out.println("permissions allowed on " + activity.getClass().getSimpleName());
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void save(View root, String name) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getPath());
    }
}
