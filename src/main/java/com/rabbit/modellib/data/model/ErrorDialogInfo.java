package com.rabbit.modellib.data.model;

import java.io.Serializable;

public class ErrorDialogInfo implements Serializable {
}
