/*
 * One shared client sends every request as an OkHttp form post and hands the answer to a
 * NetSimpleCallBack on the main thread. post adds the stored uid, pairs keys with values by
 * position, and enqueues the call. The response body is read to a string on OkHttp's thread, then
 * parsed by deliver on the main thread. deliver picks success, logout or error from the code
 * field, and turns data into the callback's type argument with Gson. The named methods below only
 * fix a path and the order of keys for their values.
 */
package com.dallavex.frame.mylibrary.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dallavex.frame.mylibrary.cache.CommonFunction;
import com.dallavex.frame.mylibrary.rx.RxBusHelper;
import com.dallavex.frame.mylibrary.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Every request of the app: a form post of the given values (and the stored uid) to HttpCode.BASE_URL + path,
 * answered by {"code":1|0|-1,"msg":..,"data":..}; code -1 means the login is no longer valid.
 */
public class OkGoUtils {
    /**
     * Created eagerly. BasePresenter fields and any other callers share this one instance.
     */
    private static final OkGoUtils INSTANCE = new OkGoUtils();
    /**
     * A single OkHttpClient, so all calls share its connection pool and dispatcher.
     */
    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * Both the failure path and the response path post through this handler, so callbacks run on
     * the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Gson mGson = new Gson();

    public static OkGoUtils getInstance() {
        return INSTANCE;
    }

    public void post(Context context, String path, NetSimpleCallBack<?> callBack, Object[] values, String... keys) {
        // The context is stored on the callback so the default onError can show a toast with it. A
        // callback used for several requests keeps only the latest context.
        callBack.mRequestContext = context;
        // uid comes first in every form, and is "" when nothing is stored.
        FormBody.Builder form = new FormBody.Builder().add("uid", SPUtils.getInstance().get("uid", ""));
        // Keys and values are paired by index, and the loop stops at the shorter array, so surplus
        // keys or values are ignored. Example: login(c, cb, "138", null) posts only uid and
        // phone=138, because the null code is skipped and the loop ends after two values.
        for (int i = 0; i < keys.length && i < values.length; i++) {
            // String.valueOf turns numbers into form text, for example page 2 becomes "2".
            if (values[i] != null) form.add(keys[i], String.valueOf(values[i]));
        }
        // path is appended with no separator, so BASE_URL must end with a slash.
        Request request = new Request.Builder().url(HttpCode.BASE_URL + path).post(form.build()).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException maps to code "-2" with a fixed message.
                mMainHandler.post(() -> callBack.onError("-2", "网络连接失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() blocks, so the body is read here on OkHttp's thread, and only the text
                // is passed to the main thread.
                String body = response.body().string();
                // path is carried along so it becomes the tag in onSuccess.
                mMainHandler.post(() -> deliver(path, callBack, body));
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(String path, NetSimpleCallBack callBack, String body) {
        JsonObject answer;
        try {
            // A body that is not a JSON object, such as an empty body or a top-level array, ends
            // with code "-2" before any field is read.
            answer = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            callBack.onError("-2", "数据解析失败");
            return;
        }
        // Only 1 counts as success. Any other code goes to onError as text, for example 0 becomes
        // "0".
        int code = answer.get("code").getAsInt();
        // msg is optional and defaults to "".
        String msg = answer.has("msg") ? answer.get("msg").getAsString() : "";
        if (code == 1) {
            // Resolves NetSimpleCallBack's T against the callback's runtime class. Example: a
            // presenter declared as extending BasePresenter<SomeView, HomeBean> resolves, through
            // BasePresenter's T, to HomeBean.
            Type type = $Gson$Types.resolve(callBack.getClass(), callBack.getClass(), NetSimpleCallBack.class.getTypeParameters()[0]);
            JsonElement data = answer.get("data");
            // A Void type, a missing data field and a JSON null all give null. A String type takes
            // data's string value directly, and every other type goes through Gson. Example: with
            // T as String, "data":"ok" gives "ok".
            Object value = type == Void.class || data == null || data.isJsonNull() ? null
                    : type == String.class ? data.getAsString() : mGson.fromJson(data, type);
            // The request path serves as the tag.
            callBack.onSuccess(value, path, msg);
            return;
        }
        if (code == -1) {
            // The login is cleared before the event is posted, so bus subscribers see it already
            // gone. onError still runs afterwards, so loading and refresh also end.
            CommonFunction.clearLogin();
            // Each BaseUiActivity and BaseFragment still subscribed receives this event through
            // doOnMainThread.
            RxBusHelper.post("rx_login_exaption");
        }
        callBack.onError(String.valueOf(code), msg);
    }

    /**
     * As in every method below, the values in v must follow the order of the keys, here phone then
     * type.
     */
    public void user_getverification(Context c, NetSimpleCallBack<?> cb, Object... v) {
        post(c, "user/getverification", cb, v, "phone", "type");
    }

    public void login(Context c, NetSimpleCallBack<?> cb, Object... v) {
        post(c, "user/login", cb, v, "phone", "code", "verify_list");
    }

    public void loginForPass(Context c, NetSimpleCallBack<?> cb, Object... v) {
        post(c, "user/loginForPass", cb, v, "phone", "password");
    }

    public void loginAli(Context c, NetSimpleCallBack<?> cb, Object... v) {
        post(c, "user/loginAli", cb, v, "token");
    }

    public void getUserInfo(Context c, NetSimpleCallBack<?> cb) {
        // No keys, so only uid is posted.
        post(c, "user/getUserInfo", cb, new Object[0]);
    }

    public void setUserInfo(Context c, NetSimpleCallBack<?> cb, Object... v) {
        post(c, "user/setUserInfo", cb, v, "type", "nickname", "headpic");
    }

    public void setMonthly(Context c, NetSimpleCallBack<?> cb, Object... v) {
        post(c, "user/setMonthly", cb, v, "monthly");
    }

    public void deleteMyself(Context c, NetSimpleCallBack<?> cb) {
        post(c, "user/deleteMyself", cb, new Object[0]);
    }

    public void index(Context c, NetSimpleCallBack<?> cb) {
        post(c, "index/index", cb, new Object[0]);
    }

    public void getAboutUs(Context c, NetSimpleCallBack<?> cb) {
        post(c, "index/getAboutUs", cb, new Object[0]);
    }

    public void getAppInviteUser(Context c, NetSimpleCallBack<?> cb, Object... v) {
        post(c, "friend/getAppInviteUser", cb, v, "phone");
    }

    public void InviteFriend(Context c, NetSimpleCallBack<?> cb, Object... v) {
        post(c, "friend/inviteFriend", cb, v, "friendid");
    }

    public void acceptInviteFriend(Context c, NetSimpleCallBack<?> cb, Object... v) {
        post(c, "friend/acceptInviteFriend", cb, v, "id");
    }

    public void deleteFriend(Context c, NetSimpleCallBack<?> cb, Object... v) {
        post(c, "friend/deleteFriend", cb, v, "id");
    }

    public void setMyheartUserNickname(Context c, NetSimpleCallBack<?> cb, Object... v) {
        post(c, "friend/setMyheartUserNickname", cb, v, "name", "id");
    }

    public void getAlarmList(Context c, NetSimpleCallBack<?> cb, Object... v) {
        // The page goes second, for example BasePresenter.page after refresh or load-more has set
        // it.
        post(c, "msg/getAlarmList", cb, v, "type", "page");
    }

    public void getPowerAlarmList(Context c, NetSimpleCallBack<?> cb) {
        post(c, "remind/getPowerAlarmList", cb, new Object[0]);
    }

    public void getPointappointmentlist(Context c, NetSimpleCallBack<?> cb) {
        post(c, "remind/getPointappointmentlist", cb, new Object[0]);
    }

    public void addPointAppointment(Context c, NetSimpleCallBack<?> cb, Object... v) {
        post(c, "remind/addPointAppointment", cb, v, "heart_uid", "name", "mode", "address", "pid");
    }

    public void userRemindicon(Context c, NetSimpleCallBack<?> cb) {
        post(c, "remind/userRemindicon", cb, new Object[0]);
    }

    public void adduserRemind(Context c, NetSimpleCallBack<?> cb, Object... v) {
        post(c, "remind/adduserRemind", cb, v, "name", "icon");
    }

    public void getuserRemindList(Context c, NetSimpleCallBack<?> cb, Object... v) {
        post(c, "remind/getuserRemindList", cb, v, "remindid");
    }

    public void adduserRemindList(Context c, NetSimpleCallBack<?> cb, Object... v) {
        post(c, "remind/adduserRemindList", cb, v, "remindid", "type", "where", "time");
    }

    public void getPayInfo(Context c, NetSimpleCallBack<?> cb) {
        post(c, "pay/getPayInfo", cb, new Object[0]);
    }

    public void getPaySkInfo(Context c, NetSimpleCallBack<?> cb, Object... v) {
        post(c, "pay/getPaySkInfo", cb, v, "pay_type", "id");
    }

    public void getPaySkInfo2(Context c, NetSimpleCallBack<?> cb, Object... v) {
        post(c, "pay/getPaySkInfo2", cb, v, "pay_type", "id");
    }

    public void getFsPayStatus(Context c, NetSimpleCallBack<?> cb, Object... v) {
        post(c, "pay/getFsPayStatus", cb, v, "order_no");
    }

    public void addPoint(Context c, NetSimpleCallBack<?> cb, Object... v) {
        // Six values in key order. A value missing from the end just leaves out its key.
        post(c, "trace/addPoint", cb, v, "service_id", "entity_name", "latitude", "longitude", "battery", "loc_time");
    }

    public void getTrack(Context c, NetSimpleCallBack<?> cb, Object... v) {
        post(c, "trace/getTrack", cb, v, "service_id", "entity_name", "start_time", "end_time");
    }

    public void createCircleFence(Context c, NetSimpleCallBack<?> cb, Object... v) {
        // Seven values in the order of the keys. A null in the middle drops only that key.
        post(c, "fence/createCircleFence", cb, v, "service_id", "monitored_person", "fence_name", "latitude", "longitude", "radius", "denoise");
    }

    public void deleteFence(Context c, NetSimpleCallBack<?> cb, Object... v) {
        post(c, "fence/deleteFence", cb, v, "service_id", "fence_ids");
    }
}
