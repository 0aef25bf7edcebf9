/*
 * Three distinct instances compared by ModeMenuScene.addButtons to pick which set of labels to
 * build.
 */
package com.pelnomex.tcc.online.login;

public final class MenuType {
    public static final MenuType TYPE_A = new MenuType();
    public static final MenuType TYPE_B = new MenuType();
    public static final MenuType TYPE_C = new MenuType();
}
