/*
 * Stand-in for AndroidAutoSize's marker interface me.jessyan.autosize.internal.CancelAdapt (not on
 * Maven Central): an activity that implements it is left out of screen adaptation. This stand-in
 * adapts no screen, so the marker has no effect.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
