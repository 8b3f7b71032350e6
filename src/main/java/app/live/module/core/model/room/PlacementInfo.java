/*
 * Has no fields, so a serialized instance carries no data.
 */
package app.live.module.core.model.room;

import java.io.Serializable;

public class PlacementInfo implements Serializable {
}
