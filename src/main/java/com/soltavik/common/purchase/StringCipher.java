package com.soltavik.common.purchase;

/**
 * Stand-in. The app passes its hidden constants through scramble to reveal them; this stand-in
 * does not reveal anything and gives the text back as it is.
 */
public class StringCipher {

    public static String scramble(String text, String key) {
        return text;
    }
}
