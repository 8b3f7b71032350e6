package com.rabbit.modellib.data.model;

import java.io.Serializable;
import java.util.List;

public class ErrorDialogInfo implements Serializable {
    public String avatar;
    public String content;
    public List<ButtonInfo> button;
}
