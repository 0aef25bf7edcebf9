/*
 * Base for menu scenes that hands the frame region to the parent with its position fixed at (0,
 * 0).
 */
package com.pelnomex.tcc.online.login;

public class BaseScene extends org.anddev.andengine.d.f.d {
    
    public BaseScene(org.anddev.andengine.g.c.d.b sceneFrame) {
        super(0, 0, sceneFrame);
    }
}
