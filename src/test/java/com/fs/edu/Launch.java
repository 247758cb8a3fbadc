/*
 * Boots the app as a device launch would. A Backend starts on port 0 and RetrofitClient is pointed
 * at it; then the activity named by the package's launch intent is built through Robolectric's
 * full lifecycle. After the main looper has been pumped for about 1.5 s, the decor view's visible
 * texts are printed and the view is drawn into a bitmap that is saved as a PNG.
 */
package com.fs.edu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import com.fs.edu.net.RetrofitClient;
import com.fs.edu.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in on a free port, then the launcher activity as Android would, prints the texts it shows and saves a screenshot
 * (target/start.png). Run through Start, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class Launch {

    @Test
    public void launch() throws Exception {
        Backend backend = Backend.start(0);
        RetrofitClient.baseUrl = backend.baseUrl();
        System.out.println("Backend stand-in at " + backend.baseUrl());
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Resolves the launcher class from the manifest, so the test names no activity of its own.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // 50 rounds of 30 ms give background requests about 1.5 s, and the looper is idled each
        // time so their answers reach the screen.
        for (int i = 0; i < 50; i++) { // lets the first requests answer
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + launcher.getName() + "; it shows:");
        printTexts(root);
        // The bitmap is sized from the decor view after layout; the native graphics mode makes
        // draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
        backend.stop();
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
