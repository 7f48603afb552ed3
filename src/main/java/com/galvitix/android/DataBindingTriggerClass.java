/*
 * An empty public class that declares no fields, methods or constructors.
 */
package com.galvitix.android;

public class DataBindingTriggerClass {
}
