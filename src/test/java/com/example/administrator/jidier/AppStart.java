/*
 * Starts a local server and points the app at it through the jidier.server system property, then
 * launches the launcher activity under Robolectric. It accepts the first-start agreement dialog
 * and saves each screen under target/screens as a PNG and an indented view dump. settle pumps the
 * main looper between steps so posted and background work can show on screen. The server is
 * stopped in finally, whether the run succeeds or throws.
 */
package com.example.administrator.jidier;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.time.Duration;

import localserver.LocalServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the replacement server and the app from its launcher under Robolectric (its host), the way
 * the host starts it, and leaves what the first screens show in target/screens (a PNG and a text dump
 * of the views each). Not a test: run it with README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * A relative path, resolved against the working directory the runner starts in.
     */
    private final File out = new File("target/screens");

    @Test
    public void run() throws IOException {
        // The port comes from the jidier.port system property, or 8080 when it is unset.
        LocalServer server = new LocalServer(Integer.getInteger("jidier.port", 8080));
        server.start();
        // Set before the activity is built, so anything reading the property during startup sees
        // this server's address.
        System.setProperty("jidier.server", server.baseUrl());
        out.mkdirs();
        try {
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // setup() takes the activity through create, start and resume, so its first screen and
            // any startup dialog exist when it returns.
            Activity main = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
            settle();
            // The newest dialog shown, here the agreement asked for on first start.
            Dialog agreement = ShadowDialog.getLatestDialog();
            save("1-agreement", agreement.getWindow().getDecorView());
            // Accepting the agreement lets the activity go on to the map page captured next.
            agreement.findViewById(R.id.tv_continue_fill).performClick();
            settle();
            save("2-map", main.getWindow().getDecorView());
            System.out.println("screens of the first start are in " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Fifty rounds, each advancing the main looper's clock by 20 ms and sleeping 10 ms of real
     * time, give about one simulated second for posted work and half a second of wall time for
     * background threads.
     */
    private static void settle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void save(String name, View view) throws IOException {
        // Exact 720x1280 measure specs give every capture the same size, whatever screen is
        // emulated.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Math.max(1, …) keeps createBitmap from failing on a zero-size view.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter text = new PrintWriter(new File(out, name + ".txt"), "UTF-8")) {
            dump(view, "", text);
        }
    }

    private static void dump(View view, String indent, PrintWriter text) {
        // Invisible or gone views, and all their children, are left out of the dump.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only views with a positive id and resources are given a name; an id with no resource
        // entry falls back to empty through safeName.
        String id = view.getId() > 0 && view.getResources() != null ? safeName(view) : "";
        // Each line shows the class, an optional #id and, for a TextView with text, the quoted
        // text; each nesting level adds two spaces of indent.
        text.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                + (view instanceof TextView && ((TextView) view).getText().length() > 0 ? " \"" + ((TextView) view).getText() + "\"" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", text);
            }
        }
    }

    private static String safeName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
