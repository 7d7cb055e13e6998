/*
 * Holds the app's C2D_MESSAGE permission name as a string constant for use in code.
 */
package com.telneria.newspaper;

public final class Manifest
{  
    public static final class permission
    {
        public static final String C2D_MESSAGE="com.telneria.newspaper.permission.C2D_MESSAGE";
    };  
}
