package com.rabbit.modellib.data.model;

import java.io.Serializable;

public class BarrageInfo implements Serializable {
    public boolean isGift;
}
