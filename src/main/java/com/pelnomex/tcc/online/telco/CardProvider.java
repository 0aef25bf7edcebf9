/*
 * Builds a provider record from a display name through fromName, the only way to create one. Each
 * record holds a code plus two lengths and two start values. enabled is true when either length is
 * non-zero, so only the fallback record, with both lengths 0, is disabled.
 */
package com.pelnomex.tcc.online.telco;

public final class CardProvider {

    public static String[] PROVIDER_NAMES = {
        "Vinaphone", 
        "MobiFone", 
        "VTC Vcoin", 
        "FPT Gate", 
        "Viettel", 
        "Megacard"
    };

    public static boolean isAvailable() {
        return true;
    }

    private int serialStart;
    private int serialLength;
    private int pinStart;
    private int pinLength;
    private String code;

    private boolean enabled;

    /**
     * The arguments come as both lengths and then both starts, unlike the field order; for
     * example, the second name gives serialLength 15 and serialStart 12.
     */
    private CardProvider(String code, int serialLength, int pinLength, int serialStart, int pinStart) {
        if(serialLength != 0 || pinLength != 0) {
            enabled = true;
        } else {
            enabled = false;
        }

        this.serialLength = serialLength;
        this.pinLength = pinLength;
        this.serialStart = serialStart;
        this.pinStart = pinStart;
        this.code = code;
    }

    /**
     * Matching is exact through equals, and a null name throws NullPointerException; every name
     * that does not match reaches the else branch.
     */
    public static CardProvider fromName(String name) {
        if(name.equals("Vinaphone")) {
            return new CardProvider("VNP", 9, 9, 12, 15);
        } else if(name.equals("MobiFone")) {
            return new CardProvider("VMS", 15, 15, 12, 14);
        } else if(name.equals("VTC Vcoin")) {
            return new CardProvider("VTC", 12, 12, 12, 12);
        } else if(name.equals("FPT Gate")) {
            return new CardProvider("FPT", 10, 10, 10, 10);
        } else if(name.equals("Viettel")) {
            return new CardProvider("VTT", 11, 11, 13, 13);
        } else {
            return new CardProvider("MGC", 0, 0, 12, 12);
        }
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final String getCode() {
        return code;
    }
}
