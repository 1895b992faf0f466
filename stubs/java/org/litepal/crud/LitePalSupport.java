// Stand-in for LitePal's LitePalSupport (library not served): base class of the app's table classes.
package org.litepal.crud;

public class LitePalSupport {
}
