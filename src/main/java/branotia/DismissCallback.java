/*
 * Closes the owner's landing view when a result arrives with action 1; any other action is
 * ignored.
 */
package branotia;

public final class DismissCallback implements Callback2 {
    public final SdkFlowController owner;
    public DismissCallback(SdkFlowController owner) {
        this.owner = owner;
    }
    @Override
    public final void onResult(int action, Object data) {
        if (action == 1) {
            owner.onNbLandingClose();
        }
    }
}
