package com.valmerix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.stubserver.ServiceStub;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** What the job tests share: the stand-in server, a signed-in seed user, forms, waiting. */
final class JobTests {
    private JobTests() {
    }

    /** Starts the web-service stand-in and points the app at it, before its client is first built. */
    static ServiceStub startService() throws IOException {
        ServiceStub service = ServiceStub.start(0);
        System.setProperty("valmerix.baseUrl", service.baseUrl());
        System.setProperty("valmerix.webBaseUrl", service.webBaseUrl());
        return service;
    }

    /** Signs a seed user in by e-mail and password and keeps the sign-in as the app keeps it. */
    static UserProfile2 signIn(String email, String password) {
        Context app = RuntimeEnvironment.getApplication();
        UserProfile2 user = RestClient.getApiInterfaceWithRxJava()
                .signIn(form("userName", email, "Password", password)).blockingFirst();
        new UserCacheManager(app).saveUser(user);
        CommonUtil.Companion.storeToken(app, user.getToken());
        return user;
    }

    /** A form as the app posts it: the API key and the given name/value pairs. */
    static HashMap<String, String> form(String... pairs) {
        HashMap<String, String> map = new HashMap<>();
        map.put("apiKey", "YOUR_API_KEY");
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Idles the main looper until the condition holds, for at most 10 s of background work. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
