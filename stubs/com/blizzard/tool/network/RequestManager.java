// Stand-in for the maker's network library (com.blizzard.tool), not served here: plain HTTP GET with HttpURLConnection.
package com.blizzard.tool.network;

import com.blizzard.tool.network.response.IResponse;
import com.blizzard.tool.utils.HandlerUtils;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class RequestManager {
    private RequestManager() {}

    public static Request newRequest(RequestBuilder builder) {
        return new Request(builder.url);
    }

    public static final class Request {
        private static final int TIMEOUT_MILLIS = 15000;
        private final String url;

        private Request(String url) {
            this.url = url;
        }

        // Runs the GET off the main thread; the result, parsed into the callback's type argument, comes back on the main looper.
        public <T> void enqueue(IResponse<T> callback) {
            Type type = bodyType(callback);
            new Thread(() -> {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(TIMEOUT_MILLIS);
                    conn.setReadTimeout(TIMEOUT_MILLIS);
                    int status = conn.getResponseCode();
                    if (status < 200 || status >= 300) {
                        String message = conn.getResponseMessage();
                        HandlerUtils.post(() -> callback.onFailure(String.valueOf(status), message == null ? "" : message));
                        return;
                    }
                    String body;
                    try (InputStream in = conn.getInputStream()) {
                        body = read(in);
                    }
                    T data = new Gson().fromJson(body, type);
                    HandlerUtils.post(() -> callback.onSuccess(data));
                } catch (Exception e) {
                    HandlerUtils.post(() -> callback.onFailure("-1", String.valueOf(e)));
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }, "RequestManager").start();
        }

        private static Type bodyType(IResponse<?> callback) {
            for (Type type : callback.getClass().getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == IResponse.class) {
                    Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (arg instanceof Class || arg instanceof ParameterizedType) {
                        return arg;
                    }
                }
            }
            return Object.class;
        }

        private static String read(InputStream in) throws java.io.IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
