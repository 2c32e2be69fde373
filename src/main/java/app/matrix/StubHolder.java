/*
 * Declares a package-private final class whose methods ignore their parameters and return null. It
 * also has exception-typed, Short and ResultPopupWindow fields that nothing in the class assigns.
 */
package app.matrix;

import app.format.ResultPopupWindow;

import java.nio.BufferUnderflowException;
import java.security.BasicPermission;
import java.security.GuardedObject;
import java.security.Principal;
import java.security.Signature;
import java.util.AbstractMap;
import java.util.ArrayList;

final class StubHolder {

    protected IndexOutOfBoundsException boundsError;
    strictfp Process nullProcess(EnumConstantNotPresentException error, GuardedObject guardedObject){
        return null;
    }


    final RuntimeException nullRuntime(){
        return null;
    }

    static Short unusedShort;



    protected AbstractMap nullMap(TypeNotPresentException error){
        return null;
    }

    public Signature nullSignature(ArrayList arrayList, BasicPermission permission, Principal principal){
        return null;
    }

    volatile ResultPopupWindow unusedRef;

    protected BufferUnderflowException underflowError;
}
