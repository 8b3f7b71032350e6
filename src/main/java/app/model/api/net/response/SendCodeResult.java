package app.model.api.net.response;

import java.io.Serializable;

/**
 * The reply to a request that sends a code.
 */
public class SendCodeResult implements Serializable {
}
