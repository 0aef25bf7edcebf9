package com.app.util;

/**
 * Marks the screen that starts SMS top-ups; SmsSender keeps it.
 */
public interface SmsListener {
}
