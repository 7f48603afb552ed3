/*
 * A private function object that always returns false when invoked.
 */
package com.galvitix.android.ui

private object AppBarDefaultFallback : () -> Boolean {
 override fun invoke(): Boolean = false
}
