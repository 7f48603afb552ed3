/*
 * Bindable property ids; DataBinderMapperImpl's InnerBrLookup maps these numbers back to names.
 */
package com.galvitix.android;

public class BR {
    public static final int HomeListShow = 1;
    public static final int Shows = 2;
    public static final int _all = 0;
}
