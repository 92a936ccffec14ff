package com.lantatra.popcornmovie;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lantatra.popcornmovie.ui.activity.LoginActivity;
import com.lantatra.popcornmovie.utils.UIUtils;
import com.lantatra.popcornmovie.utils.UserInfoUtils;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.MovieServer;

/** Starts the stand-in server on the port of the app's base_url for each test, from its seed. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected MovieServer server;

    @Before
    public void startServer() {
        server = MovieServer.start(Uri.parse(UIUtils.getString(R.string.base_url)).getPort());
        UserInfoUtils.loginState = false;
        UserInfoUtils.userInfo = null;
    }

    @After
    public void stopServer() {
        // lets ButterKnife take clicks again in the next test
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper until the condition holds (answers from the server arrive on it). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    /** Logs in through LoginActivity; returns once it closed or showed a message. */
    public static LoginActivity login(String phone, String pwd) throws Exception {
        ShadowToast.reset();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_pass)).setText(pwd);
        a.findViewById(R.id.btn_login).performClick();
        waitFor(() -> a.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return a;
    }

    /** What the server answers now (read over its HTTP API at the app's base_url). */
    public static String api(String query) throws Exception {
        URL url = new URL(UIUtils.getString(R.string.base_url) + "api/movie.php?action=" + query);
        try (Scanner s = new Scanner(url.openStream(), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** The rows a screen holds (its mDataList). */
    @SuppressWarnings("unchecked")
    public static <T> List<T> rows(Object screen) throws Exception {
        Field field = screen.getClass().getDeclaredField("mDataList");
        field.setAccessible(true);
        return (List<T>) field.get(screen);
    }

    /** Every text shown in the view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    public static boolean shows(FragmentActivity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }
}
