/*
 * Declares an empty class with no properties or methods.
 */
package com.dorlevan.base.util

class KeyboardUtil
