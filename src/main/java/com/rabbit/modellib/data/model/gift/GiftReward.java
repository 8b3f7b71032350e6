/*
 * A serializable type with no fields, so it carries no data of its own.
 */
package com.rabbit.modellib.data.model.gift;

import java.io.Serializable;

public class GiftReward implements Serializable {
}
