/* Stand-in for AndroidAutoSize (me.jessyan.autosize): marks a screen that keeps Android's own sizes. */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
