package com.selvavio.zxs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Talks to the running stub server the way its user would: new phones and their SMS codes. */
public final class StubAccounts {
    private static final String BASE = System.getProperty("zxs.api.url", "http://localhost:8089/");

    private StubAccounts() {
    }

    public static String newPhone() {
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    /** The SMS code the stub server last issued for the phone. */
    public static String smsCode(String phone) throws IOException {
        Matcher m = Pattern.compile("\"data\":\"(\\d+)\"").matcher(call("stub/sms?phone=" + phone, null));
        return m.find() ? m.group(1) : null;
    }

    /** Sets the phone's password through an SMS code, as a teacher would have done before. */
    public static void register(String phone, String password) throws IOException {
        call("teacherapi/sms/captcha", "phone=" + phone + "&type=reset");
        call("teacherapi/auth/reset-password", "phone=" + phone + "&password=" + password + "&captcha=" + smsCode(phone));
    }

    /** Registers a new phone and logs it in through the app's own ApiRepository. */
    public static String loggedIn() throws IOException {
        String phone = newPhone();
        register(phone, "secret1");
        boolean[] done = new boolean[1];
        app.network.api.ApiRepository.instance.getInstance().login(phone, "secret1")
                .onSuccess(it -> done[0] = true).subscribe();
        Waits.until(() -> done[0]);
        return phone;
    }

    private static String call(String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(BASE + path).openConnection();
        if (form != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
