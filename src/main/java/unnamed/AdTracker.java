/*
 * Each callback takes the scene id; only trackLoaded also carries the loaded ad's ecpm.
 */
package unnamed;

/** Receives the ecpm page's ad events for the host app. */
public interface AdTracker {
    void trackLoaded(String sceneId, double ecpm);

    void trackClose(String sceneId);

    void trackClick(String sceneId);

    void trackVideoFinish(String sceneId);
}
