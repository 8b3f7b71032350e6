/*
 * Stand-in for the camera/record library's filter kinds (a device library: GPU filters).
 */
package com.draletro.record.gpufilter.helper;

public enum MagicFilterType {
    NONE, WARM, COOL, SEPIA, GRAY
}
