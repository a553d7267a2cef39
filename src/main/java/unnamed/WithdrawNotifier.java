/*
 * Has one eagerly created instance whose notifyVideoFinished call writes a single log line under
 * TAG.
 */
package unnamed;

import com.renrilin.stepaward.business.utils.LogHelper;

/** Tells the withdraw flow that its reward video has been watched to the end. */
public final class WithdrawNotifier {
    public static final String TAG = "WithdrawNotifier";
    private static final WithdrawNotifier INSTANCE = new WithdrawNotifier();

    public static WithdrawNotifier getInstance() {
        return INSTANCE;
    }

    public void notifyVideoFinished() {
        // Logging is the whole effect of this call.
        LogHelper.log(TAG, "withdraw video finished");
    }
}
