/*
 * Applies one layout's designer script: scales all views at a fixed rate, then gives the player
 * view the full layout size at the origin.
 */
package com.calvanex.app2.designerscripts;

public class LS_p {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
    // The rate is set before scaleAll, which applies it.
    anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(.3);
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
    // Stretch the player view over the whole layout
    views.get("simpleexoplayerview1").vw.setLeft(0);
    // Set after scaling, so these bounds override the scaled ones.
    views.get("simpleexoplayerview1").vw.setWidth(width);
    views.get("simpleexoplayerview1").vw.setHeight(height);
    views.get("simpleexoplayerview1").vw.setTop(0);
}
}
