/*
 * Names three limit modes as plain constants with no attached behaviour.
 */
package app.timelimit;

public enum LimitMode {
    Regular,
    DisableLimitsOnly,
    SelfLimitAdd
}
