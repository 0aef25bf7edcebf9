/*
 * Replaces every X in the template with the given code.
 */
package com.app.util;

public final class UrlTemplate {

    public static String template = "8X49";

    public static String fill(String code) {
        return template.replace("X", code);
    }
}
