/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves: its shared
 * settings. Screens keep Android's own sizes here, so the settings are only kept.
 */
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean mExcludeFontScale;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Text sizes ignore the system's font scale. */
    public AutoSizeConfig setExcludeFontScale(boolean exclude) {
        mExcludeFontScale = exclude;
        return this;
    }
}
