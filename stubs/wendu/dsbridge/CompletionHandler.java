// Stand-in for DSBridge (an AAR): the reply handle a JavaScript-called method completes; the host web view is not rebuilt.
package wendu.dsbridge;

/**
 * Unlike DSBridge's own interface, this stub has no setProgressData method for sending partial
 * replies.
 */
public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();
}
