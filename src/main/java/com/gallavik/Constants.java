package com.gallavik;

public class Constants {
    /** Asks for the phone and storage permissions on the first start. */
    public static boolean isOpenHuiFeng = false;
    /** 1: no splash ad, straight to the game. */
    public static int APP_OPEN_TYPE = 0;
    /** 0: signs in again once the game is started. */
    public static int APP_LOGIN_TYPE = 0;
    /** True once the player has signed in. */
    public static boolean PREF_IS_LOGIN_END = false;
    /** True once the start has gone to the game. */
    public static boolean PREF_IS_GOTO_GAME = false;
}
