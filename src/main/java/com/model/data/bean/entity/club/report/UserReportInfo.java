/*
 * An empty Serializable class that declares no fields or methods.
 */
package com.model.data.bean.entity.club.report;

import java.io.Serializable;

public class UserReportInfo implements Serializable {
}
