/*
 * Robolectric tests for MTrackRecorder. They cover the events it logs under SensorsDataAPI.TAG and
 * how it picks winner and win-loader indices from a chain of loader nodes. They also check when an
 * error is submitted, how an ad scene sets ids, and when recordStage opens a new session. node()
 * builds chains whose behaviour comes from flag letters, and Worker hands a chain to the recorder
 * through getLoaderNode. events() turns logged lines of the form "event json" back into JSON, so
 * assertions read fields of the logged bean. The log is cleared before each test, so every count
 * starts at zero.
 */
package com.xm.ark.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.renrilin.stepaward.module.dialog.signAward.SignAwardDialogActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderNode;
import com.xm.ark.adcore.ad.loader.NoFillLoader;
import com.xm.ark.adcore.ad.loader.WrapperLoader;
import com.xm.ark.adcore.ad.loader.manager.AdLoadManager;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MTrackRecorderTest {

    /** A loader node whose flags are letters: l ecpm layer, b external bidding, a auto strategy, x expanded,
     *  e ecpm auto winner, w winner, s load succeeded. Its ecpm index is 10 + its index. */
    private static AdLoader node(int index, String flags, AdLoaderNode next) {
        // The flag queries are overridden from the letters, and winner, load success and the next
        // node are set through setters.
        AdLoader n = new AdLoader(index, "s", new StatisticsAdBean(0.0, "")) {
            @Override public boolean isEcpmLayer() { return flags.contains("l"); }
            @Override public boolean isExternalBidding() { return flags.contains("b"); }
            @Override public boolean isAutoStrategy() { return flags.contains("a"); }
            @Override public boolean isExpanded() { return flags.contains("x"); }
            @Override public boolean isEcpmAutoWinner() { return flags.contains("e"); }
            // The ecpm index is kept apart from the index, so a result of 12 for node 2 shows the
            // ecpm index was chosen.
            @Override public int getEcpmIndex() { return 10 + index; }
        };
        n.setWinner(flags.contains("w"));
        n.setLoadSucceed(flags.contains("s"));
        n.setNextNode(next);
        return n;
    }

    /**
     * An AdWorker whose loader chain is fixed by the test rather than built by a load.
     */
    private static class Worker extends AdWorker {
        AdLoaderNode chain;

        Worker(AdLoaderNode chain) {
            // Uses the same position id "pos" as the recorder, which is also the id applyAdScene
            // keeps when a request carries none.
            super(RuntimeEnvironment.getApplication(), new SceneAdRequest("pos"));
            this.chain = chain;
        }

        @Override
        AdLoaderNode getLoaderNode() {
            return chain;
        }
    }

    /**
     * JUnit builds a new test instance per method, so each test gets a fresh recorder.
     */
    private final MTrackRecorder recorder = new MTrackRecorder("pos");

    @Before
    public void setUp() {
        ShadowLog.clear();
    }

    private static List<JSONObject> events(String event) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(SensorsDataAPI.TAG)) {
            // Matching the name plus a space keeps one event name from matching a longer one;
            // substring then skips both, so "m_track_submit {..}" is cut at 15.
            if (item.msg.startsWith(event + " ")) {
                found.add(new JSONObject(item.msg.substring(event.length() + 1)));
            }
        }
        return found;
    }

    /** findLoaderIndex, seen as the win loader index onWorkerFinished records. */
    private int winLoaderIndex(AdLoaderNode chain) {
        // The recorder is shared, so each call overwrites the bean's win loader index with the
        // result for this chain.
        recorder.onWorkerFinished(new Worker(chain));
        return recorder.getTrackBean().getWinLoaderIndex();
    }

    @Test
    public void adLoadFromActivityReportsBeginLoadedAndSubmit() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignAwardDialogActivity.class)
                .putExtra("", "{\"reward\":88,\"signDay\":3,\"showDouble\":true}");
        Robolectric.buildActivity(SignAwardDialogActivity.class, intent).setup();
        // Runs the load callbacks posted while the activity was set up, before the events are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(events("m_track_begin").isEmpty());
        assertFalse(events("m_track_loaded").isEmpty());
        List<JSONObject> submits = events("m_track_submit");
        assertFalse(submits.isEmpty());
        JSONObject bean = submits.get(0);
        assertFalse(bean.getString("sessionId").isEmpty());
        assertEquals(1, bean.getInt("hasAd"));
        assertEquals(1, bean.getInt("winnerIndex"));
        assertEquals(1, bean.getInt("bestLoaderIndex"));
        assertEquals(1, bean.getInt("winLoaderIndex"));
        assertEquals(200, bean.getInt("statusCode"));
        assertTrue(bean.getBoolean("success"));
        assertEquals("placeholder", bean.getString("bidSourceIdMax"));
    }

    @Test
    public void resolveWinnerIndexRules() {
        assertEquals(-1, recorder.resolveWinnerIndex(null));
        assertEquals(-1, recorder.resolveWinnerIndex(new NoFillLoader("s")));
        assertEquals(2, recorder.resolveWinnerIndex(node(1, "", node(2, "w", null))));
        assertEquals(2, recorder.resolveWinnerIndex(node(1, "", node(2, "s", node(3, "w", null)))));
        assertEquals(-1, recorder.resolveWinnerIndex(node(1, "", node(2, "es", null))));
        assertEquals(-1, recorder.resolveWinnerIndex(node(1, "", node(2, "", null))));
        assertEquals(3, recorder.resolveWinnerIndex(new WrapperLoader(node(3, "w", null))));
    }

    @Test
    public void findLoaderIndexRules() {
        assertEquals(2, winLoaderIndex(node(2, "s", null)));
        assertEquals(2, winLoaderIndex(node(1, "l", node(2, "", null))));
        assertEquals(-2, winLoaderIndex(node(1, "l", node(2, "l", null))));
        assertEquals(3, winLoaderIndex(node(1, "b", node(3, "", null))));
        assertEquals(-2, winLoaderIndex(node(1, "b", node(3, "b", null))));
        assertEquals(12, winLoaderIndex(node(2, "x", null)));
        assertEquals(0, winLoaderIndex(node(2, "ax", null)));
        assertEquals(2, winLoaderIndex(node(2, "a", null)));
        assertEquals(5, winLoaderIndex(new WrapperLoader(node(4, "b", node(5, "s", null)))));
    }

    @Test
    public void errorAtState500IsSubmittedOnlyOnceHandled() throws Exception {
        Worker worker = new Worker(node(2, "s", null));
        // Before onWorkerFinished, an error submits nothing.
        recorder.reportError(worker, null, new ErrorInfo(2, "no fill"));
        assertTrue(events("m_track_submit").isEmpty());

        recorder.onWorkerFinished(worker);
        // The session id and state 500 are set by hand, so the test needs no real load.
        recorder.getTrackBean().setLoaderSessionId("L");
        recorder.getTrackBean().setReportState(500);
        // At state 500 the first error only marks the worker's loader state "L" as handled.
        recorder.reportError(worker, null, new ErrorInfo(2, "no fill"));
        assertTrue(events("m_track_submit").isEmpty());
        assertTrue(worker.getLoaderState("L").isHandled());

        recorder.reportError(worker, null, new ErrorInfo(2, "no fill"));
        // The second error submits a failed bean whose best and winner indices, 2, come from the
        // worker's single node.
        JSONObject bean = events("m_track_submit").get(0);
        assertFalse(bean.getBoolean("success"));
        assertEquals(2, bean.getInt("errorCode"));
        assertEquals("no fill", bean.getString("errorMessage"));
        assertEquals(2, bean.getInt("bestLoaderIndex"));
        assertEquals(2, bean.getInt("winnerIndex"));
    }

    @Test
    public void applyAdSceneSetsThePositionIdAndKeepsTheAutoStrategyId() {
        AdLoadManager.LoadRequest request = new AdLoadManager.LoadRequest();
        // Null is ignored, and a request without a position id leaves "pos" in place.
        recorder.applyAdScene(null);
        recorder.applyAdScene(request);
        assertEquals("pos", recorder.getTrackBean().getAdPosId());
        request.adPosId = "p1";
        recorder.applyAdScene(request);
        assertEquals("p1", recorder.getTrackBean().getAdPosId());
        assertNull(recorder.getTrackBean().getAutoStrategyId());
    }

    @Test
    public void recordStageRestartsTrackingUnlessARequestIsInFlight() throws Exception {
        Worker worker = new Worker(node(1, "ws", null));
        // The enable flag lives in SdkRuntime's shared params, so the test sets it both ways
        // itself.
        SdkRuntime.getParams().setEnableMTrack(false);
        recorder.recordStage(worker, "load", "pos");
        // With tracking off, no session is opened.
        assertNull(recorder.getSessionId());

        SdkRuntime.getParams().setEnableMTrack(true);
        recorder.recordStage(worker, "load", "pos");
        String first = recorder.getSessionId();
        assertEquals(1, events("m_track_loaded").size());
        // A later stage in the same session logs no second loaded event.
        recorder.recordStage(worker, "show", "pos");
        assertEquals(1, events("m_track_loaded").size());

        recorder.reportSuccess(worker, null);
        assertEquals(1, events("m_track_submit").size());
        // Once reportSuccess has submitted, the next load opens a new session with a different id
        // and logs loaded again.
        recorder.recordStage(worker, "load", "pos");
        assertEquals(2, events("m_track_loaded").size());
        assertNotEquals(first, recorder.getSessionId());
    }
}
