/*
 * Holds a volatile key representation and a private tag, and offers a static task factory that
 * returns null for any exceptions passed in.
 */
package com.soltavik.cache;

import java.security.KeyException;
import java.security.KeyRep;

final class KeyHolder {
    volatile KeyRep keyRep;

    static Runnable createTask(KeyException e, StringIndexOutOfBoundsException e1, ClassNotFoundException e2) {
        return null;
    }

    private Long tag;

}
