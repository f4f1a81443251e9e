package com.bramezo.pwg;

/**
 * main is entry 0 of type 0x0e and is the only menu id.
 */
public final class R$menu {
    public static final int main=0x7f0e0000;
}
