/*
 * Calls LittleCall.onResponse directly with hand-built Retrofit responses and a listener that
 * records what reaches the caller: only body code 200 may reach onSucceed, 600 must toast its
 * message and start VipActivity, 500 only toasts, and an HTTP 502 must reach onFailed. Toasts and
 * started activities are read from Robolectric's shadows, so the checks depend on their order.
 */
package com.elridor.social.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import com.elridor.social.AppRunner;
import com.elridor.social.ui.vip.VipActivity;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/** LittleCall: only code 200 reaches the caller; 600 (VIP expired) shows the message and opens VIP; others show it; an HTTP error fails. */
@RunWith(AppRunner.class)
public class LittleCallTest {
    @Test
    public void codes() {
        Application app = RuntimeEnvironment.getApplication();
        List<Integer> succeeded = new ArrayList<>();
        List<Throwable> failed = new ArrayList<>();
        // onSucceed reads "code" from the body, so it records which body codes got through;
        // onFailed keeps the throwable for the status check.
        HttpListener<JsonObject> listener = new HttpListener<JsonObject>() {
            @Override public void onSucceed(Call<JsonObject> call, Response<JsonObject> response) {
                succeeded.add(response.body().get("code").getAsInt());
            }
            @Override public void onFailed(Call<JsonObject> call, Throwable t) { failed.add(t); }
        };
        for (int code : new int[]{200, 600, 500}) {
            JsonObject body = new JsonObject();
            body.addProperty("code", code);
            body.addProperty("message", "m" + code);
            // The Call is null and the Response is built locally, so only LittleCall's handling of
            // the response is exercised.
            new LittleCall(app, false, listener).onResponse(null, Response.success(body));
            if (code == 600) {
                assertEquals("m600", ShadowToast.getTextOfLatestToast());
                // getNextStartedActivity takes this start off the queue, so the null check at the
                // end sees only starts made after it.
                assertEquals(VipActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            }
        }
        // 600 and 500 never reached onSucceed.
        assertEquals(List.of(200), succeeded);
        assertEquals(0, failed.size());
        // an HTTP error status has no body: the caller learns of the failure
        new LittleCall(app, false, listener).onResponse(null, Response.error(502, ResponseBody.create("", null)));
        assertEquals(502, ((HttpException) failed.get(0)).code());
        // The latest toast is still 500's message, so the 502 error added no toast.
        assertEquals("m500", ShadowToast.getTextOfLatestToast());
        // Neither the 500 body nor the 502 error started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
