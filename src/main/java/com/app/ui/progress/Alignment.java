package com.app.ui.progress;

/**
 * equals is not overridden, so comparisons are by identity and any other instance takes the CENTER
 * paths.
 */
public final class Alignment {

    /* Align in the middle */
    public final static Alignment CENTER = new Alignment();

    /* Align at the end */
    public final static Alignment END = new Alignment();

}
