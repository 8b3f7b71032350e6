/*
 * Stand-in for the call module's call state (the call service is not rebuilt): no call is ever in
 * progress.
 */
package call.manager;

/**
 * The state of the audio or video call in progress; type 2 is a video call.
 */
public class CallManager {

    private static final CallManager INSTANCE = new CallManager();

    public static CallManager getInstance() {
        return INSTANCE;
    }

    public boolean isCalling() {
        return false;
    }

    public int getCallType() {
        return 0;
    }
}
