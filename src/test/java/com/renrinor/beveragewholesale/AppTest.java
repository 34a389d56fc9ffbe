package com.renrinor.beveragewholesale;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renrinor.beveragewholesale.entity.User;
import com.renrinor.beveragewholesale.util.MD5Utils;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Base of the job tests: the API server replacement runs in this JVM and the app is pointed at it
 * through HttpUtil's base URL settings; helpers drive the main looper while answers arrive.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final ApiServer server;
    private static int nextMobile = 1000;

    static {
        try {
            server = ApiServer.start(0);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("api.base", server.baseUrl());
        System.setProperty("image.base", server.imageBase());
    }

    /** A mobile number no other test uses. */
    protected static synchronized String newMobile() {
        return "139" + String.format("%04d%04d", System.nanoTime() % 10000, nextMobile++ % 10000);
    }

    /**
     * Runs the main looper until the condition holds, while the server answers on other threads; a
     * condition that throws (a list being refilled) counts as not holding yet.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!holds(condition)) {
            if (System.currentTimeMillis() > end) {
                condition.getAsBoolean();
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Taps a view as a user does, then lets the main looper run (ButterKnife debounces taps). */
    protected static void click(View v) {
        if (!v.performClick()) {
            throw new AssertionError("nothing handles a tap on " + v);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the answers in flight arrive (about half a second). */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        settle();
        return c.get();
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    /** Every text shown in the view tree, in order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The first RecyclerView in the view tree (an EasyRecyclerView's inner list). */
    protected static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The texts of each row of a list, scrolling to every row in turn. */
    protected static List<String> rows(View list) {
        RecyclerView rv = recycler(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            out.add(h == null ? "" : String.join(" ", texts(h.itemView)));
        }
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }

    /** The view of a list's row, scrolled into sight. */
    protected static View row(View list, int position) {
        RecyclerView rv = recycler(list);
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Posts a signed form to the server as the app does, and returns the answer. */
    protected static JsonObject post(String route, String authToken, String... keyValues) {
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        FormBody.Builder form = new FormBody.Builder().add("time", time)
                .add("token", MD5Utils.Md5(time + "SALT_PLACEHOLDER")).add("authToken", authToken);
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        try (okhttp3.Response r = new OkHttpClient().newCall(
                new Request.Builder().url(server.baseUrl() + route).post(form.build()).build()).execute()) {
            return new Gson().fromJson(r.body().string(), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a new customer on the server and stores them as the app's logged-in user. */
    protected static User signIn() {
        String mobile = newMobile();
        post("user/send-sms", "", "mobile", mobile);
        post("user/register", "", "mobile", mobile, "password", "secret1",
                "code", server.shop().smsCode(mobile), "invite_code", "1");
        JsonObject login = post("user/login", "", "mobile", mobile, "password", "secret1");
        User user = new Gson().fromJson(login.get("data"), User.class);
        user.setAuthToken(login.get("authToken").getAsString());
        App.getInstance().saveObject(user, "userKey");
        return user;
    }
}
