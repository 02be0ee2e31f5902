/*
 * Holds nine public int constants with fixed values and nothing else; as compile-time constants
 * their values are inlined into reading code, so changing one needs that code recompiled.
 */
package com.google.android.material.behavior.vD.zkgedoxghnnchxhfkztkxoz;

public final class wmuryujvurjasqwujljsprvybqvjv {

    public static final int BELMGJNFAS = -1857528581;

    public static final int CYYWJMQUJZ = -1357102397;

    public static final int ETGWXZAOQF = 382788476;

    public static final int GLRZKHTESX = 427425902;

    public static final int JYBEGYRGMZ = 1200736047;

    public static final int JYMHTQLRNF = 1388821703;

    public static final int MHKMLSJKEL = 355480208;

    public static final int MRIOMNGWPR = -172346796;

    public static final int VDIGADRCBY = -1875953433;
}
