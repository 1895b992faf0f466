// Stand-in for NCalendar's DateChangeBehavior (library not served).
package com.necer.enumeration;

public enum DateChangeBehavior { INITIALIZE, CLICK, PAGE }
