package com.example.administrator.jidier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.jidier.util.Check;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;
import org.robolectric.shadows.ShadowDialog;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Test helper: one replacement server for the whole run, with the app's "jidier.server" setting
 * pointing at it, and waiting for answers that arrive on the main looper.
 */
public class TestServer {

    private static LocalServer server;

    public static synchronized LocalServer start() {
        if (server == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                int port = socket.getLocalPort();
                socket.close();
                server = new LocalServer(port);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.start();
            System.setProperty("jidier.server", server.baseUrl());
        }
        return server;
    }

    /** Idles the main looper until done holds, for at most 10 seconds. */
    public static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Idles the main looper for ms of real time, so that answers still on their way can arrive. */
    public static void idleAWhile(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * A user click a while after the last one: Check.isFastClick (real time) lets it through, and
     * ButterKnife's debouncer is re-armed by idling the looper.
     */
    public static void click(View view) {
        resetFastClick();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Registers the phone (if new) and keeps its login in the app, as LoginActivity does. */
    public static void login(String phone) {
        post("createUsers", "{\"phone\":\"" + phone + "\",\"pwd\":\"pw\"}", null);
        TApplication.loginUtil.saveInfo(post("getToken", "{\"phone\":\"" + phone + "\",\"pwd\":\"pw\"}", null));
    }

    /** The latest toast's text. */
    public static String lastToastText() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** True when the latest toast says text. */
    public static boolean lastToast(String text) {
        return text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The row the list shows at position. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The latest dialog of that class on screen now, or null. */
    public static Dialog shown(Class<? extends Dialog> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** Lets the next Check.isFastClick through, as if a while had passed. */
    public static void resetFastClick() {
        try {
            Field last = Check.class.getDeclaredField("lastTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Posts JSON straight to the server, e.g. to register a user a test needs. */
    public static String post(String path, String json, String token) {
        Request.Builder request = new Request.Builder().url(start().baseUrl() + "api/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("token", token);
        }
        try {
            return new OkHttpClient().newCall(request.build()).execute().body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
