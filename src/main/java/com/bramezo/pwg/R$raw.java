package com.bramezo.pwg;

/**
 * beep is entry 0 of type 0x05 and is the only raw resource id.
 */
public final class R$raw {
    public static final int beep=0x7f050000;
}
