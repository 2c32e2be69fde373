/*
 * Empty abstract class in the editor package, declaring no fields or methods.
 */
package com.soltavik.ide.editor;

abstract class EditorBase {
}
