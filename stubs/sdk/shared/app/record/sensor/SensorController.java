/*
 * Stand-in for the camera/record library's motion sensor helper (a device library): it would ask
 * for a refocus when the phone comes to rest; here no motion is ever sensed.
 */
package shared.app.record.sensor;

public class SensorController {

    private static final SensorController INSTANCE = new SensorController();

    public static SensorController getInstance() {
        return INSTANCE;
    }

    public void start(CameraFocusListener listener) {
    }

    public void stop() {
    }

    public interface CameraFocusListener {
        void onRequestFocus();
    }
}
