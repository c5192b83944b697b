package com.dallavex.xzt;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dallavex.frame.mylibrary.net.HttpCode;
import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.frame.mylibrary.net.OkGoUtils;
import com.dallavex.frame.mylibrary.utils.SPUtils;
import com.dallavex.xzt.presenter.login.LoginPresenter;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.Consumer;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import server.StubServer;

/** Tests against the server stand-in, started once on a free 127.0.0.1 port. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    private static StubServer sServer;
    private static int sPhone = (int) (System.nanoTime() % 1000000);
    protected Application app;

    @Before
    public void pointAtServer() {
        if (sServer == null) sServer = StubServer.start(0);
        HttpCode.BASE_URL = "http://127.0.0.1:" + sServer.port() + "/";
        app = RuntimeEnvironment.getApplication();
    }

    /** Lets the answers still on their way arrive before the next test, and ButterKnife re-enable clicks. */
    @After
    public void idle() throws Exception {
        Field client = OkGoUtils.class.getDeclaredField("mClient");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(OkGoUtils.getInstance())).dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && ShadowLooper.shadowMainLooper().isIdle());
    }

    /** A phone number no test has used yet. */
    protected static String newPhone() {
        return String.format("139%08d", ++sPhone);
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lays a list out and gives one of its rows. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Confirms the dialog on top. */
    protected static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Logs a new user in with a code, as the login screen does. */
    protected String loginNewUser() {
        String phone = newPhone();
        ask(a -> OkGoUtils.getInstance().user_getverification(app, a, phone, "user_login"));
        LoginPresenter presenter = new LoginPresenter(app);
        presenter.phone = phone;
        presenter.login(phone, StubServer.codeFor(phone), "");
        waitFor(() -> phone.equals(SPUtils.getInstance().get("entityName", "")));
        return phone;
    }

    /** A request's answer: its data, or none and the error message. */
    protected static class Answer extends NetSimpleCallBack<JsonElement> {
        JsonElement data;
        String msg;

        @Override
        public void onSuccess(JsonElement data, String tag, String msg) {
            this.data = data;
            this.msg = msg;
        }

        @Override
        public void onError(String code, String msg) {
            this.msg = msg;
        }
    }

    protected static Answer ask(Consumer<Answer> request) {
        Answer answer = new Answer();
        request.accept(answer);
        waitFor(() -> answer.msg != null);
        return answer;
    }

    private static final String[] KEYS = {"uid", "serviceId", "entityName"};

    /** Acts as the user of this session: uid, serviceId, entityName. */
    protected static void use(String[] session) {
        for (int i = 0; i < KEYS.length; i++) SPUtils.getInstance().put(KEYS[i], session[i]);
    }

    /** Two new users who are friends, each as a session; the first is logged in. */
    protected String[][] friends() {
        String[][] users = new String[2][3];
        for (String[] user : users) {
            loginNewUser();
            for (int i = 0; i < KEYS.length; i++) user[i] = SPUtils.getInstance().get(KEYS[i], "");
        }
        OkGoUtils ok = OkGoUtils.getInstance();
        ask(a -> ok.InviteFriend(app, a, users[0][0]));
        use(users[0]);
        String id = ask(a -> ok.getAlarmList(app, a, 0, 1)).data.getAsJsonObject().getAsJsonArray("list")
                .get(0).getAsJsonObject().get("id").getAsString();
        ask(a -> ok.acceptInviteFriend(app, a, id));
        return users;
    }
}
