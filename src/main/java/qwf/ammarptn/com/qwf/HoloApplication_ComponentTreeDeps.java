/*
 * Declares an empty final class that holds no fields, methods or state.
 */
package qwf.ammarptn.com.qwf;

public final class HoloApplication_ComponentTreeDeps {

}
