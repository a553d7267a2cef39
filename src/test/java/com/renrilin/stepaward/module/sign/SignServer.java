/*
 * A JUnit rule that runs a local HTTP server on a free port for each test and stores its address
 * in PushConfig under SignPresenter.KEY_SERVER_URL, so the app's requests reach it. Tests fill
 * bodies by path before the call and read requests afterwards. The static await and bg helpers
 * serve the sign tests.
 */
package com.renrilin.stepaward.module.sign;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.blizzard.tool.utils.PushConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.*;

/** Test rule: the app server on 127.0.0.1, set as server_url; a path without a body answers 500. */
public final class SignServer extends ExternalResource {
    /**
     * Both collections are concurrent because the server thread writes them while the test thread
     * reads them.
     */
    public final Map<String, String> bodies = new ConcurrentHashMap<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Override
    protected void before() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URL is stored.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            requests.add(ex.getRequestURI().toString());
            // Bodies are looked up by path only, so query strings are ignored here, while requests
            // keeps the full URI with its query.
            String body = bodies.get(ex.getRequestURI().getPath());
            // A response length of 0 means chunked transfer, so the body can be written after the
            // headers.
            ex.sendResponseHeaders(body == null ? 500 : 200, 0);
            if (body != null) ex.getResponseBody().write(body.getBytes("UTF-8"));
            ex.close();
        });
        server.start();
        PushConfig.putString(SignPresenter.KEY_SERVER_URL, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @Override
    protected void after() {
        server.stop(0);
    }

    /** Waits for the network stand-in's threads, then runs their answers on the main looper. */
    public static void await() throws InterruptedException {
        // Three rounds let a chain of request, answer and follow-up request finish; each round
        // waits up to 5 s per thread.
        for (int i = 0; i < 3; i++) {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if ("RequestManager".equals(t.getName())) t.join(5000);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Whether the view's background was loaded from the resource. */
    public static boolean bg(View v, int res) {
        // Drawables loaded from the same resource share one ConstantState, so comparing identity
        // shows whether the background came from that resource.
        return v.getBackground().getConstantState()
                == RuntimeEnvironment.getApplication().getDrawable(res).getConstantState();
    }
}
